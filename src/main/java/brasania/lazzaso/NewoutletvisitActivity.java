/*
 * Runs one proposed-outlet visit screen: the user picks interested or not and one of follow-up or
 * conversion, then Submit starts a 30-second countdown before the visit is posted with the current
 * coordinates. validateViews gates the start, runnable2 on handler2 drives the countdown through
 * the shared counters, and checknetwork may cancel it on each tick. Removehandlers is the single
 * reset for the timer, counters and views; it is called on every stop path, including each
 * lifecycle callback. The server reply either returns to the proposed-retailer list or opens
 * RegistrationActivity in edit mode with the returned outlet.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.google.gson.Gson;

import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewoutletvisitActivity extends LocationActivity implements View.OnClickListener {
    /**
     * Temporary retailer id read from the "pretId" extra; it is sent as temp_ret_id.
     */
    public String pretid;
    Toolbar toolbar;
    TextView tv_timer;
    ProgressBar circularProgress;
    RadioButton interest, notinterest;
    CheckBox followup, conversion;
    TextView submit;
    /**
     * Empty until a radio button is chosen, then "Yes" or "No"; the empty value is what
     * validateViews tests for.
     */
    public String interested = "";
    /**
     * "1" or "0" flags; the checkbox listeners keep at most one of followuptext and conversiontext
     * at "1".
     */
    public String followuptext = "0";
    public String conversiontext = "0";
    private List<RetailerRegistrationDetails> retailers1;
    String brandid;
    public String message;
    Handler handler2;
    Runnable runnable2;
    /**
     * Copied from LocationActivity's static fields on each tick, so the values posted are those
     * read on the tick that sends.
     */
    String latitude = "",longitude = "";
    /**
     * visitcount counts ticks up to 3, newvisitcount is the progress value and
     * newProgressvisittimer is the seconds shown; Removehandlers restores them to 0, 0 and 30.
     */
    int visitcount = 0, newvisitcount = 0, newProgressvisittimer = 30;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newvisit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String v = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.proposed_visit));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This preference value is replaced two statements later by the "brandid" intent extra.
        brandid = mAppPreferences.getselectedbrandid();

        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        pretid = getIntent().getStringExtra("pretId");
        brandid = getIntent().getStringExtra("brandid");
        interest = (RadioButton) findViewById(R.id.interested);
        notinterest = (RadioButton) findViewById(R.id.notinterested);
        followup = (CheckBox) findViewById(R.id.followup);
        conversion = (CheckBox) findViewById(R.id.conversion);
        submit = (TextView) findViewById(R.id.tvSubmit);
        submit.setOnClickListener(this);

        // Ticks every 10 seconds; after the third tick the visit is sent
        runnable2 = new Runnable() {
            public void run() {
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount++;
                // The next tick is posted before the checks below, so checknetwork's
                // Removehandlers and the removeCallbacks at the third tick both cancel this
                // pending post.
                handler2.postDelayed(this, 10000);
                checknetwork();

                // Trace from Submit: ticks at 10, 20 and 30 s leave visitcount at 1 and 2 with the
                // timer at 20 and 10, and the third tick sends. senddata resets the counters
                // through Removehandlers, so the lines after this block then set the progress to
                // 10 and the timer text to 20 on views that are already hidden.
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                newvisitcount = newvisitcount + 10;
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

        // Checking follow-up unchecks conversion, and that change fires conversion's listener with
        // false, so conversiontext ends up "0" from both places; the setChecked(true) here causes
        // no second callback because the state is unchanged.
        followup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    conversion.setChecked(false);
                    followup.setChecked(true);
                    followuptext = "1";
                    conversiontext = "0";
                } else {
                    followup.setChecked(false);
                    followuptext = "0";
                }
            }
        });
        // Mirror of the follow-up listener: checking conversion clears follow-up through its
        // listener, so the two flags never both hold "1".
        conversion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    conversion.setChecked(true);
                    followup.setChecked(false);
                    conversiontext = "1";
                    followuptext = "0";
                } else {
                    conversion.setChecked(false);
                    conversiontext = "0";
                }
            }
        });

    }

    /**
     * Called on the third tick; Removehandlers first restores the Submit button and stops the
     * timer whether or not a network is available.
     */
    private void senddata() {
        Removehandlers();
        if (Networking.isNetworkAvailable(this)) {
            sendnewvisit();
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
     * Records the choice only when the clicked button is now checked, so interested keeps its
     * empty value until one of the two is selected.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.interested:
                if (checked)
                    interested = "Yes";
                break;
            case R.id.notinterested:
                if (checked)
                    interested = "No";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvSubmit:
                validateViews();
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in order: interest choice, then follow-up or conversion, then network, then GPS.
     * Only when all pass is the countdown reset to 30 and the first tick posted 10 s later. Any
     * earlier existing post is removed first, so repeated presses never run two timers.
     */
    private void validateViews() {
        if (interested.equals("")) {
            showDialog("Please select interested or not interested");
        } else if (conversiontext.equals("0") && followuptext.equals("0")) {
            showDialog("Please select followup or conversion");
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;

            // A failure reading the provider leaves gps_enabled false, so it is handled like GPS
            // being off.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            if (!Networking.isNetworkAvailable(getBaseContext())) {
                Removehandlers();
                showDialog(getResources().getString(R.string.internet));
            } else if (!gps_enabled) {
                Removehandlers();
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewoutletvisitActivity.this);
                dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                // Removehandlers has already run above; the OK button then asks Play services to
                // turn location on.
                dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Removehandlers();
                        displayLocationSettingsRequest();
                    }
                });
                dialog.show();

            } else {
                visitcount = 0;
                newvisitcount = 0;
                newProgressvisittimer = 30;
                circularProgress.setProgress(0);
                submit.setVisibility(View.GONE);
                circularProgress.setVisibility(View.VISIBLE);
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                handler2.removeCallbacks(runnable2);
                handler2.postDelayed(runnable2, 10000);
            }
        }
    }

    /**
     * Runs on every tick. It repeats the network and GPS tests of validateViews, so losing either
     * during the countdown stops the timer and puts the Submit button back.
     */
    private void checknetwork() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }


        if (!Networking.isNetworkAvailable(getBaseContext())) {
            Removehandlers();
            showDialog(getResources().getString(R.string.internet));
            Removehandlers();

        } else if (!gps_enabled) {
            Removehandlers();
            AlertDialog.Builder dialog = new AlertDialog.Builder(NewoutletvisitActivity.this);
            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    displayLocationSettingsRequest();
                    Removehandlers();
                }
            });
            dialog.show();
        }
    }


    /**
     * Restores the pre-submit state: Submit visible, progress and timer hidden, pending tick
     * removed, and all counters at their start values. The Submit handler and the run method both
     * depend on these values to restart the count.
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
     * Builds a high-accuracy request with a 10 s interval and 5 s fastest interval and asks the
     * Settings API whether the device meets it. setAlwaysShow keeps the enable prompt from
     * offering a "never" choice.
     */
    private void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Only RESOLUTION_REQUIRED acts, by showing the system dialog under request code
                // 10; every other status just falls through to the disconnect.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:


                        try {
                            status.startResolutionForResult(NewoutletvisitActivity.this, 10);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;

                }
                googleApiClient.disconnect();
            }
        });
    }

    /**
     * Posts the visit with the date formatted in the device's default time zone, e.g. "2024-03-05
     * 14:07:09" in yyyy-MM-dd HH:mm:ss form. The flags are sent as chosen, and the coordinates are
     * those captured on the last tick.
     */
    private void sendnewvisit() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(c.getTime());
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("visit_date", strDate);
        params.put("lat", latitude);
        params.put("lang", longitude);
        params.put("interested", interested);
        params.put("follow_up", followuptext);
        params.put("conversion", conversiontext);
        params.put("temp_ret_id", pretid);
        params.put("brand_id", brandid);
        new ServerHelper(this, "https://retail-api.example/app_production/services/User_Services/new_outlet_visit/", params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null response is treated as a server error and nothing else is read.
                if (response == null) {
                    NewoutletvisitActivity.this.showDialog(NewoutletvisitActivity.this.getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        String msg = obj.getString("msg");
                        retailers1 = new ArrayList<>();

                        // On success the message is shown first. With follow-up selected,
                        // showDialog2's OK button returns to the proposed-retailer list; otherwise
                        // the inherited showDialog is used.
                        if (result.equalsIgnoreCase("success")) {
                            if (followuptext.equals("1")) {
                                NewoutletvisitActivity.this.showDialog2(msg);
                            } else {
                                NewoutletvisitActivity.this.showDialog(msg);
                            }

                            // getJSONArray throws if "data" is absent, and the catch below only
                            // prints the stack trace, so the success message stays the only
                            // feedback.
                            JSONArray jsonArray = obj.getJSONArray("data");
                            if (jsonArray.length() == 0) {
                                NewoutletvisitActivity.this.showDialog(NewoutletvisitActivity.this.getResources().getString(R.string.nodatanodisplay));

                            } else {
                                // For each returned outlet, the list built so far is stored as
                                // JSON under "edit_details", RegistrationActivity is opened in
                                // edit mode with the model, and this screen finishes. The local
                                // pretid and brandid here shadow the fields of the same names.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.getJSONObject(i);
                                    String pretid = object1.getString("_id");
                                    String shopname = object1.getString("shop_name");
                                    String ownername = object1.getString("owner_name");
                                    String contactno = object1.getString("contact_no");
                                    String brandid = object1.getString("brand_id");


                                    // Only brand id, retailer id, owner name, shop name and
                                    // contact number come from the reply; every other argument is
                                    // filled with "" or "0".
                                    RetailerRegistrationDetails model = new RetailerRegistrationDetails(brandid, pretid, ownername, "", "", shopname, "", "", "", "", contactno, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "0", "", "", "", "", "", "", "", "", "0", "", "", "", "", "", "", "", "", "", "", "", "", "");
                                    retailers1.add(model);
                                    NewoutletvisitActivity.this.mAppPreferences.setGeneric("edit_details", new Gson().toJson(retailers1));
                                    Intent intent = new Intent(NewoutletvisitActivity.this, RegistrationActivity.class);
                                    intent.putExtra("toEdit", "1");
                                    intent.putExtra("data", model);
                                    intent.putExtra("map", "0");
                                    NewoutletvisitActivity.this.startActivity(intent);
                                    NewoutletvisitActivity.this.finish();
                                }
                            }

                        } else {
                            // A failed result is expected to carry an "errors" string; without it
                            // a JSONException is thrown and only printed.
                            String errors = obj.getString("errors");
                            NewoutletvisitActivity.this.showDialog(errors);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
    }

    /**
     * Info dialog whose OK button resets the timer state, opens SearchListproposedretailer with
     * Nav "0" and closes this screen.
     */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Removehandlers();
                Intent collectionIntent = new Intent(NewoutletvisitActivity.this, SearchListproposedretailer.class);
                collectionIntent.putExtra("Nav", "0");
                startActivity(collectionIntent);
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks for confirmation first.
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // Not cancelable, so the dialog can only be closed with Yes or No.
        builder.setCancelable(false);
        // Yes leads to the same target as showDialog2's OK: a reset, the proposed-retailer list
        // with Nav "0", and finish.
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Removehandlers();
                Intent collectionIntent = new Intent(NewoutletvisitActivity.this, SearchListproposedretailer.class);
                collectionIntent.putExtra("Nav", "0");
                startActivity(collectionIntent);
                finish();
            }

        });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always starts from the idle state, so a countdown interrupted by leaving the
        // screen must be restarted with Submit.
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
        // Stopping cancels any pending tick, so no visit is sent while the screen is not visible.
        Removehandlers();
    }
}
