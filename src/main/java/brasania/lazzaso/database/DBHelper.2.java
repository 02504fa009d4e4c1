package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.PlanVsActualTodayReportModel;
import brasania.lazzaso.models.RegionModel;
import brasania.lazzaso.models.SelectedbrandcolorModel;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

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
    private static String POS_REQ_TABLE = "POS_REQ_TABLE";
    private static String POS_REQ_old__TABLE = "POS_REQ_old__TABLE";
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
    public static String ALL_BRANDS_Color = "all_brands_colors";
    public static String START_STOP_WORK_TABLE = "start_stop_work_table";
    public static String FREEZERBRAND_TABLE = "freezerbrand_table";
    public static String PROPOSEDRETAILER_TABLE = "proposedretailer_table";

    public static String PENDINCOMPLAINT_TABLE = "pendingcomplaint_table";

    public static String POS_INSTALLED_OUTLETS = "pos_installed_outlets";
    public static String PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY = "pla_vs_actual_monthly";
    public static String PLAN_VS_ACTUAL_NOT_VISITED_TODAY = "pla_vs_actual_today";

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

    public static String FREEZER_COMPLAINTS_TABLE = "freezer_complaints_table";
    public static String BRANDING_TABLE = "branding_table";

    public static String city = "city";
    public static String districtid = "districtId";
    public static String is_verified = "is_verified";
    public static String stateId = "stateId";
    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";

    public static String distributorId = "distributorId";

    public static String brandid = "brandid";
    public static String distributorName = "distributorName";
    public static String farm_name = "farm_name";
    public static String dsr_IMAGE = "user_image";


    public static String selectedbrand = "selectedbrand";
    public static String selectedbrandname = "selectedbrandname";
    public static String selectedbrandlogo = "selectedbrandlogo";
    public static String selectedappcolor = "selectedappcolor";
    public static String selectedappbuttoncolor = "selectedappbuttoncolor";
    public static String brandname = "brandname";


    public static String retailerId = "retailerId";


    public SQLiteDatabase db;

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops must finish before onCreate so that it builds every table fresh instead of meeting
        // existing ones.
        db.execSQL("DROP TABLE IF EXISTS " + DISTRIBUTOR_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_DISTRIBUTOR_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ALL_BRANDS_Color);
        db.execSQL("DROP TABLE IF EXISTS " + REGION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + BEAT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CITIES_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + STATES_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DISTRICT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + OUTLET_TYPE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MODERN_TRADE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FREEZERBRAND_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PROPOSEDRETAILER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + START_STOP_WORK_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SALES_CAT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_RETAILER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_RETAILER_TABLE_NAME_SKEI);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_RETAILER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_RETAILER_TABLE_NAME_SKEI);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_RETAILER_TABLE_NAME_UCJOHN);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + COURTESY_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Zeroob_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + POS_TRACKING_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MARKET_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + POS_INSTALLED_OUTLETS);
        db.execSQL("DROP TABLE IF EXISTS " + PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY);
        db.execSQL("DROP TABLE IF EXISTS " + PLAN_VS_ACTUAL_NOT_VISITED_TODAY);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_ZERO_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_COURTESY_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_NEW_OUTLET_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_OB_Consolidate_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_COURTESY_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_COURTESY_Consolidate_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_ZERO_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_ZERO_OB_Consolidate_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_NEW_OUTLET_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + FREEZER_COMPLAINTS_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + BRANDING_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + POS_REQ_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + POS_REQ_old__TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CHAIN_NAMES_TABLE);

        // This table is dropped by its literal name because no constant for it exists in this
        // class; a rename has to be made here as well as where the table is created.
        db.execSQL("DROP TABLE IF EXISTS leave_list_table");

        db.execSQL("DROP TABLE IF EXISTS " + PENDINCOMPLAINT_TABLE);


        // Every table is dropped and rebuilt, so any version change discards all local rows,
        // including offline retailers, visits and distributors not yet sent; a table left out of
        // this list keeps its old schema across the upgrade.
        onCreate(db);
    }


    /**
     * Upserts one brand's branding keyed on selectedbrand: an update is tried first and a row is
     * inserted only when no row matched. Returns the number of rows updated (more than one if the
     * key is duplicated), the new row id after an insert, or -1 if the insert fails or anything
     * throws.
     */
    public long insertAllbrandcolors(SelectedbrandcolorModel br) {
        SQLiteDatabase db = getWritableDatabase();
        long count = -1;
        ContentValues cv = new ContentValues();
        try {
            cv.put(selectedbrand, br.getSelectedbrand());
            cv.put(selectedbrandname, br.getSelectedbrandname());
            cv.put(selectedbrandlogo, br.getSelectedbrandlogo());
            cv.put(selectedappcolor, br.getSelectedappcolor());
            cv.put(selectedappbuttoncolor, br.getSelectedappbuttoncolor());
            count = db.update(ALL_BRANDS_Color, cv, selectedbrand + "=?", new String[]{br.getSelectedbrand()});
            // A count of 0 means no row had this brand, so a new row is added; insert itself
            // returns -1 on a failed insert.
            if (count < 1) {
                count = db.insert(ALL_BRANDS_Color, null, cv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {


            // The connection is closed after every call, so each call opens it again; the same
            // holds for every method below.
            db.close();
        }
        return count;

    }


    /**
     * Returns one model per stored row in table order, or an empty list when the table is empty.
     */
    public ArrayList<SelectedbrandcolorModel> getAllbrandcolordata() {
        ArrayList<SelectedbrandcolorModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + ALL_BRANDS_Color;
        try {

            c = db.rawQuery(query, null);
            if (c.getCount() > 0) {
                c.moveToFirst();

                while (!c.isAfterLast()) {

                    // getColumnIndex gives -1 for a missing column, which makes getString throw;
                    // the catch below then ends the loop with the rows read so far.
                    String brand = c.getString(c.getColumnIndex(selectedbrand));
                    String brandname = c.getString(c.getColumnIndex(selectedbrandname));
                    String logo = c.getString(c.getColumnIndex(selectedbrandlogo));
                    String appcolor = c.getString(c.getColumnIndex(selectedappcolor));
                    String appbuttoncolor = c.getString(c.getColumnIndex(selectedappbuttoncolor));


                    SelectedbrandcolorModel dbModel = new SelectedbrandcolorModel(brand, brandname, logo, appcolor, appbuttoncolor);
                    model.add(dbModel);
                    c.moveToNext();
                }

            }
        } catch (Exception e) {
            // errors are ignored; the rows read so far are returned
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return model;
    }


    /**
     * Returns the app colour saved for the brand id, or an empty string when no row matches or the
     * query fails. With duplicate rows only the first is read.
     */
    public String getbrandcolorid(String id) {
        String colorcode = "";
        // This assigns the shared db field instead of a local, so calls overlapping on one helper
        // share and close the same handle.
        db = getReadableDatabase();

        Cursor c = null;
        String query = "SELECT " + selectedappcolor + " FROM " + ALL_BRANDS_Color + " WHERE " + selectedbrand + "=?";

        try {
            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                colorcode = c.getString(c.getColumnIndex(selectedappcolor));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return colorcode;
    }


    /**
     * Reads back the key it was given, so the result equals id when the brand is stored and is an
     * empty string otherwise; callers can use it as an existence check.
     */
    public String getbrandselectedid(String id) {
        String brid = "";
        db = getReadableDatabase();

        Cursor c = null;
        String query = "SELECT " + selectedbrand + " FROM " + ALL_BRANDS_Color + " WHERE " + selectedbrand + "=?";

        try {
            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                brid = c.getString(c.getColumnIndex(selectedbrand));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return brid;
    }


    /**
     * Returns the stored brand name for the id, or an empty string when none is found or the query
     * fails.
     */
    public String getBrandName(String id) {
        String colorcode = "";
        db = getReadableDatabase();

        Cursor c = null;
        String query = "SELECT " + selectedbrandname + " FROM " + ALL_BRANDS_Color + " WHERE " + selectedbrand + "=?";

        try {
            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                colorcode = c.getString(c.getColumnIndex(selectedbrandname));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return colorcode;
    }


    /**
     * Replaces the id a distributor was saved under (unique) with distId. Returns true whenever
     * the statement runs, even if no row had that id, because execSQL reports no row count; false
     * only when it throws.
     */
    public boolean update_new_disty(String distId, String unique) {
        try {
            db = getWritableDatabase();
            // Both the new and old ids are bound as arguments, so neither value is parsed as SQL.
            db.execSQL("UPDATE " + DISTRIBUTOR_TABLE_NAME + " SET " + distributorId + "=? WHERE " + distributorId + "=?", new Object[]{distId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }


    /**
     * Same id swap as update_new_disty, applied to the main offline retailer table only; the other
     * offline retailer tables have their own methods below.
     */
    public boolean update_new_retailerId(String retId, String unique) {
        try {
            db = getWritableDatabase();
            db.execSQL("UPDATE " + OFFLINE_RETAILER_TABLE_NAME + " SET " + retailerId + "=? WHERE " + retailerId + "=?", new Object[]{retId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }

    /**
     * Id swap for the skei offline retailer table; true does not mean a row was changed.
     */
    public boolean update_new_retailerskeiId(String retId, String unique) {
        try {
            db = getWritableDatabase();
            db.execSQL("UPDATE " + OFFLINE_RETAILER_TABLE_NAME_SKEI + " SET " + retailerId + "=? WHERE " + retailerId + "=?", new Object[]{retId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }

    /**
     * Id swap for the ucjohn offline retailer table; true does not mean a row was changed.
     */
    public boolean update_new_retailerucjohnId(String retId, String unique) {
        try {
            db = getWritableDatabase();
            db.execSQL("UPDATE " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN + " SET " + retailerId + "=? WHERE " + retailerId + "=?", new Object[]{retId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }


    /**
     * Upserts a distributor keyed on distributorId and returns the updated row count, the new row
     * id, or -1. The visible column is not written here, so an update keeps its stored value and
     * an insert leaves it at the column default.
     */
    public long insertIntoNewDistributorTable(DistributorRegistrationModel model) {
        long count = -1;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistributorid());
            cv.put(farm_Image, model.getShopImage());
            cv.put(dsr_IMAGE, model.getOwnerImage());
            cv.put(distributorName, model.getOwnerName());
            cv.put(farm_name, model.getShopName());
            cv.put(dsr_Number1, model.getNumber1());
            cv.put(dsr_Number2, model.getNumber2());
            cv.put(address_one, model.getAddress1());
            cv.put(address_two, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(type_of_business, model.getType_of_business());
            cv.put(comments, model.getComments());
            cv.put(no_of_Dsr_Req, model.getNo_of_dsr_req());
            cv.put(no_of_Dsr_avl, model.getNo_of_dsr_avb());
            cv.put(turn_over, model.getTurn_over());
            cv.put(LATITUDE, model.getLat());
            cv.put(LONGITUDE, model.getLang());
            cv.put("uId", model.getUid());
            cv.put("billed_by", model.getBilled_by());

            cv.put(REGION_ID, model.getRegid());
            cv.put(Dist_code, model.getCode());

            cv.put(is_verified, model.getIs_verified());


            // If the id is null the update binds no value and matches nothing, so a new row is
            // inserted every time.
            count = db.update(DISTRIBUTOR_TABLE_NAME, cv, distributorId + "=?", new String[]{model.getDistributorid()});
            if (count < 1) {
                count = db.insert(DISTRIBUTOR_TABLE_NAME, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return count;
    }


    /**
     * Same upsert as insertIntoNewDistributorTable for the edit table, and it also writes visible.
     */
    public long insertIntoEditDistributorTable(DistributorRegistrationModel model) {
        long count = -1;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistributorid());
            cv.put(farm_Image, model.getShopImage());
            cv.put(dsr_IMAGE, model.getOwnerImage());
            cv.put(distributorName, model.getOwnerName());
            cv.put(farm_name, model.getShopName());
            cv.put(dsr_Number1, model.getNumber1());
            cv.put(dsr_Number2, model.getNumber2());
            cv.put(address_one, model.getAddress1());
            cv.put(address_two, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(type_of_business, model.getType_of_business());
            cv.put(comments, model.getComments());
            cv.put(no_of_Dsr_Req, model.getNo_of_dsr_req());
            cv.put(no_of_Dsr_avl, model.getNo_of_dsr_avb());
            cv.put(turn_over, model.getTurn_over());
            cv.put(LATITUDE, model.getLat());
            cv.put(LONGITUDE, model.getLang());
            cv.put("uId", model.getUid());
            cv.put("billed_by", model.getBilled_by());


            cv.put(REGION_ID, model.getRegid());
            cv.put(Dist_code, model.getCode());
            cv.put(is_verified, model.getIs_verified());
            cv.put(visible, model.getVisible());


            count = db.update(EDIT_DISTRIBUTOR_TABLE_NAME, cv, distributorId + "=?", new String[]{model.getDistributorid()});
            if (count < 1) {
                count = db.insert(EDIT_DISTRIBUTOR_TABLE_NAME, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return count;
    }



    /**
     * Upserts a region keyed on REGION_ID alone, so a region id saved under one brandid is
     * overwritten when the same id arrives with another brandid.
     */
    public long insertRgion(RegionModel reg) {
        long count = -1;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(brandid, reg.getBrandid());
            cv.put(REGION_ID, reg.getRegion_id());
            cv.put(REGION_NAME, reg.getRegioname());

            count = db.update(REGION_TABLE, cv, REGION_ID + "=?", new String[]{reg.getRegion_id()});
            if (count < 1) {
                count = db.insert(REGION_TABLE, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            db.close();
        }
        return count;
    }

    /**
     * Plain insert with no key check: calling it twice with the same model stores two rows, so
     * callers must clear the table before refilling it. A failed insert is neither reported nor
     * returned.
     */
    public void insertPlan_vs_actual_month(PlanVsActualTodayReportModel reg) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.getRetailerClass());
            cv.put(shop_Name, reg.getBussinessName());
            cv.put(contact, reg.getContact_no());
            db.insert(PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    /**
     * Same as insertPlan_vs_actual_month for today's table; duplicates build up unless the table
     * is cleared first.
     */
    public void insertPlan_vs_actual_today(PlanVsActualTodayReportModel reg) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.getRetailerClass());
            cv.put(shop_Name, reg.getBussinessName());
            cv.put(contact, reg.getContact_no());
            db.insert(PLAN_VS_ACTUAL_NOT_VISITED_TODAY, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


}
