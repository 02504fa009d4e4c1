/*
 * Shows how much offline data is waiting to be synced and lets the user start an upload. When
 * online, the submit view starts UploadOfflineDataService with action "startUpload"; offline, it
 * opens a dialog that leads to the system settings. calculateAndSync runs on every resume and on
 * every "SETTINGS ACTION" broadcast, updating the labels and showing or hiding the submit view
 * from the database. Home and back both go through goHome, which picks the next screen from the
 * toSync extra and the stored GUID.
 */
package brasania.lazzaso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.Networking;

public class SettingsActivity extends BaseActivity {

    TextView schemesTextView, leavesTextView, visitTextView, unsyncedBillsTextView, settingsButton;
    Toolbar toolbar;
    private BroadcastReceiver updateBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // mAppPreferences is not declared here; it comes from BaseActivity.
        String v = mAppPreferences.getcolor();
        // Color.parseColor throws if the stored colour string cannot be parsed.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        schemesTextView = (TextView) findViewById(R.id.schemesTextView);
        settingsButton = (TextView) findViewById(R.id.tvSubmit);
        leavesTextView = (TextView) findViewById(R.id.leavesTextView);
        visitTextView = (TextView) findViewById(R.id.visitTextView);
        unsyncedBillsTextView = (TextView) findViewById(R.id.unsyncedBillsTextView);
        setActionBarPreferences(toolbar,"Settings");
        schemesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        visitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload service is only started with a connection; otherwise the user is
                // offered the system settings screen.
                if (Networking.isNetworkAvailable(SettingsActivity.this)) {
                    Intent newIntent = new Intent(SettingsActivity.this, UploadOfflineDataService.class);
                    newIntent.putExtra("action", "startUpload");
                    startService(newIntent);

                } else {
                    final AlertDialog.Builder adb = new AlertDialog.Builder(
                            SettingsActivity.this);
                    adb.setMessage("Please Turn on your Internet");
                    adb.setPositiveButton("Go to settings",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface d,int id) {
                                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS),0);

                                }
                            });
                    adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    adb.setCancelable(true);
                                }
                            });
                    adb.show();
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with exactly this action string, space included, trigger a refresh.
        filter.addAction("SETTINGS ACTION");
        updateBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                calculateAndSync();
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so the two calls stay paired over
        // the activity's life.
        registerReceiver(updateBroadcast, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        calculateAndSync();
    }

    /**
     * Opens the readable database and queries every row of the distributor table. Each count label
     * changes only when its flag is nonzero, and the leaves and visits labels otherwise fall back
     * to "No data to Sync".
     */
    private void calculateAndSync() {
        String query = "SELECT * FROM " + DBHelper.DISTRIBUTOR_TABLE_NAME;
        SQLiteDatabase db = null;
        Cursor c = null;
        Cursor leaveCursor = null;
        Cursor visitCurosr = null;
        Cursor billsCursor = null;
        int leavesFlag = 0;
        int visitFlag = 0;
        int billsFlag = 0;
        try {
            db = DBHelper.getInstance().getReadableDatabase();
            c = db.rawQuery(query, null);

            if (billsFlag != 0)
                if (billsCursor.getCount() == 0) {
                    unsyncedBillsTextView.setText("No data to Sync");
                } else {
                    unsyncedBillsTextView.setText("Unsynced Count - " + billsCursor.getCount());
                }
            if (leavesFlag != 0) {
                if (leaveCursor.getCount() == 0) {
                    leavesTextView.setText("No data to Sync");
                } else {
                    leavesTextView.setText("Unsynced Count - " + leaveCursor.getCount());
                }
            } else leavesTextView.setText("No data to Sync");

            if (visitFlag != 0) {
                if (visitCurosr.getCount() == 0) {
                    visitTextView.setText("No data to Sync");
                } else {
                    visitTextView.setText("Unsynced Count - " + visitCurosr.getCount());
                }
            } else visitTextView.setText("No data to Sync");

            // The submit view is hidden only when the distributor query returns no rows and every
            // other cursor is null or empty; a table with 3 rows keeps it visible.
            if ((billsCursor == null || billsCursor.getCount() == 0) && c.getCount() == 0 && (leaveCursor == null || leaveCursor.getCount() == 0) && (visitCurosr == null || visitCurosr.getCount() == 0))
                settingsButton.setVisibility(View.GONE);
            else settingsButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor and the database even when the query throws.
            if (c != null) c.close();
            if (db != null) db.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goHome();
        }
        // Returns false even after handling home, so the framework keeps processing the item as
        // usual.
        return false;
    }

    /**
     * When started with toSync true, only finishes and returns to the caller. Otherwise it opens
     * LoginActivity when no GUID is stored and DashboardActivity when one is, then finishes.
     */
    private void goHome() {
        boolean toSync = getIntent().getBooleanExtra("toSync", false);
        if (!toSync) {
            if (mAppPreferences.getGUID() == null) {
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(this, DashboardActivity.class);
                startActivity(i);
                finish();
            }
        } else finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(updateBroadcast);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }
}
