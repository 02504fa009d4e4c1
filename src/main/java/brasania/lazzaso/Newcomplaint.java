/*
 * Fragment screen for filing a complaint against one of a retailer's registered freezers. The
 * first time it becomes visible, it fetches the retailer's freezers for the current brand into
 * parallel arrays of MIN numbers and "brand - MIN" labels, which the picker on the MIN field reads
 * from. Submit validates the radio choices and text fields and checks network and GPS. It then
 * starts a Handler-driven 30-second countdown whose ticks copy coordinates from LocationActivity's
 * static fields, and on the third tick the form and coordinates are posted to the server.
 * Removehandlers is the shared reset: it stops the countdown and restores the submit button, and
 * runs on failures, before sending, and on every pause, stop and resume.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import brasania.lazzaso.fragments.BaseFragment;
import brasania.lazzaso.models.RegisteredFreezerModel;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Newcomplaint extends BaseFragment {
    Activity activity;
    RadioButton notworking, notcooling, damaged, waranty, notwaranty;
    /**
     * position holds the complaint-type text and position1 the warranty answer "Yes" or "No". Both
     * stay empty until a radio button is tapped, and submit validation checks exactly that
     * emptiness.
     */
    String position = "", position1 = "";
    EditText minno, discussion, issues;
    TextView tvSubmit;
    /**
     * retid and brandid are copied from FreezercomplaintActivity's static fields when the view is
     * created. The other strings are captured on submit, and regdate is the submit timestamp
     * rather than the send time.
     */
    String retid, min_num = "", discus = "", regdate, brandid, issue = "";
    /**
     * Coordinates as strings, refreshed from LocationActivity on each countdown tick; they stay
     * empty until a tick has run.
     */
    String latitude = "", longitude = "";
    Runnable runnable2;
    /**
     * Set once the freezer list has been requested, so becoming visible again does not fetch it
     * twice.
     */
    boolean loaded = false;
    List<RegisteredFreezerModel> leaveList;
    /**
     * Parallel arrays built from the freezer list: min_no[i] is the value sent and brandname[i] is
     * the label shown for the same freezer. min_no stays null until a non-empty list arrives.
     */
    String[] min_no, brandname;
    private List<String[]> cityListNames;
    /**
     * visitcount counts ticks since the countdown started, and the send happens at 3.
     * newvisitcount is the progress value, rising 10 per tick. newProgressvisittimer is the
     * seconds shown, counting down from 30.
     */
    int pos, pos1, visitcount = 0, newvisitcount = 0;
    ProgressBar circularProgress;
    int newProgressvisittimer = 30;
    Handler handler2;
    TextView tv_timer;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_freezercomplaint, container, false);
        activity = getActivity();
        notworking = (RadioButton) rootView.findViewById(R.id.notworking);
        notcooling = (RadioButton) rootView.findViewById(R.id.notcooling);
        damaged = (RadioButton) rootView.findViewById(R.id.damaged);
        waranty = (RadioButton) rootView.findViewById(R.id.waranty);
        notwaranty = (RadioButton) rootView.findViewById(R.id.notwaranty);
        handler2 = new Handler();
        tv_timer = (TextView) rootView.findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) rootView.findViewById(R.id.circularProgress);
        minno = (EditText) rootView.findViewById(R.id.minno);
        // The MIN field accepts no typing and raises no keyboard; it is filled only by the picker
        // that a click opens, so its text comes from the loaded min_no entries.
        minno.setFocusable(false);
        minno.setInputType(InputType.TYPE_NULL);
        minno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectBeat();
            }
        });
        discussion = (EditText) rootView.findViewById(R.id.discuss);
        issues = (EditText) rootView.findViewById(R.id.issue);
        tvSubmit = (TextView) rootView.findViewById(R.id.tvSubmit);
        retid = FreezercomplaintActivity.retailerId;
        brandid = FreezercomplaintActivity.brandid;
        // Each complaint-type button checks itself and records its label in position; that label
        // text is what the server receives as complaint_type.
        notworking.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                notworking.setChecked(true);
                position = "Not working";
            }
        });
        notcooling.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                notcooling.setChecked(true);
                position = "Not Cooling";
            }
        });
        damaged.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                damaged.setChecked(true);
                position = "Damaged";
            }
        });
        // Warranty buttons set position1 to "Yes" or "No", sent as the warranty field.
        waranty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                waranty.setChecked(true);
                position1 = "Yes";
            }
        });
        notwaranty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                notwaranty.setChecked(true);
                position1 = "No";
            }
        });
        // Ticks every 10 seconds picking up the location; the complaint is sent on the third tick
        runnable2 = new Runnable() {
            @Override
            public void run() {
                // Whatever LocationActivity last stored is taken, so the values present on the
                // third tick are the ones sent.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // The next tick is posted before checknetwork runs. If the network or GPS is gone,
                // the Removehandlers call inside checknetwork cancels that pending tick and zeroes
                // visitcount, which also stops the send check below from firing.
                handler2.postDelayed(this, 10000);
                checknetwork();
                if (visitcount == 3) {
                    // Third tick, about 30 s after submit: the repeat posted above is cancelled
                    // and senddata resets the form before posting.
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                // Trace from submit: tick 1 gives progress 10 and "20 secs", tick 2 gives progress
                // 20 and "10 secs". After a send on tick 3, these lines continue from the values
                // Removehandlers just reset, on views it has already hidden.
                newvisitcount = newvisitcount + 10;
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }
                newProgressvisittimer = newProgressvisittimer - 10;
                // Wraps the countdown back to 30 when it reaches zero, so the label never shows 0
                // or a negative value.
                if (newProgressvisittimer == 0) {
                    newProgressvisittimer = 30;
                }
                tv_timer.setText(getResources()
                        .getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                circularProgress.setProgress(newvisitcount);
            }
        };
        tvSubmit.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            min_num = minno.getText()
                                                    .toString()
                                                    .trim();
                                            discus = discussion.getText()
                                                    .toString()
                                                    .trim();
                                            issue = issues.getText()
                                                    .toString()
                                                    .trim();
                                            // The complaint date is stamped here, about 30 seconds
                                            // before the data is actually posted. Locale.US keeps
                                            // the digits and pattern independent of the device
                                            // language.
                                            final Calendar c = Calendar.getInstance();
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                            regdate = sdf.format(c.getTime());
                                            // Checks run in a fixed order and only the first
                                            // failing one is reported: complaint type, warranty,
                                            // MIN number, discussion, issues.
                                            if (position.equals("")) {
                                                showDialog(getResources()
                                                        .getString(R.string.pleaseselectcomplainttype));
                                            } else if (position1.equals("")) {
                                                showDialog(getResources()
                                                        .getString(R.string.pleaseselectwaranty));
                                            } else if (TextUtils.isEmpty(min_num)) {
                                                showDialog(getResources()
                                                        .getString(R.string.pleaseselectminno));
                                            } else if (TextUtils.isEmpty(discus)) {
                                                showDialog(getResources()
                                                        .getString(R.string.please_enter_discussion));
                                            } else if (TextUtils.isEmpty(issue)) {
                                                showDialog(
                                                    getResources().getString(R.string.please_enter_issues));
                                            } else {
                                                boolean gps_enabled = false;
                                                LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                                                // An exception from the provider check leaves
                                                // gps_enabled false, so it is handled exactly like
                                                // GPS being off.
                                                try {
                                                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                                } catch (Exception ex) {
                                                }
                                                // Network is checked before GPS; either failure
                                                // resets the form instead of starting the countdown.
                                                if (!Networking.isNetworkAvailable(getActivity().getBaseContext())) {
                                                    Removehandlers();
                                                    showDialog(getResources().getString(R.string.internet));
                                                } else if (!gps_enabled) {
                                                    Removehandlers();
                                                    final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                                    dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                                                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                                            Removehandlers();
                                                            // OK asks Play services to show the system
                                                            // location-settings dialog; the countdown is not
                                                            // started from here, so the user has to submit
                                                            // again.
                                                            displayLocationSettingsRequest();
                                                        }
                                                    });
                                                    dialog.show();
                                                } else {
                                                    // Start state of the countdown: counters at 0, 0 and
                                                    // 30, and the submit button hidden so it cannot be
                                                    // pressed again while waiting.
                                                    visitcount = 0;
                                                    newvisitcount = 0;
                                                    newProgressvisittimer = 30;
                                                    circularProgress.setProgress(0);
                                                    tvSubmit.setVisibility(View.GONE);
                                                    circularProgress.setVisibility(View.VISIBLE);
                                                    tv_timer.setVisibility(View.VISIBLE);
                                                    tv_timer.setText(getResources()
                                                            .getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                                                    // Removing any pending tick first leaves exactly one
                                                    // queued; the first tick fires after 10 s, not
                                                    // immediately.
                                                    handler2.removeCallbacks(runnable2);
                                                    handler2.postDelayed(runnable2, 10000);
                                                }
                                            }
                                        }
                                    }
        );
        return rootView;
    }

    /**
     * Resets the form first so the submit button is back whatever the request's outcome, then
     * posts only if the network is still available, otherwise showing the internet dialog.
     */
    private void senddata() {
        Removehandlers();
        if (Networking.isNetworkAvailable(getActivity())) {
            sendData();
        } else {
            showDialog(getResources()
                    .getString(R.string.internetDialog));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The list loads on the first visible state that has network. When offline, loaded
            // stays false, so the next time the page becomes visible it tries again.
            if (!loaded&&Networking.isNetworkAvailable(getActivity())) {
                setData();
                loaded = true;
            }
        }
    }

    /**
     * Requests the retailer's freezers for the current brand, using the static retailer and brand
     * ids, and rebuilds the picker arrays from the reply.
     */
    private void setData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", FreezercomplaintActivity.brandid);
        params.put("retailer_id", FreezercomplaintActivity.retailerId);
        new ServerHelper(getActivity(), "https://backend.example/app_production/services/User_Services/get_freezers_by_retailer/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // A reply that is not JSON or lacks the result key throws here and lands in
                    // the catch, which shows the server-error dialog.
                    String result = obj.getString("result");
                    if (response == null) {
                        showDialog(getResources()
                                .getString(R.string.serverError));
                    } else if (result.equalsIgnoreCase("success")) {
                        if (isNetworkAvailable(getActivity())) {
                            JSONArray jsonArray = obj.getJSONArray("data");
                            // An empty data array shows no_freezers and leaves min_no and
                            // brandname as they were; on a first load they stay null, so the
                            // picker then reports no items.
                            if (jsonArray.length() != 0) {
                                leaveList = new ArrayList<>();
                                // Each element must carry min_no, _id, freezer_brand and brand_id;
                                // one missing key throws and abandons the whole list through the
                                // catch.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String minno = jsonObject.getString("min_no");
                                    String cid = jsonObject.getString("_id");
                                    String brand_name = jsonObject.getString("freezer_brand");
                                    String brandid = jsonObject.getString("brand_id");
                                    RegisteredFreezerModel model = new RegisteredFreezerModel(brandid, cid, minno, brand_name);
                                    leaveList.add(model);
                                }
                                min_no = new String[leaveList.size()];
                                brandname = new String[leaveList.size()];
                                for (int i = 0; i < leaveList.size(); i++) {
                                    RegisteredFreezerModel model = leaveList.get(i);
                                    min_no[i] = model.getMinno();
                                    // Example: a freezer with freezer_brand "X" and min_no "123"
                                    // is listed as "X - 123" and, when picked, fills in "123".
                                    brandname[i] = model.getFreezername() + " - " + model.getMinno();
                                    cityListNames = Arrays.asList(min_no, brandname);
                                }
                            } else {
                                showDialog(getResources()
                                        .getString(R.string.no_freezers));
                            }
                        } else {
                            showDialog(getResources()
                                    .getString(R.string.serverError));
                        }
                    } else {
                        // On a non-success result, the server's errors text is shown as it is.
                        String error_msg = obj.getString("errors");
                        showDialog(error_msg);
                    }
                } catch (Exception e) {
                    showDialog(getResources()
                            .getString(R.string.serverError));
                }
            }
        };
    }

    /**
     * Opens a list dialog of "brand - MIN" labels for the loaded freezers, or the no_items dialog
     * when no list has loaded yet.
     */
    public void selectBeat() {
        if (min_no == null) {
            showDialog(getResources()
                    .getString(R.string.no_items));
        } else {
            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme2);
            adb.setTitle("Brand  - Min No");
            adb.setItems(brandname, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index into the label array, so the same index picks the
                    // matching MIN number from the parallel array; min_num is set too, though
                    // submit re-reads it from the field.
                    minno.setText(min_no[which]);
                    min_num = min_no[which];
                }
            });
            adb.show();
        }
    }
    /**
     * Posts the complaint with the values captured at submit and the coordinates from the last
     * tick; success shows the server's msg in a dialog that restarts the screen.
     */
    public void sendData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("retailer_id", retid);
        params.put("min_no", min_num);
        params.put("lat", latitude);
        // Longitude is sent under the key lang.
        params.put("lang", longitude);
        params.put("complaint_date", regdate);
        params.put("complaint_type", position);
        params.put("warranty", position1);
        params.put("discussion", discus);
        params.put("issues", issue);
        params.put("brand_id", brandid);
        new ServerHelper(getActivity(), "https://backend.example/app_production/services/User_Services/add_freezer_complaint/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null) {
                    showDialog(getResources()
                            .getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // msg is read before result is checked, so a reply without msg goes to the
                        // catch even when it reports failure.
                        String message = obj.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            showDialog1(message);
                        } else {
                            String error_msg = obj.getString("errors");
                            showDialog(error_msg);
                        }
                    } catch (Exception e) {
                        // A response that cannot be parsed shows the server-error dialog. The form
                        // is already back in its submit state.
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * Shows the success message; its OK button reloads the host activity so the form starts empty.
     */
    public void showDialog1(String msg) {
        android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(getActivity());
        adb.setMessage(msg);
        adb.setPositiveButton(R.string.ok, null);
        // This listener replaces the one set on the line above.
        adb.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // OK restarts the host activity with its own intent. finish then startActivity
                // gives a fresh instance, and the zero transitions around finish suppress the
                // animations.
                Intent intent1 = getActivity().getIntent();
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                getActivity().overridePendingTransition(0, 0);
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
                startActivity(intent1);
            }
        });
        adb.show();
    }

    /**
     * Run on every countdown tick. Losing the network resets the form and shows the internet
     * dialog; GPS being off resets it and offers the location-settings request.
     */
    private void checknetwork() {
        boolean gps_enabled = false;
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!Networking.isNetworkAvailable(getActivity().getBaseContext())) {
            Removehandlers();
            showDialog(getResources().getString(R.string.internet));
            Removehandlers();
        } else if (!gps_enabled) {
            Removehandlers();
            final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    displayLocationSettingsRequest();
                    Removehandlers();
                }
            });
            dialog.show();
        }
    }

    /**
     * Puts the form back into its submit state: button shown, progress and timer hidden, pending
     * tick cancelled, and counters back to 0, 0 and 30, the same values submit starts from.
     */
    private void Removehandlers() {
        tvSubmit.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer = 30;
    }
    /**
     * Checks the device location settings against a high-accuracy request through Play services
     * and, when they fall short, shows the system dialog that lets the user turn location on.
     */
    private void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow makes the settings dialog appear without a "never" option.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                // Only RESOLUTION_REQUIRED is acted on, by starting the system dialog with request
                // code 10 against the host activity. Other status codes, and a failure to send
                // that intent, do nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(getActivity(), 10);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }
    /**
     * Returning to the screen, including from the settings dialog, always shows the submit state
     * and never a countdown left running.
     */
    @Override
    public void onResume() {
        super.onResume();
        Removehandlers();
    }

    /**
     * A countdown is cancelled when the screen stops, so no send happens while it is not shown.
     */
    @Override
    public void onStop() {
        super.onStop();
        Removehandlers();
    }

    /**
     * Pausing also cancels the countdown, so even a partly covered screen drops a pending send and
     * must be submitted again.
     */
    @Override
    public void onPause() {
        super.onPause();
        Removehandlers();
    }
}
