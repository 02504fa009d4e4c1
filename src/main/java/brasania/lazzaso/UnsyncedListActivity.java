/*
 * Shows locally stored records whose is_verified column equals "0", one kind of record at a time,
 * and lets the user sync or discard them. onCreate reads an integer type from the launching intent
 * and calls setList, which runs the loader for that type. Each loader queries one table, turns the
 * cursor rows into model objects and installs a ListViewAdapter whose rows show a serial number, a
 * label, a sync icon and a delete icon. Deleting goes through a confirmation dialog, and both
 * deletion and sync callbacks reload through setList; an empty result shows a toast and ends the
 * activity.
 */
package brasania.lazzaso;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.interfaces.SyncStatusListener;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.SyncHelper;

import java.util.ArrayList;

/**
 * Implements SyncStatusListener so that sync code holding this activity can report back through
 * onSyncStatusChanged, which swaps the current type and reloads the list. All list state lives in
 * the fields below, and every reload replaces both the backing list and the adapter rather than
 * editing them in place.
 */
public class UnsyncedListActivity extends BaseActivity implements SyncStatusListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The one ListView reused by every record type; each loader calls setAdapter on it, so only
     * the most recently loaded type is ever on screen, and isEmpty reads its count to decide
     * whether to close the screen.
     */
    @Bind(R.id.lvUnsyncList)
    ListView lvUnsyncList;
    String data;
    /**
     * Rows for type 0, rebuilt as a fresh ArrayList on every call to showDistyRegistrations, so
     * earlier results are discarded rather than merged.
     */
    private ArrayList<DistributorRegistrationModel> distributorList;
    /**
     * Rows for type 1, read from the edit-distributor table with the same column layout as
     * distributorList.
     */
    private ArrayList<DistributorRegistrationModel> editDistributorList;
    /**
     * Shared by types 2, 3 and 4: all three retailer loaders assign a new list to this one field,
     * so after switching types it holds only the last table read.
     */
    private ArrayList<RetailerRegistrationDetails> retailerList;
    /**
     * Shared by types 5, 6 and 7 in the same way as retailerList, each edit-retailer loader
     * replacing it with a new list.
     */
    private ArrayList<RetailerRegistrationDetails> editretailerList;
    /**
     * Rows for type 8, one entry per start or stop record; the row label is built from its status
     * and date.
     */
    private ArrayList<StartStopModel1> startstopList;
    /**
     * Rows for type 9, read from the offline visit table and labelled by retailer name.
     */
    private ArrayList<VisitModel> orderbookingvisitlist;
    /**
     * Rows for type 10, built the same way as the order-booking visits but from the courtesy visit
     * table.
     */
    private ArrayList<CourtesyVisitModel> courtesyvisitlist;
    /**
     * Rows for type 11, read from the Zeroob visit table with the same ten columns as the other
     * visit loaders.
     */
    private ArrayList<ZeroOBVisitModel> zeroobvisitlist;
    /**
     * Rows for type 13, one entry per POS tracking record, labelled and keyed by its pos_date
     * value.
     */
    private ArrayList<Pos_tracking_Model> postracklist;
    /**
     * Rows for type 12, held as DisplayModel objects built from the market visit table.
     */
    private ArrayList<DisplayModel> marketvisitlist;
    /**
     * Created in onCreate from this activity; goHome passes the separate mAppPreferences field to
     * purgeAllData instead.
     */
    AppPreferences mMyPreferences;
    /**
     * Fires when a row itself is tapped, as opposed to its sync or delete icons, which carry their
     * own click listeners set in prepareView.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads type when the tap happens, not when the listener was built, so a tap after
            // onSyncStatusChanged uses the new type. view.getTag() yields the model object each
            // prepareView stored on the row, so the tag must be set there or SyncHelper would
            // receive null.
            SyncHelper syncHelper = new SyncHelper(UnsyncedListActivity.this, type, view.getTag());
        }
    };
    /**
     * Selects which table the screen lists; setList maps the values 0 to 13 to loaders. It starts
     * from the intent extra and is overwritten by onSyncStatusChanged.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets BaseActivity finish its own setup before this screen inflates its layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsynced_list);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout; before it the toolbar and list fields would stay null.
        ButterKnife.bind(this);
        // Looks the toolbar up again by the same id, so the field ends up pointing at the view
        // ButterKnife already found.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String hexColor = "#d6087a";
        // Parses the hex string into a colour and wraps it in a drawable for the toolbar
        // background; parseColor throws IllegalArgumentException on a malformed string.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexColor)));
        // Hands the toolbar and the screen title string to BaseActivity's setActionBarPreferences.
        setActionBarPreferences(toolbar,getResources().getString(R.string.UnsyncedList));
        // A launching intent without a "type" extra falls back to 0, which shows unsynced
        // distributor registrations.
        type = getIntent().getIntExtra("type", 0);
        mMyPreferences = new AppPreferences(this);
        // Runs after type is set, since setList dispatches on it; if the chosen table has no
        // unsynced rows, the activity shows a toast and schedules its own finish before the user
        // sees a list.
        setList();
    }

    /**
     * Dispatches on type through separate if statements; the values are distinct, so at most one
     * loader runs. For example type 9 runs showorderbookingvisit and type 13 runs
     * showpostrackinglist. A value outside 0 to 13 runs no loader, so on the first call the list
     * has no adapter, its count is 0 and isEmpty closes the screen.
     */
    private void setList() {
        if (type == 0)
            showDistyRegistrations();
        if (type == 1)
            showEditDistyRegistrations();
        if (type == 2)
            showretailerRegistrations();
        if (type == 3)
            showretailerRegistrationsskei();
        if (type == 4)
            showretailerRegistrationsucjohn();
        if (type == 5)
            showeditretailerRegistrations();
        if (type == 6)
            showeditretailerRegistrationsskei();
        if (type == 7)
            showeditretailerRegistrationsucjohn();
        if (type == 8)
            showStartStopWork();
        if (type == 9)
            showorderbookingvisit();
        if (type == 10)
            showcourtesyvisitlist();
        if(type == 11)
            showzeroobvisitlist();
        if(type == 12)
            showmarketvisitlist();
        if(type == 13)
            showpostrackinglist();
        // Attached again on every reload, but it is the same listener object each time, so
        // repeated calls do not stack handlers.
        lvUnsyncList.setOnItemClickListener(itemClickListener);
        // Checked only after the loader has set the new adapter, so the count reflects the rows
        // just read rather than the previous type's rows.
        isEmpty();
    }

    /**
     * Uses the ListView's item count, which comes from the current adapter; with no adapter set
     * the count is 0, so a screen with nothing to show never stays open.
     */
    public void isEmpty() {
        if (lvUnsyncList.getCount() == 0) {
            // Tells the user there is nothing to sync before the delayed finish closes the screen.
            showToast(getResources().getString(R.string.noItemstosync));
            // Called after the toast so the message is visible while the activity winds down.
            finishAfterSometime();

        }
    }

    /**
     * The type argument may differ from the one currently shown, in which case the screen switches
     * to the other table; reloading through setList also applies the empty-list check, so a table
     * that is now fully synced closes the screen.
     */
    @Override
    public void onSyncStatusChanged(int type) {
        this.type = type;
        setList();
        // Logs the new type at error level after the reload has already replaced the adapter.
        Log.e("SyncListener", "" + type);
    }

    /**
     * Asks for confirmation before touching the database. The parameters are final so the
     * anonymous button listener can capture them; tableName, columnName and columnValue together
     * name the rows passed on to DBHelper.changeSyncStatus.
     */
    public void deleteRecord(final String tableName, final String columnName, final String columnValue, final Object model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.Areyousureyowanttodelete));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the table, key column and key value straight through to changeSyncStatus
                // and keeps its int result only for the log line that follows.
                int i = DBHelper.getInstance().changeSyncStatus(tableName, columnName, columnValue);
                Log.e("Delete", i + "No");
                // Reloads from the database after the change, so a row that no longer has
                // is_verified equal to "0" drops out of the list; if nothing is left, isEmpty
                // inside setList closes the screen.
                setList();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing "no" only closes the dialog; the database and the list are left as they
                // were.
                dialog.dismiss();
            }
        });
        // Shows the dialog and returns at once; the database call happens later, on the button
        // callback, not inside deleteRecord.
        builder.show();
    }

    /**
     * Returns false on every path, including after handling the home button, so the menu item is
     * handed on for further processing even when goHome has already started SyncActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaves this screen through the same route as the back button.
            goHome();
        }
        return false;
    }

    /**
     * Both branches start SyncActivity with FLAG_ACTIVITY_CLEAR_TOP and finish this activity; they
     * differ only in the two extras added when purgeAllData returns true.
     */
    private void goHome() {
        // purgeAllData receives this activity and mAppPreferences, and its boolean result alone
        // decides which intent is built.
        if (FixedUtils.purgeAllData(this, mAppPreferences)) {
            Intent i = new Intent(this, SyncActivity.class);
            // The "toSync" flag and the string "1" under "tologin" are added only in the true
            // branch, so SyncActivity can tell the two exits apart by their presence.
            i.putExtra("toSync", true);
            i.putExtra("tologin", "1");
            // CLEAR_TOP makes an existing SyncActivity in the task come to the top, removing
            // activities stacked above it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // Finishes explicitly so this screen is gone even when CLEAR_TOP does not remove it.
            finish();
        } else {
            // Without the extras, SyncActivity is opened with only the CLEAR_TOP flag.
            Intent i = new Intent(this, SyncActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would only pop this activity, with the same
        // exit as the toolbar home button.
        goHome();
    }

    /**
     * Loader for type 0: reads unsynced rows from the distributor table, builds one
     * DistributorRegistrationModel per row and lists them by shop name. Each row's delete icon
     * keys on the distributorId column.
     */
    private void showDistyRegistrations() {

        // The is_verified value is left as a ? placeholder and bound by rawQuery, so only the
        // table and column names are concatenated into the SQL text.
        String distyCurrentStockQuery = "SELECT * FROM " + DBHelper.DISTRIBUTOR_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        // Both start as null so the finally block can tell how far the try got before closing
        // anything.
        SQLiteDatabase db = null;
        Cursor c = null;
        // A new list on every call means a reload after a delete or sync drops rows that are no
        // longer unsynced instead of appending duplicates.
        distributorList = new ArrayList<>();
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Binds "0" to the placeholder, so only rows whose is_verified equals "0" are
            // returned.
            c = db.rawQuery(distyCurrentStockQuery, new String[]{"0"});
            // With zero rows the loop is skipped and the adapter below is built on an empty list,
            // which isEmpty then treats as nothing to sync.
            if (c.getCount() > 0) {
                c.moveToFirst();
                // moveToFirst followed by moveToNext at the end of each pass walks the cursor
                // once; isAfterLast turns true after the last row.
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String dsr_Id = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String owner_image = c.getString(c.getColumnIndex(DBHelper.dsr_IMAGE));
                    String farm_imagee = c.getString(c.getColumnIndex(DBHelper.farm_Image));
                    String owner_name = c.getString(c.getColumnIndex(DBHelper.distributorName));
                    String farm_namee = c.getString(c.getColumnIndex(DBHelper.farm_name));
                    String phone_one = c.getString(c.getColumnIndex(DBHelper.dsr_Number1));
                    String phone_sec = c.getString(c.getColumnIndex(DBHelper.dsr_Number2));
                    String address_1 = c.getString(c.getColumnIndex(DBHelper.address_one));
                    String address_2 = c.getString(c.getColumnIndex(DBHelper.address_two));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city2 = c.getString(c.getColumnIndex(DBHelper.city));
                    String business = c.getString(c.getColumnIndex(DBHelper.type_of_business));
                    String remark = c.getString(c.getColumnIndex(DBHelper.comments));
                    String no_rq_dsr = c.getString(c.getColumnIndex(DBHelper.no_of_Dsr_Req));
                    String no_aavl_dsr = c.getString(c.getColumnIndex(DBHelper.no_of_Dsr_avl));
                    String turn_overr = c.getString(c.getColumnIndex(DBHelper.turn_over));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    // "uId" and "billed_by" are named by string literal rather than by DBHelper
                    // constants, so they must match the table's column names exactly.
                    String uid = c.getString(c.getColumnIndex("uId"));
                    String billed_by = c.getString(c.getColumnIndex("billed_by"));
                    String regid = c.getString(c.getColumnIndex(DBHelper.REGION_ID));
                    String code = c.getString(c.getColumnIndex(DBHelper.Dist_code));
                    String is_verify = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String isvisible = c.getString(c.getColumnIndex(DBHelper.visible));

                    // The constructor takes 28 arguments by position; an empty string is passed in
                    // the slot between the code and is_verify values, and the getters used below,
                    // getDistributorid and getShopName, depend on this argument order.
                    DistributorRegistrationModel dbModel = new DistributorRegistrationModel(brand_Id, owner_image, farm_imagee, owner_name, farm_namee, phone_one, phone_sec, address_1, address_2, pincode, stateId1, districtId, city2, business, remark, no_rq_dsr, no_aavl_dsr, turn_overr, dsr_Id, lat, lang, uid, billed_by, regid, code, "", is_verify, isvisible);
                    distributorList.add(dbModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // A failure in the query or in any column read stops the loop; rows added before it
            // stay in the list and are still shown.
            e.printStackTrace();
        } finally {
            // Runs whether or not reading failed, closing the cursor before the database it came
            // from.
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        // The adapter is an anonymous subclass so prepareView can fill the row layout for this
        // model type; it receives the row view, its position and the list item.
        ListViewAdapter adapter = new ListViewAdapter(this, distributorList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                // Evaluated left to right as integer addition before string concatenation:
                // position 0 gives 0 + 1 = 1, then "1", so the list counts from 1.
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final DistributorRegistrationModel model = (DistributorRegistrationModel) data;
                // The sync icon calls startSync with no arguments, so nothing about the tapped row
                // is passed to it from here.
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keys the delete on the distributorId column of the distributor table,
                        // using this row's id.
                        deleteRecord(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, model.getDistributorid(), model);
                    }
                });
                // The visible label is the model's shop name.
                tvName.setText(model.getShopName());
                // Stores the model on the row view so itemClickListener can hand it to SyncHelper
                // when the row is tapped.
                v.setTag(model);
                return v;
            }
        };
        // Replaces whatever adapter the list had before, which is how a reload or a change of type
        // takes effect.
        lvUnsyncList.setAdapter(adapter);

    }

    /**
     * Loader for type 1: identical reading and display to showDistyRegistrations but against the
     * edit-distributor table, with deletion pointed at that same table.
     */
    private void showEditDistyRegistrations() {
        String distyCurrentStockQuery = "SELECT * FROM " + DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // Replaces the previous list for type 1 on every call.
        editDistributorList = new ArrayList<>();
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Only rows with is_verified bound to "0" are returned.
            c = db.rawQuery(distyCurrentStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String dsr_Id = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String owner_image = c.getString(c.getColumnIndex(DBHelper.dsr_IMAGE));
                    String farm_imagee = c.getString(c.getColumnIndex(DBHelper.farm_Image));
                    String owner_name = c.getString(c.getColumnIndex(DBHelper.distributorName));
                    String farm_namee = c.getString(c.getColumnIndex(DBHelper.farm_name));
                    String phone_one = c.getString(c.getColumnIndex(DBHelper.dsr_Number1));
                    String phone_sec = c.getString(c.getColumnIndex(DBHelper.dsr_Number2));
                    String address_1 = c.getString(c.getColumnIndex(DBHelper.address_one));
                    String address_2 = c.getString(c.getColumnIndex(DBHelper.address_two));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city2 = c.getString(c.getColumnIndex(DBHelper.city));
                    String business = c.getString(c.getColumnIndex(DBHelper.type_of_business));
                    String remark = c.getString(c.getColumnIndex(DBHelper.comments));
                    String no_rq_dsr = c.getString(c.getColumnIndex(DBHelper.no_of_Dsr_Req));
                    String no_aavl_dsr = c.getString(c.getColumnIndex(DBHelper.no_of_Dsr_avl));
                    String turn_overr = c.getString(c.getColumnIndex(DBHelper.turn_over));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String uid = c.getString(c.getColumnIndex("uId"));
                    String billed_by = c.getString(c.getColumnIndex("billed_by"));
                    String regid = c.getString(c.getColumnIndex(DBHelper.REGION_ID));
                    String code = c.getString(c.getColumnIndex(DBHelper.Dist_code));
                    String is_verify = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String isvisible = c.getString(c.getColumnIndex(DBHelper.visible));

                    // Same positional constructor as type 0, including the empty string in the
                    // same slot.
                    DistributorRegistrationModel dbModel = new DistributorRegistrationModel(brand_Id, owner_image, farm_imagee, owner_name, farm_namee, phone_one, phone_sec, address_1, address_2, pincode, stateId1, districtId, city2, business, remark, no_rq_dsr, no_aavl_dsr, turn_overr, dsr_Id, lat, lang, uid, billed_by, regid, code, "", is_verify, isvisible);
                    editDistributorList.add(dbModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // A read failure leaves any rows already added in editDistributorList.
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        // Builds the rows from editDistributorList, so the serial numbers restart at 1 for this
        // table.
        ListViewAdapter adapter = new ListViewAdapter(this, editDistributorList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final DistributorRegistrationModel model = (DistributorRegistrationModel) data;
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion targets the edit-distributor table, so the same distributor id
                        // in the plain distributor table is not named by this call.
                        deleteRecord(DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, model.getDistributorid(), model);
                    }
                });
                tvName.setText(model.getShopName());
                v.setTag(model);
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);

    }

    /**
     * Loader for type 2: reads unsynced rows from the offline retailer table into
     * RetailerRegistrationDetails models, labels them by shop name and keys deletion on the
     * retailerId column.
     */
    private void showretailerRegistrations() {

        // Same pattern as the distributor loaders: the table name is concatenated, the is_verified
        // value is bound.
        String retailerCurrentStockQuery = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // retailerList is also written by the loaders for types 3 and 4; starting a fresh list
        // here keeps their rows out of this one.
        retailerList = new ArrayList<>();
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            c = db.rawQuery(retailerCurrentStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    // The retailer id read here is the value the delete icon later passes as the
                    // key.
                    String retailerId1 = c.getString(c.getColumnIndex(DBHelper.retailerId));
                    String distyId = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String firstName = c.getString(c.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(DBHelper.SHOP_IMAGE));
                    // The locals named dob and anniversary are read from the DOOR_NO and
                    // STREET_NAME columns and go into the constructor's eighth and ninth slots.
                    String dob = c.getString(c.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = c.getString(c.getColumnIndex(DBHelper.STREET_NAME));
                    String email = c.getString(c.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(DBHelper.position));
                    String posi1 = c.getString(c.getColumnIndex(DBHelper.position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype = c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider = c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity = c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid = c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no = c.getString(c.getColumnIndex(DBHelper.cstno));
                    String idproof_no = c.getString(c.getColumnIndex(DBHelper.idproofno));
                    // These five values come from the later retailer columns and occupy the last
                    // five constructor slots.
                    String encodes =  c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encodes2 =  c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String Listcomp_values =  c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_price =  c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String disty_deposit =  c.getString(c.getColumnIndex(DBHelper.distydepositamt));
                    // A 48-argument positional constructor; outType is passed in two slots, once
                    // after beatId1 and once after visibilityStatus1.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id, retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes2,Listcomp_values,margin_price,disty_deposit);
                    retailerList.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // As in the other loaders, a failing row ends the read and the rows already read are
            // kept.
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }

        // Rows show the retailer's shop name with the same serial number, sync and delete controls
        // as the distributor lists.
        ListViewAdapter adapter = new ListViewAdapter(this, retailerList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                tvName.setText(model.getShopName());
                // The tag is set before the listeners here; the order does not matter because the
                // tag is only read when the row is tapped.
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is keyed on retailerId in the offline retailer table, using
                        // getRetailerID from the row's model.
                        deleteRecord(DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID(), model);
                    }
                });
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 3: the same reading and display as type 2, but from the SKEI variant of the
     * offline retailer table.
     */
    private void showretailerRegistrationsskei() {

        String retailerCurrentStockQuery = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // Overwrites retailerList, so rows loaded earlier for type 2 or 4 are dropped.
        retailerList = new ArrayList<>();
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Only rows with is_verified equal to "0" are returned.
            c = db.rawQuery(retailerCurrentStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String retailerId1 = c.getString(c.getColumnIndex(DBHelper.retailerId));
                    String distyId = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String firstName = c.getString(c.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(DBHelper.SHOP_IMAGE));
                    String dob = c.getString(c.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = c.getString(c.getColumnIndex(DBHelper.STREET_NAME));
                    String email = c.getString(c.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(DBHelper.position));
                    String posi1 = c.getString(c.getColumnIndex(DBHelper.position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype = c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider =  c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity =  c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid =  c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no =  c.getString(c.getColumnIndex(DBHelper.cstno));
                    String idproof_no =  c.getString(c.getColumnIndex(DBHelper.idproofno));

                    String encodes =  c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encodes2 =  c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String Listcomp_values =  c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_price =  c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String disty_deposit =  c.getString(c.getColumnIndex(DBHelper.distydepositamt));
                    // Same positional constructor and argument order as in
                    // showretailerRegistrations.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id, retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes2,Listcomp_values,margin_price,disty_deposit);
                    retailerList.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // Rows read before a failure are still listed.
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }

        ListViewAdapter adapter = new ListViewAdapter(this, retailerList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                tvName.setText(model.getShopName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is aimed at the SKEI table, keeping the operation on the table
                        // this list came from.
                        deleteRecord(DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, model.getRetailerID(), model);
                    }
                });
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 4: the same reading and display as type 2, against the UCJOHN variant of the
     * offline retailer table.
     */
    private void showretailerRegistrationsucjohn() {

        String retailerCurrentStockQuery = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // Overwrites the shared retailerList, as the other two retailer loaders do.
        retailerList = new ArrayList<>();
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Binds "0" for is_verified as in every loader here.
            c = db.rawQuery(retailerCurrentStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String retailerId1 = c.getString(c.getColumnIndex(DBHelper.retailerId));
                    String distyId = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String firstName = c.getString(c.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(DBHelper.SHOP_IMAGE));
                    String dob = c.getString(c.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = c.getString(c.getColumnIndex(DBHelper.STREET_NAME));
                    String email = c.getString(c.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(DBHelper.position));
                    String posi1 = c.getString(c.getColumnIndex(DBHelper.position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype = c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider =  c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity =  c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid =  c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no =  c.getString(c.getColumnIndex(DBHelper.cstno));
                    String idproof_no =  c.getString(c.getColumnIndex(DBHelper.idproofno));

                    String encodes =  c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encodes2 =  c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String Listcomp_values =  c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_price =  c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String disty_deposit =  c.getString(c.getColumnIndex(DBHelper.distydepositamt));
                    // Same argument order as the other retailer loaders, with outType in two
                    // slots.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id, retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes2,Listcomp_values,margin_price,disty_deposit);
                    retailerList.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // Rows read before a failure stay in retailerList.
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }

        ListViewAdapter adapter = new ListViewAdapter(this, retailerList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                tvName.setText(model.getShopName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion names the UCJOHN table with this row's retailer id.
                        deleteRecord(DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, model.getRetailerID(), model);
                    }
                });
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 5: reads unsynced rows from the edit-retailer table; it matches the retailer
     * loaders but also writes each model and the growing list to the error log.
     */
    private void showeditretailerRegistrations() {

        String retailerCurrenteditStockQuery = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME+ " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // editretailerList is shared with types 6 and 7, so it is replaced here before reading.
        editretailerList = new ArrayList<>();
        // Logged right after creation, so this line always prints an empty list.
        Log.e("retlist", "" + editretailerList);
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Returns only rows whose is_verified equals "0".
            c = db.rawQuery(retailerCurrenteditStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String retailerId1 = c.getString(c.getColumnIndex(DBHelper.retailerId));
                    String distyId = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String firstName = c.getString(c.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(DBHelper.SHOP_IMAGE));
                    String dob = c.getString(c.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = c.getString(c.getColumnIndex(DBHelper.STREET_NAME));
                    String email = c.getString(c.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(DBHelper.position));
                    String posi1 = c.getString(c.getColumnIndex(DBHelper.position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype = c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider =  c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity =  c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid =  c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no =  c.getString(c.getColumnIndex(DBHelper.cstno));
                    String idproof_no =  c.getString(c.getColumnIndex(DBHelper.idproofno));

                    String encodes =  c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encodes2 =  c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String Listcomp_values =  c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_price =  c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String disty_deposit =  c.getString(c.getColumnIndex(DBHelper.distydepositamt));
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id, retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes2,Listcomp_values,margin_price,disty_deposit);
                    // Logs each model's toString as soon as it is built.
                    Log.e("In Database", "" +registrationModel.toString());
                    editretailerList.add(registrationModel);
                    // Logs the whole list after every add, so the output grows with each row:
                    // three rows produce lists of one, two and three entries.
                    Log.e("NewList data",""+editretailerList.toString());
                    c.moveToNext();
                }
            }
        } catch (Exception e1) {
            // On failure the stack trace is printed and the rows added so far are still shown.
            e1.printStackTrace();
        }
        finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }

        // The adapter shows the edit-retailer rows by shop name.
        ListViewAdapter adapter = new ListViewAdapter(this, editretailerList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                tvName.setText(model.getShopName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion targets the edit-retailer table with the row's retailer id.
                        deleteRecord(DBHelper.EDIT_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID(), model);
                    }
                });
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 6: the edit-retailer pattern against the SKEI edit table, with only the
     * empty-list log line and no per-row logging.
     */
    private void showeditretailerRegistrationsskei() {

        String retailerCurrenteditStockQuery = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI+ " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // Replaces the shared editretailerList before reading.
        editretailerList = new ArrayList<>();
        // Like type 5, this logs the list while it is still empty.
        Log.e("retlist", "" + editretailerList);
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // The bound "0" limits the result to unsynced rows.
            c = db.rawQuery(retailerCurrenteditStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String retailerId1 = c.getString(c.getColumnIndex(DBHelper.retailerId));
                    String distyId = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String firstName = c.getString(c.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(DBHelper.SHOP_IMAGE));
                    String dob = c.getString(c.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = c.getString(c.getColumnIndex(DBHelper.STREET_NAME));
                    String email = c.getString(c.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(DBHelper.position));
                    String posi1 = c.getString(c.getColumnIndex(DBHelper.position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype = c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider =  c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity =  c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid =  c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no =  c.getString(c.getColumnIndex(DBHelper.cstno));
                    String idproof_no =  c.getString(c.getColumnIndex(DBHelper.idproofno));

                    String encodes =  c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encodes2 =  c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String Listcomp_values =  c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_price =  c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String disty_deposit =  c.getString(c.getColumnIndex(DBHelper.distydepositamt));
                    // Same argument order as the other retailer loaders.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id, retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes2,Listcomp_values,margin_price,disty_deposit);
                    editretailerList.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e1) {
            // Rows read before a failure are kept.
            e1.printStackTrace();
        }
        finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }

        ListViewAdapter adapter = new ListViewAdapter(this, editretailerList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                tvName.setText(model.getShopName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes to the SKEI edit table, matching where these rows were
                        // read.
                        deleteRecord(DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, model.getRetailerID(), model);
                    }
                });
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 7: the edit-retailer pattern against the UCJOHN edit table.
     */
    private void showeditretailerRegistrationsucjohn() {

        String retailerCurrenteditStockQuery = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN+ " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor c = null;
        // Replaces the shared editretailerList before reading.
        editretailerList = new ArrayList<>();
        Log.e("retlist", "" + editretailerList);
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Only rows with is_verified equal to "0" are returned.
            c = db.rawQuery(retailerCurrenteditStockQuery, new String[]{"0"});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_Id = c.getString(c.getColumnIndex(DBHelper.brandid));
                    String retailerId1 = c.getString(c.getColumnIndex(DBHelper.retailerId));
                    String distyId = c.getString(c.getColumnIndex(DBHelper.distributorId));
                    String firstName = c.getString(c.getColumnIndex(DBHelper.FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(DBHelper.LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(DBHelper.USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(DBHelper.SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(DBHelper.SHOP_IMAGE));
                    String dob = c.getString(c.getColumnIndex(DBHelper.DOOR_NO));
                    String anniversary = c.getString(c.getColumnIndex(DBHelper.STREET_NAME));
                    String email = c.getString(c.getColumnIndex(DBHelper.EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(DBHelper.retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(DBHelper.ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(DBHelper.ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(DBHelper.PINCODE));
                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(DBHelper.is_verified));
                    String lat = c.getString(c.getColumnIndex(DBHelper.LATITUDE));
                    String lang = c.getString(c.getColumnIndex(DBHelper.LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(DBHelper.districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(DBHelper.position));
                    String posi1 = c.getString(c.getColumnIndex(DBHelper.position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsr_id = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype = c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider =  c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity =  c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid =  c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no =  c.getString(c.getColumnIndex(DBHelper.cstno));
                    String idproof_no =  c.getString(c.getColumnIndex(DBHelper.idproofno));

                    String encodes =  c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encodes2 =  c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String Listcomp_values =  c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_price =  c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String disty_deposit =  c.getString(c.getColumnIndex(DBHelper.distydepositamt));
                    // Same argument order as the other retailer loaders.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_Id, retailerId1, firstName, lastName, userImage, shopName1, shopImage, dob, anniversary, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsr_id,visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,idproof_no,encodes,encodes2,Listcomp_values,margin_price,disty_deposit);
                    editretailerList.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e1) {
            // Rows read before a failure remain in the list.
            e1.printStackTrace();
        }
        finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }

        ListViewAdapter adapter = new ListViewAdapter(this, editretailerList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                tvName.setText(model.getShopName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion names the UCJOHN edit table and the row's retailer id.
                        deleteRecord(DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, model.getRetailerID(), model);
                    }
                });
                return v;
            }
        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 8: reads unsynced start and stop records, each with coordinates, a date, a
     * status and a sync flag, and labels rows by whether the status marks a start.
     */
    private void showStartStopWork() {
        // Like the others, the is_verified value is bound as a parameter rather than written into
        // the SQL.
        String startstopQuery = "SELECT * FROM " + DBHelper.START_STOP_WORK_TABLE + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor startStopCursor1 = null;
        // Replaces the previous start/stop list on every call.
        startstopList = new ArrayList<>();

        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // "0" selects the records whose is_verified equals "0".
            startStopCursor1 = db.rawQuery(startstopQuery, new String[]{"0"});
            if (startStopCursor1.getCount() > 0) {
                startStopCursor1.moveToFirst();
                while (!startStopCursor1.isAfterLast()) {

                    String lat = startStopCursor1.getString(startStopCursor1.getColumnIndex(DBHelper.LATITUDE));
                    String lng = startStopCursor1.getString(startStopCursor1.getColumnIndex(DBHelper.LONGITUDE));
                    // The "date" column is named by literal; the delete call below uses the same
                    // literal as its key column.
                    String date = startStopCursor1.getString(startStopCursor1.getColumnIndex("date"));
                    // The status string decides the row label in prepareView.
                    String status = startStopCursor1.getString(startStopCursor1.getColumnIndex(DBHelper.STATUS));
                    String syncStatus = startStopCursor1.getString(startStopCursor1.getColumnIndex(DBHelper.is_verified));

                    // The model keeps lat, lng, date, status and the sync flag in that argument
                    // order.
                    StartStopModel1 model = new StartStopModel1(lat, lng, date, status, syncStatus);
                    startstopList.add(model);
                    startStopCursor1.moveToNext();
                }
            }
        } catch (Exception e) {
            // A read failure keeps the records already added.
            e.printStackTrace();
        } finally {
            if (startStopCursor1 != null)
                startStopCursor1.close();
            if (db != null)
                db.close();
        }

        // Each row shows a Start or Stop label built from the model instead of a name.
        ListViewAdapter adapter = new ListViewAdapter(this, startstopList, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final StartStopModel1 model = (StartStopModel1) data;
                // A status of "1" yields "Start-" followed by the date, for example "Start-" plus
                // the stored date text; otherwise the label reads "Stop-" plus the date.
                if (model.getStatus().equals("1"))
                    tvName.setText("Start-" + model.getDate());
                else
                    tvName.setText("Stop-" + model.getDate());
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key is the "date" column, so two records sharing one date value
                        // match the same table, column and value passed to changeSyncStatus.
                        deleteRecord(DBHelper.START_STOP_WORK_TABLE, "date", model.getDate(), model);
                    }
                });
                // Set after the listeners; the click handler reads it only on a tap.
                v.setTag(model);
                return v;
            }

        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 9: reads unsynced order-booking visits from the offline visit table into
     * VisitModel objects and labels them by retailer name.
     */
    private void showorderbookingvisit() {
        // Table and column names are concatenated; the is_verified value is bound.
        String orderbookingvisitQuery = "SELECT * FROM " + DBHelper.OFFLINE_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor orderbookingvisitcursor = null;
        // A fresh list for each load.
        orderbookingvisitlist = new ArrayList<>();

        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Binds "0" so only unsynced visits are returned.
            orderbookingvisitcursor = db.rawQuery(orderbookingvisitQuery, new String[]{"0"});
            if (orderbookingvisitcursor.getCount() > 0) {
                orderbookingvisitcursor.moveToFirst();
                while (!orderbookingvisitcursor.isAfterLast()) {
                    String brandid = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.brandid));
                    String retailerId = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.retailerId));
                    String name = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.retailerName));
                    String number = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.retailerNumber));
                    String VISIT_REASON1 = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.VISIT_REASON));
                    String VISIT_REMARK1 = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.VISIT_REMARK));
                    String str_date = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                    String latitude = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                    String longitude = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                    String is_verified = orderbookingvisitcursor.getString(orderbookingvisitcursor.getColumnIndex(DBHelper.is_verified));

                    // The constructor order places latitude and longitude before the timestamp,
                    // and reason and remark after it, which differs from the order the columns
                    // were read in.
                    VisitModel model = new VisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, VISIT_REASON1, VISIT_REMARK1, is_verified);
                    orderbookingvisitlist.add(model);
                    orderbookingvisitcursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Visits read before a failure are still listed.
            e.printStackTrace();
        } finally {
            if (orderbookingvisitcursor != null)
                orderbookingvisitcursor.close();
            if (db != null)
                db.close();
        }

        // Rows show the retailer name taken from the model.
        ListViewAdapter adapter = new ListViewAdapter(this, orderbookingvisitlist, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final VisitModel model = (VisitModel) data;
                tvName.setText(model.getRetailerName());
                // Stores the model for itemClickListener; it is stored again just before the view
                // is returned.
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same startSync call as the other lists, with no row data passed.
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key is the retailer id, not a visit-specific value, so any other
                        // unsynced visit row in this table with the same retailer id matches the
                        // same column and value.
                        deleteRecord(DBHelper.OFFLINE_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId(), model);
                    }
                });
                // A second setTag with the same model; the tag ends up unchanged.
                v.setTag(model);
                return v;
            }

        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 10: the visit pattern applied to the courtesy visit table, producing
     * CourtesyVisitModel rows labelled by retailer name.
     */
    private void showcourtesyvisitlist() {
        String courtesyvisitQuery = "SELECT * FROM " + DBHelper.COURTESY_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor courtesyvisitcursor = null;
        // Rebuilt on every call, so a reload after a change shows only what is still unsynced.
        courtesyvisitlist = new ArrayList<>();

        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Only rows with is_verified bound to "0" are returned.
            courtesyvisitcursor = db.rawQuery(courtesyvisitQuery, new String[]{"0"});
            if (courtesyvisitcursor.getCount() > 0) {
                courtesyvisitcursor.moveToFirst();
                while (!courtesyvisitcursor.isAfterLast()) {

                    String brandid = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.brandid));
                    String retailerId = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.retailerId));
                    String name = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.retailerName));
                    String number = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.retailerNumber));
                    String VISIT_REASON2 = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.VISIT_REASON));
                    String VISIT_REMARK2 = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.VISIT_REMARK));
                    String str_date = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                    String latitude = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                    String longitude = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.LONGITUDE));

                    String is_verified = courtesyvisitcursor.getString(courtesyvisitcursor.getColumnIndex(DBHelper.is_verified));

                    // Same argument order as VisitModel: ids, name, number, coordinates,
                    // timestamp, reason, remark, flag.
                    CourtesyVisitModel model = new CourtesyVisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, VISIT_REASON2, VISIT_REMARK2, is_verified);
                    courtesyvisitlist.add(model);
                    courtesyvisitcursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Rows read before a failure stay in courtesyvisitlist.
            e.printStackTrace();
        } finally {
            if (courtesyvisitcursor != null)
                courtesyvisitcursor.close();
            if (db != null)
                db.close();
        }

        // Rows reuse the unsynced row layout and show the retailer name.
        ListViewAdapter adapter = new ListViewAdapter(this, courtesyvisitlist, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final CourtesyVisitModel model = (CourtesyVisitModel) data;
                tvName.setText(model.getRetailerName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keyed on retailerId in the courtesy table, so every unsynced courtesy
                        // row for that retailer shares this key.
                        deleteRecord(DBHelper.COURTESY_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId(), model);
                    }
                });
                // Repeats the tag set a few lines above with the same model.
                v.setTag(model);
                return v;
            }

        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 11: the visit pattern applied to the Zeroob visit table, producing
     * ZeroOBVisitModel rows.
     */
    private void showzeroobvisitlist() {
        String zeroobvisitQuery = "SELECT * FROM " + DBHelper.Zeroob_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor zeroobvisitvisitcursor = null;
        // A new list for every load of type 11.
        zeroobvisitlist = new ArrayList<>();

        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Binds "0" to return only unsynced rows.
            zeroobvisitvisitcursor = db.rawQuery(zeroobvisitQuery, new String[]{"0"});
            if (zeroobvisitvisitcursor.getCount() > 0) {
                zeroobvisitvisitcursor.moveToFirst();
                while (!zeroobvisitvisitcursor.isAfterLast()) {
                    String brandid = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.brandid));
                    String retailerId = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.retailerId));
                    String name = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.retailerName));
                    String number = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.retailerNumber));
                    String VISIT_REASON3 = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.VISIT_REASON));
                    String VISIT_REMARK3 = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.VISIT_REMARK));
                    String str_date = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                    String latitude = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                    String longitude = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                    String is_verified = zeroobvisitvisitcursor.getString(zeroobvisitvisitcursor.getColumnIndex(DBHelper.is_verified));

                    // Same argument order as the other visit models.
                    ZeroOBVisitModel model = new ZeroOBVisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, VISIT_REASON3, VISIT_REMARK3, is_verified);
                    zeroobvisitlist.add(model);
                    zeroobvisitvisitcursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Rows read before a failure are kept.
            e.printStackTrace();
        } finally {
            if (zeroobvisitvisitcursor != null)
                zeroobvisitvisitcursor.close();
            if (db != null)
                db.close();
        }

        // Rows show the retailer name for each Zeroob visit.
        ListViewAdapter adapter = new ListViewAdapter(this, zeroobvisitlist, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final ZeroOBVisitModel model = (ZeroOBVisitModel) data;
                tvName.setText(model.getRetailerName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keyed on retailerId in the Zeroob visit table, with the same sharing of
                        // the key across rows of one retailer as the other visit lists.
                        deleteRecord(DBHelper.Zeroob_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId(), model);
                    }
                });
                // Same model stored on the tag a second time.
                v.setTag(model);
                return v;
            }

        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 12: reads unsynced market visits, including image data and a status, into
     * DisplayModel objects and deletes them by timestamp rather than by retailer.
     */
    private void showmarketvisitlist() {
        String marketvisitQuery = "SELECT * FROM " + DBHelper.MARKET_VISIT_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor marketvisitcursor = null;
        // Replaces the previous market visit list.
        marketvisitlist = new ArrayList<>();

        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Only rows whose is_verified equals "0" come back.
            marketvisitcursor = db.rawQuery(marketvisitQuery, new String[]{"0"});
            if (marketvisitcursor.getCount() > 0) {
                marketvisitcursor.moveToFirst();
                while (!marketvisitcursor.isAfterLast()) {
                    String brandid = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.brandid));
                    String retailerId = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.retailerId));
                    String name = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.retailerName));
                    String str_date = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.TIMESTAMP));
                    String latitude = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.LATITUDE));
                    String longitude = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.LONGITUDE));
                    String is_verified = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.is_verified));
                    // Image data is read as a string column and carried in the model along with
                    // the status.
                    String iMAGE_DATA = marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.IMAGE_DATA));
                    String sTATUS =  marketvisitcursor.getString(marketvisitcursor.getColumnIndex(DBHelper.STATUS));

                    // DisplayModel is built positionally with empty strings in four slots; the
                    // retailer name goes in the second slot and the timestamp in the ninth.
                    DisplayModel mVisitModel = new DisplayModel(brandid, name, "", "", "", iMAGE_DATA, latitude, longitude, str_date, "", retailerId,sTATUS,is_verified);
                    marketvisitlist.add(mVisitModel);
                    marketvisitcursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Rows read before a failure are still shown.
            e.printStackTrace();
        } finally {
            if (marketvisitcursor != null)
                marketvisitcursor.close();
            if (db != null)
                db.close();
        }

        ListViewAdapter adapter = new ListViewAdapter(this, marketvisitlist, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final DisplayModel model = (DisplayModel) data;
                // The label comes from getChainName on the model.
                tvName.setText(model.getChainName());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every display visit is a row of its own, so it is keyed by its time stamp.
                        deleteRecord(DBHelper.MARKET_VISIT_TABLE_NAME, DBHelper.TIMESTAMP, model.getTimeStamp(), model);
                    }
                });
                // Stores the same model again before the view is returned.
                v.setTag(model);
                return v;
            }

        };
        lvUnsyncList.setAdapter(adapter);
    }

    /**
     * Loader for type 13: reads unsynced POS tracking records into Pos_tracking_Model objects,
     * labels each by its pos_date and deletes by that same date.
     */
    private void showpostrackinglist() {
        String postrackingQuery = "SELECT * FROM " + DBHelper.POS_TRACKING_TABLE_NAME + " WHERE " + DBHelper.is_verified + "=?";
        SQLiteDatabase db = null;
        Cursor postrackingcursor = null;
        // Rebuilt on every load of type 13.
        postracklist = new ArrayList<>();

        try {
            db = DBHelper.getInstance().getReadableDatabase();
            // Binds "0" to limit the result to unsynced records.
            postrackingcursor = db.rawQuery(postrackingQuery, new String[]{"0"});
            if (postrackingcursor.getCount() > 0) {
                postrackingcursor.moveToFirst();
                while (!postrackingcursor.isAfterLast()) {
                    String brandid = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.brandid));
                    String out_shop = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.out_shop));
                    String in_shop= postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.in_shop));
                    // This table's coordinates are read through DBHelper.lat and DBHelper.lang,
                    // not the LATITUDE and LONGITUDE constants the other loaders use.
                    String lat = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.lat));
                    String lang = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.lang));

                    String retailer_id = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.retailer_id));
                    String pos_date = postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.pos_date));
                    String isVerified= postrackingcursor.getString(postrackingcursor.getColumnIndex(DBHelper.is_verified));


                    // The model is built from the brand id, out-shop and in-shop values,
                    // coordinates, retailer id, date and sync flag in that order.
                    Pos_tracking_Model postrackModel = new Pos_tracking_Model(brandid, out_shop, in_shop, lat, lang, retailer_id, pos_date, isVerified);
                    postracklist.add(postrackModel);
                    postrackingcursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Records read before a failure stay in postracklist.
            e.printStackTrace();
        } finally {
            if (postrackingcursor != null)
                postrackingcursor.close();
            if (db != null)
                db.close();
        }

        ListViewAdapter adapter = new ListViewAdapter(this, postracklist, R.layout.list_item_unsync) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvName);
                TextView tvSerialNo = (TextView) v.findViewById(R.id.tvSerialNo);
                ImageView imgSync = (ImageView) v.findViewById(R.id.imgSync);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
                tvSerialNo.setText(position + 1 + "");
                DBHelper dbHelper = DBHelper.getInstance();
                final Pos_tracking_Model model = (Pos_tracking_Model) data;
                // The row label is the POS date string itself, so two records on the same date
                // look alike in the list.
                tvName.setText(model.getPos_date());
                v.setTag(model);
                imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSync();
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keyed on the pos_date column, so records sharing a date match the same
                        // table, column and value.
                        deleteRecord(DBHelper.POS_TRACKING_TABLE_NAME, DBHelper.pos_date, model.getPos_date(), model);
                    }
                });
                // Repeats the tag set above with the same model.
                v.setTag(model);
                return v;
            }

        };
        // Installs the POS tracking rows, replacing whatever list was shown before.
        lvUnsyncList.setAdapter(adapter);
    }

}
