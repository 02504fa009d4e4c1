/*
 * Lists the user's leaves that can still be cancelled and lets the selected ones be cancelled on
 * the server. setData posts the stored guid to the leave_to_cancel service and turns each entry of
 * the returned data array into an Appiled_leave_Model. It then drops repeated entries and binds
 * the list to Adapter_Cancel_Leave. The public static listOfDates holds the chosen items, and the
 * submit button refuses an empty selection. Otherwise cancelLeaveService sends the selection as a
 * JSON array and, on success, calls setData again, which clears the selection and reloads the
 * list.
 */
package brasania.lazzaso.leave_management;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Dashboarduser;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.Adapter_Cancel_Leave;
import brasania.lazzaso.models.Appiled_leave_Model;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cancel_Leave_Activity extends BaseActivity {

    private ListView listView;
    String msg, dateCancel;
    AppPreferences sessionManager;
    String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    /**
     * Public and static, so every instance shares it and other classes can reach it; setData reads
     * its visibility, so it has to be assigned before setData runs.
     */
    public static TextView tvSubmit;
    int mnths;
    String year;
    /**
     * The selection of leaves to cancel is shared through a static list, so it is cleared in
     * onCreate and at each reload, which starts a new screen or a fresh list with nothing
     * selected.
     */
    public static ArrayList<String> listOfDates = new ArrayList<String>();
    private List<Appiled_leave_Model> leave_List = new ArrayList<Appiled_leave_Model>();
    private Adapter_Cancel_Leave adapter;
    /**
     * First day of the current month, built as year-month-01 in onCreate; public static so it can
     * be read from outside this activity.
     */
    public static String monthdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_leave_activity);
        // Assigned before setData, because setData checks this view's visibility straight away.
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        mAppPreferences = new AppPreferences(this);
        mAppPreferences.getcolor();
        getSupportActionBar().setTitle(getResources().getString(R.string.cleave));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setData();
        listView = (ListView) findViewById(R.id.listView1);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfm = new SimpleDateFormat("MM");
        year = sdf.format(c.getTime());
        String mnthss = sdfm.format(c.getTime());
        // Parsing to int drops the leading zero, so for March mnths is 3 and monthdate becomes the
        // year followed by "-3-01", not "-03-01".
        mnths = Integer.parseInt(mnthss);
        Log.v("mnths",""+mnths);
        listOfDates.clear();
        monthdate = year + "-" + mnths + "-01";

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a prompt, and no request is sent.
                if (listOfDates.isEmpty()) {
                    showDialog(getResources().getString(R.string.selectCancelDate));
                } else {
                    cancelLeaveService();
                }
            }
        });

    }

    private void setData() {
        // The submit button is hidden on every reload, including the reload after a successful
        // cancel.
        if (tvSubmit.getVisibility() == View.VISIBLE) {
            tvSubmit.setVisibility(View.GONE);
        }
        // Both lists are emptied before the request, so a reload replaces the old entries instead
        // of appending to them, and a cancel that succeeded leaves nothing selected.
        listOfDates.clear();
        leave_List.clear();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", mAppPreferences.getGUID());

        Log.e("params", params.toString());
        new ServerHelper(this, "https://leaves.example/production/services/User_Services/leave_to_cancel/", params,
                "Please wait..", 1) {

            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                try {
                    // A null response is treated as a server failure and shown with the generic
                    // error text.
                    if (response == null) {
                        showDialog(getResources().getString(R.string.serverError));
                        return;
                    }
                    JSONObject obj = new JSONObject(response);
                    String result = obj.getString("result");
                    Log.e("response",response.toString());
                    if (result.equals("success")) {
                        // The network is checked again after the response arrives; if it is gone,
                        // the data is not parsed and the server error is shown.
                        if (isNetworkAvailable(Cancel_Leave_Activity.this)) {
                            JSONArray jsonArray = obj.getJSONArray("data");
                            Log.e("jsonArray", jsonArray.toString());
                            // An empty data array detaches the adapter, so entries from an earlier
                            // load disappear before the no-items dialog.
                            if (jsonArray.length() == 0) {
                                listView.setAdapter(null);
                                showDialog(getResources().getString(R.string.no_items));
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Every entry needs all six keys; a missing one throws
                                    // JSONException, which stops the loop and shows the server
                                    // error dialog, with the entries read so far left in
                                    // leave_List.
                                    String leaveTypeId = jsonObject.getString("leaveid");
                                    String message = jsonObject.getString("message");
                                    String leavetype = jsonObject.getString("leave_type");
                                    String leaveDate = jsonObject.getString("fromdate");
                                    String leaveToDate = jsonObject.getString("todate");
                                    String isApporved = jsonObject.getString("is_approved");

                                    Appiled_leave_Model model = new Appiled_leave_Model(leaveTypeId, message,
                                            leavetype, leaveDate, leaveToDate, isApporved);
                                    leave_List.add(model);
                                }
                                if (leave_List.size() != 0) {
                                    // Duplicates are removed in place before the adapter gets the
                                    // list, so the adapter sees only the first of each group of
                                    // equal models.
                                    removeDuplicates(leave_List);
                                    adapter = new Adapter_Cancel_Leave(Cancel_Leave_Activity.this, leave_List);
                                    listView.setAdapter(null);
                                    listView.setAdapter(adapter);
                                }
                            }
                            Log.e("leaveList", leave_List.toString());
                        } else {
                            showDialog(getResources().getString(R.string.serverError));
                        }
                    } else {
                        // On failure the server's msg text is shown; if msg is absent, the
                        // JSONException path shows the generic server error.
                        String error_msg = obj.getString("msg");
                        showDialog(error_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };

    }




    private void cancelLeaveService() {

        Gson gson = new Gson();
        // Gson turns the selection into one JSON array string, so two selected values "a" and "b"
        // are sent as ["a","b"] under cancel_leaves_id.
        dateCancel = gson.toJson(listOfDates);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("cancel_leaves_id", dateCancel);

        Log.e("params", params.toString());
        new ServerHelper(Cancel_Leave_Activity.this, "https://leaves.example/production/services/User_Services/leave_cancel/",
                params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    String result = obj.getString("result");
                    msg = obj.optString("msg");
                    if (result.equals("success")) {
                        if (isNetworkAvailable(Cancel_Leave_Activity.this)) {
                            // On success the list is fetched again, and setData clears the
                            // selection and hides the submit button.
                            setData();
                        } else {
                            showDialog(getResources().getString(R.string.serverError));
                        }
                    } else {
                        // Failures here read errors, not msg; a response without errors falls into
                        // the catch and shows the generic server error.
                        String error_msg = obj.getString("errors");
                        showDialog(error_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }



    @Override
    public void onBackPressed() {
        // The base handling runs first, then the dashboard is started and this activity finished,
        // so back always leads to the dashboard.
        super.onBackPressed();
        Intent i = new Intent(Cancel_Leave_Activity.this, Dashboarduser.class);
        //redirecting the user to the dashboard.
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection, including the up arrow enabled in onCreate,
        // goes to the base class.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //Removing duplicate items
    private void removeDuplicates(final List<?> list) {

        // Keeps the first of each group of equal items, as judged by the items' equals, and
        // removes later copies in place. After a removal, j steps back so the item that slid into
        // index j is checked, and count shrinks to match the new size. Example: [A,B,A,A] loses
        // index 2 twice and ends as [A,B].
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
}
