/*
 * Runs the brand dashboard: a grid of six feature tiles that open option dialogs or other screens,
 * plus a start/stop-work flow that records timestamped locations. A start or stop is not recorded
 * at once. StartStopWork posts a 22-second location poll and a 5-second countdown tick, and only
 * on the third poll, about 66 s later, does startWork or stopWork write a row to the start/stop
 * table and update preferences. The "worktrack" preference gates every tile and decides start
 * versus stop, while the login and logout time preferences drive the status line. Removehandlers
 * cancels all four pollers and resets their counters; it runs on resume, on stop and whenever a
 * dialog aborts the flow.
 */
package brasania.lazzaso;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.eventsExhibitions.Event_Exhibition_Activity;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.reciever.MyBroadcastReceiver;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;
import brasania.lazzaso.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends LocationActivity {

    Toolbar toolbar;
    String startTime = null;

    /**
     * Set to false by startWork and back to true by stopWork.
     */
    boolean start = true;

    /**
     * Parallel to imageId: index i of both arrays is the tile at grid position i, which
     * onItemClick switches on.
     */
    String[] name;
    int[] imageId;
    GridView grid;
    private ArrayList<RetailerRegistrationDetails> retailers = null;

    AppPreferences mAppPreferences;
    /**
     * Four handler/runnable pairs: handler/runnable is the 22 s start poll, handler1/runnable1 the
     * 5 s start countdown, handler3/runnable3 the 22 s stop poll and handler4/runnable4 the 5 s
     * stop countdown.
     */
    Handler handler;
    Runnable runnable;
    Handler handler1;
    Runnable runnable1;
    Handler handler3;
    Runnable runnable3;

    public String brandid;
    Handler handler4;
    Runnable runnable4;
    String v;
    /**
     * Polls completed since a start was requested; the third one triggers startWork.
     * Removehandlers resets it to 0.
     */
    int latlongcount = 0;
    int toastcount = 0;
    int toastcountstop = 0;
    /**
     * Same as latlongcount for the stop poll; the third one triggers stopWork.
     */
    int stopcount = 0;
    /**
     * Fill of the start progress ring, stepped by 5 from 0 up to 65 and wrapped back to 0.
     */
    int newProgress = 0;
    /**
     * Countdown label shared by both countdown ticks: it starts at 65, drops by 5 per tick and is
     * reset to 65 instead of reaching 0.
     */
    int newProgresssttimer = 65;
    int newProgressstop = 0;

    public String msg;
    LinearLayout layoutuserdetails;
    /**
     * Static snapshot of the base-class latitude and longitude strings, copied on every 22 s poll
     * and stored by startWork and stopWork in the start/stop row.
     */
    public static String lat = "", lon = "";
    TextView tv_version, tvtimer, tv_timer2, user_name, tv_loginTime;
    ProgressBar circularProgressBar1;
    String logInTime;
    ProgressBar circularProgressstop;
    String logOutTime;
    /**
     * One shared field reused by every tile dialog, so each click listener dismisses whichever
     * dialog was built last; dialog2 holds the POS requisition dialog, which opens on top of the
     * event dialog.
     */
    Dialog dialog, dialog2;
    boolean gps_enabled = false;
    /**
     * Text view of the most recently tapped tile, captured in onItemClick; startWork and stopWork
     * relabel and recolour it.
     */
    TextView grid_text;
    LocationManager lm;
    ImageView refresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_rough);
        tv_loginTime = (TextView) findViewById(R.id.tv_LoginTime);
        tv_version = (TextView) findViewById(R.id.tv_version);
        user_name = (TextView) findViewById(R.id.tvuser_name1);
        layoutuserdetails = (LinearLayout) findViewById(R.id.layoutuserdetails);
        refresh = (ImageView) findViewById(R.id.refresh);
        checkPermissionsMarsh();
        mAppPreferences = new AppPreferences(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The stored brand colour is passed to Color.parseColor here and in every dialog, so it
        // must be a string that method accepts (for example #RRGGBB), or it throws
        // IllegalArgumentException.
        v = mAppPreferences.getcolor();
        String brandname = mAppPreferences.getGeneric("selectedbrandname");
        getSupportActionBar().setTitle(brandname);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Fallback shown if the package lookup fails; otherwise it is replaced by the installed
        // versionName.
        String version = "1.0";
        try {
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText("Version Name :  " + version);


        // The no-argument Handler constructor binds to the calling thread's looper. Created in
        // onCreate, all four runnables therefore run on the UI thread and may touch views
        // directly.
        handler = new Handler();
        handler1 = new Handler();
        handler3 = new Handler();
        handler4 = new Handler();
        layoutuserdetails.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        brandid = mAppPreferences.getselectedbrandid();
        tvtimer = (TextView) findViewById(R.id.tv_timer);
        tv_timer2 = (TextView) findViewById(R.id.tv_timer2);
        circularProgressBar1 = (ProgressBar) findViewById(R.id.circularProgress);
        circularProgressstop = (ProgressBar) findViewById(R.id.circularProgressstop);
        // Keeps the display on while this screen is visible; onStop cancels every poll, so an
        // activity stopped mid-countdown would lose the pending start or stop.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        user_name.setText(mAppPreferences.getname());

        // Manual refresh downloads the retailer list again, the same as the settings menu item.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getretailerlist();
            }
        });

        // polls the location every 22 seconds; on the third poll the work start is recorded
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each run copies the latest fix, so the value stored by startWork is the one read
                // on the third run. The next run is posted before the count check. Trace: runs at
                // 22 s, 44 s and 66 s give counts 1, 2 and 3; at 3 the already-posted fourth run
                // is removed along with the countdown, and startWork records the start.
                lat = latitude;
                lon = longitude;
                latlongcount = latlongcount + 1;
                handler.postDelayed(this, 22000);
                if (latlongcount == 3) {
                    handler.removeCallbacks(runnable);
                    handler1.removeCallbacks(runnable1);
                    startWork();
                }

            }
        };


        // same as above, but records the work stop
        runnable3 = new Runnable() {
            @Override
            public void run() {
                // Mirror of the start poll: the third run, about 66 s after the stop was
                // requested, cancels both stop handlers and calls stopWork.
                lat = latitude;
                lon = longitude;
                stopcount = stopcount + 1;
                handler3.postDelayed(this, 22000);
                if (stopcount == 3) {
                    handler3.removeCallbacks(runnable3);
                    handler4.removeCallbacks(runnable4);
                    stopWork();
                }
            }

        };


        // Stop-side countdown tick, every 5 s. It checks GPS first and then the network. Either
        // failure cancels the stop poll and shows a dialog whose OK button resets everything
        // through Removehandlers; the GPS dialog then also asks the system to turn location on.
        runnable4 = new Runnable() {
            @Override
            public void run() {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                try {
                    // Any exception from the provider query leaves gps_enabled false, so it is
                    // handled as GPS switched off.
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                }

                if (!gps_enabled) {
                    handler3.removeCallbacks(runnable3);
                    android.app.AlertDialog.Builder dialog = new AlertDialog.Builder(DashboardActivity.this);
                    dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Removehandlers();
                            displayLocationSettingsRequest();


                        }
                    });
                    dialog.show();
                } else {
                    if (!Networking.isNetworkAvailable(getBaseContext())) {
                        handler3.removeCallbacks(runnable3);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DashboardActivity.this);
                        dialog.setMessage(getResources().getString(R.string.internet));
                        dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                Removehandlers();
                            }
                        });
                        dialog.show();
                    } else {
                        // This tick re-posts itself only when GPS and network are both available.
                        // In either dialog branch it stops, and the 22 s poll is cancelled with
                        // it.
                        handler4.postDelayed(this, 5000);
                        if (toastcountstop == 1) {
                            handler3.removeCallbacks(this);
                            toastcountstop = 0;
                        }
                        // Trace with the counters fresh from Removehandlers: ticks at 5 s, 10 s
                        // and so on raise the ring to 5, 10, up to 65 at 65 s. The label drops 60,
                        // 55, down to 5, and at the thirteenth tick it would hit 0, so it is reset
                        // to 65 just before the poll fires at 66 s.
                        newProgressstop = newProgressstop + 5;
                        if (newProgressstop > 65) {
                            newProgressstop = 0;
                        }
                        newProgresssttimer = newProgresssttimer - 5;
                        if (newProgresssttimer == 0) {
                            newProgresssttimer = 65;
                        }

                        circularProgressstop.setProgress(newProgressstop);
                        // The label reuses the start-side string resource and the shared
                        // newProgresssttimer value.
                        tv_timer2.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");

                    }
                }

            }

        };


        // Start-side countdown tick, the counterpart of runnable4. Here the 22 s start poll is not
        // cancelled before the dialog appears; it keeps running until OK calls Removehandlers.
        runnable1 = new Runnable() {
            @Override
            public void run() {


                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

                } catch (Exception ex) {
                }


                if (!gps_enabled) {
                    android.app.AlertDialog.Builder dialog = new AlertDialog.Builder(DashboardActivity.this);
                    dialog.setMessage(getResources().getString(R.string.gpsoffstartwork));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                            Removehandlers();
                            displayLocationSettingsRequest();
                        }
                    });
                    dialog.show();
                } else {
                    if (!Networking.isNetworkAvailable(getBaseContext())) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DashboardActivity.this);
                        dialog.setMessage(getResources().getString(R.string.networkoffstartwork));
                        dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                                Removehandlers();
                            }
                        });
                        dialog.show();
                    } else {


                        // Re-posting happens only on this branch, so a GPS or network failure ends
                        // the tick chain after showing its dialog.
                        handler1.postDelayed(this, 5000);
                        if (toastcount == 1) {
                            handler1.removeCallbacks(this);
                            toastcount = 0;
                        }
                        // Same stepping as the stop ring: 0 to 65 in steps of 5, with 70 wrapped
                        // to 0.
                        newProgress = newProgress + 5;
                        if (newProgress > 65) {
                            newProgress = 0;
                        }
                        newProgresssttimer = newProgresssttimer - 5;
                        if (newProgresssttimer == 0) {
                            newProgresssttimer = 65;
                        }

                        circularProgressBar1.setProgress(newProgress);
                        tvtimer.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");
                    }
                }
            }
        };


        // Icon order must match the name array below: retailer, outlet visit, events, beat map,
        // distributor, reports, which are grid positions 0 to 5.
        imageId = new int[]{
                R.mipmap.retailer,
                R.mipmap.visit,
                R.mipmap.eventexhibition,
                R.mipmap.beatmgmt,
                R.mipmap.distributor, R.mipmap.reports };

        name = new String[]{
                getResources().getString(R.string.retailer),
                getResources().getString(R.string.outletvisit),
                getResources().getString(R.string.event_exhib_brand),
                getResources().getString(R.string.beat_map1),
                getResources().getString(R.string.distributor),
                getResources().getString(R.string.reports)
        };


        // CustomeGrid receives both arrays and draws one tile per index.
        CustomeGrid customeGrid = new CustomeGrid(DashboardActivity.this, name, imageId);

        grid = (GridView) findViewById(R.id.main_grid);

        grid.setAdapter(customeGrid);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured on every tap so that a later startWork or stopWork relabels the tapped
                // tile.
                grid_text = (TextView) view.findViewById(R.id.grid_text);
                lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }

                // Every tile first needs a stored "worktrack" value. Any value passes, including
                // "0" written by stopWork, so only a user who has never started work is blocked.
                if (position == 0) {
                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else { if (latitude.length()<4){
                        showDialog(getResources().getString(R.string.GPSConnection));
                    }else {

                        retailerRegistrationAlertDialog();
                    }
                }
                } else if (position == 1) {
                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else { if (latitude.length()<4){
                        showDialog(getResources().getString(R.string.GPSConnection));
                    }else {

                        billingCustomDialog();
                    }
                }
                } else if (position == 2) {
                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {

                        alert_dialog_event_exhibition();
                    }

                } else if (position == 3) {

                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {
                        if (latitude.length()<4){
                            showDialog(getResources().getString(R.string.GPSConnection));
                        }else {
                        // The beat map additionally requires a network connection before it opens.
                        if (Networking.isNetworkAvailable(DashboardActivity.this)) {
                            Intent beat_map = new Intent(DashboardActivity.this, BeatMapActivity.class);
                            startActivity(beat_map);

                        } else {
                            showDialog(getResources().getString(R.string.internetDialog));

                        }}
                    }
                } else if (position == 4) {

                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {
                        distributorRegistrationAlertDialog();
                       }

                } else if (position == 5) {


                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {

                          // Reports is the only tile that opens its screen directly and closes the
                          // dashboard; the others open a dialog first.
                          Intent minotification = new Intent(DashboardActivity.this, Report_dashboard_new.class);
                        startActivity(minotification);
                        DashboardActivity.this.finish();
                    }

                }
            }
        });



        // for refreshing location
        Location myLocation  = Utility.getLastKnownLocation(this);
        // With no last known location, latitude and longitude keep whatever the base class holds,
        // and the tile checks above may then refuse GPS-dependent actions.
        if (myLocation != null) {
            try {
                latitude = String.valueOf(myLocation.getLatitude());
                longitude = String.valueOf(myLocation.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Returns true only when every listed permission is granted; it stops at the first one that is
     * not. With no arguments it returns true. checkSelfPermission needs API 23, hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermissions(@NonNull String... permissions) {
        for (String permission : permissions)
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        return true;
    }


    /**
     * Toggles work state from the "worktrack" preference. A stop is allowed only five minutes
     * after the stored start time and shows the stop countdown. A start shows the start countdown.
     * Either way nothing is recorded until the matching 22 s poll has run three times.
     */
    private void StartStopWork() {
        if (latitude.length()<4){
            showDialog(getResources().getString(R.string.GPSConnection));
        }else {

            // The mapping: no value gives "1" (start), "1" gives "0" (stop), and anything else,
            // including "0", gives "1".
            String status = mAppPreferences.getGeneric("worktrack");
            if (status == null) {
                status = "1";
            } else if (status.equals("1")) {
                status = "0";
            } else {
                status = "1";
            }

            final String finalStatus = status;

            if (finalStatus.equals("0")) {
                // Both times use the same pattern that startWork uses for loginstarttime, so they
                // parse back into comparable dates.
                SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date todayDate = new Date();
                String thisDate = currentDate.format(todayDate);


                String dateafter = mAppPreferences.getLoginstarttime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = null;
                Date d2 = null;

                try {
                    d1 = sdf.parse(thisDate);
                    d2 = sdf.parse(dateafter);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // work can only be stopped five minutes after it was started
                long MAX_DURATION = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
                Calendar previous = Calendar.getInstance();
                Calendar now = Calendar.getInstance();
                previous.setTime(d2);
                now.setTime(d1);
                // Example: start stored at 10:00:00 and now 10:04:59 gives 299000 ms, which is
                // below the 300000 ms limit, so the wait message appears; at 10:05:00 the
                // difference reaches 300000 and the stop countdown begins.
                if (now.getTimeInMillis() - previous.getTimeInMillis() >= MAX_DURATION) {
                    // Resets counters and cancels any running start flow before the stop pollers
                    // are scheduled, so the two flows never overlap.
                    Removehandlers();
                    grid.setVisibility(View.GONE);
                    tv_timer2.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");
                    tv_timer2.setVisibility(View.VISIBLE);
                    circularProgressstop.setVisibility(View.VISIBLE);
                    circularProgressstop.setProgress(0);
                    // Removing before posting keeps a double tap from queuing two copies of each
                    // runnable.
                    handler3.removeCallbacks(runnable3);
                    handler4.removeCallbacks(runnable4);
                    // The first stop poll runs at 22 s and the first countdown tick at 5 s,
                    // matching the trace in runnable4.
                    handler3.postDelayed(runnable3, 22000);
                    handler4.postDelayed(runnable4, 5000);
                } else {
                    showDialog("Please wait for 5 min...");
                }
            } else {


                // Start path: hides the grid, shows the start ring and label, then schedules the
                // start poll at 22 s and the first countdown tick at 5 s, after removing any
                // pending copies.
                Removehandlers();
                grid.setVisibility(View.GONE);
                tvtimer.setVisibility(View.VISIBLE);
                tvtimer.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");
                circularProgressBar1.setVisibility(View.VISIBLE);
                circularProgressBar1.setProgress(0);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 22000);
                handler1.removeCallbacks(runnable1);
                handler1.postDelayed(runnable1, 5000);

            }
        }
    }

    /**
     * Returns the screen to its idle state: counters go back to their initial values (the label to
     * 65), both rings and labels are hidden, and all four runnables are removed from their
     * handlers. Safe to call repeatedly, since removing a runnable that is not queued does
     * nothing.
     */
    private void Removehandlers() {
        latlongcount = 0;
        toastcount = 0;
        toastcountstop = 0;
        stopcount = 0;
        newProgress = 0;
        newProgressstop = 0;
        newProgresssttimer = 65;


        // The grid is made visible again in every combination except a missing login time with a
        // stored logout time, where its visibility is left as it was.
        if (mAppPreferences.getLoginTime() != null && mAppPreferences.getLogOutTime() != null) {
            grid.setVisibility(View.VISIBLE);
        } else if (mAppPreferences.getLoginTime() != null && mAppPreferences.getLogOutTime() == null) {
            grid.setVisibility(View.VISIBLE);

        } else if (mAppPreferences.getLoginTime() == null && mAppPreferences.getLogOutTime() == null) {
            grid.setVisibility(View.VISIBLE);
        }
        tvtimer.setVisibility(View.GONE);
        tv_timer2.setVisibility(View.GONE);
        circularProgressBar1.setVisibility(View.GONE);
        circularProgressstop.setVisibility(View.GONE);
        circularProgressBar1.setProgress(0);
        circularProgressstop.setProgress(0);
        handler.removeCallbacks(runnable);
        handler1.removeCallbacks(runnable1);
        handler3.removeCallbacks(runnable3);
        handler4.removeCallbacks(runnable4);
    }


    /**
     * Posts the user's GUID and selected brand id through ServerHelper; the overridden
     * handleResponse receives the body, or null on failure. Each retailer in the reply is built
     * into a model and inserted into the brand's local table, and a dialog reports the outcome.
     */
    private void getretailerlist() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id", getMyPreferences().getselectedbrandid());

        new ServerHelper(DashboardActivity.this, "https://backend.example/production/services/User_Services/get_retailers_list/", params, "Please wait", 1) {

            @Override
            protected void handleResponse(String response) {
                // Calls the base handling first, then interprets the body.
                super.handleResponse(response);

                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));

                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // A fresh list for every response, so retailers holds only the latest
                    // download.
                    retailers = new ArrayList<>();

                    // The reply must have "result" equal to "success", in any letter case;
                    // otherwise the server's "errors" text is shown to the user.
                    if (obj.getString("result").equalsIgnoreCase("success")) {
                        // Connectivity is checked again after the reply arrives; if it is gone,
                        // the generic server error is shown instead of saving anything.
                        if (isNetworkAvailable(DashboardActivity.this)) {

                            JSONArray jsonArray = obj.getJSONArray("data");

                            // An empty "data" array shows the no-items message and saves nothing.
                            if (jsonArray.length() == 0) {
                                showDialog(getResources().getString(R.string.no_items));
                                return;
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.getJSONObject(i);

                                    // Every one of these keys must be present; a missing key
                                    // throws JSONException, which aborts the loop and shows the
                                    // exception text. Rows already inserted before it stay in the
                                    // database.
                                    String brandid = object1.getString("brand_id");
                                    String retailerid = object1.getString("retailer_id");
                                    String fname = object1.getString("owner_name");
                                    String shop_name = object1.getString("shop_name");
                                    String contact_no = object1.getString("contact_no");
                                    String beat_id = object1.getString("beat_id");
                                    String outlet_type = object1.getString("outlet_type");
                                    String moderntrade_type = object1.getString("modern_trade_type");
                                    String typesofclass = object1.getString("class");
                                    String category = object1.getString("category");
                                    String disty_id = object1.getString("distributor_id");

                                    // The model is positional; only the JSON fields read above are
                                    // filled, and the other slots get blanks or fixed strings such
                                    // as "dob", "email" and "1".
                                    RetailerRegistrationDetails model = new RetailerRegistrationDetails(brandid, retailerid, fname, "", "", shop_name, "", "dob", "",
                                            "email", contact_no, "", "", "",
                                            "", "", "", beat_id, "", "", typesofclass, category, "", outlet_type
                                            , "", "1", "", "", "", "", "", disty_id, "",
                                            "", "1", moderntrade_type, "",
                                            "", "", "", "", "", "", "", "", "",
                                            "", "");

                                    // Brand ids "1", "2" and "3" each have their own retailer
                                    // table; a row with any other brand id is added to the
                                    // in-memory list but not stored.
                                    if (brandid.equals("1")) {
                                        DBHelper.getInstance().insertIntoNewRetailerTable(model);
                                    }

                                    if (brandid.equals("2")) {
                                        DBHelper.getInstance().insertIntoNewRetailerTableskei(model);
                                    }

                                    if (brandid.equals("3")) {
                                        DBHelper.getInstance().insertIntoNewRetailerTableucjohn(model);
                                    }

                                    retailers.add(model);
                                }

                                if (retailers == null) {
                                    showDialog("No Retailers");
                                } else {
                                    showDialog("Retailers Data updated");
                                }
                            }
                        } else {
                            showDialog(getResources().getString(R.string.serverError));
                        }
                    } else {

                        // getString throws when "errors" is missing, and that case is then shown
                        // through the JSONException handler below.
                        String errors = obj.getString("errors");
                        showDialog(errors);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialog(e.toString());
                }
            }
        };
    }

    /**
     * Records a work start once the start poll has finished. It stores the time as both login time
     * and login start time, clears the logout time, writes a start row with the polled lat/lon,
     * starts the background jobs, marks "worktrack" as "1", relabels the tapped tile, refreshes
     * the status line and arms the evening alarm.
     */
    public void startWork() {
        // Clears the countdown UI and pollers first; the poll has already removed its own
        // callbacks, so this mainly restores the grid.
        Removehandlers();

        Calendar c = Calendar.getInstance();

        // Locale.US keeps the digits ASCII, so StartStopWork can parse this string back with the
        // same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        logInTime = sdf.format(c.getTime());
        mAppPreferences.setLoginTime(logInTime);
        // loginstarttime is the reference point for the five-minute stop rule in StartStopWork.
        mAppPreferences.setloginstarttime(logInTime);
        // Clearing the logout time makes setStatus pick the "work started" case.
        mAppPreferences.setLogOutTime(null);
        // The fourth argument is "1" for a start here and "0" in stopWork.
        StartStopModel1 model = new StartStopModel1(lat, lon, logInTime, "1", "0");
        DBHelper.getInstance().insertIntoStartStopworkTable(model);
        setJobs();
        mAppPreferences.setGeneric("start", logInTime);
        // With "worktrack" at "1", the next StartStopWork takes the stop path.
        mAppPreferences.setGeneric("worktrack", "1");
        start = false;
        grid_text.setText(getResources().getString(R.string.stopWork));
        grid_text.setTextColor(getResources().getColor(R.color.blue));
        setStatus();
        startAlert();

        String date = getDateInRequiredFormat("yyyy-MM-dd");
        mAppPreferences.setGeneric("today_date", date);

        Log.e("StartWorkDetails", DBHelper.getInstance().getAllUnsyncedStartStopworks().toString());
    }

    /**
     * Counterpart of startWork: stores the logout time, writes a stop row with the polled lat/lon,
     * cancels every scheduled JobManager job, sets "worktrack" to "0" and relabels the tapped tile
     * back to start work.
     */
    public void stopWork() {
        Removehandlers();

        Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        logOutTime = sdf.format(c.getTime());
        mAppPreferences.setLogOutTime(logOutTime);
        StartStopModel1 model = new StartStopModel1(lat, lon, logOutTime, "0", "0");
        DBHelper.getInstance().insertIntoStartStopworkTable(model);
        // cancelAll removes every job known to JobManager, not only those that setJobs created.
        JobManager.instance().cancelAll();
        mAppPreferences.setGeneric("stop", logOutTime);
        // "0" still passes the non-null gate on the tiles, and the next StartStopWork treats it as
        // a start.
        mAppPreferences.setGeneric("worktrack", "0");
        start = true;
        grid_text.setTextColor(getResources().getColor(R.color.white));
        grid_text.setText(getResources().getString(R.string.startWork));
        setStatus();
    }

    /**
     * Builds the status line from the stored times: both present means stopped at the logout time,
     * only login means started at the login time, neither means not started. A logout time without
     * a login time leaves the status empty, which blanks the label.
     */
    public void setStatus() {
        String status = "";
        if (mAppPreferences.getLoginTime() != null && mAppPreferences.getLogOutTime() != null) {
            // formatLocally turns the stored 24-hour string into day-first 12-hour form for
            // display.
            status = getResources().getString(R.string.work_stopped) + formatLocally(mAppPreferences.getLogOutTime());
        } else if (mAppPreferences.getLoginTime() != null && mAppPreferences.getLogOutTime() == null) {
            status = getResources().getString(R.string.work_started) + formatLocally(mAppPreferences.getLoginTime());
        } else if (mAppPreferences.getLoginTime() == null && mAppPreferences.getLogOutTime() == null) {
            status = getResources().getString(R.string.work_not_started);
            tv_loginTime.setText(status);
        }
        tv_loginTime.setText(status);
    }

    /**
     * Any start or stop countdown in progress when the screen left is dropped here, so the user
     * must request it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Removehandlers();
        setStatus();
    }

    /**
     * Distributor options dialog in the brand colour. Each option needs network and a GPS fix,
     * then opens its screen and closes the dashboard.
     */
    private void distributorRegistrationAlertDialog() {
        dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_distributor);
        TextView dsr_reg = (TextView) dialog.findViewById(R.id.dsr_registration);
        TextView dsr_new = (TextView) dialog.findViewById(R.id.new_distributor);
        TextView view_dsr_reg = (TextView) dialog.findViewById(R.id.dsr_reg_view);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        TextView footer = (TextView) dialog.findViewById(R.id.footer);
        View view1 = dialog.findViewById(R.id.view1);
        View view2 = dialog.findViewById(R.id.view2);
        view1.setBackgroundColor(Color.parseColor(v));
        view2.setBackgroundColor(Color.parseColor(v));
        footer.setBackgroundColor(Color.parseColor(v));
        header.setBackgroundColor(Color.parseColor(v));

        // View and edit open the same DSR search screen and differ only in the "Nav" extra:
        // "viewdist" or "editdist".
        view_dsr_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else if (latitude.length() <4){
                    showDialog(getResources().getString(R.string.GPSConnection));
                }
                else {

                    Intent existingIntent = new Intent(DashboardActivity.this, SearchListOfDSRActivity.class);
                    existingIntent.putExtra("Nav", "viewdist");
                    startActivity(existingIntent);
                    finish();
                    dialog.dismiss();
                }

            }
        });


        dsr_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                }else if(latitude.length()<4){
                showDialog(getResources().getString(R.string.GPSConnection));

                } else {

                    Intent existingIntent = new Intent(DashboardActivity.this, SearchListOfDSRActivity.class);
                    existingIntent.putExtra("Nav", "editdist");
                    startActivity(existingIntent);
                    finish();
                    dialog.dismiss();

                }

            }
        });


        dsr_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else if (latitude.length() <4){
                    showDialog(getResources().getString(R.string.GPSConnection));

                }
                else {
                    Intent existingIntent = new Intent(DashboardActivity.this, DistributorActivity.class);
                    startActivity(existingIntent);
                    finish();
                    dialog.dismiss();
                }

            }
        });

        dialog.show();


    }

    /**
     * Retailer options dialog. All options need network; every option except beat creation also
     * needs a GPS fix and closes the dashboard when it opens its screen.
     */
    private void retailerRegistrationAlertDialog() {

        dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_retailer);
        TextView existRet = (TextView) dialog.findViewById(R.id.existing);
        TextView newRet = (TextView) dialog.findViewById(R.id.new_retrailer);
        TextView proposed = (TextView) dialog.findViewById(R.id.proposed);
        TextView tv_Beat = (TextView) dialog.findViewById(R.id.tv_BeatCreation);
        TextView viewret = (TextView) dialog.findViewById(R.id.view_ret);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        TextView footer = (TextView) dialog.findViewById(R.id.footer);

        View view1 = dialog.findViewById(R.id.view1);

        View view2 = dialog.findViewById(R.id.view2);
        View view3 = dialog.findViewById(R.id.view3);
        View view4 = dialog.findViewById(R.id.view4);

        view1.setBackgroundColor(Color.parseColor(v));
        view3.setBackgroundColor(Color.parseColor(v));
        view2.setBackgroundColor(Color.parseColor(v));
        view4.setBackgroundColor(Color.parseColor(v));

        footer.setBackgroundColor(Color.parseColor(v));
        header.setBackgroundColor(Color.parseColor(v));

        newRet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else if (latitude.length()<4){
                    showDialog("Please check your GPS connection.");

                }
                else {
                    // A new retailer needs at least one stored beat for this brand; if there are
                    // none, a message is shown and the dialog is still dismissed.
                    if (DBHelper.getInstance().getAllBeats(brandid).size() == 0) {
                        showDialog(getResources().getString(R.string.beatNotAvilabledialog));
                    } else {
                        Intent existingIntent = new Intent(DashboardActivity.this, RegistrationActivity.class);
                        // The "map" extra is always "0" from this entry point.
                        existingIntent.putExtra("map", "0");
                        startActivity(existingIntent);
                        finish();
                    }
                    dialog.dismiss();
                }
            }
        });


        existRet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else if (latitude.length()< 4){
                    showDialog("Please check your GPS connection ");

                }
                else {
                    Intent newIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                    // "Nav" "0" opens the search list for existing retailers, while "10" below
                    // opens it for viewing.
                    newIntent.putExtra("Nav", "0");
                    startActivity(newIntent);
                    finish();
                    dialog.dismiss();
                }
            }
        });


        viewret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else if (latitude.length()<4){
                    showDialog("Please check your GPS connection ");

                }
                else {
                    Intent newIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                    newIntent.putExtra("Nav", "10");
                    startActivity(newIntent);
                    finish();
                    dialog.dismiss();
                }

            }
        });


        proposed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if (!isNetworkAvailable()) {
                showDialog(getResources().getString(R.string.internetDialog));
            } else if (latitude.length()<4){
                showDialog("Please check your GPS connection ");

            }
            else {
                Intent newIntent = new Intent(DashboardActivity.this, ProposdRetailerActivity.class);
                startActivity(newIntent);
                finish();
                dialog.dismiss();
            }
            }
        });

        // Beat creation checks only the network and keeps the dashboard open underneath, so
        // returning lands back here.
        tv_Beat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                }else {
                    Intent existingIntent = new Intent(DashboardActivity.this, BeatCreationActivity.class);
                    startActivity(existingIntent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Clears the "alarm" preference and sets a one-shot wake-up alarm that fires
     * MyBroadcastReceiver at 21:00 today. Seconds and milliseconds keep the current values. The
     * fixed request code means each call reuses the same PendingIntent, so a new call replaces the
     * earlier alarm. If it is already past 21:00, the trigger time is in the past and AlarmManager
     * delivers it straight away.
     */
    public void startAlert() {
        getMyPreferences().setGeneric("alarm", null);
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The settings item re-downloads the retailer list and consumes the event. The home arrow runs
     * the custom back navigation and then still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean mReturn = false;
        if (item.getItemId() == R.id.action_settings) {
            mReturn = true;
            getretailerlist();
        } else {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            mReturn = super.onOptionsItemSelected(item);
        }
        return mReturn;
    }

    /**
     * Back always leads to the Dashboarduser screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(DashboardActivity.this, Dashboarduser.class);
        startActivity(i);
        finish();
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "dd-MM-yyyy hh:mm a"; for example the time 21:05:00
     * becomes "09:05 PM" in the result. If parsing fails, the input string is returned unchanged.
     */
    public String formatLocally(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            date = new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }




    /**
     * Outlet-visit dialog. Display, visit, courtesy visit and order booking open the retailer
     * search with "Nav" 1, 2, 3 or 4 without any connectivity check. The freezer options and the
     * new-outlet visit require network.
     */
    public void billingCustomDialog() {
        dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_outlet_visit);
        TextView orderBooking = (TextView) dialog.findViewById(R.id.btOrderbooking);
        TextView visit = (TextView) dialog.findViewById(R.id.bt_Visit);
        TextView display = (TextView) dialog.findViewById(R.id.btDisplay);
        TextView tv_freezer_complaint = (TextView) dialog.findViewById(R.id.tv_freezer_complaint);
        TextView freezer_tracking = (TextView) dialog.findViewById(R.id.freezer_tracking);
        TextView NewOutletVisit = (TextView) dialog.findViewById(R.id._NewOutletVisit);
        TextView tv_courtesyVisit = (TextView) dialog.findViewById(R.id.tv_courtesyVisit);
        TextView tv_freezer_transfer = (TextView) dialog.findViewById(R.id.tv_freezer_transfer);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        TextView footer = (TextView) dialog.findViewById(R.id.footer);

        View view1 = dialog.findViewById(R.id.view1);
        View view2 = dialog.findViewById(R.id.view2);
        View view3 = dialog.findViewById(R.id.view3);
        View view4 = dialog.findViewById(R.id.view4);
        View view5 = dialog.findViewById(R.id.view5);
        View view6 = dialog.findViewById(R.id.view6);
        View view7 = dialog.findViewById(R.id.view7);

        view7.setBackgroundColor(Color.parseColor(v));
        view1.setBackgroundColor(Color.parseColor(v));
        view3.setBackgroundColor(Color.parseColor(v));
        view2.setBackgroundColor(Color.parseColor(v));
        view6.setBackgroundColor(Color.parseColor(v));

        view5.setBackgroundColor(Color.parseColor(v));
        view4.setBackgroundColor(Color.parseColor(v));
        footer.setBackgroundColor(Color.parseColor(v));
        header.setBackgroundColor(Color.parseColor(v));


        // The dialog is shown before its listeners are attached; this works because both steps run
        // on the UI thread before any click can be handled.
        dialog.show();

        display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent collectionIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                collectionIntent.putExtra("Nav", "1");
                startActivity(collectionIntent);
                finish();
                dialog.dismiss();
            }
        });

        visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent visitIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                visitIntent.putExtra("Nav", "2");
                startActivity(visitIntent);
                finish();
                dialog.dismiss();
            }
        });

        tv_courtesyVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent visitIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                visitIntent.putExtra("Nav", "3");
                startActivity(visitIntent);
                finish();
                dialog.dismiss();
            }
        });


        // The freezer options use "Nav" 60, 61 and 62. Offline, a message is shown, but the
        // options dialog is dismissed either way.
        freezer_tracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Networking.isNetworkAvailable(DashboardActivity.this)) {
                    Intent visitIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                    visitIntent.putExtra("Nav", "60");
                    startActivity(visitIntent);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internet));
                }
                dialog.dismiss();
            }
        });


        tv_freezer_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Networking.isNetworkAvailable(DashboardActivity.this)) {
                    Intent visitIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                    visitIntent.putExtra("Nav", "61");
                    startActivity(visitIntent);
                    finish();

                } else {
                    showDialog(getResources().getString(R.string.internet));
                }
                dialog.dismiss();
            }
        });

        tv_freezer_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Networking.isNetworkAvailable(DashboardActivity.this)) {
                    Intent visitIntent = new Intent(DashboardActivity.this, SearchListActivity.class);
                    visitIntent.putExtra("Nav", "62");
                    startActivity(visitIntent);
                    finish();

                } else {
                    showDialog(getResources().getString(R.string.internet));
                }
                dialog.dismiss();
            }
        });

        // New-outlet visits search proposed retailers instead of registered ones.
        NewOutletVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Networking.isNetworkAvailable(DashboardActivity.this)) {

                    Intent visitIntent = new Intent(DashboardActivity.this, SearchListproposedretailer.class);
                    visitIntent.putExtra("Nav", "0");
                    startActivity(visitIntent);
                    finish();

                } else {
                    showDialog(getResources().getString(R.string.internet));
                }
                dialog.dismiss();
            }
        });


        orderBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent visitIntent = new Intent(DashboardActivity.this, SearchListActivity.class);

                visitIntent.putExtra("Nav", "4");
                startActivity(visitIntent);
                finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Event and branding dialog. Events, branding ("Nav" 32) and POS requisition need network; POS
     * tracking opens without any check.
     */
    public void alert_dialog_event_exhibition() {
        dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_event_exhibition);
        TextView tv_event = (TextView) dialog.findViewById(R.id.tv_event);
        TextView tv_brand = (TextView) dialog.findViewById(R.id.tv_brand);
        TextView tv_brandpos = (TextView) dialog.findViewById(R.id.tv_brandpos);
        TextView tv_brandposreq = (TextView) dialog.findViewById(R.id.tv_brandposreq);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        TextView footer = (TextView) dialog.findViewById(R.id.footer);

        View view1 = dialog.findViewById(R.id.view1);

        View view2 = dialog.findViewById(R.id.view2);
        View view3 = dialog.findViewById(R.id.view3);


        view1.setBackgroundColor(Color.parseColor(v));
        view3.setBackgroundColor(Color.parseColor(v));
        view2.setBackgroundColor(Color.parseColor(v));
        footer.setBackgroundColor(Color.parseColor(v));
        header.setBackgroundColor(Color.parseColor(v));
        dialog.show();
        tv_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else {
                    Intent visitIntent = new Intent(DashboardActivity.this, Event_Exhibition_Activity.class);
                    startActivity(visitIntent);
                    finish();
                    dialog.dismiss();
                }
            }
        });

        tv_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else {
                    Intent branding = new Intent(DashboardActivity.this, SearchListActivity.class);
                    branding.putExtra("Nav", "32");
                    startActivity(branding);
                    finish();
                    dialog.dismiss();
                }
            }
        });

        tv_brandpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent branding = new Intent(DashboardActivity.this, Branding_PosinTrackingActivity.class);
                startActivity(branding);
                finish();
                dialog.dismiss();
            }
        });

        // Requisition opens a second dialog held in dialog2 and only then dismisses this one.
        tv_brandposreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {

                    showDialog(getResources().getString(R.string.internetDialog));
                } else {
                    alert_dialog_pos_requisition();
                    dialog.dismiss();
                }
            }
        });


    }



    /**
     * Asks Play services whether current settings meet a high-accuracy location request, at a 10 s
     * interval and 5 s fastest. When a resolution is possible, the system dialog is launched with
     * request code 10; other status codes are ignored.
     */
    private void displayLocationSettingsRequest() {

        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(DashboardActivity.this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // setAlwaysShow makes the resolution dialog appear even if the user declined it before.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is used only for this one check and is disconnected as soon as the
                // result arrives.
                googleApiClient.disconnect();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {

                            // The user's answer is delivered to onActivityResult with request code
                            // 10; if the intent cannot be sent, the exception is ignored.
                            status.startResolutionForResult(DashboardActivity.this, 10);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;

                }
            }
        });
    }


    /**
     * Lets the user choose between a POS requisition for an existing retailer ("Nav" 33 on the
     * retailer search) and for a proposed retailer ("Nav" 39). Both require network and close the
     * dashboard.
     */
    public void alert_dialog_pos_requisition() {
        dialog2 = new Dialog(DashboardActivity.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.new_pos_branding);
        TextView tv_existret = (TextView) dialog2.findViewById(R.id.tv_existret);
        TextView tv_newret = (TextView) dialog2.findViewById(R.id.tv_newret);
        TextView header = (TextView) dialog2.findViewById(R.id.header);
        TextView footer = (TextView) dialog2.findViewById(R.id.footer);

        View view1 = dialog2.findViewById(R.id.view1);


        view1.setBackgroundColor(Color.parseColor(v));

        footer.setBackgroundColor(Color.parseColor(v));
        header.setBackgroundColor(Color.parseColor(v));
        dialog2.show();
        tv_existret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));

                } else {
                    Intent branding = new Intent(DashboardActivity.this, SearchListActivity.class);
                    branding.putExtra("Nav", "33");
                    startActivity(branding);
                    finish();
                    dialog2.dismiss();
                }


            }
        });
        tv_newret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));

                } else {
                    Intent branding = new Intent(DashboardActivity.this, SearchListproposedretailer.class);
                    branding.putExtra("Nav", "39");
                    startActivity(branding);
                    finish();
                    dialog2.dismiss();
                }


            }
        });

    }


    /**
     * Cancels any pending start or stop countdown whenever the screen leaves view, so no start or
     * stop row is recorded in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Removehandlers();
    }


}
