/*
 * Collects a visit reason, and remarks for "Pending issues", for the retailer named in the intent
 * extras, then runs a thirty-second countdown of three 10-second Handler ticks before upserting a
 * ZeroOBVisitModel through DBHelper. The runnable, the three counters and Removehandlers share the
 * countdown state: Submit resets and starts it, each tick rechecks GPS, and Removehandlers returns
 * the screen to idle on a GPS failure, on saving, on leaving and on every resume, stop or destroy.
 * With GPS off, a dialog leads to a Play services location-settings check that can show the system
 * prompt to turn location on. After a successful save, or a confirmed back, the screen returns to
 * SearchListActivity with Nav "2".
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
import brasania.lazzaso.models.ZeroOBVisitModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records a zero-order visit (no order booked) for one retailer, with the reason and remarks the
 * zero_ob_visit upload sends. As on the courtesy visit, Submit starts a 30-second countdown and
 * the row is written with the location LocationActivity holds at the third tick.
 */
public class VisitActivity extends LocationActivity implements View.OnClickListener {

    TextView visitSubmitButton;
    TextView visitReasonButton;
    /**
     * name and number come from the "shop" and "mobile" extras and are saved with the row; comment
     * holds the reason text picked in the dialog.
     */
    public String comment = "", number = "", name = "";
    EditText tvComments;
    Button visitSelectButton;
    /**
     * These instance fields hide LocationActivity's latitude and longitude, so the runnable must
     * name LocationActivity explicitly to read them; each tick overwrites these copies.
     */
    String retailerId, brandid, latitude = "", longitude = "";
    Handler handler2;
    Runnable runnable2;
    /**
     * visitcount counts ticks and triggers the save at 3; newvisitcount is the progress value,
     * rising 0, 10, 20, 30.
     */
    int visitcount = 0, newvisitcount = 0;
    /**
     * Seconds left on the label: 30 at Submit, then 20 and 10 after the first two ticks.
     */
    int newProgressvisittimer = 30;
    TextView tv_timer;
    ProgressBar circularProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mAppPreferences.getcolor())));
        getSupportActionBar().setTitle(getResources().getString(R.string.zero_ob_visit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeping the screen on stops it from going dark mid-countdown, because stopping the
        // activity runs Removehandlers and the visit would then not be saved.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        visitSelectButton = (Button) findViewById(R.id.retailerName);
        visitSubmitButton = (TextView) findViewById(R.id.tvSubmit);
        visitReasonButton = (TextView) findViewById(R.id.visit_matter);
        tvComments = (EditText) findViewById(R.id.etComments);
        // The extras "shop", "mobile", "retId" and "brandid" are all stored in the visit row.
        name = getIntent().getStringExtra("shop");
        number = getIntent().getStringExtra("mobile");
        visitSelectButton.setText(name + "  -  " + number);
        retailerId = getIntent().getStringExtra("retId");
        brandid = getIntent().getStringExtra("brandid");
        visitSubmitButton.setOnClickListener(this);
        // Ticks every 10 seconds; the third tick saves the visit with the location seen then.
        runnable2 = new Runnable() {
            @Override
            public void run() {
                // Copied on every tick, so the row keeps the coordinates read on the third tick,
                // not those from when Submit was pressed.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // The next tick is queued before the checks below, so both the GPS failure path
                // and the third tick must remove it again, as they do.
                handler2.postDelayed(this, 10000);
                // If GPS is off, Removehandlers sets visitcount back to 0, so the test below fails
                // and nothing is saved on this tick.
                checknetwork();
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    // senddata runs Removehandlers, so the lines after this block only update
                    // views that are already hidden.
                    senddata();
                    visitcount = 0;
                }
                newvisitcount = newvisitcount + 10;
                // The progress value wraps back to 0 once it goes past 30.
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }
                newProgressvisittimer = newProgressvisittimer - 10;
                if (newProgressvisittimer == 0) {
                    newProgressvisittimer = 30;
                }
                tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                circularProgress.setProgress(newvisitcount);
            }
        };
    }

    /**
     * Submit needs a reason, then either asks for GPS or starts the countdown. visit_matter picks
     * the reason.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // With no reason picked, only a toast shows; the GPS check and the countdown are
                // skipped.
                if (isNull(textFromView(visitReasonButton))) {
                    Toast.makeText(this, getResources().getString(R.string.plsselectreasonofvisit), Toast.LENGTH_SHORT).show();
                    break;
                }
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                // Any exception leaves gps_enabled false, so this case is handled the same way as
                // GPS being off.
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                if (!gps_enabled) {
                    Removehandlers();
                    showGpsDialog();
                } else {
                    // Counters are reset here so the first tick shows 20 seconds and progress 10.
                    // The callback is removed before posting so that only one tick chain is ever
                    // queued. Traced: the ticks run at 10, 20 and 30 seconds, and the save happens
                    // on the third.
                    visitcount = 0;
                    newvisitcount = 0;
                    newProgressvisittimer = 30;
                    circularProgress.setProgress(0);
                    visitSubmitButton.setVisibility(View.GONE);
                    circularProgress.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                    handler2.removeCallbacks(runnable2);
                    handler2.postDelayed(runnable2, 10000);
                }
                break;
            case R.id.visit_matter:
                // These fixed English labels are what gets stored as the feedback text.
                final CharSequence[] reasons = {"Owner not available", "Shop closed", "Stock available", "Bill pending", "Pending issues"};
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle(getResources().getString(R.string.ReasonofVisit));
                adb.setItems(reasons, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        visitReasonButton.setText(reasons[which]);
                        comment = textFromView(visitReasonButton);
                        // Remarks are asked for "Pending issues" only.
                        if (comment.equalsIgnoreCase("Pending issues")) {
                            tvComments.setVisibility(View.VISIBLE);
                        } else {
                            tvComments.setVisibility(View.GONE);
                            // senddata reads the remarks box whether or not it is visible, so
                            // clearing it keeps earlier text out of a non-"Pending issues" visit.
                            tvComments.setText("");
                        }
                    }
                });
                adb.show();
                break;
            default:
                break;
        }
    }

    /**
     * Upserts the visit into zeroob_visit_table (one row per retailer, "0" = not yet uploaded).
     */
    private void senddata() {
        Removehandlers();
        // The feedback is read from the reason view, not from the comment field; both hold the
        // same picked label.
        String feedback = visitReasonButton.getText().toString();
        String remarks = tvComments.getText().toString();
        // Local time is formatted with Locale.US so the digits stay ASCII whatever the device
        // language.
        String str_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        ZeroOBVisitModel model = new ZeroOBVisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, feedback, remarks, "0");
        // The dialog and its return to the list appear only when the insert reports a positive
        // result. Otherwise the screen stays idle with Submit shown again, because Removehandlers
        // already ran.
        if (DBHelper.getInstance().insertIntoZeroobVisitTable(model) > 0) {
            showDialog2(getResources().getString(R.string.visitsucess));
            Log.e("VisitData", model.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false for every item, including home.
        return false;
    }

    /** OK closes this screen and reopens SearchListActivity with Nav "2", as back does. */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backToList();
            }
        });
        builder.create().show();
    }

    private void backToList() {
        // Removing the pending tick before finishing stops a queued tick from saving after the
        // screen has closed.
        Removehandlers();
        finish();
        Intent visitIntent = new Intent(VisitActivity.this, SearchListActivity.class);
        visitIntent.putExtra("Nav", "2");
        startActivity(visitIntent);
    }

    /** Runs on every tick: GPS turned off cancels the countdown and asks for it again. */
    private void checknetwork() {
        // Uses the same provider check as Submit; an exception again counts as GPS off.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled) {
            Removehandlers();
            showGpsDialog();
        }
    }

    private void showGpsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
        dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                // Clears the countdown again in case a tick was queued while the dialog was open.
                Removehandlers();
                displayLocationSettingsRequest();
            }
        });
        dialog.show();
    }

    /** Back to idle: Submit shown, timer hidden, pending tick removed, counters reset. */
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

    private void displayLocationSettingsRequest() {
        // The client is connected only for this one settings check and is disconnected inside the
        // callback.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        // The high-accuracy request, with intervals of 10000 and 5000 ms, only describes what the
        // location settings must allow; no location updates are requested here.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow asks the resolution to be shown as a dialog that must be answered.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                // Only RESOLUTION_REQUIRED shows the system prompt, with request code 10; every
                // other status does nothing further here.
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        status.startResolutionForResult(VisitActivity.this, 10);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // The dialog cannot be dismissed by touching outside it; the user must answer Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes leaves the screen without saving, even while a countdown is running.
                backToList();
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

    /** Resume, stop and destroy cancel any countdown; Submit must be pressed again. */
    @Override
    protected void onResume() {
        super.onResume();
        Removehandlers();
    }

    @Override
    protected void onStop() {
        // A stopped screen must not save in the background, so the countdown is cancelled here
        // too.
        super.onStop();
        Removehandlers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Removehandlers();
    }
}
