package brasania.lazzaso.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import brasania.lazzaso.models.Appiled_leave_Model;
import brasania.lazzaso.models.ChainName_Model;
import brasania.lazzaso.models.CityModel;
import brasania.lazzaso.models.DistrictModel;
import brasania.lazzaso.models.Moderntrade_Model;
import brasania.lazzaso.models.Outlettype_Model;
import brasania.lazzaso.models.PendingComplaintModel;
import brasania.lazzaso.models.Salescategory_Model;
import brasania.lazzaso.models.StateModel;

import java.util.ArrayList;

/**
 * Each reader opens the helper's database, reads, and closes it in finally; no rows or a caught
 * failure gives an empty list or "". The open call sits outside the try, so a failure to open
 * reaches the caller.
 */
public class DBHelper extends SQLiteOpenHelper {

	
	/**
	 * These names are public, static and not final. Reassigning one changes which table every
	 * method here uses.
	 */
	public static String DISTRIBUTOR_TABLE_NAME = "distributor_table";
	public static String EDIT_DISTRIBUTOR_TABLE_NAME = "edit_distributor_table";
	public static String REGION_TABLE = "region";
	public static String BEAT_TABLE_NAME = "beats";
	public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";
	public static String OFFLINE_RETAILER_TABLE_NAME_SKEI = "offline_retailer_table_skei";
	public static String OFFLINE_RETAILER_TABLE_NAME_UCJOHN = "offline_retailer_table_ucjohn";
	public static String EDIT_RETAILER_TABLE_NAME = "edit_retailer_table";
	public static String EDIT_RETAILER_TABLE_NAME_SKEI = "edit_retailer_table_skei";
	public static String EDIT_RETAILER_TABLE_NAME_UCJOHN = "edit_retailer_table_ucjohn";

	public static String CHAIN_NAMES_TABLE = "chain_names_table";
	public static String CITIES_TABLE_NAME = "cities_table";
	public static String STATES_TABLE_NAME = "states_table";
	public static String DISTRICT_TABLE_NAME = "district_table";
	
	public static String SALES_CAT_TABLE = "salescat_table";
	public static String OUTLET_TYPE_TABLE = "outlet_table";
	public static String MODERN_TRADE_TABLE = "moderntrade_table";
	public static String MARKET_VISIT_TABLE_NAME = "market_visit_table";
	public static String OFFLINE_VISIT_TABLE_NAME = "offline_visit_table";
	public static String COURTESY_VISIT_TABLE_NAME = "courtesy_visit_table";
	public static String Zeroob_VISIT_TABLE_NAME = "zeroob_visit_table";
	public static String POS_TRACKING_TABLE_NAME = "POS_TRACKING_TABLE_NAME";
	public static String  ALL_BRANDS_Color= "all_brands_colors";
	public static String  PENDINCOMPLAINT_TABLE= "pendingcomplaint_table";

	public  static String PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY = "pla_vs_actual_monthly";
	public  static String  PLAN_VS_ACTUAL_NOT_VISITED_TODAY="pla_vs_actual_today";

	public static String DAILY_SALES_OB_VISIT = "daily_sales_ob_vist";
	public static String DAILY_SALES_ZERO_OB_VISIT = "daily_sales_zero_ob_vist";
	public static String DAILY_SALES_COURTESY_VISIT = "daily_sales_courtesy_vist";
	public static String DAILY_SALES_NEW_OUTLET_VISIT = "daily_sales_new_outlet_vist";

	public static String MONTHLY_SALES_OB_VISIT = "monthly_sales_ob_vist";
	public static String MONTHLY_SALES_OB_Consolidate_VISIT = "monthly_sales_ob_consolidate_vist";
	public static String MONTHLY_SALES_ZERO_OB_VISIT = "monthly_sales_zero_ob_vist";
	public static String MONTHLY_SALES_ZERO_OB_Consolidate_VISIT = "monthly_sales_zero_ob_consolidate_vist";
	public static String MONTHLY_SALES_COURTESY_VISIT = "monthly_sales_courtesy_vist";
	public static String MONTHLY_SALES_COURTESY_Consolidate_VISIT = "monthly_sales_courtesy_consolidate_vist";
	public static String MONTHLY_SALES_NEW_OUTLET_VISIT = "monthly_sales_new_outlet_vist";
	public static String BRANDING_TABLE = "branding_table";

	/**
	 * Same column name as Brandid below. Changing one without the other splits the column the
	 * pending complaint reader uses.
	 */
	public static String brandid = "brandid";
	
	public static String SALCAT_ID = "salcatid";
	public static String SALCAT_TYPEID = "salcattypeid";
	public static String SAL_CAT = "salcat";
	public static String OUTLET_ID = "outletid";
	public static String OUTLET_TYPE = "outlettype";
	public static String CAT_TYPE_ID = "categoryTypeId";
	public static String MODERNTRADE_ID = "mid";
	public static String MODERNTRADE_NAME = "moderntradenames";
	public static String OUTLET_TYPE_ID = "oulettypeid";

	public static String Complaintdate = "complaintdate";
	public static String Issues = "issues";
	public static String Warranty = "warranty";
	public static String Minno = "minno";
	public static String Retid = "retid";
	public static String Brandid = "brandid";
	public static String Shopname = "shopname";
	public static String Cid = "cid";
	public static String brandname = "brandname";

	public static String CHAIN_ID = "chain_id";
	public static String CHAIN_NAME = "chain_name";

	public static String LEAVE_TYPE_ID = "leave_id";
	public static String LEAVE_TYPE = "leave_type";

	public static String CITIES_ID = "cities_id";
	public static String DISTRICT_ID = "district_id";
	public static String STATE_ID = "state_id";
	public static String CITIES_NAME = "cities_name";
	public static String DISTRICT_NAME = "district_name";
	public static String STATE_NAME = "state_name";
	
	/**
	 * Shared only by getCitybyId, getStatebyId and getdistrictbyId. The other methods hold the
	 * database in a local of the same name.
	 */
	public SQLiteDatabase db;
	/**
	 * Returns all rows of salescat_table. A column missing from the table gives index -1,
	 * getString throws, and the rows read so far are returned.
	 */
	public ArrayList<Salescategory_Model> getallsaleacat()
	{
		ArrayList<Salescategory_Model> SalesList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + SALES_CAT_TABLE;
		try
		{
			c = db.rawQuery(query,null);
			// moveToFirst is checked as well as the count, so the loop never starts on an empty
			// cursor.
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					Salescategory_Model salN = new Salescategory_Model();
					salN.setSalcatid(c.getString(c.getColumnIndex(SALCAT_ID)));
					salN.setSalcattypeid(c.getString(c.getColumnIndex(SALCAT_TYPEID)));
					salN.setSalcat(c.getString(c.getColumnIndex(SAL_CAT)));
					SalesList.add(salN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return SalesList;
	}
	/**
	 * Each row keeps mid, the name and oulettypeid. The spelling "oulettypeid" must match the
	 * stored column.
	 */
	public ArrayList<Moderntrade_Model> getallmoderntrades()
	{
		ArrayList<Moderntrade_Model> Modernlist = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + MODERN_TRADE_TABLE;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					Moderntrade_Model modernN = new Moderntrade_Model();
					modernN.setMid(c.getString(c.getColumnIndex(MODERNTRADE_ID)));
					modernN.setModerntradenames(c.getString(c.getColumnIndex(MODERNTRADE_NAME)));
					modernN.setOulettypeid(c.getString(c.getColumnIndex(OUTLET_TYPE_ID)));
					Modernlist.add(modernN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return Modernlist;
	}
	/**
	 * Returns outlet types whose categoryTypeId equals id. id is bound, not joined into the SQL. A
	 * null id makes the binding throw, and the catch returns an empty list.
	 */
	public ArrayList<Outlettype_Model> getoulets(String id)
	{
		ArrayList<Outlettype_Model> outletlist = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + OUTLET_TYPE_TABLE+ " WHERE "+ CAT_TYPE_ID + " =?";
		try
		{
			c = db.rawQuery(query, new String[]{id});
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					Outlettype_Model outletN = new Outlettype_Model();
					outletN.setOutletid(c.getString(c.getColumnIndex(OUTLET_ID)));
					outletN.setOutlettype(c.getString(c.getColumnIndex(OUTLET_TYPE)));
					outletN.setCategoryTypeId(c.getString(c.getColumnIndex(CAT_TYPE_ID)));
					outletlist.add(outletN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return outletlist;
	}

	/**
	 * The list of all cities. The readers for states, districts and chains follow the same
	 * pattern.
	 */
	public ArrayList<CityModel> getAllCity()
	{
		ArrayList<CityModel> cityList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + CITIES_TABLE_NAME;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					CityModel cityn = new CityModel();
					cityn.setCityId(c.getString(c.getColumnIndex(CITIES_ID)));
					cityn.setCityName(c.getString(c.getColumnIndex(CITIES_NAME)));
					cityList.add(cityn);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return cityList;
	}

	/**
	 * Returns the name from the first row with this cities_id, or "" if none matches. Only this
	 * lookup and the state and district ones store the database in the field db.
	 */
	public String getCitybyId( String id)
	{
		String citynames = "";
		db =  this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + CITIES_NAME + " FROM " + CITIES_TABLE_NAME
				+ " WHERE " + CITIES_ID + "=?";

		try
		{
			c = db.rawQuery(query, new String[]{id});

			if (c != null && c.getCount() > 0)
			{
					// With a count above zero, moveToFirst cannot fail, so its result is not
					// checked.
					c.moveToFirst();
					citynames = c.getString(c.getColumnIndex(CITIES_NAME));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		return citynames;
	}

	public ArrayList<StateModel> getAllState()
	{
		ArrayList<StateModel> stateList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + STATES_TABLE_NAME;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					StateModel staten = new StateModel();
					staten.setStateId(c.getString(c.getColumnIndex(STATE_ID)));
					staten.setStateName(c.getString(c.getColumnIndex(STATE_NAME)));
					stateList.add(staten);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return stateList;
	}

	/**
	 * Returns the name from the first row with this state_id, or "" if none matches.
	 */
	public String getStatebyId( String id)
	{
		String statenames = "";
		db =  this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + STATE_NAME + " FROM " + STATES_TABLE_NAME
				+ " WHERE " + STATE_ID + "=?";

		try
		{
			c = db.rawQuery(query, new String[]{id});

			if (c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				statenames = c.getString(c.getColumnIndex(STATE_NAME));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		return statenames;
	}

	public ArrayList<DistrictModel> getdistrict()
	{
		ArrayList<DistrictModel> districtList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + DISTRICT_TABLE_NAME;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					DistrictModel districtn = new DistrictModel();
					districtn.setDistrictId(c.getString(c.getColumnIndex(DISTRICT_ID)));
					districtn.setDistrictName(c.getString(c.getColumnIndex(DISTRICT_NAME)));
					districtList.add(districtn);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return districtList;
	}

	/**
	 * Returns the name from the first row with this district_id, or "" if none matches.
	 */
	public String getdistrictbyId( String id)
	{
		String districtnames = "";
		db =  this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + DISTRICT_NAME + " FROM " + DISTRICT_TABLE_NAME
				+ " WHERE " + DISTRICT_ID + "=?";

		try
		{
			c = db.rawQuery(query, new String[]{id});

			if (c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				districtnames = c.getString(c.getColumnIndex(DISTRICT_NAME));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		return districtnames;
	}

	/**
	 * Returns the first row's value of the column named by required, where the column named by
	 * paramName equals paramValue. Both names are joined into the SQL text and only paramValue is
	 * bound, so the names must be real beats columns. Returns "" for no match or a failed query.
	 */
	public String getBeatData(String paramName, String paramValue, String required)
	{
		String value = "";
		SQLiteDatabase db = getWritableDatabase();
		Cursor c = null;

		String query = "SELECT " + required + " FROM " + BEAT_TABLE_NAME + " WHERE " + paramName + " =?";

		try
		{
			c = db.rawQuery(query, new String[]{paramValue});
			if (c.getCount() > 0)
			{
				c.moveToFirst();
				// A required name that is not a selected column gives index -1; getString then
				// throws, and the value stays "".
				value = c.getString(c.getColumnIndex(required));
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// This finally closes only the database, not the cursor.
			db.close();
		}
		return value;
	}

	/**
	 * The list of all chains. getAllChainId and getChainName map between a chain's name and its
	 * id.
	 */
	public ArrayList<ChainName_Model> getAllChain()
	{
		ArrayList<ChainName_Model> ChainameList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + CHAIN_NAMES_TABLE;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					ChainName_Model chainN = new ChainName_Model();
					chainN.setChain_Id(c.getString(c.getColumnIndex(CHAIN_ID)));
					chainN.setChain_Name(c.getString(c.getColumnIndex(CHAIN_NAME)));
					ChainameList.add(chainN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return ChainameList;
	}

	/**
	 * Returns the id of the last row whose chain_name matches, so duplicate names give the last
	 * row's id. "" means no match.
	 */
	public String getAllChainId(String name)
	{
       String id = "";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + CHAIN_ID + " FROM " + CHAIN_NAMES_TABLE+ " WHERE "+CHAIN_NAME + " = ?";
		final String[] params = new String[] { name  };

		try{

			c = db.rawQuery(query, params);
			if (c.getCount() > 0){
				c.moveToFirst();
				while (!c.isAfterLast()){
					id = c.getString(c.getColumnIndex(CHAIN_ID));
					c.moveToNext();
				}
			}
		}catch (final Exception e){
			// The finally still runs before this return, so the cursor and database are closed and
			// any id already read is returned.
			return id;
		} finally{
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return id;
	}

	/**
	 * Reads leave_list_table by literal name and columns "msg", "leave_date", "leave_to_date" and
	 * "is_apporved". Renaming any of them gives an empty or partial list.
	 */
	public ArrayList<Appiled_leave_Model> getAllLeavesList()
	{
		ArrayList<Appiled_leave_Model> model = new ArrayList<Appiled_leave_Model>();

		final SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT * FROM leave_list_table";
		ArrayList<String> arrayList = new ArrayList<>();
		try {

			c = db.rawQuery(query, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {

					final String detailid = c.getString(c.getColumnIndex(LEAVE_TYPE_ID));
					final String msg  = c.getString(c.getColumnIndex("msg"));
					final String leave_Type  = c.getString(c.getColumnIndex(LEAVE_TYPE));
					final String leave_date   = c.getString(c.getColumnIndex("leave_date"));
					final String leave_todate   = c.getString(c.getColumnIndex("leave_to_date"));
					final String is_Apporved   = c.getString(c.getColumnIndex("is_apporved"));

					final Appiled_leave_Model dbModel =new  Appiled_leave_Model(detailid,msg,leave_Type,leave_date,leave_todate,is_Apporved);
					model.add(dbModel);

					c.moveToNext();
				}
			}

		} catch (final Exception e) {

		} finally {
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return model;
	}


	/**
	 * Builds each model from nine columns in the order the PendingComplaintModel constructor takes
	 * them. Brandid and brandid both name the column "brandid".
	 */
	public ArrayList<PendingComplaintModel> getAllpendingcomplaintList()
	{
		ArrayList<PendingComplaintModel> model = new ArrayList<PendingComplaintModel>();

		final SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT * FROM "+ PENDINCOMPLAINT_TABLE;
		ArrayList<String> arrayList = new ArrayList<>();
		try {

			c = db.rawQuery(query, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {

					final String cid = c.getString(c.getColumnIndex(Cid));
					final String complaintdate= c.getString(c.getColumnIndex(Complaintdate));
					final String issues= c.getString(c.getColumnIndex(Issues));
					final String warranty= c.getString(c.getColumnIndex(Warranty));
					final String minno= c.getString(c.getColumnIndex(Minno));
					final String retid= c.getString(c.getColumnIndex(Retid));
					final String brandid= c.getString(c.getColumnIndex(Brandid));
					final String shopname= c.getString(c.getColumnIndex(Shopname));
					final String brand_name= c.getString(c.getColumnIndex(brandname));
					final PendingComplaintModel dbModel =new  PendingComplaintModel(cid,complaintdate,issues,warranty,minno,retid,brandid,shopname,brand_name);
					model.add(dbModel);

					c.moveToNext();
				}
			}

		} catch (final Exception e) {

		} finally {
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return model;
	}



	/**
	 * Reverse of getAllChainId: duplicate ids give the name from the last matching row, and no
	 * match gives "".
	 */
	public String getChainName(String _id)
	{

		String _name = "";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + CHAIN_NAME + " FROM " + CHAIN_NAMES_TABLE+ " WHERE "+CHAIN_ID
				+ " = ?";
		final String[] params = new String[] { _id };

		try{

			c = db.rawQuery(query, params);
			if (c.getCount() > 0){
				c.moveToFirst();
				while (!c.isAfterLast()){
					_name = c.getString(c.getColumnIndex(CHAIN_NAME));
					c.moveToNext();
				}
			}

		}catch (final Exception e){
			return _name;
		} finally{
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return _name;

	}




	/**
	 * Empties these tables but keeps them. The deletes share one try with no transaction, so if
	 * one throws, say for a table that does not exist, the rest are skipped silently and earlier
	 * deletes stay done.
	 */
	public void deleteDatabase()
	{
		SQLiteDatabase db = getWritableDatabase();

		try
		{
			// Rows in the sales category, outlet type, modern trade, leave and pending complaint
			// tables remain after this call.
			db.delete(DISTRIBUTOR_TABLE_NAME, null, null);

			db.delete(EDIT_DISTRIBUTOR_TABLE_NAME, null, null);

			db.delete(OFFLINE_RETAILER_TABLE_NAME, null, null);

			db.delete(OFFLINE_RETAILER_TABLE_NAME_SKEI, null, null);

			db.delete(OFFLINE_RETAILER_TABLE_NAME_UCJOHN, null, null);

			db.delete(EDIT_RETAILER_TABLE_NAME, null, null);

			db.delete(EDIT_RETAILER_TABLE_NAME_SKEI, null, null);

			db.delete(EDIT_RETAILER_TABLE_NAME_UCJOHN, null, null);

			db.delete(ALL_BRANDS_Color, null, null);

			db.delete(REGION_TABLE, null, null);

			db.delete(BEAT_TABLE_NAME, null, null);

			db.delete(STATES_TABLE_NAME, null, null);

			db.delete(DISTRICT_TABLE_NAME, null, null);

			db.delete(CITIES_TABLE_NAME, null, null);

			db.delete(OFFLINE_VISIT_TABLE_NAME, null, null);

			db.delete(COURTESY_VISIT_TABLE_NAME, null, null);

			db.delete(Zeroob_VISIT_TABLE_NAME, null, null);

			db.delete(POS_TRACKING_TABLE_NAME, null, null);

			db.delete(MARKET_VISIT_TABLE_NAME, null, null);

			db.delete(PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY, null, null);

			db.delete(PLAN_VS_ACTUAL_NOT_VISITED_TODAY, null, null);

			// FREEZER_COMPLAINTS_TABLE is referenced here only; its value decides which table is
			// emptied.
			db.delete(FREEZER_COMPLAINTS_TABLE, null, null);

			db.delete(MONTHLY_SALES_COURTESY_VISIT, null, null);
			db.delete(MONTHLY_SALES_COURTESY_Consolidate_VISIT, null, null);
			db.delete(MONTHLY_SALES_ZERO_OB_VISIT, null, null);
			db.delete(MONTHLY_SALES_ZERO_OB_Consolidate_VISIT, null, null);
			db.delete(MONTHLY_SALES_NEW_OUTLET_VISIT, null, null);
			db.delete(MONTHLY_SALES_OB_VISIT, null, null);
			db.delete(MONTHLY_SALES_OB_Consolidate_VISIT, null, null);

			db.delete(DAILY_SALES_OB_VISIT, null, null);
			db.delete(DAILY_SALES_ZERO_OB_VISIT, null, null);
			db.delete(DAILY_SALES_NEW_OUTLET_VISIT, null, null);
			db.delete(DAILY_SALES_COURTESY_VISIT, null, null);

			db.delete(BRANDING_TABLE, null, null);
			db.delete(CHAIN_NAMES_TABLE,null,null);
		}
		catch (Exception ex)
		{

		}
		finally
		{
			db.close();
		}

	}
	
}
