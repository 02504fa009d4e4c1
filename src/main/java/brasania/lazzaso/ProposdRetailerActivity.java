/*
 * Collects a proposed retailer's owner name, shop name and phone number, waits about 30 seconds
 * while sampling the location, then posts the visit to the server. Submit runs validateViews,
 * which checks the fields, network and GPS and then schedules runnable2 on handler2. Each tick
 * copies the shared location values from LocationActivity and re-checks connectivity, and the
 * third tick calls senddata and then sendRetailer. Removehandlers is the single reset point: it
 * stops the ticks, restores the Submit button and clears the counters. It is called on every
 * failure, on success, and from onResume, onStop and onDestroy, so leaving the screen cancels a
 * pending capture.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brasania.lazzaso.models.ProposedretailerModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ProposdRetailerActivity extends LocationActivity implements View.OnClickListener {
    Toolbar toolbar;
    EditText et_ownername, et_shopname, et_phone;
    TextView submit;
    /**
     * latitude and longitude stay empty until the first tick of runnable2 copies them from
     * LocationActivity; senddata sends whatever the last tick copied.
     */
    String shop_name, owner_name, number, brandid,latitude = "", longitude = "";
    String message;
    ProgressDialog progressBar;
    ProgressBar circularProgress;
    TextView tv_timer;
    /**
     * visitcount counts ticks toward the send on the third tick; newvisitcount drives the progress
     * bar in steps of 10; newProgressvisittimer is the seconds left shown in tv_timer, starting at
     * 30.
     */
    int visitcount = 0, newvisitcount = 0, newProgressvisittimer = 30;
    /**
     * handler2 and runnable2 form the 10-second timer; a tick is cancelled by removing runnable2
     * from handler2, which Removehandlers does.
     */
    Handler handler2;
    Runnable runnable2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proposedretailer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAppPreferences = new AppPreferences(this);
        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String color = mAppPreferences.getcolor();
        // Color.parseColor throws IllegalArgumentException if the stored preference is not a valid
        // color string, which would stop onCreate here.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.proposed_retailer));
        progressBar = new ProgressDialog(this);
        // The brand id is read once when the screen is created, so a later change to the selection
        // is not seen until the activity is recreated.
        brandid = mAppPreferences.getselectedbrandid();
        et_ownername = (EditText) findViewById(R.id.et_owner_name);
        et_shopname = (EditText) findViewById(R.id.et_shop_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        submit = (TextView) findViewById(R.id.tvSubmit);
        submit.setOnClickListener(this);
        // One tick, first run 10 seconds after a valid submit and then every 10 seconds until
        // cancelled.
        runnable2 = new Runnable() {

            @Override
            public void run() {
                // Copies the shared location fields on each tick, so the values sent are those
                // from the last tick before the send.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // Repeat this the same runnable code block again after 10 seconds
                // 'this' is referencing the Runnable object
                handler2.postDelayed(this, 10000);
                checknetwork();
                // The third tick comes about 30 seconds after submit; the callback is removed
                // first so senddata does not race a further tick.
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                // Progress runs 10 then 20 after the first two ticks; a value above 30 wraps to 0.
                newvisitcount = newvisitcount + 10;
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }
                // The countdown shows 20 and then 10 after the first two ticks; reaching 0 resets
                // it to 30.
                newProgressvisittimer = newProgressvisittimer - 10;
                if (newProgressvisittimer == 0) {
                    newProgressvisittimer = 30;
                }
                tv_timer.setText(getResources().getString((R.string.loc2)) + " " + newProgressvisittimer + " " + " secs...");
                circularProgress.setProgress(newvisitcount);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                validateViews();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (owner, shop, phone, phone format), shows one message and
     * focuses the first failing field. Only when all pass does it check network and GPS, and it
     * starts the timed capture only when both are available.
     */
    private void validateViews() {
        shop_name = et_shopname.getText().toString().trim();
        owner_name = et_ownername.getText().toString().trim();
        number = et_phone.getText().toString().trim();

        //validations
        if (TextUtils.isEmpty(owner_name)) {
            showDialog(getResources().getString(R.string.PleaseenterownerName));
            et_ownername.requestFocus();

        } else if (TextUtils.isEmpty(shop_name)) {
            showDialog(getResources().getString(R.string.pleaseentershopName));
            et_shopname.requestFocus();

        } else if (TextUtils.isEmpty(number)) {
            showDialog(getResources().getString(R.string.pleaseentercontactno));
            et_phone.requestFocus();
        } else if (!isValidMobileNumber(number)) {
            showDialog(getResources().getString(R.string.mobilenumberVAlidation));
            et_phone.requestFocus();
        } else {
            // If the GPS provider check throws, gps_enabled stays false and the user is asked to
            // turn location on.
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
            }
            if (!Networking.isNetworkAvailable(this.getBaseContext())) {
                Removehandlers();
                showDialog(getResources().getString(R.string.internet));
            } else {
                if (!gps_enabled) {
                    // notify user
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
                    // Resets the counters and the progress UI so a new submit always starts a full
                    // 30-second countdown.
                    visitcount = 0;
                    newvisitcount = 0;
                    newProgressvisittimer = 30;
                    circularProgress.setProgress(0);
                    submit.setVisibility(View.GONE);
                    circularProgress.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(getResources().getString((R.string.loc2)) + " " + newProgressvisittimer + " " + " secs...");
                    // Removing first means a repeated submit leaves only one pending tick instead
                    // of stacking a second timer.
                    handler2.removeCallbacks(runnable2);
                    handler2.postDelayed(runnable2, 10000);
                }
            }
        }
    }


    /**
     * Runs on every tick. It stops the capture through Removehandlers if the network is gone or
     * GPS has been turned off, and in the GPS case it offers the system location settings dialog.
     */
    private void checknetwork() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        if (!Networking.isNetworkAvailable(this.getBaseContext())) {
            Removehandlers();
            showDialog(getResources().getString(R.string.internet));
            Removehandlers();
        } else {
            if (!gps_enabled) {
                // notify enable the gps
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
    }

    /**
     * Returns the screen to its idle state: Submit is shown, the progress views are hidden, the
     * pending tick is cancelled and the counters return to 0, 0 and 30.
     */
    private void Removehandlers() {
        submit.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer = 30;
    }

    /**
     * Asks the location settings service to check for high-accuracy location. If the check says
     * the user can fix the settings, the system dialog is opened with request code 10, and the
     * outcome arrives in onActivityResult. Other status codes are ignored.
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
        // setAlwaysShow(true) asks for the dialog to be shown without the usual "never" option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is needed only for this one check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();

                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be
                        // fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(ProposdRetailerActivity.this,
                                    10);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;

                }
            }
        });
    }

    /**
     * Builds the visit model, stamped with the current device time, from the fields that
     * validateViews stored and the location from the last tick. It sends the model only if the
     * network is still up; otherwise it shows a dialog and the data is dropped.
     */
    private void senddata() {

        Removehandlers();

        Calendar c = Calendar.getInstance();
        // The pattern yields local time such as 2024-01-05 14:03:09 in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(c.getTime());
        ProposedretailerModel model = new ProposedretailerModel(brandid, "", owner_name, shop_name, number, strDate, latitude, longitude);
        if (Networking.isNetworkAvailable(this)) {
            sendRetailer(model);
        } else {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("");
            adb.setMessage(getResources().getString(R.string.wifiAndGPSConnection));
            adb.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.show();
        }
    }

    /**
     * Posts the visit as form fields. The loading dialog covers the request from onStart to
     * onFinish. On success the server's message is shown and its OK button returns to the
     * dashboard; on any error the user stays on this screen with Submit visible again.
     */
    private void sendRetailer(ProposedretailerModel mProposedretailerModel) {
        Removehandlers();
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", mAppPreferences.getGUID());
            params.put("visit_date", mProposedretailerModel.getVisitdate());
            params.put("brand_id", mProposedretailerModel.getBrandid());
            params.put("lat", mProposedretailerModel.getLat());
            params.put("lang", mProposedretailerModel.getLang());
            params.put("shop_name", mProposedretailerModel.getShopName());
            params.put("owner_name", mProposedretailerModel.getOwnerName());
            params.put("contact_no", mProposedretailerModel.getContact());
            client.post("https://backend.example/production/services/User_Services/new_outlet_visit/", params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog is cancelable, so the user can dismiss it; the request
                    // still completes and its callbacks still run.
                    progressBar.setCancelable(true);
                    progressBar.setMessage("loading");
                    progressBar.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {
                    String str = null;
                    try {
                        // UTF-8 is a charset every Java platform must support, so str stays null
                        // here only in theory.
                        str = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (str == null) {
                            showDialog(getResources().getString(R.string.serverError));
                        } else {
                            JSONObject obj;
                            obj = new JSONObject(str);
                            // getString throws JSONException when "result" or "msg" is missing or
                            // null, which sends control to the catch block below.
                            String result = obj.getString("result");
                            message = obj.getString("msg");
                            if (result.equalsIgnoreCase("success")) {
                                progressBar.dismiss();
                                showDialog2(message);
                            } else {
                                // Any result other than "success", compared ignoring case, is
                                // treated as a failure and must carry an "errors" string.
                                String error_msg = obj.getString("errors");
                                showDialog(error_msg);
                            }
                        }
                    } catch (JSONException e) {
                        // The dialog shows whatever message holds, which is the "msg" of this
                        // response if it was read before parsing failed, or the value left from an
                        // earlier response.
                        showDialog(message);
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {
                    // Any HTTP failure or connection error gets the same generic server error
                    // text, whatever the status code.
                    showDialog(getResources().getString(R.string.serverError));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProposdRetailerActivity.this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // The dialog is not cancelable, so the user must choose Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Removehandlers();
                        // Yes always opens the dashboard as a new activity and finishes this one,
                        // rather than returning to whatever screen came before.
                        Intent visitIntent = new Intent(ProposdRetailerActivity.this, DashboardActivity.class);
                        startActivity(visitIntent);
                        finish();
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        Removehandlers();
    }

    /**
     * Shown only after the server reports success. Its OK button stops any timer and moves to the
     * dashboard, finishing this screen.
     */
    private void showDialog2(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                Intent visitIntent = new Intent(ProposdRetailerActivity.this, DashboardActivity.class);
                startActivity(visitIntent);
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
