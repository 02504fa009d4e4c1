/*
 * Runs as a started Android service that pushes locally stored offline records to the sync server,
 * one pending row per table at a time. onStartCommand checks the network and begins a round in
 * startSending, which queries fourteen tables for rows whose is_verified column is 0, reads the
 * first row of each non-empty table into a model, and hands that model to a sender built on
 * AsyncHttpClient or ServerHelper. The upload senders turn base64 image columns into temporary PNG
 * files in the cache directory, and on a success reply they update the row through DBHelper and
 * call startSending again. The awaited counter lets only the last success of a round start the
 * next round, checkAndStop ends the service once a round finds nothing pending, and the onFailure
 * handlers call stopSelf.
 */
package brasania.lazzaso.services;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work is driven from onStartCommand and from network callbacks that re-enter startSending. The
 * cursors, the awaited counter and the temporary image files are fields, so every sender and every
 * callback shares one set of them. A round's cursors are open only while startSending runs, while
 * the File fields are overwritten by each sender in turn and copied per request before the next
 * sender runs.
 */
public class UploadOfflineDataService extends Service {
    /**
     * Pending rows of DISTRIBUTOR_TABLE_NAME. Like every cursor field here it is reassigned by
     * each startSending call, counted by the awaited loop and by checkAndStop, and closed in that
     * call's finally block, so outside startSending it refers to a closed cursor, or to null
     * before the first round.
     */
    private Cursor distributorCursor;
    /**
     * Pending rows of EDIT_DISTRIBUTOR_TABLE_NAME; the first of them is handed to
     * synceditdistributor and sent to the distributor_edit endpoint.
     */
    private Cursor editDistributorCursor;
    /**
     * Pending rows of OFFLINE_RETAILER_TABLE_NAME; the first is handed to syncRetailer and sent to
     * the retailer_add endpoint.
     */
    private Cursor retailerCursor;
    /**
     * Pending rows of OFFLINE_RETAILER_TABLE_NAME_SKEI; the first is handed to syncRetailerskei,
     * which posts to the same retailer_add endpoint as syncRetailer.
     */
    private Cursor retailerSkeiCursor;
    /**
     * Pending rows of OFFLINE_RETAILER_TABLE_NAME_UCJOHN; the first is handed to
     * syncRetailersucjohn, again posting to retailer_add.
     */
    private Cursor retailerUcjohnCursor;
    /**
     * Pending rows of EDIT_RETAILER_TABLE_NAME; the first is handed to syncRetailer1 and sent to
     * the retailer_edit endpoint.
     */
    private Cursor editretailercursor;
    /**
     * Pending rows of EDIT_RETAILER_TABLE_NAME_SKEI; the first is handed to synceditRetailerskei,
     * which also posts to retailer_edit.
     */
    private Cursor editretailercursorskei;
    /**
     * Pending rows of EDIT_RETAILER_TABLE_NAME_UCJOHN; the first is handed to
     * synceditRetailerucjohn, which also posts to retailer_edit.
     */
    private Cursor editretailercursorucjohn;
    /**
     * Pending rows of START_STOP_WORK_TABLE; the first is handed to sendStartStopworkData and,
     * after a success, marked by its date column.
     */
    private Cursor startStopcursor;
    /**
     * Pending rows of OFFLINE_VISIT_TABLE_NAME; the first is handed to sendorderbookingvisitdata
     * and marked by retailer id after a success.
     */
    private Cursor orderbookingvisitcursor;
    /**
     * Pending rows of COURTESY_VISIT_TABLE_NAME; the first is handed to sendcourtesyvisitdata and
     * marked by retailer id after a success.
     */
    private Cursor courtesyvisitcursor;
    /**
     * Pending rows of Zeroob_VISIT_TABLE_NAME; the first is handed to sendzeroobvisitvisitdata and
     * marked by retailer id after a success.
     */
    private Cursor zeroobvisitcursor;
    /**
     * Pending rows of MARKET_VISIT_TABLE_NAME; the first is handed to sendmarketvisitdata and
     * marked by its TIMESTAMP value after a success.
     */
    private Cursor marketvisitcursor;
    /**
     * Pending rows of POS_TRACKING_TABLE_NAME; the first is handed to sendpostrackingdata and
     * marked by its pos_date value after a success.
     */
    private Cursor postrackingcursor;
    /**
     * Set in onStartCommand and read by the distributor and retailer senders for the guid
     * parameter. The start/stop, visit, market and POS senders ignore it and build their own
     * AppPreferences from the application context instead.
     */
    private AppPreferences preferences;
    /** Answers still awaited from the last round of posts. */
    private int awaited;
    /**
     * Does no setup; the framework creates the service through this constructor, and fields such
     * as preferences are filled only once onStartCommand runs.
     */
    public UploadOfflineDataService() {
    }

    /**
     * Binding is not supported: every bind attempt throws UnsupportedOperationException, so the
     * service is only usable through start requests, each of which arrives at onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Each start request re-checks connectivity and, when online, starts a fresh round with the
     * counter cleared. The uploads are asynchronous, so this method returns long before any of
     * them completes; completion and stopping are handled by the callbacks and by checkAndStop.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Logged for every start request, before the network check decides whether a round runs.
        Log.e("Sync Service","Entered");
        // Must run before startSending, because the distributor and retailer senders call
        // preferences.getGUID() to fill the guid parameter of every request.
        preferences = AppPreferences.getInstance(this);
        // When ServerHelper reports no network, the service asks to be stopped at once and the
        // database is not queried for this start.
        if(!ServerHelper.isNetworkAvailable(this)){
            // stopSelf only requests the stop; execution continues to the log line and to the
            // return at the end of the method.
            stopSelf();
            Log.e("Sync Service", "No Network");
        }
        else {
            try {
                // Zero makes the guard at the top of startSending skip its decrement and run a
                // full round; startSending then sets the count itself from the number of non-empty
                // tables it finds.
                awaited = 0;
                startSending();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returns the default start mode of Service rather than choosing one here.
        return super.onStartCommand(intent, flags, startId);

    }

    // Uploads the first unsynced row of each table; every successful upload calls this again, and
    // the last answer of a round starts the next one, so no row is posted while it is in flight.
    public void startSending() {
        // Trace: a round that found three non-empty tables sets awaited to 3; the first success
        // reply decrements it to 2 and returns, the second to 1 and returns, and the third to 0,
        // so only that call falls through and queries again. With awaited already 0, as after
        // onStartCommand, the short-circuit skips the decrement and the round runs at once.
        // Replies that fail or are not a success never call this method, so they do not count down
        // their round.
        if (awaited > 0 && --awaited > 0) return;
        // All fourteen queries share one shape: every column of one table, filtered on is_verified
        // through a bound argument, so the same "0" argument selects the pending rows of each
        // table.
        String selectdistributor = "SELECT * FROM " + DBHelper.DISTRIBUTOR_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selecteditdistributor = "SELECT * FROM " + DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selectretailer = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selectretailerskei = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI + " WHERE " + DBHelper.is_verified + "=?";
        String selectretailerucjohn = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN + " WHERE " + DBHelper.is_verified + "=?";
        String selecteditretailer = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selecteditretailerskei = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI + " WHERE " + DBHelper.is_verified + "=?";
        String selecteditretailerucjohn = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN + " WHERE " + DBHelper.is_verified + "=?";
        String selectstartstopworkcursor =  "SELECT * FROM " + DBHelper.START_STOP_WORK_TABLE + " WHERE " + DBHelper.is_verified + "=?";
        String selectorderbookingvisit =   "SELECT * FROM " + DBHelper.OFFLINE_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selectcourtesyvisit =   "SELECT * FROM " + DBHelper.COURTESY_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selectzerovisit =   "SELECT * FROM " + DBHelper.Zeroob_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selectmarketvisit =   "SELECT * FROM " + DBHelper.MARKET_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        String selectpostracking =   "SELECT * FROM " + DBHelper.POS_TRACKING_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        // Declared outside the try so the finally block can close it; it stays null only if
        // getReadableDatabase itself throws.
        SQLiteDatabase db = null;
        try {
            // All fourteen cursors come from this one handle, which the finally block closes only
            // after it has closed every cursor.
            db = DBHelper.getInstance().getReadableDatabase();
            // 0 + "" turns the int into the string "0" because rawQuery takes String selection
            // arguments; rows count as pending while their is_verified column matches that value.
            distributorCursor = db.rawQuery(selectdistributor, new String[]{0 + ""});
            editDistributorCursor =  db.rawQuery(selecteditdistributor, new String[]{0 + ""});
            retailerCursor = db.rawQuery(selectretailer,  new String[]{0 + ""});
            retailerSkeiCursor = db.rawQuery(selectretailerskei, new String[]{0 + ""});
            retailerUcjohnCursor = db.rawQuery(selectretailerucjohn, new String[]{0 + ""});
            editretailercursor = db.rawQuery(selecteditretailer,  new String[]{0 + ""});
            editretailercursorskei = db.rawQuery(selecteditretailerskei,  new String[]{0 + ""});
            editretailercursorucjohn = db.rawQuery(selecteditretailerucjohn, new String[]{0 + ""});
            startStopcursor = db.rawQuery(selectstartstopworkcursor,  new String[]{0 + ""});
            orderbookingvisitcursor = db.rawQuery(selectorderbookingvisit,  new String[]{0 + ""});
            courtesyvisitcursor = db.rawQuery(selectcourtesyvisit,  new String[]{0 + ""});
            zeroobvisitcursor = db.rawQuery(selectzerovisit,  new String[]{0 + ""});
            marketvisitcursor = db.rawQuery(selectmarketvisit,  new String[]{0 + ""});
            // Last of the fourteen queries; if any earlier rawQuery throws, the fields after it
            // keep what they held before this call and the catch below stops the service.
            postrackingcursor = db.rawQuery(selectpostracking,  new String[]{0 + ""});
            // Counts the non-empty tables, one for each sender call made below, before any request
            // is posted, so the count is complete before any reply can decrement it. Example: a
            // distributor table with 2 pending rows, a courtesy table with 5 and every other table
            // empty give awaited = 2, not 7, because only the first row of each table is sent in a
            // round.
            for (Cursor c : new Cursor[]{distributorCursor, editDistributorCursor, retailerCursor, retailerSkeiCursor, retailerUcjohnCursor, editretailercursor, editretailercursorskei,
                    editretailercursorucjohn, startStopcursor, orderbookingvisitcursor, courtesyvisitcursor, zeroobvisitcursor, marketvisitcursor, postrackingcursor})
                if (c.getCount() > 0) awaited++;
            // Only the first pending distributor row is read and sent this round; the rest wait
            // for later rounds, each started by the last success reply of the round before it.
            if (distributorCursor.getCount() > 0) {

                // A freshly returned cursor sits before the first row, so this move is required
                // before any getString call.
                distributorCursor.moveToFirst();
               // Column positions are looked up by name on every read, so the column order of
               // SELECT * does not matter, only that each named column exists in the table.
               String brand_Id = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.brandid));
                String dsr_Id = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.distributorId));
              String owner_image = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.dsr_IMAGE));
                String farm_imagee = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.farm_Image));
               String owner_name = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.distributorName));
                String farm_namee = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.farm_name));
                String phone_one = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.dsr_Number1));
              String phone_sec = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.dsr_Number2));
              String address_1 = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.address_one));
                String address_2 = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.address_two));
               String pincode = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.PINCODE));
                String city2 = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.city));
                String business = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.type_of_business));
                String remark = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.comments));
               String no_rq_dsr = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.no_of_Dsr_Req));
                String no_aavl_dsr = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.no_of_Dsr_avl));
                String turn_overr = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.turn_over));
                String districtId = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.districtid));
                String stateId1= distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.stateId));
                String lat = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.LATITUDE));
               String lang = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.LONGITUDE));
               // uId and billed_by are read by literal column names rather than DBHelper
               // constants, so a change to those column names in DBHelper would not reach these
               // two reads.
               String uid = distributorCursor.getString(distributorCursor.getColumnIndex("uId"));
                String billed_by = distributorCursor.getString(distributorCursor.getColumnIndex("billed_by"));
                String regid = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.REGION_ID));
                String code = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.Dist_code));
                // is_verified is read back although the query fixed it at 0; it travels inside the
                // model, and syncdistributor logs getIs_verified() before posting.
                String is_verify = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.is_verified));
                String isvisible = distributorCursor.getString(distributorCursor.getColumnIndex(DBHelper.visible));
               // The positional order here, not the order of the reads, decides what each model
               // getter returns: the state id is passed before the district id, the reverse of the
               // reads above, and an empty string fills the position between code and is_verify.
               DistributorRegistrationModel dbModel = new DistributorRegistrationModel(brand_Id,owner_image,farm_imagee,owner_name,farm_namee,phone_one,phone_sec,address_1,address_2,pincode,stateId1,districtId,city2,business,remark,no_rq_dsr,no_aavl_dsr,turn_overr,dsr_Id,lat,lang,uid,billed_by,regid,code,"",is_verify,isvisible);

                // Posts asynchronously and returns at once, so all the blocks below run and post
                // their own rows before any reply arrives.
                syncdistributor(dbModel);
            }
            // Same reads and the same model as the distributor block above, but from the edit
            // table and sent to the edit endpoint; it adds its own unit to awaited, so a new and
            // an edited distributor can be in flight together.
            if (editDistributorCursor.getCount() > 0) {

                editDistributorCursor.moveToFirst();
                String brand_Id = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.brandid));
                String dsr_Id = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.distributorId));
                String owner_image = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.dsr_IMAGE));
                String farm_imagee = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.farm_Image));
                String owner_name = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.distributorName));
                String farm_namee = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.farm_name));
                String phone_one = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.dsr_Number1));
                String phone_sec = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.dsr_Number2));
                String address_1 = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.address_one));
                String address_2 = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.address_two));
               String pincode = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.PINCODE));
                String city2 = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.city));
               String business = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.type_of_business));
                String remark = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.comments));
               String no_rq_dsr = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.no_of_Dsr_Req));
                String no_aavl_dsr = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.no_of_Dsr_avl));
                String turn_overr = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.turn_over));
                String districtId = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.districtid));
                String stateId1= editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.stateId));
               String lat = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.LATITUDE));
              String lang = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.LONGITUDE));
                String uid = editDistributorCursor.getString(editDistributorCursor.getColumnIndex("uId"));
               String billed_by = editDistributorCursor.getString(editDistributorCursor.getColumnIndex("billed_by"));
               String regid = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.REGION_ID));
                String code = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.Dist_code));
                String is_verify = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.is_verified));
                String isvisible = editDistributorCursor.getString(editDistributorCursor.getColumnIndex(DBHelper.visible));
                // Built with the same argument order as the new-distributor model, so
                // synceditdistributor reads its fields through the same getters as
                // syncdistributor.
                DistributorRegistrationModel dbModel = new DistributorRegistrationModel(brand_Id,owner_image,farm_imagee,owner_name,farm_namee,phone_one,phone_sec,address_1,address_2,pincode,stateId1,districtId,city2,business,remark,no_rq_dsr,no_aavl_dsr,turn_overr,dsr_Id,lat,lang,uid,billed_by,regid,code,"",is_verify,isvisible);

                // synceditdistributor's success reply marks EDIT_DISTRIBUTOR_TABLE_NAME rather
                // than DISTRIBUTOR_TABLE_NAME, keyed by the same distributor id column.
                synceditdistributor(dbModel);

            }
            // New-retailer rows: the first pending row is mapped into a
            // RetailerRegistrationDetails and passed to syncRetailer, which posts it to
            // retailer_add with up to four images.
            if (retailerCursor.getCount() > 0) {


                    retailerCursor.moveToFirst();
                    String brand_Id = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.brandid));
                    String retailerId1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.retailerId));
                    String distyId = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.distributorId));
                    String firstName = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.SHOP_IMAGE));
                    // These two variables hold the DOOR_NO and STREET_NAME columns; go by the
                    // column constants, not the variable names.
                    String dob = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.STREET_NAME));
                    String email = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.PINCODE));
                    String city1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.city));
                    String beatId1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.beatId));
                    String outType = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.category));
                    String brandSold1= retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.is_verified));
                    String lat = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.LATITUDE));
                    String lang = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.districtid));
                    String stateId1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.stateId));
                    String posi = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.position));
                    String posi1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.position1));
                    String verifyDate = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.verify_date));
                    String location  = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.visible));
                    String moderntradetype = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.brandVisible));
                    // The four freezer columns read here reach every retailer sender, which sends
                    // them as freezer_type, freezer_provided_by, freezer_capacity and
                    // freezer_provider through the model's freezer getters.
                    String freezertype =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.Freezerbrandid));
                 String cst_no =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.cstno));
                String idproof_no =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.idproofno));
                // encoded2 and encoded3 are base64 image columns; the senders decode them into the
                // idproofimage and idproofimage2 upload files whenever they decode to a bitmap.
                String encodes =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.encoded2));
                String encodes3 =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.encoded3));
                String listcomp_values =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.listcomp_value));
                String margin_price =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.marginprice));
                String disty_deposit =  retailerCursor.getString(retailerCursor.getColumnIndex(DBHelper.distydepositamt));
                // All six retailer blocks build the model with this same forty-eight-argument
                // order, so a change to the constructor has to be repeated in every one of them.
                RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType,brandSold1, isVerified, lat, lang, posi, posi1, verifyDate,distyId,location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes3,listcomp_values,margin_price,disty_deposit);

                    Log.e("In Database", registrationModel.toString());
                    // syncRetailer sends the local retailer id as ret_uniq and, after a success,
                    // passes the server's retailer value to update_new_retailerId together with
                    // that local id.
                    syncRetailer(registrationModel);
            }
            // Same columns and model as the block above but from the SKEI offline table; only the
            // sender differs, which decides the table marked and the update_new_* method called on
            // success.
            if (retailerSkeiCursor.getCount() > 0) {


                retailerSkeiCursor.moveToFirst();
                String brand_Id = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.brandid));
                String retailerId1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.retailerId));
                String distyId = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.distributorId));
                String firstName = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.FIRST_NAME));
                String lastName = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.LAST_NAME));
                String userImage = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.USER_IMAGE));
                String shopName1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.SHOP_NAME));
                String shopImage = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.SHOP_IMAGE));
                String dob = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.DOOR_NO));
                String anniversary = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.STREET_NAME));
                String email = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.EMAIL));
                String retailerNo = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.retailerNumber));
                String address1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.ADDRESS1));
                String address2 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.ADDRESS2));
                String pincode = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.PINCODE));
                String city1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.city));
                String beatId1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.beatId));
                String outType = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.outletType));
                String beatDays1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.beatDays));
                String ctegory1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.category));
                String brandSold1= retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.brandSold));
                String outletClass1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.outletClass));
                String visibilityStatus1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.visibilityStatus));
                String isVerified = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.is_verified));
                String lat = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.LATITUDE));
                String lang = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.LONGITUDE));
                String districtId = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.districtid));
                String stateId1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.stateId));
                String posi = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.position));
                String posi1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.position1));
                String verifyDate = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.verify_date));
                String location  = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.locationRet));
                String dsr_id = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.DSR_ID));
                String visible1 = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.visible));
                String moderntradetype = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.moderntradetypes));
                String brandVisibles = retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.brandVisible));
                String freezertype =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.Freezer_Type));
                String freezertypeprovider =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.Freezer_Typeprovider));
                String capacity =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.Capacity));
                String freezerbrandid =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.Freezerbrandid));
                String cst_no =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.cstno));
                String idproof_no =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.idproofno));
                String encodes =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.encoded2));
                String encodes3 =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.encoded3));
                String listcomp_values =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.listcomp_value));
                String margin_price =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.marginprice));
                String disty_deposit =  retailerSkeiCursor.getString(retailerSkeiCursor.getColumnIndex(DBHelper.distydepositamt));
                RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType,brandSold1, isVerified, lat, lang, posi, posi1, verifyDate,distyId,location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes3,listcomp_values,margin_price,disty_deposit);

                Log.e("In Database", registrationModel.toString());
                // syncRetailerskei posts to the same retailer_add endpoint as syncRetailer; its
                // success path marks OFFLINE_RETAILER_TABLE_NAME_SKEI and calls
                // update_new_retailerskeiId.
                syncRetailerskei(registrationModel);
            }
            // UCJOHN variant of the new-retailer block; its success path marks
            // OFFLINE_RETAILER_TABLE_NAME_UCJOHN and calls update_new_retailerucjohnId.
            if (retailerUcjohnCursor.getCount() > 0) {

                retailerUcjohnCursor.moveToFirst();
                String brand_Id = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.brandid));
                String retailerId1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.retailerId));
                String distyId = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.distributorId));
                String firstName = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.FIRST_NAME));
                String lastName = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.LAST_NAME));
                String userImage = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.USER_IMAGE));
                String shopName1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.SHOP_NAME));
                String shopImage = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.SHOP_IMAGE));
                String dob = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.DOOR_NO));
                String anniversary = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.STREET_NAME));
                String email = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.EMAIL));
                String retailerNo = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.retailerNumber));
                String address1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.ADDRESS1));
                String address2 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.ADDRESS2));
                String pincode = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.PINCODE));
                String city1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.city));
                String beatId1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.beatId));
                String outType = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.outletType));
                String beatDays1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.beatDays));
                String ctegory1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.category));
                String brandSold1= retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.brandSold));
                String outletClass1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.outletClass));
                String visibilityStatus1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.visibilityStatus));
                String isVerified = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.is_verified));
                String lat = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.LATITUDE));
                String lang = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.LONGITUDE));
                String districtId = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.districtid));
                String stateId1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.stateId));
                String posi = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.position));
                String posi1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.position1));
                String verifyDate = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.verify_date));
                String location  = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.locationRet));
                String dsr_id = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.DSR_ID));
                String visible1 = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.visible));
                String moderntradetype = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.moderntradetypes));
                String brandVisibles = retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.brandVisible));
                String freezertype =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.Freezer_Type));
                String freezertypeprovider =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.Freezer_Typeprovider));
                String capacity =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.Capacity));
                String freezerbrandid =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.Freezerbrandid));
                String cst_no =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.cstno));
                String idproof_no =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.idproofno));
                String encodes =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.encoded2));
                String encodes3 =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.encoded3));
                String listcomp_values =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.listcomp_value));
                String margin_price =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.marginprice));
                String disty_deposit =  retailerUcjohnCursor.getString(retailerUcjohnCursor.getColumnIndex(DBHelper.distydepositamt));
                RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType,brandSold1, isVerified, lat, lang, posi, posi1, verifyDate,distyId,location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes3,listcomp_values,margin_price,disty_deposit);

                Log.e("In Database", registrationModel.toString());
                syncRetailersucjohn(registrationModel);
            }
            // Edited-retailer rows go to retailer_edit through syncRetailer1, which sends
            // retailer_id instead of ret_uniq and reads no id back from the reply.
            if (editretailercursor.getCount() > 0) {


                editretailercursor.moveToFirst();
                String brand_Id = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.brandid));
                String retailerId1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.retailerId));
                String distyId = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.distributorId));
                String firstName = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.FIRST_NAME));
                String lastName = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.LAST_NAME));
                String userImage = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.USER_IMAGE));
                String shopName1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.SHOP_NAME));
                String shopImage = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.SHOP_IMAGE));
                String dob = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.DOOR_NO));
                String anniversary = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.STREET_NAME));
                String email = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.EMAIL));
                String retailerNo = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.retailerNumber));
                String address1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.ADDRESS1));
                String address2 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.ADDRESS2));
                String pincode = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.PINCODE));
                String city1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.city));
                String beatId1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.beatId));
                String outType = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.outletType));
                String beatDays1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.beatDays));
                String ctegory1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.category));
                String brandSold1= editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.brandSold));
                String outletClass1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.outletClass));
                String visibilityStatus1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.visibilityStatus));
                String isVerified = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.is_verified));
                String lat = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.LATITUDE));
                String lang = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.LONGITUDE));
                String districtId = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.districtid));
                String stateId1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.stateId));
                String posi = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.position));
                String posi1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.position1));
                String verifyDate = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.verify_date));
                String location  = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.locationRet));
                String dsr_id = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.DSR_ID));
                String visible1 = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.visible));
                String moderntradetype = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.moderntradetypes));
                String brandVisibles = editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.brandVisible));
                String freezertype =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.Freezer_Type));
                String freezertypeprovider =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.Freezer_Typeprovider));
                String capacity =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.Capacity));
                String freezerbrandid =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.Freezerbrandid));
                String cst_no =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.cstno));
                String idproof_no =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.idproofno));
                // encode2 and encode3 read the same encoded2 and encoded3 columns as encodes and
                // encodes3 in the blocks above, and fill the same constructor positions.
                String encode2=editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.encoded2));
                String encode3=editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.encoded3));
                String listcomp_values =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.listcomp_value));
                String margin_price =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.marginprice));
                String disty_deposit =  editretailercursor.getString(editretailercursor.getColumnIndex(DBHelper.distydepositamt));
                RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType,brandSold1, isVerified, lat, lang, posi, posi1, verifyDate,distyId,location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encode2,encode3,listcomp_values,margin_price,disty_deposit);

                Log.e("In Database", registrationModel.toString());
                // syncRetailer1 marks EDIT_RETAILER_TABLE_NAME by retailer id after a success
                // reply that also carries msg.
                syncRetailer1(registrationModel);
            }
            // SKEI edit table, read exactly like the edit block above; synceditRetailerskei posts
            // to the same retailer_edit URL and differs only in the table it marks.
            if (editretailercursorskei.getCount() > 0) {


                editretailercursorskei.moveToFirst();
                String brand_Id = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.brandid));
                String retailerId1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.retailerId));
                String distyId = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.distributorId));
                String firstName = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.FIRST_NAME));
                String lastName = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.LAST_NAME));
                String userImage = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.USER_IMAGE));
                String shopName1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.SHOP_NAME));
                String shopImage = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.SHOP_IMAGE));
                String dob = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.DOOR_NO));
                String anniversary = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.STREET_NAME));
                String email = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.EMAIL));
                String retailerNo = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.retailerNumber));
                String address1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.ADDRESS1));
                String address2 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.ADDRESS2));
                String pincode = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.PINCODE));
                String city1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.city));
                String beatId1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.beatId));
                String outType = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.outletType));
                String beatDays1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.beatDays));
                String ctegory1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.category));
                String brandSold1= editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.brandSold));
                String outletClass1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.outletClass));
                String visibilityStatus1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.visibilityStatus));
                String isVerified = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.is_verified));
                String lat = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.LATITUDE));
                String lang = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.LONGITUDE));
                String districtId = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.districtid));
                String stateId1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.stateId));
                String posi = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.position));
                String posi1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.position1));
                String verifyDate = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.verify_date));
                String location  = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.locationRet));
                String dsr_id = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.DSR_ID));
                String visible1 = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.visible));
                String moderntradetype = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.moderntradetypes));
                String brandVisibles = editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.brandVisible));
                String freezertype =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.Freezer_Type));
                String freezertypeprovider =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.Freezer_Typeprovider));
                String capacity =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.Capacity));
                String freezerbrandid =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.Freezerbrandid));
                String cst_no =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.cstno));
                String idproof_no =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.idproofno));
                String encode2=editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.encoded2));
                String encode3=editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.encoded3));
                String listcomp_values =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.listcomp_value));
                String margin_price =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.marginprice));
                String disty_deposit =  editretailercursorskei.getString(editretailercursorskei.getColumnIndex(DBHelper.distydepositamt));
                RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType,brandSold1, isVerified, lat, lang, posi, posi1, verifyDate,distyId,location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encode2,encode3,listcomp_values,margin_price,disty_deposit);

                Log.e("In Database", registrationModel.toString());
                // The success reply of this request marks EDIT_RETAILER_TABLE_NAME_SKEI, leaving
                // the other two edit tables untouched.
                synceditRetailerskei(registrationModel);
            }
            // UCJOHN edit table; synceditRetailerucjohn also posts to retailer_edit and marks
            // EDIT_RETAILER_TABLE_NAME_UCJOHN on success.
            if (editretailercursorucjohn.getCount() > 0) {

                editretailercursorucjohn.moveToFirst();
                String brand_Id = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.brandid));
                String retailerId1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.retailerId));
                String distyId = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.distributorId));
                String firstName = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.FIRST_NAME));
                String lastName = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.LAST_NAME));
                String userImage = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.USER_IMAGE));
                String shopName1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.SHOP_NAME));
                String shopImage = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.SHOP_IMAGE));
                String dob = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.DOOR_NO));
                String anniversary = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.STREET_NAME));
                String email = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.EMAIL));
                String retailerNo = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.retailerNumber));
                String address1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.ADDRESS1));
                String address2 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.ADDRESS2));
                String pincode = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.PINCODE));
                String city1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.city));
                String beatId1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.beatId));
                String outType = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.outletType));
                String beatDays1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.beatDays));
                String ctegory1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.category));
                String brandSold1= editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.brandSold));
                String outletClass1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.outletClass));
                String visibilityStatus1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.visibilityStatus));
                String isVerified = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.is_verified));
                String lat = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.LATITUDE));
                String lang = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.LONGITUDE));
                String districtId = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.districtid));
                String stateId1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.stateId));
                String posi = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.position));
                String posi1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.position1));
                String verifyDate = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.verify_date));
                String location  = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.locationRet));
                String dsr_id = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.DSR_ID));
                String visible1 = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.visible));
                String moderntradetype = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.moderntradetypes));
                String brandVisibles = editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.brandVisible));
                String freezertype =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.Freezer_Type));
                String freezertypeprovider =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.Freezer_Typeprovider));
                String capacity =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.Capacity));
                String freezerbrandid =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.Freezerbrandid));
                String cst_no =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.cstno));
                String idproof_no =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.idproofno));
                String encode2=editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.encoded2));
                String encode3=editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.encoded3));
                String listcomp_values =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.listcomp_value));
                String margin_price =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.marginprice));
                String disty_deposit =  editretailercursorucjohn.getString(editretailercursorucjohn.getColumnIndex(DBHelper.distydepositamt));
                RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType,brandSold1, isVerified, lat, lang, posi, posi1, verifyDate,distyId,location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encode2,encode3,listcomp_values,margin_price,disty_deposit);

                Log.e("In Database", registrationModel.toString());
                synceditRetailerucjohn(registrationModel);

            }
            // Start/stop work rows carry only position, date, status and the sync flag; the date
            // column, read by literal name, is also the key used to mark the row after a success.
            if(startStopcursor.getCount()>0){
                startStopcursor.moveToFirst();
                String lat = startStopcursor.getString(startStopcursor.getColumnIndex(DBHelper.LATITUDE));
                String lng=startStopcursor.getString(startStopcursor.getColumnIndex(DBHelper.LONGITUDE));
                String date=startStopcursor.getString(startStopcursor.getColumnIndex("date"));
                String status=startStopcursor.getString(startStopcursor.getColumnIndex(DBHelper.STATUS));
                String syncStatus=startStopcursor.getString(startStopcursor.getColumnIndex(DBHelper.is_verified));
                StartStopModel1 model=new StartStopModel1(lat,lng,date,status,syncStatus);
                // Unlike the upload senders, this one hands a plain map of strings to
                // ServerHelper, so no image or file part is involved.
                sendStartStopworkData(model);
            }
            // Order-booking visit rows; the model gets empty strings at the two positions where
            // the courtesy and zero-OB blocks pass the visit reason and remark.
            if(orderbookingvisitcursor.getCount()>0){
                orderbookingvisitcursor.moveToFirst();
                String brandid = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.brandid));
                String retailerId = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.retailerId));
                String name = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.retailerName));
                String number = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.retailerNumber));
                String str_date = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                String VISIT_REASON = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.VISIT_REASON));
                String VISIT_REMARK = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.VISIT_REMARK));
                String latitude = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                String longitude = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                String is_verified = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.is_verified));
                VisitModel model = new VisitModel(brandid,retailerId, name, number, latitude, longitude, str_date, "", "",is_verified);
                // sendorderbookingvisitdata sends only guid, brand, retailer, coordinates and
                // visit date to the ob_visit endpoint.
                sendorderbookingvisitdata(model);
            }
            // Courtesy visits are read with the same ten columns as order-booking visits,
            // including the reason and remark columns.
            if(courtesyvisitcursor.getCount()>0){
                courtesyvisitcursor.moveToFirst();
                String brandid = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.brandid));
                String retailerId = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.retailerId));
                String name = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.retailerName));
                String number = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.retailerNumber));
                String str_date = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                String VISIT_REASON = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.VISIT_REASON));
                String VISIT_REMARK = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.VISIT_REMARK));
                String latitude = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                String longitude = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                String is_verified = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.is_verified));
                // Positional order: brand, retailer, name, number, latitude, longitude, timestamp,
                // reason, remark, sync flag; the zero-OB model below uses the same order.
                CourtesyVisitModel model = new CourtesyVisitModel(brandid,retailerId, name, number, latitude, longitude, str_date, VISIT_REASON, VISIT_REMARK,is_verified);
                // sendcourtesyvisitdata posts to courtesy_visit and marks
                // COURTESY_VISIT_TABLE_NAME by retailer id after a success.
                sendcourtesyvisitdata(model);
            }
            // Zero-OB visits are read like courtesy visits, but their sender sends the reason and
            // remark as the reason and comments parameters.
            if(zeroobvisitcursor.getCount()>0){
                zeroobvisitcursor.moveToFirst();
                String brandid = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.brandid));
                String retailerId = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.retailerId));
                String name = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.retailerName));
                String number = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.retailerNumber));
                String str_date = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                String VISIT_REASON = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.VISIT_REASON));
                String VISIT_REMARK = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.VISIT_REMARK));
                String latitude = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                String longitude = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                String is_verified = zeroobvisitcursor.getString(zeroobvisitcursor.getColumnIndex(DBHelper.is_verified));
                ZeroOBVisitModel model = new ZeroOBVisitModel(brandid,retailerId, name, number, latitude, longitude, str_date, VISIT_REASON, VISIT_REMARK,is_verified);
                // sendzeroobvisitvisitdata posts to zero_ob_visit and marks
                // Zeroob_VISIT_TABLE_NAME by retailer id after a success.
                sendzeroobvisitvisitdata(model);
            }
            // Market visit rows carry a base64 image column and a status; no retailer number
            // column is read for this table.
            if(marketvisitcursor.getCount()>0){
                marketvisitcursor.moveToFirst();
                String brandid = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.brandid));
                String retailerId = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.retailerId));
                String name = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.retailerName));
                String str_date = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                String latitude = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                String longitude = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                String is_verified = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.is_verified));
                String iMAGE_DATA = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.IMAGE_DATA));
                String sTATUS = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.STATUS));
                // DisplayModel receives empty strings at four positions; sendmarketvisitdata later
                // sends getTimeStamp() as pos_date and uses the same value as the key on the
                // TIMESTAMP column.
                DisplayModel mVisitModel = new DisplayModel(brandid, name,"","","",iMAGE_DATA, latitude, longitude, str_date,"", retailerId,sTATUS,is_verified);
                sendmarketvisitdata(mVisitModel);
            }
            // POS tracking rows hold two base64 images, out_shop and in_shop, and are read through
            // DBHelper.lat, lang, retailer_id and pos_date constants rather than the LATITUDE and
            // LONGITUDE constants the other tables use.
            if(postrackingcursor.getCount()>0){
                postrackingcursor.moveToFirst();
                String brandid = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.brandid));
                String out_shop = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.out_shop));
                String in_shop = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.in_shop));
                String lat = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.lat));
                String lang = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.lang));
                String retailer_id = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.retailer_id));
                String pos_date = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.pos_date));
                String isVerified = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.is_verified));

                Pos_tracking_Model postrackModel = new Pos_tracking_Model(brandid,out_shop, in_shop, lat, lang, retailer_id, pos_date,isVerified);
                // sendpostrackingdata uploads both images to add_pos_tracking and marks the row by
                // pos_date after a success.
                sendpostrackingdata(postrackModel);
            }
           // Runs after every sender has been called and before the finally block closes the
           // cursors, because it reads their counts; it stops the service only when this round
           // found no pending row in any table.
           checkAndStop();
        } catch (Exception e) {
            // Any exception while querying or mapping ends the service; requests already posted
            // this round keep running, and their callbacks still call startSending on success.
            e.printStackTrace();
            Log.e("Sync Service","Stopping of exception");
           stopSelf();
        }
        finally {
            // Each cursor is closed here whether the round succeeded or failed; the row data
            // already lives in the models handed to the senders, so closing does not affect
            // requests in flight. The null checks cover the first round, when a failing query
            // leaves the later fields unassigned.
            if(distributorCursor!=null){
                distributorCursor.close();
            }
            if(editDistributorCursor!=null){
                editDistributorCursor.close();
            }
            if(retailerCursor!=null){
                retailerCursor.close();
            }
            if(retailerSkeiCursor!=null){
                retailerSkeiCursor.close();
            }
            if(retailerUcjohnCursor!=null){
                retailerUcjohnCursor.close();
            }
            if(editretailercursor!=null){
                editretailercursor.close();
            }
            if(editretailercursorskei!=null){
                editretailercursorskei.close();
            }
            if(editretailercursorucjohn!=null){
                editretailercursorucjohn.close();
            }
            if(startStopcursor!=null){
                startStopcursor.close();
            }
            if(orderbookingvisitcursor!=null){
                orderbookingvisitcursor.close();
            }
            if(courtesyvisitcursor!=null){
                courtesyvisitcursor.close();
            }
            if(zeroobvisitcursor!=null){
                zeroobvisitcursor.close();
            }
            if(marketvisitcursor!=null){
                marketvisitcursor.close();
            }
            if(postrackingcursor!=null){
                postrackingcursor.close();
            }
            // Closed last, after every cursor taken from it; the sender callbacks reach the
            // database through DBHelper.getInstance() rather than through this handle.
            if(db!=null){
                db.close();
            }
        }
    }

    /**
     * Builds a multipart request for a new distributor: text fields from the model, then the shop
     * and owner images written to temporary PNG files, then a post to distributor_add. A success
     * reply marks the row in DISTRIBUTOR_TABLE_NAME by its local distributor id and calls
     * startSending; onFinish deletes the temporary files whatever the outcome.
     */
    private void syncdistributor(final DistributorRegistrationModel dsrmodel) {
        try {


            // A new client per request; concurrent uploads share nothing through it, only the File
            // fields and the awaited counter of this service.
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            // Every request carries the guid from preferences, which onStartCommand must have set
            // before the round started.
            params.put("guid", preferences.getGUID());
            params.put("owner_name", dsrmodel.getOwnerName());
            // owner_contact_no is taken from getNumber2 and business_contact_no from getNumber1,
            // the two contact numbers read from dsr_Number2 and dsr_Number1 positions of the
            // model.
            params.put("owner_contact_no", dsrmodel.getNumber2());
            params.put("remarks", dsrmodel.getComments());
            params.put("current_turnover", dsrmodel.getTurn_over());
            params.put("business_name", dsrmodel.getShopName());
            params.put("business_contact_no", dsrmodel.getNumber1());
            params.put("address1", dsrmodel.getAddress1());
            params.put("address2", dsrmodel.getAddress2());
            params.put("pincode", dsrmodel.getPinCode());
            params.put("district_id", dsrmodel.getDistrictId());
            params.put("state_id", dsrmodel.getStateID());
            params.put("city_id", dsrmodel.getCityId());
            params.put("business_type", dsrmodel.getType_of_business());
            // disty_uniq carries the local distributor id, the same value later used to find and
            // mark the row after a success.
            params.put("disty_uniq", dsrmodel.getDistributorid());
            params.put("lat", dsrmodel.getLat());
            params.put("lang", dsrmodel.getLang());
            // Cleared before decoding so that, if this image does not decode, the field does not
            // still point at the previous request's file and that file is not attached again.
            shopPhotoFile = null;
            // The column holds base64 text, decoded with the standard alphabet selected by
            // Base64.DEFAULT.
            byte[] decodedString = Base64.decode(dsrmodel.getShopImage(), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, as with an
            // empty column; then no file is written and no shop_photo part is added.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                // The file name is built from the bitmap object's string form plus .png inside the
                // app cache directory, so it depends on the decoded object rather than on any
                // column of the row.
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    // A failure to create the file is only printed; the stream opened below
                    // targets the same path either way.
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 0 is ignored and the image is
                // re-encoded in full as PNG whatever format the base64 text held.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                // The whole encoded image is held in memory as one byte array before it is written
                // to the file.
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    // Write, flush and close each have their own IOException catch, so a failing
                    // step is printed and the next step is still tried.
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            // The shop_photo part is added only when a file was produced above; otherwise the
            // request goes out without it.
            if(shopPhotoFile!=null){
                params.put("shop_photo", shopPhotoFile);
            }
            // Same decode-and-write steps for the owner image, into the separate ownerPhotoFile
            // field so both files can be attached to one request.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(dsrmodel.getOwnerImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                // Both distributor senders name this part user_photo, whereas every retailer
                // sender uses owner_photo for the same kind of image.
                params.put("user_photo", ownerPhotoFile);
            }
            // billed_by, region_id and distributor_code come from the model's billed_by, regid and
            // code values read in startSending.
            params.put("billed_by", dsrmodel.getBilled_by());
            params.put("region_id", dsrmodel.getRegid());
            params.put("distributor_code", dsrmodel.getCode());
            // Logs the row's is_verified value under the tag Params, not the request parameters.
            Log.e("Params",dsrmodel.getIs_verified());
            // post returns immediately; the handler below runs when the upload finishes, and its
            // callbacks alone decide whether this row is marked and whether the round moves on.
            client.post("https://sync.example/app_production/services/User_Services/distributor_add/", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String response = null;
                    try {
                        // UTF-8 support is guaranteed by the Java platform, so the
                        // UnsupportedEncodingException branch is not expected to run.
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a result of success, in any letter case, moves the round on; any
                        // other result leaves the row pending without calling startSending, so
                        // this round's awaited count is not decremented.
                        String result = jsonObject.getString("result");
                        if (result.equalsIgnoreCase("success")) {
                            // disty is read before any database change, so a success reply without
                            // it throws JSONException, which is printed, and the row is not
                            // marked.
                            String distyId = jsonObject.getString("disty");
                            // Marks by the local id the row was queried under; startSending
                            // selects only rows with is_verified = 0, so the next round moves past
                            // this row only if this update takes it out of that set.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, dsrmodel.getDistributorid());
                            // The visible flag of the same row is updated through the same table,
                            // column and key.
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, dsrmodel.getDistributorid());
                            // Receives the server's disty value and the local id; it runs after
                            // the two updates that match on the local id.
                            DBHelper.getInstance().update_new_disty(distyId,dsrmodel.getDistributorid());
                            // Counts this reply against awaited; only the last outstanding success
                            // of the round starts a new query.
                            startSending();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Instance initializers of the anonymous handler run when it is constructed at the
                // post call, before startSending moves on to the next sender, which overwrites
                // shopPhotoFile and ownerPhotoFile; this array therefore holds this request's own
                // files.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile};

                @Override
                public void onFinish() {
                    // onFinish runs after the request completes, after success or failure alike,
                    // so the temporary files are removed in both cases.
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A transport or HTTP error stops the service without marking the row, so the
                    // row is still pending at the next start.
                    stopSelf();
                }
            });

        }  catch (Exception e) {
            // Anything thrown while building the request, including errors from the image steps
            // that their own catches do not handle, ends the service and no request is posted for
            // this row.
            e.printStackTrace();
           stopSelf();
        }
    }
    /**
     * Sends an edited retailer from EDIT_RETAILER_TABLE_NAME to retailer_edit, keyed by
     * retailer_id. Up to four images go as shop_photo, owner_photo, idproofimage and
     * idproofimage2; a success reply that also carries msg marks the row by its retailer id and
     * calls startSending, with no id read back.
     */
    private void syncRetailer1(final RetailerRegistrationDetails model) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            // The guid comes from the preferences field, so this sender depends on onStartCommand
            // having run first.
            params.put("guid", preferences.getGUID());
            // retailer_id is the id stored with the edit row; the same value keys the status
            // updates after a success.
            params.put("retailer_id", model.getRetailerID());
            params.put("owner_name", model.getfName());
            params.put("last_name", model.getlName());
            params.put("shop_name", model.getShopName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("beat_id", model.getBeatId());
            params.put("distributor_id", model.getDistyId());
            params.put("outlet_type", model.getOutletType());
            params.put("beat_days", model.getBeatDays());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("class", model.getOutLetClass());
            params.put("category", model.getOutletCategory());
            params.put("brand_id", model.getBrandid());
            params.put("freezer_type",model.getFreezertype());
            params.put("freezer_provided_by",model.getFreezertypeprovider());
            params.put("freezer_capacity",model.getCapacity());
            params.put("freezer_provider",model.getFreezerbrandid());
            params.put("is_exclusive",model.getBrandVisible());
            params.put("landmark",model.getAddress1());
            params.put("locality",model.getAddress2());
            params.put("door_no",model.getDoornumbertext());
            params.put("street_name",model.getStreetnametext());
            // Shop image first; like every image slot here, it is cleared, decoded, and turned
            // into a file only if the base64 decodes to a bitmap.
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(model.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                // Same cache-directory file naming as the distributor senders, derived from the
                // decoded bitmap object.
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 0 is ignored for PNG, so the file holds the full image.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            // Attached as shop_photo only when the shop image decoded.
            if(shopPhotoFile!=null){
                 params.put("shop_photo", shopPhotoFile);
            }
            // Owner image from getUserImage, written through the ownerPhotoFile slot so it can be
            // attached alongside the shop image.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                params.put("owner_photo", ownerPhotoFile);
            }
            // cstno and idproof_no are text fields placed between the owner and id-proof images.
            params.put("cstno",model.getCstno());
            params.put("idproof_no",model.getIdproofno());
            // idProofFile takes the first id-proof image from getEncoded2, the encoded2 column.
            idProofFile = null;
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            if (decodedByte2!= null) {
                idProofFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte2 + ".png");

                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap2 = decodedByte2;
                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 0, bos2);
                byte[] bitmapdata2 = bos2.toByteArray();

                FileOutputStream fos2 = null;
                try {
                    fos2 = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.write(bitmapdata2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + idProofFile);

            }
            if(idProofFile!=null){
                // Sent as idproofimage only when the first id-proof image decoded.
                params.put("idproofimage", idProofFile);
            }
            // idProofFile2 takes the second id-proof image from getEncoded3; after this block all
            // four File fields hold this request's files or null.
            idProofFile2 = null;
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
            if (decodedByte3 != null) {
                idProofFile2 = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap3 = decodedByte3;
                ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 0, bos3);
                byte[] bitmapdata3 = bos3.toByteArray();

                FileOutputStream fos3 = null;
                try {
                    fos3 = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.write(bitmapdata3);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image3", "" + idProofFile2);

            }
            if(idProofFile2!=null){
                // Sent as idproofimage2 only when the second id-proof image decoded.
                params.put("idproofimage2", idProofFile2);
            }
            // The last six text fields are shared by all three retailer-edit senders, with the
            // same keys and getters.
            params.put("modern_trade_type",model.getModerntradetype());
            params.put("visibility_status", model.getVisibilityStatus());
            params.put("location",model.getLocationRet());
            params.put("multibrand_ids",model.getListcomp_value());
            params.put("margin_offered",model.getMarginprice());
            params.put("distributor_deposit",model.getDistydepositamt());
            // All three retailer-edit senders post to this same URL with the same parameter names;
            // only their success path chooses which local edit table to mark.
            client.post("https://sync.example/app_production/services/User_Services/retailer_edit/", params, new AsyncHttpResponseHandler() {



                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        // msg is read before the result check, so a reply without msg throws
                        // JSONException even when result is success, and the row is not marked.
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // Only EDIT_RETAILER_TABLE_NAME is updated; the SKEI and UCJOHN edit
                            // tables are handled by their own senders.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.EDIT_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID());
                            // Counts this success against awaited; the round's last success starts
                            // the next query.
                            startSending();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                // Four slots captured at construction; any slot whose image did not decode is null
                // and is skipped by deleteFiles.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile, idProofFile, idProofFile2};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A failure stops the service and, since startSending is not called, this
                    // round's awaited count stays above zero.
                    stopSelf();
                }
            });

        }  catch (Exception e) {
            // Exceptions while building the request stop the service before anything is posted.
            e.printStackTrace();
            stopSelf();
        }
    }
    /**
     * Same request as syncRetailer1 for rows of EDIT_RETAILER_TABLE_NAME_SKEI, with the address
     * and door fields added before the freezer fields instead of after them; on success it marks
     * the SKEI edit table by retailer id.
     */
    private void synceditRetailerskei(final RetailerRegistrationDetails model) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            // The guid comes from the preferences field set in onStartCommand.
            params.put("guid", preferences.getGUID());
            params.put("retailer_id", model.getRetailerID());
            params.put("owner_name", model.getfName());
            params.put("last_name", model.getlName());
            params.put("shop_name", model.getShopName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("beat_id", model.getBeatId());
            params.put("distributor_id", model.getDistyId());
            params.put("outlet_type", model.getOutletType());
            params.put("beat_days", model.getBeatDays());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("class", model.getOutLetClass());
            params.put("category", model.getOutletCategory());
            params.put("brand_id", model.getBrandid());
            params.put("landmark",model.getAddress1());
            params.put("locality",model.getAddress2());
            params.put("door_no",model.getDoornumbertext());
            params.put("street_name",model.getStreetnametext());
            params.put("freezer_type",model.getFreezertype());
            params.put("freezer_provided_by",model.getFreezertypeprovider());
            params.put("freezer_capacity",model.getCapacity());
            params.put("freezer_provider",model.getFreezerbrandid());
            params.put("is_exclusive",model.getBrandVisible());

            // Shop image slot reset before decoding so a failed decode does not reattach an
            // earlier request's file.
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(model.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                params.put("shop_photo", shopPhotoFile);
            }
            // Owner image through the ownerPhotoFile slot, sent as owner_photo when it decodes.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                params.put("owner_photo", ownerPhotoFile);
            }
            params.put("cstno",model.getCstno());
            params.put("idproof_no",model.getIdproofno());
            // First id-proof image from the encoded2 column, sent as idproofimage when it decodes.
            idProofFile = null;
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            if (decodedByte2!= null) {
                idProofFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte2 + ".png");

                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap2 = decodedByte2;
                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 0, bos2);
                byte[] bitmapdata2 = bos2.toByteArray();

                FileOutputStream fos2 = null;
                try {
                    fos2 = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.write(bitmapdata2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + idProofFile);

            }
            if(idProofFile!=null){
                params.put("idproofimage", idProofFile);
            }
            // Second id-proof image from the encoded3 column, sent as idproofimage2 when it
            // decodes.
            idProofFile2 = null;
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
            if (decodedByte3 != null) {
                idProofFile2 = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap3 = decodedByte3;
                ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 0, bos3);
                byte[] bitmapdata3 = bos3.toByteArray();

                FileOutputStream fos3 = null;
                try {
                    fos3 = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.write(bitmapdata3);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image3", "" + idProofFile2);

            }
            if(idProofFile2!=null){
                params.put("idproofimage2", idProofFile2);
            }
            // Same closing text fields as the other retailer-edit senders.
            params.put("modern_trade_type",model.getModerntradetype());
            params.put("visibility_status", model.getVisibilityStatus());
            params.put("location",model.getLocationRet());
            params.put("multibrand_ids",model.getListcomp_value());
            params.put("margin_offered",model.getMarginprice());
            params.put("distributor_deposit",model.getDistydepositamt());
            // Same retailer_edit URL as syncRetailer1; the server receives the same parameter
            // names from both.
            client.post("https://sync.example/app_production/services/User_Services/retailer_edit/", params, new AsyncHttpResponseHandler() {



                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        // A reply without msg throws before the result check and leaves the row
                        // pending without stopping the service.
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // Marks EDIT_RETAILER_TABLE_NAME_SKEI by the retailer id that was sent
                            // as retailer_id.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, model.getRetailerID());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, model.getRetailerID());
                            startSending();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                // Captured when the handler is constructed, before the next sender overwrites the
                // shared File fields.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile, idProofFile, idProofFile2};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service without marking the row or counting down awaited.
                    stopSelf();
                }
            });

        } catch (Exception e) {
            // An exception while building the request stops the service with nothing posted.
            e.printStackTrace();
            stopSelf();
        }
    }
    /**
     * UCJOHN counterpart of synceditRetailerskei, with the same parameter order and URL; on
     * success it marks EDIT_RETAILER_TABLE_NAME_UCJOHN by retailer id.
     */
    private void synceditRetailerucjohn(final RetailerRegistrationDetails model) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            // The guid comes from the preferences field set in onStartCommand.
            params.put("guid", preferences.getGUID());
            params.put("retailer_id", model.getRetailerID());
            params.put("owner_name", model.getfName());
            params.put("last_name", model.getlName());
            params.put("shop_name", model.getShopName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("beat_id", model.getBeatId());
            params.put("distributor_id", model.getDistyId());
            params.put("outlet_type", model.getOutletType());
            params.put("beat_days", model.getBeatDays());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("class", model.getOutLetClass());
            params.put("category", model.getOutletCategory());
            params.put("brand_id", model.getBrandid());
            params.put("landmark",model.getAddress1());
            params.put("locality",model.getAddress2());
            params.put("door_no",model.getDoornumbertext());
            params.put("street_name",model.getStreetnametext());
            params.put("freezer_type",model.getFreezertype());
            params.put("freezer_provided_by",model.getFreezertypeprovider());
            params.put("freezer_capacity",model.getCapacity());
            params.put("freezer_provider",model.getFreezerbrandid());
            params.put("is_exclusive",model.getBrandVisible());

            // Shop image slot reset before decoding, as in every sender, so only this request's
            // file can be attached.
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(model.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                params.put("shop_photo", shopPhotoFile);
            }
            // Owner image through the ownerPhotoFile slot, sent as owner_photo when it decodes.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                params.put("owner_photo", ownerPhotoFile);
            }
            params.put("cstno",model.getCstno());
            params.put("idproof_no",model.getIdproofno());
            // First id-proof image from the encoded2 column, sent as idproofimage when it decodes.
            idProofFile = null;
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            if (decodedByte2!= null) {
                idProofFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte2 + ".png");

                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap2 = decodedByte2;
                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 0, bos2);
                byte[] bitmapdata2 = bos2.toByteArray();

                FileOutputStream fos2 = null;
                try {
                    fos2 = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.write(bitmapdata2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + idProofFile);

            }
            if(idProofFile!=null){
                params.put("idproofimage", idProofFile);
            }
            // Second id-proof image from the encoded3 column, sent as idproofimage2 when it
            // decodes.
            idProofFile2 = null;
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
            if (decodedByte3 != null) {
                idProofFile2 = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap3 = decodedByte3;
                ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 0, bos3);
                byte[] bitmapdata3 = bos3.toByteArray();

                FileOutputStream fos3 = null;
                try {
                    fos3 = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.write(bitmapdata3);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image3", "" + idProofFile2);

            }
            if(idProofFile2!=null){
                params.put("idproofimage2", idProofFile2);
            }
            // Same closing text fields as the other retailer-edit senders.
            params.put("modern_trade_type",model.getModerntradetype());
            params.put("visibility_status", model.getVisibilityStatus());
            params.put("location",model.getLocationRet());
            params.put("multibrand_ids",model.getListcomp_value());
            params.put("margin_offered",model.getMarginprice());
            params.put("distributor_deposit",model.getDistydepositamt());
            // Third sender posting to retailer_edit; only the table marked on success differs.
            client.post("https://sync.example/app_production/services/User_Services/retailer_edit/", params, new AsyncHttpResponseHandler() {



                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        // msg must be present, since getString throws before the result is
                        // compared.
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // Marks EDIT_RETAILER_TABLE_NAME_UCJOHN by the retailer id that was
                            // sent as retailer_id.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, model.getRetailerID());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, model.getRetailerID());
                            startSending();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                // Captured when the handler is constructed, so later senders in the same round
                // cannot change which files this request deletes.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile, idProofFile, idProofFile2};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service; the row stays pending and awaited is not counted
                    // down.
                    stopSelf();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }
    /**
     * Sends an edited distributor from EDIT_DISTRIBUTOR_TABLE_NAME to distributor_edit. Unlike
     * syncdistributor it sends brand_id and distributor_id instead of disty_uniq, reads msg from
     * the reply, stops the service when the reply cannot be parsed, and only prints exceptions
     * thrown while building the request.
     */
    public void synceditdistributor(final DistributorRegistrationModel dsrmodel) {
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            // brand_id is sent here; the new-distributor sender does not send it.
            params.put("brand_id", dsrmodel.getBrandid());
            params.put("owner_name", dsrmodel.getOwnerName());
            params.put("owner_contact_no", dsrmodel.getNumber2());
            params.put("remarks", dsrmodel.getComments());
            params.put("current_turnover", dsrmodel.getTurn_over());
            params.put("business_name", dsrmodel.getShopName());
            params.put("business_contact_no", dsrmodel.getNumber1());
            params.put("address1", dsrmodel.getAddress1());
            params.put("address2", dsrmodel.getAddress2());
            params.put("pincode", dsrmodel.getPinCode());
            params.put("city_id", dsrmodel.getCityId());
            params.put("state_id", dsrmodel.getStateID());
            params.put("district_id", dsrmodel.getDistrictId());
            params.put("business_type", dsrmodel.getType_of_business());
            params.put("lat", dsrmodel.getLat());
            params.put("lang", dsrmodel.getLang());
            // distributor_id is the local id, which is also the key for the sync updates after a
            // success.
            params.put("distributor_id", dsrmodel.getDistributorid());
            // Shop image slot reset before decoding so a failed decode leaves it null rather than
            // pointing at another request's file.
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(dsrmodel.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                params.put("shop_photo", shopPhotoFile);
            }
            // Owner image through the ownerPhotoFile slot, sent as user_photo like in
            // syncdistributor.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(dsrmodel.getOwnerImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                params.put("user_photo", ownerPhotoFile);
            }

            params.put("billed_by", dsrmodel.getBilled_by());
            params.put("region_id", dsrmodel.getRegid());
            params.put("distributor_code", dsrmodel.getCode());
            // Logs the whole RequestParams, including any file parts.
            Log.e("params", "" + params);
            client.post("https://sync.example/app_production/services/User_Services/distributor_edit/", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Logs the HTTP status of a reply the library treated as a success.
                    Log.e("statcode", "" + statusCode);
                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.e("responsestring", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        // msg must be present, since getString throws before the result check when
                        // it is missing.
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // Marks EDIT_DISTRIBUTOR_TABLE_NAME by the local distributor id that
                            // was sent as distributor_id.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, dsrmodel.getDistributorid());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, dsrmodel.getDistributorid());
                            startSending();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or lacks result or msg, stops the
                        // service here.
                        stopSelf();
                        e.printStackTrace();
                    }
                }

                // Captured when the handler is constructed, holding this request's shop and owner
                // files.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service without marking the row.
                    stopSelf();
                }
            });

        } catch (Exception e) {
            // An exception while building this request is printed without stopping the service; no
            // request is posted and startSending is not called for this row.
            e.printStackTrace();
        }
    }
    /**
     * Shared scratch slots for temporary upload files. Every sender resets and refills them and
     * several senders run in one round, so each handler copies them into its own sentFiles array
     * when it is created instead of reading them in its callbacks. This slot holds the shop image,
     * the market display image or the POS out_shop image.
     */
    File shopPhotoFile;
    /**
     * Holds the owner or user photo for the distributor and retailer senders and the in_shop image
     * for POS tracking.
     */
    File ownerPhotoFile;
    /**
     * First id-proof image file; set only by the retailer senders.
     */
    File idProofFile;
    /**
     * Second id-proof image file; set only by the retailer senders.
     */
    File idProofFile2;
    /**
     * Last msg value from a retailer or distributor-edit reply, written by those callbacks.
     */
    String message;


    /**
     * Sends a new retailer from OFFLINE_RETAILER_TABLE_NAME to retailer_add. The local id goes as
     * ret_uniq; a success reply must carry msg and retailer, after which the row is marked by the
     * local id, the server's retailer value is passed with it to update_new_retailerId, and
     * startSending is called.
     */
    private void syncRetailer(final RetailerRegistrationDetails model) {

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            // The guid comes from the preferences field set in onStartCommand.
            params.put("guid", preferences.getGUID());
            params.put("beat_id", model.getBeatId());
            params.put("shop_name", model.getShopName());
            params.put("brand_id", model.getBrandid());
            // Shop image slot reset before decoding so a failed decode attaches nothing.
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(model.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 here and 0 elsewhere make no difference for PNG, which ignores the
                // quality setting.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                params.put("shop_photo", shopPhotoFile);
            }
            // Owner image through the ownerPhotoFile slot, sent as owner_photo when it decodes.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                 params.put("owner_photo", ownerPhotoFile);
            }
            params.put("owner_name", model.getfName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("category", model.getOutletCategory());
            params.put("outlet_type", model.getOutletType());
            params.put("modern_trade_type",model.getModerntradetype());
            params.put("class", model.getOutLetClass());
            params.put("distributor_id", model.getDistyId());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("last_name", model.getlName());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("landmark",model.getAddress1());
            params.put("locality",model.getAddress2());
            params.put("door_no",model.getDoornumbertext());
            params.put("street_name",model.getStreetnametext());
            params.put("visibility_status", model.getVisibilityStatus());
            // ret_uniq carries the local retailer id; the add endpoint receives it under this
            // name, the edit endpoint under retailer_id.
            params.put("ret_uniq", model.getRetailerID());
            params.put("freezer_type",model.getFreezertype());
            params.put("freezer_provided_by",model.getFreezertypeprovider());
            params.put("freezer_provider",model.getFreezerbrandid());
            params.put("freezer_capacity",model.getCapacity());
            params.put("is_exclusive",model.getBrandVisible());
            params.put("cstno",model.getCstno());
            params.put("idproof_no",model.getIdproofno());
            params.put("multibrand_ids",model.getListcomp_value());
            params.put("margin_offered",model.getMarginprice());
            params.put("distributor_deposit",model.getDistydepositamt());
            // First id-proof image from the encoded2 column, sent as idproofimage when it decodes.
            idProofFile = null;
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            if (decodedByte2!= null) {
                idProofFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte2 + ".png");

                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap2 = decodedByte2;
                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 0, bos2);
                byte[] bitmapdata2 = bos2.toByteArray();

                FileOutputStream fos2 = null;
                try {
                    fos2 = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.write(bitmapdata2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + idProofFile);

            }
            if(idProofFile!=null){
                params.put("idproofimage", idProofFile);
            }
            // Second id-proof image from the encoded3 column, sent as idproofimage2 when it
            // decodes.
            idProofFile2 = null;
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
            if (decodedByte3 != null) {
                idProofFile2 = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap3 = decodedByte3;
                ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 0, bos3);
                byte[] bitmapdata3 = bos3.toByteArray();

                FileOutputStream fos3 = null;
                try {
                    fos3 = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.write(bitmapdata3);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image3", "" + idProofFile2);

            }
            if(idProofFile2!=null){
                 params.put("idproofimage2", idProofFile2);
            }
            // Logs the params, which include file parts for the images that decoded.
            Log.e("Retailer Data", params.toString());
            // All three new-retailer senders post to this same URL; their success paths differ in
            // the table marked and the update_new_* method called.
            client.post("https://sync.example/app_production/services/User_Services/retailer_add/", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        // msg is read before the result, so its absence throws and ends the
                        // service through the JSONException catch.
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // retailer is read before any update, so a success reply without it
                            // leaves the row pending and stops the service through the
                            // JSONException catch.
                            String retId = jsonObject.getString("retailer");

                            // Marks OFFLINE_RETAILER_TABLE_NAME by the local id, the one the row
                            // was queried under and sent as ret_uniq.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID());

                            // update_new_retailerId gets the server's value and the local id; it
                            // runs after the two updates that match on the local id.
                            DBHelper.getInstance().update_new_retailerId(retId,model.getRetailerID());
                            startSending();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the retailer-edit senders, a reply that cannot be parsed here
                        // stops the service.
                        stopSelf();
                    }
                }

                // Captured at handler construction, before the next sender in the round overwrites
                // the four File fields.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile, idProofFile, idProofFile2};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service; the row remains pending for the next start.
                    stopSelf();
                }
            });

        }  catch (Exception e) {
            // An exception while building the request stops the service with nothing posted.
            e.printStackTrace();
           stopSelf();
        }
    }
    /**
     * SKEI variant of syncRetailer with the same endpoint and parameter names, placing landmark,
     * locality, door_no and street_name earlier; a success marks OFFLINE_RETAILER_TABLE_NAME_SKEI
     * and calls update_new_retailerskeiId.
     */
    private void syncRetailerskei(final RetailerRegistrationDetails model) {

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            // The guid comes from the preferences field set in onStartCommand.
            params.put("guid", preferences.getGUID());
            params.put("beat_id", model.getBeatId());
            params.put("shop_name", model.getShopName());
            params.put("brand_id", model.getBrandid());
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(model.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Compressed with quality 0 where syncRetailer uses 100; for PNG the result is the
                // same.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                 params.put("shop_photo", shopPhotoFile);
            }
            // Owner image through the ownerPhotoFile slot, sent as owner_photo when it decodes.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                 params.put("owner_photo", ownerPhotoFile);
            }
            params.put("owner_name", model.getfName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("landmark",model.getAddress1());
            params.put("locality",model.getAddress2());
            params.put("door_no",model.getDoornumbertext());
            params.put("street_name",model.getStreetnametext());
            params.put("category", model.getOutletCategory());
            params.put("outlet_type", model.getOutletType());
            params.put("modern_trade_type",model.getModerntradetype());
            params.put("class", model.getOutLetClass());
            params.put("distributor_id", model.getDistyId());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("last_name", model.getlName());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("visibility_status", model.getVisibilityStatus());
            // The local retailer id goes as ret_uniq, as in syncRetailer.
            params.put("ret_uniq", model.getRetailerID());
            params.put("freezer_type",model.getFreezertype());
            params.put("freezer_provided_by",model.getFreezertypeprovider());
            params.put("freezer_provider",model.getFreezerbrandid());
            params.put("freezer_capacity",model.getCapacity());
            params.put("is_exclusive",model.getBrandVisible());
            params.put("cstno",model.getCstno());
            params.put("idproof_no",model.getIdproofno());
            params.put("multibrand_ids",model.getListcomp_value());
            params.put("margin_offered",model.getMarginprice());
            params.put("distributor_deposit",model.getDistydepositamt());
            // First id-proof image from the encoded2 column, sent as idproofimage when it decodes.
            idProofFile = null;
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            if (decodedByte2!= null) {
                idProofFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte2 + ".png");

                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap2 = decodedByte2;
                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 0, bos2);
                byte[] bitmapdata2 = bos2.toByteArray();

                FileOutputStream fos2 = null;
                try {
                    fos2 = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.write(bitmapdata2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + idProofFile);

            }
            if(idProofFile!=null){
                 params.put("idproofimage", idProofFile);
            }
            // Second id-proof image from the encoded3 column, sent as idproofimage2 when it
            // decodes.
            idProofFile2 = null;
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
            if (decodedByte3 != null) {
                idProofFile2 = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap3 = decodedByte3;
                ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 0, bos3);
                byte[] bitmapdata3 = bos3.toByteArray();

                FileOutputStream fos3 = null;
                try {
                    fos3 = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.write(bitmapdata3);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image3", "" + idProofFile2);

            }
            if(idProofFile2!=null){
                params.put("idproofimage2", idProofFile2);
            }
            Log.e("Retailer Data", params.toString());
            // Same retailer_add URL as syncRetailer.
            client.post("https://sync.example/app_production/services/User_Services/retailer_add/", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // A success reply without retailer throws here, before any update, and
                            // stops the service.
                            String retId = jsonObject.getString("retailer");
                            DBHelper.getInstance().changeSyncStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, model.getRetailerID());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, model.getRetailerID());
                            // Stores the server's retailer value for the SKEI row through
                            // update_new_retailerskeiId, after the two updates keyed by the local
                            // id.
                            DBHelper.getInstance().update_new_retailerskeiId(retId,model.getRetailerID());
                            startSending();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        stopSelf();
                    }
                }

                // Captured at handler construction, holding this request's own files.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile, idProofFile, idProofFile2};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service without marking the row.
                    stopSelf();
                }
            });

        }  catch (Exception e) {
            e.printStackTrace();
          stopSelf();
        }
    }
    /**
     * UCJOHN variant of syncRetailer with the same endpoint and parameters as syncRetailerskei; a
     * success marks OFFLINE_RETAILER_TABLE_NAME_UCJOHN and calls update_new_retailerucjohnId.
     */
    private void syncRetailersucjohn(final RetailerRegistrationDetails model) {

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            // The guid comes from the preferences field set in onStartCommand.
            params.put("guid", preferences.getGUID());
            params.put("beat_id", model.getBeatId());
            params.put("shop_name", model.getShopName());
            params.put("brand_id", model.getBrandid());
            shopPhotoFile = null;
            byte[] decodedString = Base64.decode(model.getShopImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                 params.put("shop_photo", shopPhotoFile);
            }
            // Owner image through the ownerPhotoFile slot, sent as owner_photo when it decodes.
            ownerPhotoFile = null;
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                 params.put("owner_photo", ownerPhotoFile);
            }
            params.put("owner_name", model.getfName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("landmark",model.getAddress1());
            params.put("locality",model.getAddress2());
            params.put("door_no",model.getDoornumbertext());
            params.put("street_name",model.getStreetnametext());
            params.put("category", model.getOutletCategory());
            params.put("outlet_type", model.getOutletType());
            params.put("modern_trade_type",model.getModerntradetype());
            params.put("class", model.getOutLetClass());
            params.put("distributor_id", model.getDistyId());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("last_name", model.getlName());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("visibility_status", model.getVisibilityStatus());
            // The local retailer id goes as ret_uniq, as in the other new-retailer senders.
            params.put("ret_uniq", model.getRetailerID());
            params.put("freezer_type",model.getFreezertype());
            params.put("freezer_provided_by",model.getFreezertypeprovider());
            params.put("freezer_provider",model.getFreezerbrandid());
            params.put("freezer_capacity",model.getCapacity());
            params.put("is_exclusive",model.getBrandVisible());
            params.put("cstno",model.getCstno());
            params.put("idproof_no",model.getIdproofno());
            params.put("multibrand_ids",model.getListcomp_value());
            params.put("margin_offered",model.getMarginprice());
            params.put("distributor_deposit",model.getDistydepositamt());
            // First id-proof image from the encoded2 column, sent as idproofimage when it decodes.
            idProofFile = null;
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            if (decodedByte2!= null) {
                idProofFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte2 + ".png");

                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap2 = decodedByte2;
                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 0, bos2);
                byte[] bitmapdata2 = bos2.toByteArray();

                FileOutputStream fos2 = null;
                try {
                    fos2 = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.write(bitmapdata2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos2.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + idProofFile);

            }
            if(idProofFile!=null){
                 params.put("idproofimage", idProofFile);
            }
            // Second id-proof image from the encoded3 column, sent as idproofimage2 when it
            // decodes.
            idProofFile2 = null;
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
            if (decodedByte3 != null) {
                idProofFile2 = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap3 = decodedByte3;
                ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 0, bos3);
                byte[] bitmapdata3 = bos3.toByteArray();

                FileOutputStream fos3 = null;
                try {
                    fos3 = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.write(bitmapdata3);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos3.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image3", "" + idProofFile2);

            }
            if(idProofFile2!=null){
                 params.put("idproofimage2", idProofFile2);
            }
            Log.e("Retailer Data", params.toString());
            // Same retailer_add URL as the other two new-retailer senders.
            client.post("https://sync.example/app_production/services/User_Services/retailer_add/", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.getString("result");
                        message = jsonObject.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            // A success reply without retailer throws here, before any update, and
                            // stops the service.
                            String retId = jsonObject.getString("retailer");
                            DBHelper.getInstance().changeSyncStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, model.getRetailerID());
                            DBHelper.getInstance().changeVisibleStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, model.getRetailerID());
                            // Stores the server's retailer value for the UCJOHN row through
                            // update_new_retailerucjohnId, after the updates keyed by the local
                            // id.
                            DBHelper.getInstance().update_new_retailerucjohnId(retId,model.getRetailerID());
                            startSending();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        stopSelf();
                    }
                }

                // Captured at handler construction, holding this request's own files.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile, idProofFile, idProofFile2};

                @Override
                public void onFinish() {
                    deleteFiles(sentFiles);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service without marking the row.
                    stopSelf();
                }
            });

        }  catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }
    /**
     * Hands one start/stop work record to ServerHelper instead of AsyncHttpClient. Only string
     * parameters go in the map; the helper is built with the worktrack URL, the map, null and 1,
     * and its handleResponse override decides whether the row is marked and the round moves on.
     */
    private void sendStartStopworkData(final StartStopModel1 model) {
        // A fresh AppPreferences from the application context supplies the guid instead of the
        // preferences field.
        final AppPreferences mAppPreferences = new AppPreferences(getApplicationContext());

        HashMap<String, String> params = new HashMap<>();

        params.put("guid", mAppPreferences.getGUID());
        params.put("date", model.getDate());
        params.put("status", model.getStatus());
        // latitude and longitude are the parameter names here; every other endpoint in this class
        // uses lat and lang.
        params.put("latitude", model.getLatitude());

        params.put("longitude", model.getLongitude());
        Log.e("startStop Params1", params.toString());

        // The anonymous subclass overrides handleResponse, which receives the reply text.
        ServerHelper helper = new ServerHelper(this, "https://sync.example/app_production/services/User_Services/worktrack/", params, null, 1) {
            @Override
            protected void handleResponse(String response) {
                // A null response neither marks the row, nor stops the service, nor calls
                // startSending.
                if (response != null) {
                    Log.e("startStop  Response1", response+"Empty");
                    try {
                        JSONObject mJsonObject = new JSONObject(response);
                        String result = mJsonObject.getString("result");
                        if (result.equalsIgnoreCase("success")) {
                            // Marks by the literal date column with the date that was sent, so the
                            // key is the record's own date string.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.START_STOP_WORK_TABLE, "date", model.getDate());
                            startSending();

                        } else {
                            // This is the one sender that stops the service when the server
                            // answers with a result other than success.
                            stopSelf();
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        stopSelf();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        stopSelf();
                    }

                }
            }

        };
    }
    /**
     * Hands the first pending order-booking visit to ServerHelper for the ob_visit URL; only guid,
     * brand, retailer, coordinates and visit date are put in the map.
     */
    private void sendorderbookingvisitdata(final VisitModel model) {
        // Builds its own AppPreferences from the application context for the guid.
        final AppPreferences mAppPreferences = new AppPreferences(getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id", model.getBrandid());
        params.put("retailer_id", model.getRetailerId());
        params.put("lat", model.getLatitude());
        params.put("visit_date", model.getVisitDate());
        params.put("lang", model.getLongitude());


        ServerHelper helper = new ServerHelper(this, "https://sync.example/app_production/services/User_Services/ob_visit/", params, null, 1) {

            @Override
            protected void handleResponse(String response) {
                // The base handleResponse runs first, before this override inspects the reply; the
                // start/stop sender does not call it.
                super.handleResponse(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // success is compared case-sensitively here and in the courtesy sender,
                        // whereas the other senders use equalsIgnoreCase.
                        if (jsonObject.getString("result").equals("success")) {
                            // Marks OFFLINE_VISIT_TABLE_NAME keyed by the retailer id of the visit
                            // that was sent.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.OFFLINE_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId());
                            startSending();
                        }
                    } catch (Exception e) {
                        // Any exception from parsing or marking stops the service; a non-success
                        // result does nothing.
                        e.printStackTrace();
                        stopSelf();
                    }
                }
            }
        };
    }
    /**
     * Hands the first pending courtesy visit to ServerHelper for the courtesy_visit URL with guid,
     * retailer, coordinates, visit date and brand.
     */
    private void sendcourtesyvisitdata(final CourtesyVisitModel model) {
        // Builds its own AppPreferences from the application context for the guid.
        final AppPreferences mAppPreferences = new AppPreferences(getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("retailer_id", model.getRetailerId());
        params.put("lat", model.getLatitude());
        params.put("visit_date", model.getVisitDate());
        params.put("lang", model.getLongitude());
        params.put("brand_id", model.getBrandid());


        ServerHelper helper = new ServerHelper(this, "https://sync.example/app_production/services/User_Services/courtesy_visit/", params, null, 1) {

            @Override
            protected void handleResponse(String response) {
                // The base handleResponse runs before the reply is logged and parsed.
                super.handleResponse(response);
                Log.e("Final response", "" + response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Exact, case-sensitive match on success, as in the order-booking sender.
                        if (jsonObject.getString("result").equals("success")) {
                            // Marks COURTESY_VISIT_TABLE_NAME keyed by the retailer id of the
                            // visit that was sent.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.COURTESY_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId());
                            startSending();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Parsing or marking errors stop the service; a non-success result leaves
                        // the row pending with nothing else done.
                        stopSelf();
                    }
                }
            }
        };
    }
    /**
     * Hands the first pending zero-OB visit to ServerHelper for the zero_ob_visit URL; besides the
     * fields the courtesy sender uses, it adds the reason and comments.
     */
    private void sendzeroobvisitvisitdata(final ZeroOBVisitModel model) {
        // Builds its own AppPreferences from the application context for the guid.
        final AppPreferences mAppPreferences = new AppPreferences(getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("retailer_id", model.getRetailerId());
        params.put("lat", model.getLatitude());
        params.put("visit_date", model.getVisitDate());
        params.put("lang", model.getLongitude());
        // reason and comments come from the model's feedback and remarks, filled from the
        // VISIT_REASON and VISIT_REMARK columns in startSending.
        params.put("reason", model.getFeedback());
        params.put("comments", model.getRemarks());
        params.put("brand_id", model.getBrandid());


        ServerHelper helper = new ServerHelper(this, "https://sync.example/app_production/services/User_Services/zero_ob_visit/", params, null, 1) {

            @Override
            protected void handleResponse(String response) {
                // The base handleResponse runs before the reply is logged and parsed.
                super.handleResponse(response);
                Log.e("Final response", "" + response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result=jsonObject.getString("result");
                        Log.e("Final result",result);
                        // Unlike the other two visit senders, this one accepts success in any
                        // letter case.
                        if(result.equalsIgnoreCase("success")){
                            // Marks Zeroob_VISIT_TABLE_NAME keyed by the retailer id of the visit
                            // that was sent.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.Zeroob_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId());
                            startSending();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Parsing or marking errors stop the service.
                        stopSelf();
                    }
                }
            }
        };
    }
    /**
     * Uploads the first pending market visit to add_pos_display with its image as pos_image. A
     * success marks the row by its timestamp and calls startSending; failure stops the service.
     */
    private void sendmarketvisitdata(final DisplayModel model) {
        // Builds its own AppPreferences from the application context for the guid.
        final AppPreferences mAppPreferences = new AppPreferences(getApplicationContext());
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            params.put("guid", mAppPreferences.getGUID());
            // paid_status is sent from the model's getPaid_status value.
            params.put("paid_status", model.getPaid_status());
            params.put("brand_id", model.getBrandid());
            // Reuses the shopPhotoFile slot for the display image, reset first so a failed decode
            // attaches nothing.
            shopPhotoFile = null;
            // The IMAGE_DATA column is decoded as standard base64 and then as a bitmap; an empty
            // or undecodable value yields no file.
            byte[] decodedString = Base64.decode(model.getImageData(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 0 is ignored for PNG, so the file holds the full image.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                // Attached as pos_image only when the image decoded.
                params.put("pos_image", shopPhotoFile);
            }
            // retailer_id is sent from getOutlet_id.
            params.put("retailer_id", model.getOutlet_id());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            // pos_date is the model's timestamp, which is also the key used to mark the row after
            // a success.
            params.put("pos_date", model.getTimeStamp());
            Log.e("DATA", params.toString());
            client.post("https://sync.example/app_production/services/User_Services/add_pos_display/", params, new AsyncHttpResponseHandler() {
                // Written before the callbacks but, like the other sentFiles arrays, filled when
                // the handler is constructed at the post call.
                private final File[] sentFiles = {shopPhotoFile};

                @Override
                public void onStart() {
                    // onStart only defers to the base class.
                    super.onStart();

                }

                @Override
                public void onFinish() {
                    // The base onFinish runs before the temporary file is deleted.
                    super.onFinish();
                    deleteFiles(sentFiles);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        // A null body is skipped without stopping the service or calling
                        // startSending.
                        if (response != null) {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");

                            if (result.equalsIgnoreCase("success")) {

                                // Marks MARKET_VISIT_TABLE_NAME by the TIMESTAMP column with the
                                // value sent as pos_date.
                                DBHelper.getInstance().changeSyncStatus(DBHelper.MARKET_VISIT_TABLE_NAME, DBHelper.TIMESTAMP, model.getTimeStamp());
                                startSending();


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed, or lacks result, stops the service.
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service without marking the row.
                    stopSelf();
                }
            });

        }  catch (Exception e) {
            // An exception while building the request stops the service with nothing posted.
            e.printStackTrace();
          stopSelf();
        }
    }

    /**
     * Uploads the first pending POS tracking row to add_pos_tracking with two images, out_shop and
     * in_shop. A success marks the row by pos_date and calls startSending; failure stops the
     * service.
     */
    private void sendpostrackingdata(final Pos_tracking_Model model) {
        // Builds its own AppPreferences from the application context for the guid.
        final AppPreferences mAppPreferences = new AppPreferences(getApplicationContext());
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            params.put("guid", mAppPreferences.getGUID());
            params.put("brand_id", model.getBrandid());
            shopPhotoFile = null;
            // Decoding uses the loopj library's Base64 class while passing
            // android.util.Base64.DEFAULT as the flag; the other senders use android.util.Base64
            // for both.
            byte[] decodedString = com.loopj.android.http.Base64.decode(model.getOut_shop(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // No file and no out_shop part when the first image does not decode.
            if (decodedByte != null) {
                shopPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte + ".png");

                try {
                    shopPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopPhotoFile);

            }
            if(shopPhotoFile!=null){
                // The out_shop image travels in the shopPhotoFile slot.
                params.put("out_shop", shopPhotoFile);
            }
            ownerPhotoFile = null;
            // The in_shop image reuses the ownerPhotoFile slot, reset first so a failed decode
            // attaches nothing.
            byte[] decodedString1 = com.loopj.android.http.Base64.decode(model.getIn_shop(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            if (decodedByte1 != null) {
                ownerPhotoFile = new File(UploadOfflineDataService.this.getCacheDir(), decodedByte1 + ".png");

                try {
                    ownerPhotoFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                Bitmap bitmap1 = decodedByte1;
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 0, bos1);
                byte[] bitmapdata1 = bos1.toByteArray();

                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(ownerPhotoFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.write(bitmapdata1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos1.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Log.e("file image1", "" + ownerPhotoFile);

            }
            if(ownerPhotoFile!=null){
                // Attached as in_shop only when that image decoded.
                params.put("in_shop", ownerPhotoFile);
            }
            // pos_date is both sent and used as the key to mark the row after a success.
            params.put("pos_date", model.getPos_date());
            params.put("lat", model.getLat());
            params.put("lang", model.getLang());
            params.put("retailer_id", model.getRetailer_id());


            client.post("https://sync.example/app_production/services/User_Services/add_pos_tracking/", params, new AsyncHttpResponseHandler() {
                // Captures both image files at handler construction for deletion after the request
                // finishes.
                private final File[] sentFiles = {shopPhotoFile, ownerPhotoFile};

                @Override
                public void onStart() {
                    super.onStart();

                }

                @Override
                public void onFinish() {
                    // The base onFinish runs before the files are deleted.
                    super.onFinish();
                    deleteFiles(sentFiles);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String response = null;
                    try {
                        response = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        // A null body is skipped without stopping the service or calling
                        // startSending.
                        if (response != null) {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");

                            if (result.equalsIgnoreCase("success")) {

                                // Marks POS_TRACKING_TABLE_NAME by the pos_date column with the
                                // same date string sent as pos_date.
                                DBHelper.getInstance().changeSyncStatus(DBHelper.POS_TRACKING_TABLE_NAME, DBHelper.pos_date, model.getPos_date());
                                startSending();


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed, or lacks result, stops the service.
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure stops the service without marking the row.
                    stopSelf();
                }
            });

        } catch (Exception e) {
            // An exception while building the request stops the service with nothing posted.
            e.printStackTrace();
           stopSelf();
        }
    }
    /**
     * Called at the end of a round's sends, while the cursors are still open. It stops the service
     * when every table was empty; if any table had rows, the service stays up waiting for their
     * replies.
     */
    private void checkAndStop(){
        try {
            // Example: fourteen counts of 0 give totalcheck 0 and a stop; a single pending
            // courtesy visit gives 1, and the service keeps running until a later round, started
            // by that reply, finds nothing.
            int totalcheck = distributorCursor.getCount() + editDistributorCursor.getCount() + retailerCursor.getCount() + retailerSkeiCursor.getCount() +
                    retailerUcjohnCursor.getCount()
                    + editretailercursor.getCount() + editretailercursorskei.getCount() + editretailercursorucjohn.getCount() +
                    startStopcursor.getCount() + orderbookingvisitcursor.getCount() +
                    courtesyvisitcursor.getCount() + zeroobvisitcursor.getCount() + marketvisitcursor.getCount() + postrackingcursor.getCount();
            if (totalcheck == 0) {
                stopSelf();
                Log.e("Sync Service","Stopping of no records");
            }
        }
        catch (Exception e){
            // An exception while reading the counts, such as a cursor field that is still null,
            // also stops the service.
            stopSelf();
            Log.e("Sync Service","Stopping of exception"+e);
        }
    }

    /**
     * Static helper that deletes the given files, skipping null slots left by images that did not
     * decode.
     */
    private static void deleteFiles(File... files) {
        for (File f : files) {
            // The boolean result of delete is not checked, so a file that cannot be deleted stays
            // in the cache directory.
            if (f != null) f.delete();
        }
    }
}
