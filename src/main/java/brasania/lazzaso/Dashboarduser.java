/*
 * Runs the field user's dashboard: it greets the user, shows a logo for each brand id listed in
 * preferences, and drives a timed start/stop-work flow. A press on the start/stop button passes
 * date, location-fix, GPS and network checks, and then StartStopWork decides from the stored
 * "worktrack" value whether to start or stop. It then queues a 22-second sampling runnable and a
 * 5-second progress runnable on two Handlers. On its third run the sampling runnable calls
 * startWork or stopWork, which store the time in preferences and the position in the database.
 * Removehandlers resets the shared counters and cancels every runnable. It runs on resume, on
 * stop, on back and on each failed check, so a countdown only finishes while the screen stays
 * visible.
 */
package brasania.lazzaso;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.leave_management.ApplyLeaveActivity;
import brasania.lazzaso.leave_management.Cancel_Leave_Activity;
import brasania.lazzaso.leave_management.LeaveList_Activity_History;
import brasania.lazzaso.leave_management.LeaveStatusActivity;
import brasania.lazzaso.models.SelectedbrandcolorModel;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.reciever.MyBroadcastReceiver;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Dashboarduser extends LocationActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Public static copies of the inherited latitude and longitude strings, refreshed on every
     * sampling run and readable from other classes without an instance.
     */
    public static String lat = "";
    public static String lon = "";
    LocationManager lm;
    TextView tvtimer, tv_timer2;
    TextView tv_loginTime;
    TextView user_name;
    /**
     * True means the button's next press takes the start branch of its listener; startWork sets it
     * false and stopWork sets it true. It only picks which preference key gets the press
     * timestamp. The actual start-or-stop choice is made in StartStopWork from "worktrack".
     */
    boolean start = true;
    String startTime = null;
    String logInTime;
    Button startorstopwork;
    LinearLayout logosHeader;
    Toolbar toolbar;
    LinearLayout mainlinear;
    /**
     * Paired by index: handler/runnable sample before starting work, handler1/runnable1 animate
     * the start countdown, handler3/runnable3 sample before stopping, and handler4/runnable4
     * animate the stop countdown. All are created in onCreate on the main thread, so every
     * runnable runs on the UI thread.
     */
    Handler handler, handler1, handler3, handler4;
    Runnable runnable, runnable1, runnable3, runnable4;
    /**
     * latlongcount and stopcount count sampling runs up to 3. newProgress and newProgressstop hold
     * progress values that wrap after 65. newProgresssttimer is the seconds countdown shown to the
     * user, counting down from 65 and shared by both progress runnables. Removehandlers restores
     * all of them to their starting values.
     */
    int latlongcount = 0, toastcount = 0, toastcountstop = 0, stopcount = 0, newProgress = 0, newProgresssttimer = 65, newProgressstop = 0;
    Dialog dialog;
    ProgressBar circularProgressBar1, circularProgressstop;
    ImageView lazza;
    ImageView skei;
    ImageView unclejohn;
    Button settings;
    Button notifications;
    String logOutTime;
    public AppPreferences mAppPreferences;
    DrawerLayout drawer;
    ListView lvPendingList;
    boolean gps_enabled = false;
    ArrayList<SelectedbrandcolorModel> reglist;
    private List<String> regListNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboardcooandothers);
        checkPermissionsMarsh();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBarPreferences(toolbar, getResources().getString(R.string.dashboard) + " -  SR/SO");
        mAppPreferences = new AppPreferences(this);
        mainlinear = (LinearLayout) findViewById(R.id.mainlinear);
        // Keeps the display awake while this activity is in front, so the Handler countdowns are
        // not interrupted by the screen turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler = new Handler();
        handler1 = new Handler();
        handler3 = new Handler();
        handler4 = new Handler();
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        lvPendingList = (ListView) findViewById(R.id.lvPendingList);
        tvtimer = (TextView) findViewById(R.id.tv_timer);
        tv_timer2 = (TextView) findViewById(R.id.tv_timer2);
        circularProgressBar1 = (ProgressBar) findViewById(R.id.circularProgress);
        circularProgressstop = (ProgressBar) findViewById(R.id.circularProgressstop);
        toolbar.setBackgroundColor(getResources().getColor(R.color.pressed_fins));
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        lvPendingList = (ListView) findViewById(R.id.lvPendingList);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        logosHeader = (LinearLayout) findViewById(R.id.topview);
        lazza = (ImageView) findViewById(R.id.lazza);
        skei = (ImageView) findViewById(R.id.skei);
        unclejohn = (ImageView) findViewById(R.id.unclejohn);
        tv_loginTime = (TextView) findViewById(R.id.tv_LoginTime);
        user_name = (TextView) findViewById(R.id.tvuser_name);
        startorstopwork = (Button) findViewById(R.id.startorstopwork);
        notifications = (Button) findViewById(R.id.Notification);
        settings = (Button) findViewById(R.id.settings);
        user_name.setText(mAppPreferences.getname());
        // The stored brand list is a comma-separated id string, and entries are compared exactly.
        // For example, "1,3" shows the first and third logos, while "1, 3" splits into "1" and "
        // 3" and shows only the first.
        String visiblebrands = mAppPreferences.getmultibrands();
        String all_vals = visiblebrands;
        List<String> list = Arrays.asList(all_vals.split(","));
        if (list.contains("1")) {
            lazza.setVisibility(View.VISIBLE);
        }
        if (list.contains("2")) {
            skei.setVisibility(View.VISIBLE);
        }
        if (list.contains("3")) {
            unclejohn.setVisibility(View.VISIBLE);
        }


        //samples the location every 22 secs and starts the work on the third run
        runnable = new Runnable() {
            public void run() {
                lat = latitude;
                lon = longitude;
                latlongcount++;
                handler.postDelayed(this, 22000);
                if (latlongcount == 3) {
                    handler.removeCallbacks(runnable);
                    handler1.removeCallbacks(runnable1);
                    startWork();
                }
            }
        };
        // Stop-side twin of the start sampler: counted by stopcount, it cancels itself and the
        // stop countdown on the third run and then calls stopWork, again about 66 seconds after
        // StartStopWork posts it.
        runnable3 = new Runnable() {
            public void run() {
                lat = latitude;
                lon = longitude;
                stopcount++;
                handler3.postDelayed(this, 22000);
                if (stopcount == 3) {
                    handler3.removeCallbacks(runnable3);
                    handler4.removeCallbacks(runnable4);
                    stopWork();
                }
            }
        };
        //checks GPS and network and updates the stop progress every 5 secs
        runnable4 = new Runnable() {
            public void run() {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                // If the provider query throws, gps_enabled stays false and the run is treated as
                // GPS off.
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                // GPS off cancels every timer at once and offers the location settings dialog.
                // With no network, the dialog appears first and Removehandlers runs only when OK
                // is pressed. Neither failure branch reposts this runnable, so the countdown
                // freezes.
                if (!gps_enabled) {
                    Removehandlers();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Dashboarduser.this);
                    dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // this method will handle the open setting for device
                            Removehandlers();
                            displayLocationSettingsRequest();
                        }
                    });
                    dialog.show();
                } else if (!Networking.isNetworkAvailable(getBaseContext())) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Dashboarduser.this);
                    dialog.setMessage(getResources().getString(R.string.internet));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Removehandlers();
                        }
                    });
                    dialog.show();
                } else {

                    // The repost comes first, so one pass keeps the countdown going every 5
                    // seconds until Removehandlers or the third sampling run cancels it.
                    handler4.postDelayed(this, 5000);
                    if (toastcountstop == 1) {
                        handler3.removeCallbacks(this);
                        toastcountstop = 0;
                    }
                    // Worked values: progress climbs 5, 10 … 65, and the next step gives 70, which
                    // resets it to 0. The timer drops 60, 55 … 5, and the step to 0 resets it to
                    // 65 before display, so the text never shows 0. Because runnable1 also
                    // decrements newProgresssttimer, the two countdowns must never run together.
                    newProgressstop += 5;
                    if (newProgressstop > 65) {
                        newProgressstop = 0;
                    }
                    newProgresssttimer -= 5;
                    if (newProgresssttimer == 0) {
                        newProgresssttimer = 65;
                    }
                    circularProgressstop.setProgress(newProgressstop);
                    tv_timer2.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");
                }

            }
        };
        //checks GPS and network and updates the start progress every 5 secs
        runnable1 = new Runnable() {
            public void run() {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                // Same checks as the stop countdown, but with the start-work wording for the GPS
                // and network messages.
                if (!gps_enabled) {
                    Removehandlers();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Dashboarduser.this);
                    dialog.setMessage(getResources().getString(R.string.gpsoffstartwork));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // this method will handle the open setting for device
                            Removehandlers();
                            displayLocationSettingsRequest();
                        }
                    });
                    dialog.show();
                } else if (!Networking.isNetworkAvailable(getBaseContext())) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Dashboarduser.this);
                    dialog.setMessage(getResources().getString(R.string.networkoffstartwork));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Removehandlers();
                        }
                    });
                    dialog.show();
                } else {

                    handler1.postDelayed(this, 5000);
                    if (toastcount == 1) {
                        handler1.removeCallbacks(this);
                        toastcount = 0;
                    }
                    // Same wrap arithmetic as the stop countdown, applied to the start progress
                    // bar and shared timer.
                    newProgress += 5;
                    if (newProgress > 65) {
                        newProgress = 0;
                    }
                    newProgresssttimer -= 5;
                    if (newProgresssttimer == 0) {
                        newProgresssttimer = 65;
                    }
                    circularProgressBar1.setProgress(newProgress);
                    tvtimer.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");
                }

            }
        };
        lazza.setOnClickListener(new View.OnClickListener() {
            // Each screen-changing button first compares the stored server date with the device
            // date formatted as yyyy-MM-dd. A mismatch sends the user through showDialog2 back to
            // the splash screen.
            public void onClick(View v) {
                String todaydate = mAppPreferences.getserverdate();
                Log.e("todaydate", todaydate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String devicedate;
                devicedate = sdf1.format(c.getTime());
                if (todaydate.equals(devicedate)) {
                    // A null "worktrack" means work was never started since login, or was reset on
                    // logout. Either "1" (started) or "0" (stopped) lets the user into the brand
                    // dashboard.
                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {
                        // The brand choice is stored four ways for DashboardActivity: as a generic
                        // key, as a colour looked up in the database, as the selected brand id,
                        // and as the brand name. This activity then finishes, so back navigation
                        // does not return here.
                        mAppPreferences.setGeneric("selectedbrand", "1");
                        String color = DBHelper.getInstance().getbrandcolorid("1");
                        mAppPreferences.savecolor(color);
                        mAppPreferences.saveselectedbrandid("1");
                        String brandname = DBHelper.getInstance().getBrandName("1");
                        mAppPreferences.setGeneric("selectedbrandname", brandname);

                        Intent minotification = new Intent(Dashboarduser.this, DashboardActivity.class);
                        startActivity(minotification);
                        finish();
                    }
                } else {
                    showDialog2(getResources().getString(R.string.chkdates));
                }


            }
        });

        // Same flow as the first logo, with brand id "2".
        skei.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String todaydate = mAppPreferences.getserverdate();
                Log.e("todaydate", todaydate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String devicedate;
                devicedate = sdf1.format(c.getTime());
                if (todaydate.equals(devicedate)) {

                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {
                        mAppPreferences.setGeneric("selectedbrand", "2");
                        String color = DBHelper.getInstance().getbrandcolorid("2");
                        mAppPreferences.savecolor(color);
                        mAppPreferences.saveselectedbrandid("2");
                        String brandname = DBHelper.getInstance().getBrandName("2");
                        mAppPreferences.setGeneric("selectedbrandname", brandname);

                        Intent minotification = new Intent(Dashboarduser.this, DashboardActivity.class);
                        startActivity(minotification);
                        finish();
                    }
                } else {
                    showDialog2(getResources().getString(R.string.chkdates));
                }
            }
        });


        // Same flow as the first logo, with brand id "3"; the name and id are saved in a different
        // order, but the keys are the same.
        unclejohn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String todaydate = mAppPreferences.getserverdate();
                Log.e("todaydate", todaydate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String devicedate;
                devicedate = sdf1.format(c.getTime());
                if (todaydate.equals(devicedate)) {

                    if (getMyPreferences().getGeneric("worktrack") == null) {
                        showDialog(getResources().getString(R.string.do_start));
                    } else {

                        mAppPreferences.setGeneric("selectedbrand", "3");
                        String color = DBHelper.getInstance().getbrandcolorid("3");
                        mAppPreferences.savecolor(color);
                        String brandname = DBHelper.getInstance().getBrandName("3");
                        mAppPreferences.setGeneric("selectedbrandname", brandname);
                        mAppPreferences.saveselectedbrandid("3");
                        Intent minotification = new Intent(Dashboarduser.this, DashboardActivity.class);
                        startActivity(minotification);
                        finish();
                    }
                } else {
                    showDialog2(getResources().getString(R.string.chkdates));
                }
            }
        });
        // Notifications also need a network connection, checked before the work-started check, so
        // an offline user sees the internet message even if work was never started.
        notifications.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String todaydate = mAppPreferences.getserverdate();
                Log.e("todaydate", todaydate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String devicedate;
                devicedate = sdf1.format(c.getTime());
                if (todaydate.equals(devicedate)) {

                    if (Networking.isNetworkAvailable(Dashboarduser.this)) {
                        if (getMyPreferences().getGeneric("worktrack") == null) {

                            showDialog(getResources().getString(R.string.do_start));
                        } else {
                            Intent setting = new Intent(Dashboarduser.this, NotificationsviewActivity.class);
                            startActivity(setting);
                        }
                    } else {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                } else {
                    showDialog2(getResources().getString(R.string.chkdates));
                }
            }
        });
        // Only the date check applies here. SyncActivity receives "tologin" = "0", and this
        // activity finishes.
        settings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String todaydate = mAppPreferences.getserverdate();
                Log.e("todaydate", todaydate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String devicedate;
                devicedate = sdf1.format(c.getTime());
                if (todaydate.equals(devicedate)) {

                    Intent setting = new Intent(Dashboarduser.this, SyncActivity.class);
                    setting.putExtra("tologin", "0");
                    startActivity(setting);
                    finish();
                } else {
                    showDialog2(getResources().getString(R.string.chkdates));
                }

            }
        });
        // Guards run in order: matching date, then a location fix, then GPS provider, then
        // network. Only when all pass does StartStopWork queue a countdown.
        startorstopwork.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String todaydate = mAppPreferences.getserverdate();
                Log.e("todaydate", todaydate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String devicedate;
                devicedate = sdf1.format(c.getTime());
                if (todaydate.equals(devicedate)) {

                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = false;
                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                    }
                    // A latitude string shorter than 4 characters counts as no fix yet; for
                    // example, "" or "0.0" (3 characters) shows the GPS connection message.
                    if (latitude.length() < 4) {
                        showDialog(getResources().getString(R.string.GPSConnection));
                    } else if (start) {
                        if (!gps_enabled) {
                            Removehandlers();
                            AlertDialog.Builder dialog = new AlertDialog.Builder(Dashboarduser.this);
                            dialog.setMessage(getResources().getString(R.string.gpsoffstartwork));
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    // this method will handle the open setting for device
                                    Removehandlers();
                                    displayLocationSettingsRequest();
                                }
                            });
                            dialog.show();

                        } else if (!Networking.isNetworkAvailable(getBaseContext())) {
                            Removehandlers();
                            showDialog(getResources().getString(R.string.networkoffstartwork));

                        } else {
                            DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, h:mm a", Locale.US);// Set format here
                            startTime = df.format(Calendar.getInstance().getTime());
                            mAppPreferences.setGeneric("startTime", startTime);
                            StartStopWork();
                        }

                    } else {
                        if (!gps_enabled) {
                            Removehandlers();
                            AlertDialog.Builder dialog = new AlertDialog.Builder(Dashboarduser.this);
                            dialog.setMessage(getResources().getString(R.string.gpsoffstartwork));
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    // this method will handle the open setting for device
                                    Removehandlers();
                                    displayLocationSettingsRequest();
                                }
                            });
                            dialog.show();

                        } else if (!Networking.isNetworkAvailable(getBaseContext())) {
                            Removehandlers();
                            showDialog(getResources().getString(R.string.networkoffstartwork));

                        } else {
                            DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, h:mm a", Locale.US);// Set format here
                            startTime = df.format(Calendar.getInstance().getTime());
                            mAppPreferences.setGeneric("stopTime", startTime);
                            StartStopWork();
                        }
                    }
                } else {
                    showDialog2(getResources().getString(R.string.chkdates));
                }

            }
        });
    }

    /**
     * Computes the next state from "worktrack" without saving it: null goes to "1", "1" goes to
     * "0", and "0" goes to "1". Any other stored value passes through unchanged and takes the
     * start path. The preference is only written by startWork or stopWork once the 66-second
     * sampling ends, so a cancelled countdown leaves the state as it was.
     */
    private void StartStopWork() {

        String status = mAppPreferences.getGeneric("worktrack");
        if (status == null) {
            status = "1";
        } else if (status.equals("1")) {
            status = "0";
        } else if (status.equals("0")) {
            status = "1";
        }
        String finalStatus = status;
        // Stopping needs at least five minutes since the stored login start time. Now is formatted
        // and re-parsed with the same yyyy-MM-dd HH:mm:ss pattern so both sides have whole-second
        // precision.
        if (finalStatus.equals("0")) {
            SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date todayDate = new Date();
            String thisDate = currentDate.format(todayDate);
            String dateafter = mAppPreferences.getLoginstarttime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = sdf.parse(thisDate);
                date2 = sdf.parse(dateafter);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long MAX_DURATION = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
            Calendar previous = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            previous.setTime(date2);
            now.setTime(date1);

            // Worked threshold: MAX_DURATION is 300000 ms. A start at 10:00:00 blocks a stop at
            // 10:04:59 (299000 ms) and allows one at exactly 10:05:00, because the comparison is
            // >=.
            if (now.getTimeInMillis() - previous.getTimeInMillis() >= MAX_DURATION) {
                // Removehandlers runs first so the counters and the 65-second text restart from
                // zero. The main layout is then hidden behind the stop countdown, and the sampler
                // and progress runnables are posted at 22 s and 5 s.
                Removehandlers();
                mainlinear.setVisibility(View.GONE);
                tv_timer2.setText(getResources().getString(R.string.loc) + " " + newProgresssttimer + "  secs...");
                tv_timer2.setVisibility(View.VISIBLE);
                circularProgressstop.setVisibility(View.VISIBLE);
                circularProgressstop.setProgress(0);
                handler3.removeCallbacks(runnable3);
                handler4.removeCallbacks(runnable4);
                handler3.postDelayed(runnable3, 22000);
                handler4.postDelayed(runnable4, 5000);
            } else {
                showDialog("You can't stop the work before 5mins after starting the work....,Please try after 5mins.");
            }

        } else {
            // The start path mirrors the stop path with the start progress bar and timer text;
            // there is no minimum-duration check for starting.
            Removehandlers();
            mainlinear.setVisibility(View.GONE);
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

    /**
     * Called only by the start sampler's third run. The login time goes into three preference
     * slots: LoginTime, loginstarttime (later read by the five-minute check), and "start". The
     * logout time is cleared before setStatus, so setStatus takes its "started" branch.
     */
    public void startWork() {
        Removehandlers();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        logInTime = sdf.format(c.getTime());
        mAppPreferences.setLoginTime(logInTime);
        mAppPreferences.setloginstarttime(logInTime);
        mAppPreferences.setLogOutTime(null);
        // Inserts a start row with the current position and time and status "1"; stopWork inserts
        // the matching row with status "0".
        StartStopModel1 model = new StartStopModel1(latitude, longitude, logInTime, "1", "0");
        DBHelper.getInstance().insertIntoStartStopworkTable(model);
        setJobs();
        mAppPreferences.setGeneric("start", logInTime);
        mAppPreferences.setGeneric("worktrack", "1");
        start = false;
        startorstopwork.setText(getResources().getString(R.string.stopWork));
        startorstopwork.setTextColor(getResources().getColor(R.color.pressed_finstext));
        setStatus();
        // Schedules the 21:00 broadcast each time work starts, and records today's date under
        // "today_date" afterwards.
        startAlert();
        String date = getDateInRequiredFormat("yyyy-MM-dd");
        mAppPreferences.setGeneric("today_date", date);

    }


    /**
     * Called only by the stop sampler's third run. The login time stays set while the logout time
     * is filled in, which makes setStatus show the stopped state. cancelAll removes every job held
     * by the android-job JobManager, including those scheduled by setJobs on start.
     */
    public void stopWork() {
        Removehandlers();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        logOutTime = sdf.format(c.getTime());
        mAppPreferences.setLogOutTime(logOutTime);
        StartStopModel1 model = new StartStopModel1(latitude, longitude, logOutTime, "0", "0");
        DBHelper.getInstance().insertIntoStartStopworkTable(model);
        JobManager.instance().cancelAll();
        mAppPreferences.setGeneric("stop", logOutTime);
        mAppPreferences.setGeneric("worktrack", "0");
        start = true;
        startorstopwork.setTextColor(getResources().getColor(R.color.white));
        startorstopwork.setText(getResources().getString(R.string.startWork));
        setStatus();
    }

    /**
     * Puts the screen back to its idle state. All three visibility branches show the main layout.
     * The one combination they skip, with no login time but a logout time, leaves the layout's
     * visibility as it was. The countdown views are then hidden and all four runnables are
     * cancelled.
     */
    private void Removehandlers() {
        latlongcount = 0;
        toastcount = 0;
        toastcountstop = 0;
        stopcount = 0;
        newProgress = 0;
        newProgressstop = 0;
        newProgresssttimer = 65;
        if ((mAppPreferences.getLoginTime() != null) && (mAppPreferences.getLogOutTime() != null)) {
            mainlinear.setVisibility(View.VISIBLE);
        } else if ((mAppPreferences.getLoginTime() != null) && (mAppPreferences.getLogOutTime() == null)) {
            mainlinear.setVisibility(View.VISIBLE);
        } else if ((mAppPreferences.getLoginTime() == null) && (mAppPreferences.getLogOutTime() == null)) {
            mainlinear.setVisibility(View.VISIBLE);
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
     * Derives the status line and button look from the two stored times: both set means stopped,
     * only login set means started, and neither set means not started. With no login but a logout
     * time, status stays empty and the label is blanked.
     */
    public void setStatus() {
        String status = "";
        if (mAppPreferences.getLoginTime() != null && mAppPreferences.getLogOutTime() != null) {
            status = getResources().getString(R.string.work_stopped) + formatLocally(mAppPreferences.getLogOutTime());
            tv_loginTime.setTextColor(getResources().getColor(R.color.white));
            startorstopwork.setText(getResources().getString(R.string.startWork));
            startorstopwork.setTextColor(getResources().getColor(R.color.white));
        } else if (mAppPreferences.getLoginTime() != null && mAppPreferences.getLogOutTime() == null) {
            status = getResources().getString(R.string.work_started) + formatLocally(mAppPreferences.getLoginTime());
            tv_loginTime.setTextColor(getResources().getColor(R.color.pressed_finstext));
            startorstopwork.setText(getResources().getString(R.string.stopWork));
            startorstopwork.setTextColor(getResources().getColor(R.color.pressed_finstext));
        } else if (mAppPreferences.getLoginTime() == null && mAppPreferences.getLogOutTime() == null) {
            status = getResources().getString(R.string.work_not_started);
            tv_loginTime.setTextColor(getResources().getColor(R.color.white));
            startorstopwork.setText(getResources().getString(R.string.startWork));
            startorstopwork.setTextColor(getResources().getColor(R.color.white));
            tv_loginTime.setText(status);
        }
        tv_loginTime.setText(status);

    }

    /**
     * The PendingIntent uses a fixed request code and the same receiver intent each time, so it
     * matches the earlier one, and AlarmManager.set replaces any pending alarm instead of adding
     * another. Only hour and minute are overwritten, so seconds carry over: a start at 14:37:25
     * schedules 21:00:25. A start after 21:00 gives a past time, which AlarmManager delivers
     * immediately.
     */
    public void startAlert() {

        getMyPreferences().setGeneric("alarm", null);
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 00);

        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }


    /**
     * Reorders a yyyy-MM-dd HH:mm:ss string into dd-MM-yyyy hh:mm a, with the AM/PM marker from
     * the default locale, so a time part of 13:05:00 shows as 01:05 PM. A string that fails to
     * parse is returned unchanged. setStatus only passes values it has already checked for null.
     */
    public String formatLocally(String aDateStr) {
        Date d;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(aDateStr);
            aDateStr = new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return aDateStr;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar options menu stays empty.
        return true;
    }

    private void logout() {
        // Logout is offered only when the database reports zero unsynced records; otherwise the
        // user is told to sync first.
        if (DBHelper.getInstance().getUnsyncedCount1() == 0) {
            showDialog(null, getResources().getString(R.string.logoutdialogue), getResources().getString(R.string.yes), getResources().getString(R.string.no));
        } else {
            showInfo(getResources().getString(R.string.syncdata));
        }
    }

    @Override
    public void onButtonClicked(DialogInterface dialog, int which) {
        if (which != 2) {
            DBHelper.getInstance().deleteDatabase();

            MyApplication.clearApplicationData();

            mAppPreferences.setGeneric("worktrack", null);

            getMyPreferences().saveGUID(null);
            getMyPreferences().setGUID(null);

            mAppPreferences.setLoginTime(null);
            mAppPreferences.setLogOutTime(null);

            mAppPreferences.savemultibrands(null);
            restartApp();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The leave dialog lists four actions in a fixed order, and the click index maps onto that
        // order. Indices 0–2 need a network connection; index 3, history, does not. Each opens its
        // screen and finishes this activity.
        if (id == R.id.applyLeave) {

            List<String> mOptions = new ArrayList<String>();
            mOptions.add(getResources().getString(R.string.applyleave));
            mOptions.add(getResources().getString(R.string.canceleave));
            mOptions.add(getResources().getString(R.string.leave_status));
            mOptions.add(getResources().getString(R.string.leavehistory));
            CharSequence Animals[] = mOptions.toArray(new String[mOptions.size()]);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            // Specify a name for the list
            dialogBuilder.setTitle(R.string.leave);

            // Add a list
            dialogBuilder.setItems(Animals, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        if (Networking.isNetworkAvailable(Dashboarduser.this)) {
                            Intent i = new Intent(Dashboarduser.this, ApplyLeaveActivity.class);
                            startActivity(i);
                            finish();
                        } else {


                            showDialog(getResources().getString(R.string.internet));
                        }
                    }
                    if (item == 1) {
                        if (Networking.isNetworkAvailable(Dashboarduser.this)) {
                            Intent i = new Intent(Dashboarduser.this, Cancel_Leave_Activity.class);
                            startActivity(i);
                            finish();
                        } else {
                            showDialog(getResources().getString(R.string.internet));
                        }
                    }
                    if (item == 2) {
                        if (Networking.isNetworkAvailable(Dashboarduser.this)) {
                            Intent i = new Intent(Dashboarduser.this, LeaveStatusActivity.class);
                            startActivity(i);
                            finish();
                        } else {
                            showDialog(getResources().getString(R.string.internet));
                        }
                    }
                    if (item == 3) {
                        Intent i = new Intent(Dashboarduser.this, LeaveList_Activity_History.class);
                        startActivity(i);
                        finish();
                    }
                }
            });
            AlertDialog alertDialogObject = dialogBuilder.create();
            alertDialogObject.show();
        } else if (id == R.id.change) {
            gotoNext(PreferencesActivity.class);
        } else if (id == R.id.changeLanguage) {

            android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(this);
            adb.setTitle(R.string.language_title);
            String[] languages = getResources().getStringArray(R.array.languages);
            adb.setItems(languages, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Codes are matched by position to the entries of the languages array
                    // resource, so that array must keep at most seven entries in the same order.
                    // The chosen code is stored under "language" before the activity restarts to
                    // apply it.
                    String[] codes = {"en", "en", "en", "en", "mr", "en", "en"};
                    String language = codes[which];
                    mAppPreferences.setGeneric("language", language);
                    restartActivity();
                }
            });
            adb.show();
        } else if (id == R.id.tv_callCenter) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.customer_caredialog)).setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Without the CALL_PHONE permission, pressing YES places no call.
                            if (ActivityCompat.checkSelfPermission(Dashboarduser.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-00000000"));
                                startActivity(intent);
                                dialog.dismiss();
                            }

                        }
                    }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (id == R.id.tv_logout) {
            logout();
        }
        // The drawer is closed after every item, including ones that open a dialog.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Asks Play services whether high-accuracy location (10 s interval, 5 s fastest) is satisfied.
     * setAlwaysShow keeps the resolution dialog offered. The client is disconnected as soon as the
     * result arrives. When resolution is possible, the system dialog is launched with request code
     * 10, and its outcome arrives through onActivityResult with that code.
     */
    private void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(Dashboarduser.this, 10);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Removehandlers();
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Cancelled countdowns are never resumed: setStatus redraws from the stored times, and
        // Removehandlers restores the main layout, so after returning from location settings the
        // user must press the button again.
        super.onResume();
        setStatus();
        Removehandlers();
    }

    @Override
    protected void onStop() {
        // Leaving the screen cancels all four runnables, so start or stop only completes if the
        // activity stays visible for the full 66 seconds.
        super.onStop();
        Removehandlers();
    }

    /**
     * Used for the date-mismatch case. OK opens the splash screen and finishes this activity, so
     * no dashboard action continues while the dates differ.
     */
    public void showDialog2(String title) {
        android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(Dashboarduser.this);
        adb.setMessage(title);
        adb.setPositiveButton(getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                adb.setCancelable(true);
                Intent setting = new Intent(Dashboarduser.this, SplashScreen.class);
                startActivity(setting);
                finish();
            }
        });
        adb.show();
    }
}
