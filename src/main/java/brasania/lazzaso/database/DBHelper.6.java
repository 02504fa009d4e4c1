package brasania.lazzaso.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.Branding_Report_Model;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.FReezer_Complaining_Model;
import brasania.lazzaso.models.New_Outlet_visit_Report_Model;
import brasania.lazzaso.models.Zero_ob_visit_monthly_Consolidate_report_Model;
import brasania.lazzaso.models.Zero_ob_visit_monthly_report_Model;

import java.util.ArrayList;

/**
 * Read-only report queries over the local SQLite tables. Every method opens the database, reads
 * all matching rows into model objects and closes both cursor and database before returning. Every
 * method returns an empty list or empty string rather than null when nothing matches.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static String DISTRIBUTOR_TABLE_NAME = "distributor_table";
    public static String EDIT_DISTRIBUTOR_TABLE_NAME = "edit_distributor_table";
    public static String SALES_CAT_TABLE = "salescat_table";
    public static String DAILY_SALES_NEW_OUTLET_VISIT = "daily_sales_new_outlet_vist";
    public static String MONTHLY_SALES_COURTESY_VISIT = "monthly_sales_courtesy_vist";
    public static String MONTHLY_SALES_COURTESY_Consolidate_VISIT = "monthly_sales_courtesy_consolidate_vist";
    public static String MONTHLY_SALES_NEW_OUTLET_VISIT = "monthly_sales_new_outlet_vist";

    public static String FREEZER_COMPLAINTS_TABLE = "freezer_complaints_table";
    public static String BRANDING_TABLE = "branding_table";

    //dsr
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
    public static String farm_Image = "farm_Image";
    public static String dsr_Number1 = "distributorNumber";
    public static String dsr_Number2 = "dsr_sec_Number";
    public static String address_one = "address_one";
    public static String address_two = "address_two";
    public static String type_of_business = "type_of_business";
    public static String comments = "commentsss";
    public static String no_of_Dsr_Req = "no_of_Dsr_Req";
    public static String no_of_Dsr_avl = "no_of_Dsr_avl";
    public static String turn_over = "turn_over";
    public static String Dist_code= "code";
    /**
     * Same column name as visible below, so both constants address one column; changing one string
     * without the other splits them.
     */
    public static String isvisible= "visible";

    public static String REGION_ID = "region_id";
    public static String SALCAT_ID = "salcatid";
    public static String SAL_CAT = "salcat";
    public static String owner_name = "ownerName";
    public static String shop_Name = "shopname";
    public static String contact = "contact";

    public static String SHOP_NAME = "shop_name";

    public static String retailerId = "retailerId";
    public static String retailerNumber = "retailerNumber";
    public static String outletType = "outletType";
    public static String category = "category";
    /**
     * getSyncDistributorData filters on this column with the literal "visible =1", so renaming the
     * column here also needs that query text changed.
     */
    public static String visible = "visible";
    public static String moderntradetypes = "moderntradetype";
    public static String retailerName = "retailerName";

    public static String out_shop = "out_shop";
    public static String in_shop = "in_shop";
    public static String lat = "lat";
    public static String lang = "lang";
    public static String retailer_id = "retailer_id";


    //Branding
    public static String GLOW_SIGN_IMAGE_DATA = "glow_sign";
    public static String WALL_PAINTING_IMAGE_DATA="wall_painting";
    public static String TYPE_OF_CALSS = "type_of_calss";

    //freezer_complanints
    public static String COMPLAINT_ID = "complaint_id";
    public static String COMPLAINT_DATE = "complaint_DATE";
    public static String ISSUES = "issues";
    public static String DISSUSSIONS = "discussion";
    public static String WARRANTY = "warranty";
    public static String FREEZER_BRAND = "freezer_brand";
    public static String MIN_NUMBER = "min_no";

    //Branding
    public static String INSTALLED_DATE= "installed_date";
    /**
     * These hold the same strings as out_shop and in_shop above; the branding reads depend on them
     * staying equal to the stored column names.
     */
    public static String OUT_SHOP_IMAGE_DATA = "out_shop";
    public static String IN_SHOP_IMAGE_DATA="in_shop";

    //trakcing
    public static String TRACKING_DATE = "tracked_date";
    public static String VISIT_COUNT = "visit_count";
    /**
     * The leading underscore is part of the stored column name.
     */
    public static String TOTAL_VISIT_COUNT = "_total_visit_count";


    public static String SIGNAGE = "signage";
    public static String DONE_BY = "done_by";
    public static String DONE_BY_USER = "visit_count_user";
    public static String DONE_BY_SUPERVISOR = "visit_count_supervisor";
    public static String INSTALLED_DONE_BY="installation_done_by";
    public static String TRACKING_DONE_BY="tracking_done_by";


    /**
     * Each report method except getSyncDistributorData overwrites this field and closes it before
     * returning, so it never holds an open database between calls.
     */
    public SQLiteDatabase db;
    /**
     * Courtesy-visit rows for one category and class. Both values are bound as ? parameters, so
     * they are matched as literal text. A null argument makes rawQuery throw, and the catch below
     * turns that into an empty list.
     */
    public ArrayList<Zero_ob_visit_monthly_report_Model> get_AllData_coutsery_OB_Visit_Monthly(String _category, String type) {
        ArrayList<Zero_ob_visit_monthly_report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + MONTHLY_SALES_COURTESY_VISIT + " WHERE " + category + " = ?  AND "
                + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});
            // The do-while reads the first row before testing, so it may only start once the
            // cursor is known to have at least one row; an empty result skips straight to
            // returning the empty list.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    // getColumnIndex gives -1 for a column the table lacks, and getString(-1) then
                    // throws. That ends the loop early, so the returned list holds only the rows
                    // read before the failure.
                    String _class = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String ss_category = c.getString(c.getColumnIndex(category));
                    String cont_number = c.getString(c.getColumnIndex(contact));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String _owner_name = c.getString(c.getColumnIndex(owner_name));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shopName = c.getString(c.getColumnIndex(shop_Name));
                    String total_visits = c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));
                    String user = c.getString(c.getColumnIndex(DONE_BY_USER));
                    String supervisor = c.getString(c.getColumnIndex(DONE_BY_SUPERVISOR));

                    Zero_ob_visit_monthly_report_Model model_visit = new Zero_ob_visit_monthly_report_Model(_class,
                            ss_category,cont_number,modern_trade_type,outlet_type
                            ,_owner_name,retailer_id,shopName,total_visits,visit_count,user,supervisor);
                    model.add(model_visit);

                } while (c.moveToNext());

            }
        } catch (Exception e) {
            // Errors are only printed; callers cannot tell a failed read from a short result.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            // Runs on success and failure alike, after the cursor is closed, so the database is
            // never left open by this method.
            if (db != null) {
                db.close();
            }
        }
        return model;
    }

    /**
     * Every row of the consolidated courtesy table, reduced to category and visit count. Numeric
     * columns come back as their text form through getString.
     */
    public ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> get_AllData_coutsery_OB_Visit_consolidate_Monthly() {
        ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT  * FROM " + MONTHLY_SALES_COURTESY_Consolidate_VISIT ;
        try {
            c = db.rawQuery(query, null);

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {

                    String ss_category = c.getString(c.getColumnIndex(category));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));

                    Zero_ob_visit_monthly_Consolidate_report_Model model_visit = new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);
                    model.add(model_visit);

                } while (c.moveToNext());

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
        return model;
    }


    /**
     * Every monthly new-outlet row, including the user and supervisor visit counts.
     */
    public ArrayList<New_Outlet_visit_Report_Model> get_AllData_New_Outlet_OB_Visit_Month() {
        ArrayList<New_Outlet_visit_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT  * FROM " + MONTHLY_SALES_NEW_OUTLET_VISIT;
        try {
            c = db.rawQuery(query, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {


                    String cont_number = c.getString(c.getColumnIndex(contact));
                    String _owner_name = c.getString(c.getColumnIndex(owner_name));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shopName = c.getString(c.getColumnIndex(shop_Name));
                    String total_visits = c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));
                    String user = c.getString(c.getColumnIndex(DONE_BY_USER));

                            String supervisor = c.getString(c.getColumnIndex(DONE_BY_SUPERVISOR));

                    New_Outlet_visit_Report_Model dbmodel = new New_Outlet_visit_Report_Model(cont_number,_owner_name,retailer_id,shopName,total_visits,visit_count,user,supervisor);
                    model.add(dbmodel);
                } while (c.moveToNext());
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
        return model;
    }


    /**
     * Daily new-outlet rows. Only the user count is read here.
     */
    public ArrayList<New_Outlet_visit_Report_Model> get_AllData_New_Outlet_OB_Visit_Daily() {
        ArrayList<New_Outlet_visit_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT  * FROM " + DAILY_SALES_NEW_OUTLET_VISIT;
        try {
            c = db.rawQuery(query, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {


                    String cont_number = c.getString(c.getColumnIndex(contact));
                    String _owner_name = c.getString(c.getColumnIndex(owner_name));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shopName = c.getString(c.getColumnIndex(shop_Name));
                    String total_visits = c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));
                    String done = c.getString(c.getColumnIndex(DONE_BY_USER));

                    // The supervisor slot is filled with an empty string because this table's
                    // supervisor column is never read.
                    New_Outlet_visit_Report_Model dbmodel = new New_Outlet_visit_Report_Model(cont_number,_owner_name,retailer_id,shopName,total_visits,visit_count,done,"");
                    model.add(dbmodel);
                } while (c.moveToNext());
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
        return model;
    }

    /**
     * Category name for one sales-category id, taken from the first matching row only. Returns an
     * empty string when the id has no row or the read fails.
     */
    public String getcategorybyid(String id) //from sqlite database
    {
        String catName = "";
        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + SAL_CAT + " FROM " + SALES_CAT_TABLE + " WHERE " + SALCAT_ID + "=?";
        try {

            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();

                catName = c.getString(c.getColumnIndex(SAL_CAT));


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
        return catName;

    }


    /**
     * Freezer complaints for one category and class. The owner name and contact number come from
     * the retailerName and retailerNumber columns, not ownerName and contact.
     */
    public ArrayList<FReezer_Complaining_Model> get_FReezer_Complaining(String _category, String type) {
        ArrayList<FReezer_Complaining_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + FREEZER_COMPLAINTS_TABLE + " WHERE " + category + " = ?  AND " + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {


                    String complaint_id = c.getString(c.getColumnIndex(COMPLAINT_ID));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shop_name = c.getString(c.getColumnIndex(SHOP_NAME));
                    String _owner_name = c.getString(c.getColumnIndex(retailerName));
                    String retClass = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String s_category = c.getString(c.getColumnIndex(category));
                    String contact_no = c.getString(c.getColumnIndex(retailerNumber));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String complaint_date = c.getString(c.getColumnIndex(COMPLAINT_DATE));
                    String issues = c.getString(c.getColumnIndex(ISSUES));
                    String discussion = c.getString(c.getColumnIndex(DISSUSSIONS));
                    String warranty = c.getString(c.getColumnIndex(WARRANTY));
                    String min_no = c.getString(c.getColumnIndex(MIN_NUMBER));
                    String freezer_brandm = c.getString(c.getColumnIndex(FREEZER_BRAND));
                    String done = c.getString(c.getColumnIndex(DONE_BY));


                    // The constructor arguments are not in the order the columns were read:
                    // contact comes before category, class after trade type, and brand before min
                    // number.
                    FReezer_Complaining_Model dbmodel = new FReezer_Complaining_Model(complaint_id, retailer_id, shop_name, _owner_name, contact_no, s_category, outlet_type, modern_trade_type, retClass, complaint_date, issues, discussion, warranty, freezer_brandm, min_no,done);
                    model.add(dbmodel);
                } while (c.moveToNext());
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
        return model;
    }




    // Filter data for branding

    public ArrayList<Branding_Report_Model> get_ALL_data_branding_Installation(String _category, String type) {
        // Branding rows for one category and class, installed or not. The tracking variant below
        // returns a subset of these rows.
        ArrayList<Branding_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + BRANDING_TABLE + " WHERE " + category + " = ?  AND " + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shop_name = c.getString(c.getColumnIndex(SHOP_NAME));
                    String _owner_name = c.getString(c.getColumnIndex(retailerName));
                    String retClass = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String s_category = c.getString(c.getColumnIndex(category));
                    String contact_no = c.getString(c.getColumnIndex(retailerNumber));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String glow_sign = c.getString(c.getColumnIndex(GLOW_SIGN_IMAGE_DATA));
                    String wall_painting = c.getString(c.getColumnIndex(WALL_PAINTING_IMAGE_DATA));
                    String installed_date = c.getString(c.getColumnIndex(INSTALLED_DATE));
                    String out_shop = c.getString(c.getColumnIndex(OUT_SHOP_IMAGE_DATA));
                    String in_shop = c.getString(c.getColumnIndex(IN_SHOP_IMAGE_DATA));
                    String tracking_date = c.getString(c.getColumnIndex(TRACKING_DATE));
                    String signage = c.getString(c.getColumnIndex(SIGNAGE));
                    String installation_done_by = c.getString(c.getColumnIndex(INSTALLED_DONE_BY));
                    String tracking_done_by =c.getString(c.getColumnIndex(TRACKING_DONE_BY));



                    Branding_Report_Model dbmodel=new Branding_Report_Model(retailer_id,shop_name,_owner_name,contact_no,s_category
                            ,outlet_type,modern_trade_type,retClass,glow_sign,wall_painting,installed_date,out_shop,in_shop,tracking_date,signage,installation_done_by,tracking_done_by);
                    model.add(dbmodel);
                } while (c.moveToNext());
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
        return model;
    }



    /**
     * Same columns and model as the installation query, limited to rows that have a tracking date.
     */
    public ArrayList<Branding_Report_Model> get_ALL_data_branding_tacking(String _category, String type) {
        ArrayList<Branding_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        // != '' also drops rows whose tracking date is NULL, since NULL != '' is not true in SQL;
        // only non-empty dates pass.
        String query = "SELECT * FROM " + BRANDING_TABLE + " WHERE " + TRACKING_DATE + " != '' AND "+category+" = ?  AND " + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shop_name = c.getString(c.getColumnIndex(SHOP_NAME));
                    String _owner_name = c.getString(c.getColumnIndex(retailerName));
                    String retClass = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String s_category = c.getString(c.getColumnIndex(category));
                    String contact_no = c.getString(c.getColumnIndex(retailerNumber));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String glow_sign = c.getString(c.getColumnIndex(GLOW_SIGN_IMAGE_DATA));
                    String wall_painting = c.getString(c.getColumnIndex(WALL_PAINTING_IMAGE_DATA));
                    String installed_date = c.getString(c.getColumnIndex(INSTALLED_DATE));
                    String out_shop = c.getString(c.getColumnIndex(OUT_SHOP_IMAGE_DATA));
                    String in_shop = c.getString(c.getColumnIndex(IN_SHOP_IMAGE_DATA));
                    String tracking_date = c.getString(c.getColumnIndex(TRACKING_DATE));
                    String signage = c.getString(c.getColumnIndex(SIGNAGE));
                    String installation_done_by = c.getString(c.getColumnIndex(INSTALLED_DONE_BY));
                    String tracking_done_by =c.getString(c.getColumnIndex(TRACKING_DONE_BY));



                    Branding_Report_Model dbmodel=new Branding_Report_Model(retailer_id,shop_name,_owner_name,contact_no,s_category
                            ,outlet_type,modern_trade_type,retClass,glow_sign,wall_painting,installed_date,out_shop,in_shop,tracking_date,signage,installation_done_by,tracking_done_by);
                    model.add(dbmodel);
                } while (c.moveToNext());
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
        return model;
    }



    /**
     * Visible distributors merged from the registration and edit tables, one entry per
     * distributorId.
     */
    public ArrayList<DistributorRegistrationModel> getSyncDistributorData() {

        ArrayList<DistributorRegistrationModel> model = new ArrayList<>();

        // This local variable shadows the db field, so this method leaves the field untouched.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // UNION needs both tables to have the same number of columns for SELECT *. It also removes
        // rows identical in every column, so an unchanged copy in both tables yields one row. Rows
        // that differ in any column both survive. GROUP BY then keeps one row per distributorId,
        // and for the ungrouped columns SQLite takes its values from an arbitrary row in the
        // group. Which table's version is returned is therefore not fixed.
        String query = "SELECT t.* FROM ("
                + "SELECT * FROM " + DISTRIBUTOR_TABLE_NAME + " WHERE  visible =1 "
                + " UNION "
                + "SELECT * FROM " + EDIT_DISTRIBUTOR_TABLE_NAME + " WHERE  visible =1" + ")" + " AS t "
                + " GROUP BY t.distributorId";

        try {
            c = db.rawQuery(query, null);

            // Unlike the other methods there is no null check here. If rawQuery returned null,
            // this call would throw, and the catch below would return the empty list.
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_id = c.getString(c.getColumnIndex(brandid));
                    String dsr_Id = c.getString(c.getColumnIndex(distributorId));
                    String owner_image = c.getString(c.getColumnIndex(dsr_IMAGE));
                    String farm_imagee = c.getString(c.getColumnIndex(farm_Image));
                    String owner_name = c.getString(c.getColumnIndex(distributorName));
                    String farm_namee = c.getString(c.getColumnIndex(farm_name));
                    String phone_one = c.getString(c.getColumnIndex(dsr_Number1));
                    String phone_sec = c.getString(c.getColumnIndex(dsr_Number2));
                    String address_1 = c.getString(c.getColumnIndex(address_one));
                    String address_2 = c.getString(c.getColumnIndex(address_two));
                    String pincode = c.getString(c.getColumnIndex(PINCODE));
                    String city2 = c.getString(c.getColumnIndex(city));
                    String business = c.getString(c.getColumnIndex(type_of_business));
                    String remark = c.getString(c.getColumnIndex(comments));
                    String no_rq_dsr = c.getString(c.getColumnIndex(no_of_Dsr_Req));
                    String no_aavl_dsr = c.getString(c.getColumnIndex(no_of_Dsr_avl));
                    String turn_overr = c.getString(c.getColumnIndex(turn_over));

                    String districtId = c.getString(c.getColumnIndex(districtid));
                    String stateId1 = c.getString(c.getColumnIndex(stateId));
                    String lat = c.getString(c.getColumnIndex(LATITUDE));
                    String lang = c.getString(c.getColumnIndex(LONGITUDE));
                    // These two columns are addressed by literal names rather than constants, so a
                    // column rename has to be made here as well.
                    String uid = c.getString(c.getColumnIndex("uId"));
                    String billed_by = c.getString(c.getColumnIndex("billed_by"));

                    String regid = c.getString(c.getColumnIndex(REGION_ID));
                    String code = c.getString(c.getColumnIndex(Dist_code));
                    String isvisible = c.getString(c.getColumnIndex(visible));
                    String is_verify = c.getString(c.getColumnIndex(is_verified));
                    // One constructor slot is filled with an empty string, because this query
                    // reads no column for it.
                    DistributorRegistrationModel dbModel = new DistributorRegistrationModel(brand_id,
                            owner_image, farm_imagee, owner_name, farm_namee, phone_one, phone_sec, address_1,
                            address_2, pincode, stateId1, districtId, city2, business, remark, no_rq_dsr, no_aavl_dsr
                            , turn_overr, dsr_Id, lat, lang, uid, billed_by, regid, code,"",is_verify,isvisible);
                    model.add(dbModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // Returning from the catch still runs the finally block, so cursor and database are
            // closed first. The caller gets whatever rows were added before the error, without any
            // logging.
            return model;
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




}
