/*
 * Shows how many records in each offline table still have is_verified set to 0, and lets the user
 * send them to the server. On each resume, setUnsyncedList queries fourteen tables, adds their row
 * counts into count, and binds one titled row per table to lvUnsync. When anything is pending it
 * also adds an upload footer. A row tap goes to onItemClicked, which checks the counts from the
 * last query run and opens UnsyncedListActivity with the row position as its type. Leaving the
 * screen by back, home or stop depends on the toSync intent extra, and onStop starts a sync while
 * the helper still reports unsynced data.
 */
package brasania.lazzaso;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.List;

public class SyncActivity extends BaseActivity {
    @Bind(R.id.lvUnsync)
    ListView lvUnsync;

    /**
     * One cursor per offline table, kept as fields so onItemClicked can check each table's count
     * after setUnsyncedList has run; the finally block there closes them.
     */
    private Cursor distributorCursor, editDistributorCursor, retailercursor, editretailercursor, startStopcursor, orderbookingvisitcursor, courtestvisitcursor, zeroobvisitcursor,
            marketvisitcursor, postrackingcursor, retailercursorskei, retailercursorucjohn,editretailercursorskei, editretailercursorucjohn;
    /**
     * Total of all fourteen unsynced row counts from the last setUnsyncedList call; onItemClicked
     * treats 0 as nothing to sync.
     */
    int count = 0;

    Toolbar toolbar;
    /**
     * Hex colour shared by the toolbar background and every row title; onCreate sets it before any
     * row is drawn.
     */
    String color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        color = "#d6087a";
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.syncactivity));

        // Binding must come after setContentView so the generated binder can find R.id.lvUnsync in
        // the inflated layout; onResume, which runs later, relies on lvUnsync being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Querying again on every resume refreshes the counts after the user returns from
        // UnsyncedListActivity or after an upload.
        setUnsyncedList();
    }

    private void setUnsyncedList() {
        // Each query selects the rows of one table whose is_verified column equals the bound
        // argument; all of them run with "0", and only their row counts are used, never the row
        // contents.
        String distributorQuery = "SELECT * FROM " + DBHelper.DISTRIBUTOR_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String editDistributorQuery = "SELECT * FROM " + DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String retailerQuery = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String retailerQueryskei = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI + " WHERE " +
                DBHelper.is_verified + "=?";
        String retailerQueryucjohn = "SELECT * FROM " + DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN + " WHERE " +
                DBHelper.is_verified + "=?";
        String editretailerQuery = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String editretailerQueryskei = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI + " WHERE " +
                DBHelper.is_verified + "=?";
        String editretailerQueryucjohn = "SELECT * FROM " + DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN + " WHERE " +
                DBHelper.is_verified + "=?";
        String startStopQuery = "SELECT * FROM " + DBHelper.START_STOP_WORK_TABLE + " WHERE " +
                DBHelper.is_verified + "=?";
        String orderbookingvisitquery = "SELECT * FROM " + DBHelper.OFFLINE_VISIT_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String courtesyvisitquery = "SELECT * FROM " + DBHelper.COURTESY_VISIT_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String zeroobvisitquery = "SELECT * FROM " + DBHelper.Zeroob_VISIT_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String marketvisitquery = "SELECT * FROM " + DBHelper.MARKET_VISIT_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";
        String postrackingquery = "SELECT * FROM " + DBHelper.POS_TRACKING_TABLE_NAME + " WHERE " +
                DBHelper.is_verified + "=?";

        SQLiteDatabase db = null;
        try {
            // All fourteen queries share this one readable database, which the finally block
            // closes after the cursors.
            db = DBHelper.getInstance().getReadableDatabase();
            distributorCursor = db.rawQuery(distributorQuery, new String[]{"0"});
            editDistributorCursor = db.rawQuery(editDistributorQuery, new String[]{"0"});
            retailercursor = db.rawQuery(retailerQuery, new String[]{"0"});
            retailercursorskei = db.rawQuery(retailerQueryskei, new String[]{"0"});
            retailercursorucjohn = db.rawQuery(retailerQueryucjohn, new String[]{"0"});
            editretailercursor = db.rawQuery(editretailerQuery, new String[]{"0"});
            editretailercursorskei = db.rawQuery(editretailerQueryskei, new String[]{"0"});
            editretailercursorucjohn = db.rawQuery(editretailerQueryucjohn, new String[]{"0"});
            startStopcursor = db.rawQuery(startStopQuery, new String[]{"0"});
            orderbookingvisitcursor = db.rawQuery(orderbookingvisitquery, new String[]{"0"});
            courtestvisitcursor = db.rawQuery(courtesyvisitquery, new String[]{"0"});
            zeroobvisitcursor = db.rawQuery(zeroobvisitquery, new String[]{"0"});
            marketvisitcursor = db.rawQuery(marketvisitquery, new String[]{"0"});
            postrackingcursor = db.rawQuery(postrackingquery, new String[]{"0"});


            // Example: 2 distributors, 3 retailers and 1 start/stop row, with every other table
            // empty, give count 6, which enables the footer and the row taps.
            count = distributorCursor.getCount() +editDistributorCursor.getCount() + retailercursor.getCount()+
                    retailercursorskei.getCount()+retailercursorucjohn.getCount()+ editretailercursor.getCount()+ editretailercursorskei.getCount()+ editretailercursorucjohn.getCount()+
                    startStopcursor.getCount()+orderbookingvisitcursor.getCount()+ courtestvisitcursor.getCount()+ zeroobvisitcursor.getCount()+
                    marketvisitcursor.getCount()+ postrackingcursor.getCount();

            // The order of these rows fixes the positions 0 to 13 that onItemClicked checks and
            // passes on as the type extra, so adding or moving a row means changing both places.
            List<UnSyncModel> list = new ArrayList<>();
            // Each count becomes its decimal text through string concatenation, so a count of 5 is
            // stored as "5".
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedDistributors), distributorCursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedRgisteredDistributors), editDistributorCursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedRetailers), retailercursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedRetailersskei), retailercursorskei.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedRetailersucjohn), retailercursorucjohn.getCount() + ""));

            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedEdirRetailers), editretailercursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedEdirRetailersskei), editretailercursorskei.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedEdirRetailersucjohn), editretailercursorucjohn.getCount() + ""));


            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedStartStopWork), startStopcursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedOrderBookinvisit), orderbookingvisitcursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedcourtesyvisit), courtestvisitcursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedzeroobvisit), zeroobvisitcursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsynceddisplaybvisit), marketvisitcursor.getCount() + ""));
            list.add(new UnSyncModel(getResources().getString(R.string.unsyncedpostracking), postrackingcursor.getCount() + ""));

            // The adapter fills each row from its UnSyncModel: the title in the shared colour, and
            // the count after the unsyncedCount label.
            ListViewAdapter adapter = new ListViewAdapter(this, list, R.layout.list_item_settings) {
                @Override
                public View prepareView(View v, int position, Object data) {
                    TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                    TextView tvCount = (TextView) v.findViewById(R.id.tvCount);
                    UnSyncModel model = (UnSyncModel) data;
                    tvTitle.setText(model.getTitle());
                    tvTitle.setTextColor(Color.parseColor(color));
                    tvCount.setText(getResources().getString(R.string.unsyncedCount) + model.getCount());
                    // The row view keeps its model as its tag.
                    v.setTag(model);
                    return v;
                }
            };
            lvUnsync.setAdapter(adapter);
            // Because this method runs on every resume, the footer check stops repeated resumes
            // from stacking extra footers; with nothing pending, no upload button is offered.
            if (count > 0 && lvUnsync.getFooterViewsCount() == 0) {
                View v = getLayoutInflater().inflate(R.layout.layout_sync, null);
                lvUnsync.addFooterView(v);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tvSubmit);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With no network the upload is not started and a dialog explains why;
                        // otherwise UploadOfflineDataService receives the startUpload action and a
                        // toast says the sync began.
                        if(!ServerHelper.isNetworkAvailable(SyncActivity.this)){
                            showDialog("Info","No internet connectivity");
                        }else {
                            Intent newIntent = new Intent(SyncActivity.this, UploadOfflineDataService.class);
                            newIntent.putExtra("action", "startUpload");
                            startService(newIntent);
                            showToast(getResources().getString(R.string.Syncstarted));
                        }

                    }
                });
            }

            lvUnsync.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemClicked(position);

                }
            });


        } catch (Exception e) {
            // A failure is only printed, and the finally block still closes each cursor opened
            // before it.
            e.printStackTrace();
        } finally {
            if (distributorCursor != null)
                distributorCursor.close();
            if (editDistributorCursor != null)
                editDistributorCursor.close();
            if (retailercursor != null)
                retailercursor.close();
            if (retailercursorskei!= null)
                retailercursorskei.close();

            if (retailercursorucjohn != null)
                retailercursorucjohn.close();
            if (editretailercursor != null)
                editretailercursor.close();
            if (editretailercursorskei != null)
                editretailercursorskei.close();
            if (editretailercursorucjohn != null)
                editretailercursorucjohn.close();

            if (startStopcursor != null)
                startStopcursor.close();
            if(orderbookingvisitcursor!=null)
                orderbookingvisitcursor.close();
            if ( courtestvisitcursor!=null)
                courtestvisitcursor.close();
            if( zeroobvisitcursor!=null)
                zeroobvisitcursor.close();
            if( marketvisitcursor!=null)
                marketvisitcursor.close();
            if( postrackingcursor!=null)
                postrackingcursor.close();
            // The database is closed last, after all the cursors read from it.
            if (db != null)
                db.close();


        }
    }

    /**
     * Maps a tapped position to its table by the order the rows were added in setUnsyncedList, and
     * shows the noItemstosync toast when the total or that table's count is zero. Otherwise it
     * opens UnsyncedListActivity with the position as the int extra type. It reads the cursor
     * fields left by the last setUnsyncedList run. Any position past 13 reaches the final branch
     * when count is above zero. Example: tapping position 9 with 2 unsynced order-booking visits
     * starts UnsyncedListActivity with type 9.
     */
    private void onItemClicked(int position) {
        int tag=position;

        if( count ==0){
            showToast(getResources().getString(R.string.noItemstosync));
        }else if (position==0&&(distributorCursor.getCount()==0)
                ){

            showToast(getResources().getString(R.string.noItemstosync));
        }else if (position==1&&(editDistributorCursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }else if (position==2&&(retailercursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==3&&(retailercursorskei.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==4&&(retailercursorucjohn.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==5&&(editretailercursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==6&&(editretailercursorskei.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==7&&(editretailercursorucjohn.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==8&&(startStopcursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==9&&(orderbookingvisitcursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }else if (position==10&&(courtestvisitcursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }else if (position==11&&(zeroobvisitcursor.getCount()==0)
                ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==12&&(marketvisitcursor.getCount()==0)
        ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else if (position==13&&(postrackingcursor.getCount()==0)
        ){
            showToast(getResources().getString(R.string.noItemstosync));
        }
        else {
            Intent i=new Intent(this,UnsyncedListActivity.class);
            i.putExtra("type",tag);
            startActivity(i);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled, using the same routing as back; the method
        // returns false in every case.
        if (item.getItemId() == android.R.id.home) {
            goHome();

        }

        return false;
    }

    /**
     * Without the toSync extra, the user goes to LoginActivity when no GUID is stored, or to
     * Dashboarduser otherwise, and this screen finishes; with toSync set, the screen simply
     * finishes.
     */
    private void goHome() {
        boolean toSync = getIntent().getBooleanExtra("toSync", false);
        if(!toSync) {
            if(mAppPreferences.getGUID()==null) {
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
            }else {
                Intent i = new Intent(this, Dashboarduser.class);
                startActivity(i);
                finish();
            }
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the same routing as the toolbar home button instead of the default finish.
        goHome();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On every stop, pending data reported by getUnsyncedCount1 triggers startSync, so leaving
        // the screen still starts an upload; when opened with toSync, the activity also finishes
        // here instead of staying in the stack.
        int unSyncedcount = DBHelper.getInstance().getUnsyncedCount1();
        if(unSyncedcount > 0) {
            startSync();
        }
        boolean toSync = getIntent().getBooleanExtra("toSync", false);
        if(toSync)
            finish();
    }

    /**
     * Row model that pairs a display title with its count, already turned into text.
     */
    class UnSyncModel {
        String title;
        String count;

        public UnSyncModel(String title, String count) {
            this.title = title;
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
