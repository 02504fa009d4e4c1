/*
 * Records an order-booking visit to a retailer whose shop name, mobile, id and brand arrive as
 * intent extras. Tapping submit checks GPS, then starts a repeating runnable on handler2 that
 * fires every 10 seconds, copies LocationActivity's static coordinates, rechecks GPS, and advances
 * a countdown label and circular progress bar. On the third tick senddata builds a VisitModel and
 * inserts it into the offline visit table through DBHelper. Removehandlers is the shared reset: it
 * stops the runnable, clears the counters and restores the submit button, and is called on GPS
 * loss, success, back navigation, onResume, onStop and onDestroy. When GPS is off,
 * displayLocationSettingsRequest asks Google Play services to show the location-settings
 * resolution dialog.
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
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Order_Booking_Visit extends LocationActivity implements View.OnClickListener {
    Button visitSelectButton;
    TextView visitSubmitButton, visitReasonButton;
    public String date = "";
    public String comment = "";
    public String number="";
    public String name="";
    AppPreferences mAppPreferences;
    String latitude = "";
    String longitude = "";
    /**
     * Number of ticks since submit; the visit is saved when it reaches 3.
     */
    int visitcount=0;
    String retailerId,brandid;
    VisitModel model;
    AppPreferences sessionManager;
    Handler handler2;
    TextView tv_timer;
    /**
     * newvisitcount is the progress value, raised by 10 per tick. newProgressvisittimer is the
     * seconds label, counting down from 30 by 10.
     */
    int newvisitcount=0;int newProgressvisittimer=30;
    ProgressBar circularProgress;
    EditText tvComments;
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_order_booking);


        sessionManager = new AppPreferences(this);
        String v = sessionManager.getcolor();
        // Read from preferences here, but replaced by the intent extra further down.
        brandid = sessionManager.getselectedbrandid();


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        getSupportActionBar().setTitle(getResources().getString(R.string.orderbookingvisit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the screen on while this activity is shown; because onStop calls Removehandlers,
        // the screen going off would cancel a running countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler2 =  new Handler();
        tv_timer =(TextView)findViewById(R.id.tv_timer);

        circularProgress=(ProgressBar)findViewById(R.id.circularProgress);
        mAppPreferences = new AppPreferences(this);

        visitSelectButton = (Button) findViewById(R.id.retailerName);
        visitSubmitButton = (TextView) findViewById(R.id.tvSubmit);
        visitReasonButton = (TextView) findViewById(R.id.visit_matter);
        tvComments = (EditText) findViewById(R.id.etComments);
        // Shop name and mobile are shown on the button and also stored in the visit.
        name=getIntent().getStringExtra("shop");
        number=getIntent().getStringExtra("mobile");
        visitSelectButton.setText(name+"  -  "+number);
        retailerId=getIntent().getStringExtra("retId");
        // Overrides the preference value; if the extra is absent, getStringExtra returns null and
        // brandid becomes null.
        brandid = getIntent().getStringExtra("brandid");
        // Only the submit view gets this listener, and onClick acts only on tvSubmit.
        visitSubmitButton.setOnClickListener(this);


        // Ticks every 10 seconds; on the third tick the visit is stored with the latest location.
        runnable2 = new Runnable() {
            @Override
            public void run() {

                // Coordinates are recopied on every tick, so the saved visit carries the values
                // read on the third tick.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount=visitcount+1;
                // The runnable reposts itself before the count check; on the third tick
                // removeCallbacks cancels that pending post, which is what ends the loop.
                handler2.postDelayed(this, 10000);
                // Runs on every tick, so turning GPS off mid-countdown stops the loop through
                // Removehandlers and prompts the user.
                checknetwork();
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                // On the first two ticks after submit the progress goes 10 then 20 and the label
                // reads 20 then 10 secs. The third tick saves through senddata, whose
                // Removehandlers call resets both counters before these lines run.
                newvisitcount=newvisitcount+10;
                if(newvisitcount>30) newvisitcount=0;
                newProgressvisittimer=newProgressvisittimer-10;
                if(newProgressvisittimer==0)newProgressvisittimer=30;
                tv_timer.setText(getResources().getString(R.string.loc2) + " " +newProgressvisittimer +"  secs...");

                circularProgress.setProgress(newvisitcount);
            }
        };
    }

    /**
     * Created in onCreate; onClick and Removehandlers both use it, so they rely on onCreate having
     * run first.
     */
    Runnable runnable2;


    private void senddata() {
        // Stops the loop first so no further tick fires while the result dialog is up.
        Removehandlers();

        String feedback = visitReasonButton.getText().toString();
        String remarks = tvComments.getText().toString();

        Date date = new java.util.Date();
        // Locale.US keeps the digits ASCII whatever the device locale; the time is the device's
        // local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        String str_date= sdf.format(date);

        // When the user type equals "6", the visit_matter text and the typed remarks are stored.
        // Otherwise the eleven-argument constructor is used with empty feedback and remarks.
        if (mAppPreferences.getUserType().equals("6")) {
            model = new VisitModel(brandid,
                    retailerId,
                    name,
                    number,
                    latitude,
                    longitude,
                    str_date,
                    feedback,
                    remarks,"0");
        } else {
            model = new VisitModel(brandid, retailerId, name, number, latitude, longitude, str_date, "", "", "0", "");
        }
        // A positive insert result counts as success. Otherwise no dialog appears and, since the
        // loop was already stopped, submit is shown again.
        if (DBHelper.getInstance().insertIntoOfflineVisitTable(model) > 0) {
            showDialog2(getResources().getString(R.string.visitsucess));
            Log.e("VisitData", model.toString());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.tvSubmit:


                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                // Any exception from isProviderEnabled leaves gps_enabled false, so it is treated
                // as GPS being off.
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

                            Removehandlers();
                            displayLocationSettingsRequest();


                        }
                    });


                    dialog.show();
                } else {

                    // Counters go back to their starting values so each submit runs a full
                    // 30-second cycle.
                    visitcount=0;newvisitcount=0;newProgressvisittimer=30;
                    circularProgress.setProgress(0);
                    visitSubmitButton.setVisibility(View.GONE);
                    circularProgress.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(getResources().getString(R.string.loc2) + " " +newProgressvisittimer +"  secs...");

                    // Removing before posting leaves only one pending copy of the runnable.
                    handler2.removeCallbacks(runnable2);
                    // The first tick comes 10 seconds after the tap, so the visit is saved about
                    // 30 seconds after submit.
                    handler2.postDelayed(runnable2, 10000);
                }
                break;
            default:
                break;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through the same confirmation as the back key; false is
            // returned even when it is handled.
            this.onBackPressed();
        }
        return false;
    }




    /**
     * Success dialog; OK stops the loop, opens SearchListActivity with Nav set to "4" and finishes
     * this screen.
     */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                Intent visitIntent = new Intent(Order_Booking_Visit.this, SearchListActivity.class);
                visitIntent.putExtra("Nav", "4");
                startActivity(visitIntent);
                finish();
            }

        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Tests only the GPS provider, the same check submit makes, and on failure resets state and
     * shows the settings prompt.
     */
    private void checknetwork(){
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



    /**
     * Can be called repeatedly; when no countdown is running it only re-shows submit and rewrites
     * the counters.
     */
    private void Removehandlers() {
        visitSubmitButton.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount=0;newvisitcount=0;
        newProgressvisittimer=30;
    }


    /**
     * Builds a high-accuracy request (10 s interval, 5 s fastest) and checks the device settings
     * against it. setAlwaysShow makes the resolution dialog appear when settings need changing.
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
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is disconnected as soon as the result arrives, since it is used only
                // for this one check.
                googleApiClient.disconnect();

                // Only RESOLUTION_REQUIRED starts the system dialog, with request code 10; every
                // other status is ignored, as is a SendIntentException.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            status.startResolutionForResult(Order_Booking_Visit.this, 10);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }




    /**
     * Back never leaves directly; it goes through the confirmation dialog.
     */
    public void onBackPressed() {

        showbackpressdialogue();

    }


    private void showbackpressdialogue() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // Not cancelable, so the user must pick yes or no.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Yes stops the countdown and leaves for SearchListActivity with Nav "4", as the
                // success dialog does.
                Removehandlers();
                Intent visitIntent = new Intent(Order_Booking_Visit.this, SearchListActivity.class);
                visitIntent.putExtra("Nav", "4");
                startActivity(visitIntent);
                finish();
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


    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example after the settings dialog, always shows submit
        // again, so the countdown needs a fresh tap.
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
        // Stops the countdown whenever the activity leaves the screen, so no tick runs or saves in
        // the background.
        Removehandlers();

    }
    
}
