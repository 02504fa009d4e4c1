/*
 * Lets the user move a registered freezer from the retailer named by the "retId" intent extra to
 * another retailer. On create it asks the server for that retailer's freezers and loads the
 * locally synced retailers for the selected brand. A category spinner filters those retailers, and
 * two buttons open list dialogs to pick a freezer and a target retailer. Submitting checks both
 * picks, network and GPS, then starts a 10-second handler loop that sends the transfer with the
 * latest sampled location on its third tick. Removehandlers stops that loop and restores the idle
 * screen; a successful send returns to SearchListActivity.
 */
package brasania.lazzaso;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.RegisteredFreezerModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Frezeer_Transfermation_Activity extends LocationActivity implements View.OnClickListener {
    /**
     * retailerId is the source retailer from the intent and is sent as "from_ret"; it is static,
     * so it holds the value from the most recent onCreate.
     */
    public static String retailerId, lat, lang;
    /**
     * _Frezer_id stays empty until a freezer is picked in the dialog, and submit refuses to start
     * while it is empty.
     */
    String retId, _Frezer_id = "";
    /**
     * min_no and brandname are index-aligned with min_noList; only min_no is shown in the freezer
     * dialog.
     */
    String[] min_no, brandname;
    Runnable runnable2;
    Handler handler2;
    Button minno_spinner, ret_name;
    private List<String[]> minListNames;
    public AppPreferences mAppPreferences;
    TextView tv_timer, submit_tv;
    ProgressBar circularProgress;
    /**
     * Reset to empty whenever the category changes, so a retailer must be picked again after
     * switching categories.
     */
    String to_RetailerID = "";

    String brandid, selectedRetailerName;
    /**
     * Built in server order, so a position in the freezer dialog indexes straight into this list.
     */
    List<RegisteredFreezerModel> min_noList;
    Spinner spinner2;
    /**
     * Shop names kept in the same order as filteredList, so a tapped dialog position finds the
     * matching retailer record.
     */
    ArrayList<String> retNamesList_111 = new ArrayList<String>();
    /**
     * Gets one entry per freezer row of each server response, in the same order as min_noList.
     */
    ArrayList<String> sno_number = new ArrayList<String>();
    String position = "";
    ArrayList<RetailerRegistrationDetails> filteredList;
    private ArrayList<RetailerRegistrationDetails> retailers;
    String type_category, color_code;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freezer_transformation);
        mAppPreferences = new AppPreferences(this);
        color_code = mAppPreferences.getcolor();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        retNamesList_111.clear();
        submit_tv = (TextView) findViewById(R.id.submit_tv);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        ret_name = (Button) findViewById(R.id.retname_spinner);
        minno_spinner = (Button) findViewById(R.id.minno_spinner);
        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        brandid = mAppPreferences.getselectedbrandid();
        getSupportActionBar().setTitle(getResources().getString(R.string.freezer_transformation));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color_code)));
        retailerId = getIntent().getStringExtra("retId");
        lat = LocationActivity.latitude;
        lang = LocationActivity.longitude;
        // The freezer request runs while the rest of setup continues; min_no stays null until a
        // non-empty response is parsed.
        _Loading_Data(retailerId);
        ret_name.setOnClickListener(this);
        minno_spinner.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        // The category array is a field initializer, so it is already filled when onCreate builds
        // this adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, category);
        spinner2.setAdapter(adapter);
        retailers = new ArrayList<>();
        // Only brand ids "1", "2" and "3" load a retailer table; any other id leaves the list
        // empty, and the retailer dialog then shows "No Retailers are found".
        if (mAppPreferences.getselectedbrandid().equals("1")) {
            retailers = DBHelper.getInstance().getSyncedRetailers();
        } else if (mAppPreferences.getselectedbrandid().equals("2")) {
            retailers = DBHelper.getInstance().getSyncedRetailersskei();
        } else if (mAppPreferences.getselectedbrandid().equals("3")) {
            retailers = DBHelper.getInstance().getSyncedRetailersucjohn();
        }
        // Samples the location every 10 seconds; on the third tick the transfer is sent.
        runnable2 = new Runnable() {
            @Override
            public void run() {
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                handler2.postDelayed(this, 10000);
                // If the network or GPS has gone, checknetwork calls Removehandlers, which zeroes
                // visitcount, so the send below cannot fire on that tick.
                checknetwork();
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    sendfreezer();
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

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position_retailer, long id) {
                int retailer_id = spinner2.getSelectedItemPosition();
                // Spinner positions 0 to 3 map to category codes "1" to "4". For example,
                // "Corporate" at position 2 filters on "3"; any other position leaves the current
                // filter in place.
                switch (retailer_id) {
                    case 0:
                        type_category = "1";
                        getRetailerList(type_category);
                        break;
                    case 1:
                        type_category = "2";
                        getRetailerList(type_category);
                        break;
                    case 2:
                        type_category = "3";
                        getRetailerList(type_category);
                        break;
                    case 3:
                        type_category = "4";
                        getRetailerList(type_category);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Clears the chosen target retailer and rebuilds filteredList and the name list together,
     * keeping their indexes aligned. Retailers with a null category are skipped rather than
     * compared.
     */
    private void getRetailerList(String type_category) {
        to_RetailerID = "";
        ret_name.setText(getResources().getString(R.string.selectTheRetailerName));
        filteredList = new ArrayList<RetailerRegistrationDetails>();
        filteredList.clear();
        retNamesList_111.clear();
        for (RetailerRegistrationDetails product : retailers) {
            if (product.getOutletCategory() != null)
                if (product.getOutletCategory().equals(type_category)) {
                    filteredList.add(product);
                    retNamesList_111.add(product.getShopName());
                }
        }

    }

    /**
     * Posts the GUID, retailer id and brand id; handleResponse parses the reply into min_noList,
     * min_no and brandname for the freezer dialog.
     */
    private void _Loading_Data(String retailerId_one) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("retailer_id", retailerId_one);
        params.put("brand_id", brandid);
        new ServerHelper(this, "https://backend.example/production/services/User_Services/get_freezers_by_retailer/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                try {
                    // A null response is treated as a server error and nothing is parsed.
                    if (response == null) {
                        Frezeer_Transfermation_Activity.this.showDialog(getResources().getString(R.string.serverError));
                        return;
                    }
                    JSONObject obj = new JSONObject(response);
                    String result = obj.getString("result");
                    // A failed result is expected to carry an "errors" field. A missing field
                    // throws and the server-error dialog is shown.
                    if (result.equalsIgnoreCase("success")) {

                        // Even a successful reply is dropped, with the internet dialog shown, when
                        // no network is available at the moment it is handled.
                        if (isNetworkAvailable(Frezeer_Transfermation_Activity.this)) {
                            JSONArray jsonArray = obj.getJSONArray("data");
                            // An empty data array leaves min_no null, so the freezer button later
                            // shows the no-freezers toast instead of a dialog.
                            if (jsonArray.length() != 0) {
                                min_noList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String minno = jsonObject.getString("min_no");
                                    String cid = jsonObject.getString("_id");
                                    String brand_name = jsonObject.getString("freezer_brand");
                                    // The first constructor argument is left empty; the row's
                                    // "_id" becomes the cid later sent as freezer_id.
                                    RegisteredFreezerModel model = new RegisteredFreezerModel("", cid, minno, brand_name);
                                    min_noList.add(model);
                                    sno_number.add(model.getMinno());
                                }
                                min_no = new String[min_noList.size()];
                                brandname = new String[min_noList.size()];
                                for (int i = 0; i < min_noList.size(); i++) {
                                    RegisteredFreezerModel model = min_noList.get(i);
                                    min_no[i] = model.getMinno();
                                    // Each brandname entry joins the brand and number, for example
                                    // a brand "X" with number "123" gives "X - 123".
                                    brandname[i] = model.getFreezername() + " - " + model.getMinno();
                                    minListNames = Arrays.asList(new String[][]{min_no, brandname});

                                }

                            } else {
                                Toast.makeText(Frezeer_Transfermation_Activity.this.mContext, getResources().getString(R.string.no_freezers), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Frezeer_Transfermation_Activity.this.showDialog(getResources().getString(R.string.internetDialog));
                        }
                    } else {
                        String error_msg = obj.getString("errors");
                        Frezeer_Transfermation_Activity.this.showDialog(error_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Frezeer_Transfermation_Activity.this.showDialog(Frezeer_Transfermation_Activity.this.getResources().getString(R.string.serverError));
                }
            }
        };
    }

    @Override
    public void showDialog(String msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(msg);
        adb.setPositiveButton("OK", null);
        adb.show();
    }

    /**
     * Used after a successful transfer: OK opens SearchListActivity with Nav "62" and finishes
     * this screen.
     */
    public void showDialog1(String msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(msg);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent beat_map = new Intent(Frezeer_Transfermation_Activity.this, SearchListActivity.class);
                beat_map.putExtra("Nav", "62");
                startActivity(beat_map);
                finish();
            }
        });
        adb.show();
    }

    @Override
    public void onBackPressed() {
        showbackpressdialogue();
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; Yes stops the countdown before leaving
     * so no transfer is sent after navigation.
     */
    private void showbackpressdialogue() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                Intent beat_map = new Intent(Frezeer_Transfermation_Activity.this, SearchListActivity.class);
                beat_map.putExtra("Nav", "62");
                startActivity(beat_map);
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    private void displaying_MINNUM() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(getResources().getString(R.string.select_minno));
        dialog.setContentView(R.layout.retname_dailoglayout);
        final ListView retnamedialoglistView = (ListView) dialog.findViewById(R.id.retname_dialog_list);

        // min_no is null until the freezer request returns at least one row.
        if (min_no == null) {
            Toast.makeText(mContext, getResources().getString(R.string.no_freezers), Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> retnameAdpter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, min_no);
            retnamedialoglistView.setAdapter(retnameAdpter);
            try {
                retnamedialoglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        String s = sno_number.get(arg2);
                        String select_freezer_namae = min_noList.get(arg2).getMinno();
                        // The stored id is the freezer's server "_id", while the button shows its
                        // number.
                        _Frezer_id = min_noList.get(arg2).getCid();
                        minno_spinner.setText(select_freezer_namae);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    private void dispalyRetNameList() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(getResources().getString(R.string.selectTheRetailerName));
        dialog.setContentView(R.layout.retname_dailoglayout);
        final ListView retnamedialoglistView = (ListView) dialog.findViewById(R.id.retname_dialog_list);
        // The adapter is built before the emptiness check, but the dialog only opens when there is
        // at least one name to pick.
        ArrayAdapter<String> retnameAdpter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, retNamesList_111);
        retnamedialoglistView.setAdapter(retnameAdpter);
        if (retNamesList_111.size() > 0) {
            retnamedialoglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String s = retNamesList_111.get(arg2);
                    // The tapped position indexes filteredList because both lists were filled in
                    // the same loop.
                    selectedRetailerName = filteredList.get(arg2).getShopName();
                    to_RetailerID = filteredList.get(arg2).getRetailerID();
                    ret_name.setText(selectedRetailerName);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            Toast.makeText(mContext, "No Retailers are found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the idle screen and stops the loop before the request, so the countdown cannot send
     * the same transfer twice.
     */
    private void sendfreezer() {
        Removehandlers();
        sendData(_Frezer_id, to_RetailerID);
    }

    /**
     * Sends both retailers, the freezer id, the time and the location last sampled by the
     * countdown; latitude and longitude are empty if no tick has run.
     */
    public void sendData(String frezer_id, String to_ret_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", brandid);
        params.put("date_time", getTime());
        params.put("from_ret", retailerId);
        params.put("to_ret", to_ret_id);
        params.put("freezer_id", frezer_id);
        params.put("lat", latitude);
        params.put("lang", longitude);
        new ServerHelper(this, "https://backend.example/production/services/User_Services/transfer_freezer/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null) {
                    Frezeer_Transfermation_Activity.this.showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // optString gives an empty message when "msg" is absent, so success is
                        // still shown.
                        String message = obj.optString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            Frezeer_Transfermation_Activity.this.showDialog1(message);
                        } else {
                            // A non-success reply must carry "errors"; if it is missing the catch
                            // shows the server-error dialog.
                            String error_msg = obj.getString("errors");
                            Frezeer_Transfermation_Activity.this.showDialog(error_msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Frezeer_Transfermation_Activity.this.showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * Order matters: a position in this array picks the category code in the spinner listener.
     */
    String category[] = {"Whole Sales", "Retailer", "Corporate", "Moder Trade"};
    /**
     * Refreshed on every countdown tick from LocationActivity's static coordinates.
     */
    String latitude = "", longitude = "";
    /**
     * visitcount counts ticks toward the send on the third; newvisitcount drives the progress bar
     * in steps of 10.
     */
    int visitcount = 0, newvisitcount = 0;
    /**
     * Seconds shown on the countdown label, stepping down by 10 and wrapping back to 30.
     */
    int newProgressvisittimer = 30;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minno_spinner:
                displaying_MINNUM();
                break;
            case R.id.retname_spinner:
                dispalyRetNameList();
                break;
            case R.id.submit_tv:
                try {
                    // Checks run in order: freezer, retailer, network, then GPS, and the first
                    // failure shows its message.
                    if (_Frezer_id.isEmpty()) {
                        showDialog("Please Select The Min Number");
                    } else if (to_RetailerID.isEmpty()) {
                        showDialog("Please Select The Retailer ");
                    } else {

                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gps_enabled = false;
                        // If the provider query throws, GPS is treated as disabled.
                        try {
                            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                            //do nothing...
                        }
                        if (!Networking.isNetworkAvailable(getBaseContext())) {
                            Removehandlers();
                            showDialog(getResources().getString(R.string.internet));
                        } else if (!gps_enabled) {
                            Removehandlers();
                            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
                            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    Removehandlers();
                                    // Opens the Play services location settings check so the user
                                    // can turn GPS on; the countdown stays stopped.
                                    displayLocationSettingsRequest();
                                }
                            });
                            dialog.show();
                        } else {
                            // Counters restart from their idle values so each submit begins a
                            // fresh 30-second countdown.
                            visitcount = 0;
                            newvisitcount = 0;
                            newProgressvisittimer = 30;
                            circularProgress.setProgress(0);
                            submit_tv.setVisibility(View.GONE);
                            circularProgress.setVisibility(View.VISIBLE);
                            tv_timer.setVisibility(View.VISIBLE);
                            tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");
                            // Any pending tick is removed before posting, so only one countdown
                            // loop can be queued.
                            handler2.removeCallbacks(runnable2);
                            handler2.postDelayed(runnable2, 10000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns the screen to its idle state: submit visible, progress and timer hidden, loop
     * cancelled and counters reset. Calling it more than once has the same effect as calling it
     * once.
     */
    private void Removehandlers() {
        submit_tv.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer = 30;
    }

    private void displayLocationSettingsRequest() {
        // The client is connected only for this check and is disconnected when the result arrives.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow asks for the settings prompt to be offered whenever high-accuracy location
        // is not satisfied.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                googleApiClient.disconnect();
                final com.google.android.gms.common.api.Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is acted on, by opening the system prompt with
                    // request code 10; other status codes are ignored.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(Frezeer_Transfermation_Activity.this, 10);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }

            }
        });
    }

    /**
     * Runs on each countdown tick; losing the network or GPS stops the loop and shows the matching
     * dialog, so no transfer is sent.
     */
    private void checknetwork() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            //do nothing...
        }
        if (!Networking.isNetworkAvailable(getBaseContext())) {
            Removehandlers();
            showDialog(getResources().getString(R.string.internet));
            Removehandlers();
        } else if (!gps_enabled) {
            Removehandlers();
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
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
     * Each return to the foreground starts from the idle screen, so an interrupted countdown needs
     * a new submit.
     */
    @Override
    public void onResume() {
        super.onResume();
        Removehandlers();
    }

    @Override
    public void onStop() {
        // Leaving the screen cancels any pending countdown before it can send.
        super.onStop();
        Removehandlers();
    }

    @Override
    public void onPause() {
        super.onPause();
        Removehandlers();
    }
}
