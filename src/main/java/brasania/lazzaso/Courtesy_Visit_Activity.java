/*
 * Records a courtesy visit to the retailer whose shop name, mobile number and id arrive as intent
 * extras. Pressing submit checks that GPS is on and then starts a repeating 10-second tick that
 * copies LocationActivity's static latitude and longitude, re-checks GPS, and updates a countdown
 * label and circular progress bar. On the third tick the visit is written to the local database.
 * Removehandlers is the shared reset: it shows the submit button again, hides the progress views,
 * cancels the tick and zeroes the counters. The lifecycle callbacks and every exit path call it,
 * so a pending capture is dropped whenever the screen is left.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Courtesy_Visit_Activity extends LocationActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView visitSubmitButton;
    TextView visitReasonButton;
    /**
     * name and number come from the "shop" and "mobile" extras and are stored in the visit;
     * comment is filled only by the reason picker.
     */
    public String date = "", comment = "", number = "", name = "";
    EditText tvComments;
    CourtesyVisitModel model;
    Button visitSelectButton;
    /**
     * latitude and longitude stay empty strings until the first tick copies them from
     * LocationActivity.
     */
    String retailerId, brandid, latitude = "", longitude = "";
    Handler handler2;
    Runnable runnable2;
    /**
     * visitcount counts ticks toward the save on the third; newvisitcount drives the progress bar
     * in steps of 10.
     */
    int visitcount = 0, newvisitcount = 0;
    /**
     * Seconds shown in the countdown label, starting at 30 and dropping by 10 each tick.
     */
    int newProgressvisittimer = 30;
    TextView tv_timer;
    ProgressBar circularProgress;
    AppPreferences sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit);
        sessionManager = new AppPreferences(this);
        String v = sessionManager.getcolor();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        getSupportActionBar().setTitle(getResources().getString(R.string.courtesy_visit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        brandid = sessionManager.getselectedbrandid();
        visitSelectButton = (Button) findViewById(R.id.retailerName);
        visitSubmitButton = (TextView) findViewById(R.id.tvSubmit);
        visitReasonButton = (TextView) findViewById(R.id.visit_matter);
        tvComments = (EditText) findViewById(R.id.etComments);
        name = getIntent().getStringExtra("shop");
        number = getIntent().getStringExtra("mobile");
        visitSelectButton.setText(name + "  -  " + number);
        retailerId = getIntent().getStringExtra("retId");
        brandid = getIntent().getStringExtra("brandid");
        Log.e("RetId", "" + retailerId);
        visitSubmitButton.setOnClickListener(this);
        visitReasonButton.setText(getResources().getString(R.string.courtesy_visit));
        // Ticks every 10 seconds; after the third tick the visit is saved with the latest location
        runnable2 = new Runnable() {
            @Override
            public void run() {
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // The next tick is posted before the count check, so the removeCallbacks on the
                // third tick also cancels this just-posted repeat.
                handler2.postDelayed(this, 10000);
                // If GPS was switched off mid-countdown, this resets visitcount through
                // Removehandlers, so the check below cannot trigger a save.
                checknetwork();
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                newvisitcount = newvisitcount + 10;

                // The progress value wraps back to 0 once it passes 30.
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }
                // Trace: 30 → 20 → 10 on ticks one and two. On tick three, senddata has already
                // reset it to 30 through Removehandlers, so it becomes 20 on a label that is now
                // hidden.
                newProgressvisittimer = newProgressvisittimer - 10;
                if (newProgressvisittimer == 0) {
                    newProgressvisittimer = 30;
                }
                tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                circularProgress.setProgress(newvisitcount);
            }
        };

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                try {
                    // If this call throws, gps_enabled stays false and the disabled-GPS dialog is
                    // shown.
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                if (!gps_enabled) {
                    Removehandlers();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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
                    // The counters are reset so each press restarts a full 30-second, three-tick
                    // countdown.
                    visitcount = 0;
                    newvisitcount = 0;
                    newProgressvisittimer = 30;
                    circularProgress.setProgress(0);
                    visitSubmitButton.setVisibility(View.GONE);
                    circularProgress.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                    // Clearing any queued tick first means only one runnable is ever pending.
                    handler2.removeCallbacks(runnable2);
                    handler2.postDelayed(runnable2, 10000);

                }

                break;
            case R.id.visit_matter:
                // The chosen reason becomes the button text, and senddata later reads it as the
                // visit feedback.
                final CharSequence[] reasons = {"Owner not available", "Shop closed", "Stock available", "Bill pending", "Pending issues"};
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle(getResources().getString(R.string.ReasonofVisit));
                adb.setItems(reasons, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        visitReasonButton.setText(reasons[which]);
                        comment = textFromView(visitReasonButton);
                        // Only "Pending issues" shows the free-text comments box. Hiding it does
                        // not clear its text, and senddata reads that text either way.
                        if (comment.equalsIgnoreCase("Pending issues")) {
                            tvComments.setVisibility(View.VISIBLE);

                        } else {
                            tvComments.setVisibility(View.GONE);

                        }

                    }
                });
                adb.show();
                break;
            default:
                break;
        }
    }

    private void senddata() {
        // The UI is reset first, so the screen returns to its submit state whether or not the
        // insert succeeds.
        Removehandlers();
        String feedback = visitReasonButton.getText().toString();
        String remarks = tvComments.getText().toString();
        if (feedback.equals("")) {
            Toast.makeText(this, getResources().getString(R.string.plsselectreasonofvisit), Toast.LENGTH_SHORT).show();
        } else {
            Date date = new Date();
            // Locale.US keeps the timestamp digits ASCII, for example "2024-01-05 14:03:09",
            // whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String str_date = sdf.format(date);
            // User type "6" uses the ten-argument model. Every other type uses the eleven-argument
            // form with an empty trailing value.
            if (sessionManager.getUserType().equals("6")) {
                model = new CourtesyVisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, feedback, remarks, "0");
            } else {
                model = new CourtesyVisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, feedback, remarks, "0", "");
                Log.e("hai", "");
            }
            // A row count above zero is treated as success. Any other result shows nothing to the
            // user.
            if (DBHelper.getInstance().insertIntocourtesyVisitTable(model) > 0) {
                showDialog2(getResources().getString(R.string.visitsucess));
                Log.e("VisitData", model.toString());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home navigation goes through the same confirmation dialog as the back key. The method
        // always returns false.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Confirms a saved visit. Pressing OK closes this screen and opens SearchListActivity with Nav
     * "3", the same route as a confirmed back press.
     */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                finish();
                Intent visitIntent = new Intent(Courtesy_Visit_Activity.this, SearchListActivity.class);
                visitIntent.putExtra("Nav", "3");
                startActivity(visitIntent);


            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Runs on every tick. If GPS is off, it cancels the capture and offers the location-settings
     * prompt.
     */
    private void checknetwork() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled) {
            Removehandlers();
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    displayLocationSettingsRequest();
                    Removehandlers();
                }
            });

            dialog.show();
        }

    }

    private void Removehandlers() {
        visitSubmitButton.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer = 30;

    }


    /**
     * Creates a one-off GoogleApiClient and asks the settings API whether high-accuracy updates at
     * 10-second and 5-second intervals can be met.
     */
    private void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow(true) asks the settings dialog to appear without a "never" choice.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                // The client is disconnected as soon as the single result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                // Status codes other than these two are ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Launches the system dialog that lets the user enable location, using
                            // request code 10.
                            status.startResolutionForResult(Courtesy_Visit_Activity.this, 10);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is replaced by a confirmation dialog that cannot be cancelled. Only "yes" leaves
        // the screen.
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                finish();
                Intent visitIntent = new Intent(Courtesy_Visit_Activity.this, SearchListActivity.class);
                visitIntent.putExtra("Nav", "3");
                startActivity(visitIntent);

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a dialog or from settings leaves the submit button visible, so the user
        // has to press it again to restart the countdown.
        Removehandlers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Removehandlers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground cancels any countdown, so no visit is saved while the screen is
        // not visible.
        Removehandlers();

    }
}
