/*
 * Lists a retailer's pending freezer complaints for one brand and lets the user resolve the
 * selected ones after a 30-second location wait. The first time the page becomes visible, setData
 * posts the guid, retailer and brand to the pending-complaints service and fills leaveList and the
 * list adapter. The submit button checks the network and GPS, then starts runnable2. runnable2
 * ticks every 10 seconds, re-checks connectivity and updates the countdown. On its third tick
 * senddata posts the ids in the static listOfDates with the latest coordinates. On success those
 * ids are deleted locally and the list is reloaded. Removehandlers returns the screen to idle and
 * runs on every pause, stop and resume.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.google.gson.Gson;

import brasania.lazzaso.adapter.Pending_complaints_Adapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.fragments.BaseFragment;
import brasania.lazzaso.models.PendingComplaintModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pendingcomplaint extends BaseFragment {
    private ListView listView;
    private Pending_complaints_Adapter adapter;
    /**
     * Rows from the pending-complaints reply. setData appends to it without clearing, so a reload
     * must clear it first, as cancelLeaveService does.
     */
    List<PendingComplaintModel> leaveList = new ArrayList<>();
    public static  TextView  tvSubmit;
    /**
     * Coordinates copied from LocationActivity on each timer tick and sent with the resolve
     * request; both stay empty until the first tick.
     */
    String latitude="";
    String longitude="";
    /**
     * Timer ticks since submit started the countdown; the third tick triggers the send.
     */
    int visitcount=0;
    String msg,err;
    /**
     * Ids of the complaints chosen for resolving, shared statically; this class only reads and
     * clears it. Its Gson form becomes the complaint_id parameter, and an empty list stops the
     * send with a prompt instead.
     */
    public static ArrayList<String> listOfDates = new ArrayList<String>();
    String dateCancel, leaveId;
    Activity activity;
    AppPreferences mAppPreferences;
    /**
     * Set once the list has been requested, so later visibility changes do not load it again.
     */
    boolean loaded = false;
    String cancelDate;
    Handler handler2;
    Runnable runnable2;
    TextView tv_timer;
    ProgressBar circularProgress;
    /**
     * Progress bar value, stepping by 10 per tick; newProgressvisittimer counts the displayed
     * seconds down from 30 in step with it.
     */
    int newvisitcount=0;
    int  newProgressvisittimer=30;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The click listener is attached before runnable2 is built. This works because the
        // listener only reads the field when clicked, by which time it has been set.
        View rootView = inflater.inflate(R.layout.pending_activity_new_rough, container, false);
        activity = getActivity();
        mAppPreferences = new AppPreferences(getActivity());
        listView = (ListView) rootView.findViewById(R.id.listView1);
        tvSubmit = (TextView)rootView.findViewById(R.id.tvSubmit);
        handler2 = new Handler();
        tv_timer=(TextView)rootView.findViewById(R.id.tv_timer);
        circularProgress=(ProgressBar)rootView.findViewById(R.id.circularProgress);
        tvSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                // A failed provider lookup leaves gps_enabled false, which is treated as GPS off.
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                // The network is checked before GPS, so with both off only the internet dialog
                // shows.
                if (!Networking.isNetworkAvailable(getActivity().getBaseContext()))
                {
                    Removehandlers();
                    showDialog(getResources().getString(R.string.internet));
                }
                else if (!gps_enabled)
                {
                    Removehandlers();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // The timer is already stopped here, so after the location prompt the
                            // user must tap submit again.
                            Removehandlers();
                            displayLocationSettingsRequest();
                        }
                    });
                    dialog.show();
                }
                else
                {
                    // Counters are reset before each start so a partly run countdown cannot carry
                    // over. removeCallbacks before posting keeps only one tick pending.
                    visitcount=0;
                    newvisitcount=0;
                    newProgressvisittimer=30;
                    circularProgress.setProgress(0);
                    tvSubmit.setVisibility(View.GONE);
                    circularProgress.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(getResources().getString(R.string.loc2)+" "+newProgressvisittimer+"  secs...");
                    handler2.removeCallbacks(runnable2);
                    // The first tick fires after 10 seconds, so with ticks at 10, 20 and 30
                    // seconds the send happens 30 seconds after the tap.
                    handler2.postDelayed(runnable2, 10000);
                }
            }
        });

        runnable2 = new Runnable() {
            public void run() {
                // LocationActivity's static coordinates are re-read on every tick so the send uses
                // the newest values.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // The next tick is queued before the checks. When checknetwork finds the network
                // or GPS off, Removehandlers cancels that tick and sets visitcount to 0, so the
                // send check below cannot fire on that run.
                handler2.postDelayed(this, 10000);
                checknetwork();
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                // Trace from a fresh start: tick 1 shows progress 10 and 20 secs, and tick 2 shows
                // 20 and 10 secs. The wraps to 0 and 30 keep both values within 0 to 30.
                newvisitcount = newvisitcount + 10;
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }
                newProgressvisittimer = newProgressvisittimer - 10;
                if (newProgressvisittimer == 0) {
                    newProgressvisittimer = 30;
                }
                tv_timer.setText(getResources().getString(R.string.loc2)+" "+newProgressvisittimer+"  secs...");
                circularProgress.setProgress(newvisitcount);
            }
        };
        return rootView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only on the first visible call that finds a network. Without one, loaded stays
        // false and the next visible call tries again.
        if (isVisibleToUser && !loaded) {
            if (Networking.isNetworkAvailable(getActivity()))
            {
                setData();
                loaded = true;
            }
        }
    }
    private void senddata() {
        Removehandlers();
        // Removehandlers runs first, so the countdown UI is idle whichever branch follows.
        if(listOfDates.size()==0)
        {
            showDialog(getResources().getString(R.string.selsectcomplaint));
        }
        else{
            cancelLeaveService();
        }
    }

    private void setData()
    {
        // The selection is cleared because the rows it refers to are about to be replaced.
        listOfDates.clear();
        if (tvSubmit.getVisibility()==View.VISIBLE)
        {
            tvSubmit.setVisibility(View.GONE);
        }
        HashMap<String ,String>params =new HashMap<>();
        params.put("guid",mAppPreferences.getGUID());
        params.put("retailer_id",FreezercomplaintActivity.retailerId);
        params.put("brand_id",FreezercomplaintActivity.brandid);

        // The reply arrives in handleResponse below. Retailer and brand come from
        // FreezercomplaintActivity's static fields.
        new ServerHelper(getActivity(),
                "https://api.example/app_production/services/User_Services/get_pending_freezer_complaints/",params,
                "Please wait..",1){
            @Override
            protected void handleResponse(String response)
            {
                super.handleResponse(response);
                try {
                    if(response==null)
                    {
                        showDialog(getResources().getString(R.string.serverError));
                    }
                    else{
                        JSONObject obj = new JSONObject(response);
                        String result=obj.getString("result");
                        // The result is compared ignoring case here, while the resolve reply in
                        // cancelLeaveService is compared exactly.
                        if (result.equalsIgnoreCase("success"))
                        {
                            // Connectivity is checked again before the rows are used; without it
                            // the internet dialog shows and the data is ignored.
                            if(isNetworkAvailable(getActivity())) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                if (jsonArray.length() != 0)
                                {
                                    for (int i = 0; i < jsonArray.length(); i++)
                                    {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String complaintDate = jsonObject.getString("complaint_date");
                                        String issues = jsonObject.getString("issues");
                                        String warranty = jsonObject.getString("warranty");
                                        String minno=jsonObject.getString("min_no");
                                        String retid=jsonObject.getString("retailer_id");
                                        String brandid=jsonObject.getString("brand_id");
                                        String shopname=jsonObject.getString("shop_name");
                                        String cid=jsonObject.getString("_id");
                                        String brand_name=jsonObject.getString("freezer_brand");
                                        // Every listed key must be present. A missing key throws,
                                        // and the catch below only prints the trace, with no
                                        // dialog.
                                        PendingComplaintModel model = new PendingComplaintModel(cid,complaintDate,issues,warranty,minno,retid,brandid,shopname,brand_name);
                                        leaveList.add(model);
                                        Log.e("jsonArray", jsonArray.toString());
                                    }
                                    if (leaveList.size() != 0)
                                    {
                                        // Duplicates are dropped before the adapter is built.
                                        // Setting a null adapter first detaches the old one.
                                        removeDuplicates(leaveList);
                                        adapter = new Pending_complaints_Adapter(getActivity(), leaveList);
                                        listView.setAdapter(null);
                                        listView.setAdapter(adapter);
                                    }
                                }
                                else
                                {
                                    showDialog("No items found");
                                }
                            }
                            else
                            {
                                showDialog(getResources().getString(R.string.internet));

                            }
                        }
                        else
                        {
                            // On a non-success result, the server's errors text is shown as it is.
                            String error_msg = obj.getString("errors");
                            Log.e("Error", error_msg);
                            showDialog(error_msg);
                        }
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };


    }
    /**
     * Runs on every timer tick. It stops the countdown and shows a dialog when the network or the
     * GPS provider is off, and otherwise does nothing.
     */
    private void checknetwork() {

        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!Networking.isNetworkAvailable(getActivity().getBaseContext())) {
            Removehandlers();
            showDialog(getResources().getString(R.string.internet));
            Removehandlers();
        }
        else if(!gps_enabled)
        {
            Removehandlers();
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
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
     * Puts the screen back to idle: submit shown, progress and timer hidden, the pending tick
     * cancelled, and the counters back to 0, 0 and 30.
     */
    private void Removehandlers() {
        tvSubmit.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount=0;
        newvisitcount=0;
        newProgressvisittimer=30;
    }

    /**
     * Asks Google Play services whether the current settings satisfy a high-accuracy request with
     * a 10-second interval and a 5-second fastest interval.
     */
    private void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API).build();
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
                // The client is only needed for this one check, so it is disconnected once the
                // result arrives.
                googleApiClient.disconnect();

                switch (status.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is handled. It opens the system dialog, whose
                    // outcome goes to the host activity's onActivityResult with request code 10.
                    // Other status codes and a failed launch do nothing.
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
     * Sends the selected ids for resolving. Gson turns listOfDates into a JSON array string; for
     * example, ids a1 and b2 become ["a1","b2"]. That string travels in the single complaint_id
     * parameter, beside the coordinates from the last tick.
     */
    private void cancelLeaveService() {

        Gson gson = new Gson();
        dateCancel = gson.toJson(listOfDates);

        HashMap<String,String>params = new HashMap<>();
        params.put("guid",mAppPreferences.getGUID());
        params.put("complaint_id",dateCancel);
        params.put("lat",latitude);
        params.put("lang",longitude);
        params.put("retailer_id",FreezercomplaintActivity.retailerId);
        params.put("brand_id",FreezercomplaintActivity.brandid);
        Log.e("params",params.toString());
        new ServerHelper(getActivity(),
                "https://api.example/app_production/services/User_Services/resolve_freezer_complaints/",params,"Please wait..",1){
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null){
                    showDialog(getResources().getString(R.string.serverError));
                }
                else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");

                        if (result.equals("success")) {
                            msg = obj.getString("msg");
                            if (isNetworkAvailable(getActivity()))
                            {
                                // Local copies of the resolved complaints are deleted one by one.
                                // The list is then cleared and reloaded from the server, and
                                // setData also empties listOfDates.
                                for (String detailId : listOfDates)
                                {
                                    DBHelper.getInstance().deleteFrompendingcomplaint(detailId);
                                }
                                leaveList.clear();
                                listView.setAdapter(null);
                                setData();
                            }
                            else
                            {
                                showDialog(getResources().getString(R.string.internet));
                            }

                        } else {
                            String error_msg = obj.getString("errors");
                            showDialog(error_msg);
                        }
                    } catch (Exception e) {
                        // Parse failures or missing keys show the generic server error.
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * Removes later entries that equal an earlier one, comparing with equals and keeping first
     * occurrences in order. After a removal, j and count drop by one so the element that shifted
     * into slot j is checked too. Trace [A,B,A,A]: i=0 removes index 2, then removes the A that
     * moved there, leaving [A,B] with count 2.
     */
    private void removeDuplicates(List<?> list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            for (int j = i + 1; j < count; j++) {
                if (list.get(i).equals(list.get(j))) {
                    list.remove(j--);
                    count--;
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle hook resets the countdown, so a timer never survives leaving the screen,
        // and resuming always shows the idle submit button.
        Removehandlers();

    }
    @Override
    public void onStop() {
        super.onStop();
        Removehandlers();
    }
    @Override
    public void onPause() {
        super.onPause();
        Removehandlers();

    }

}
