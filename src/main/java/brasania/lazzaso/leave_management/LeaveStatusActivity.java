/*
 * Shows the status of the user's leaves, read from the leave_to_cancel service that the cancel
 * screen also uses. onCreate checks the network and calls setData, which posts the stored guid,
 * reads the data array and adds a LeaveListModel per entry to list. The days count goes into the
 * model's comment slot, where the history screen keeps the message. showList binds list through a
 * ListViewAdapter whose rows show the from date, the to date, the days and a coloured status.
 */
package brasania.lazzaso.leave_management;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Dashboarduser;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.LeaveListModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveStatusActivity extends BaseActivity {
    private String empId;
    ListView lv;
    ArrayList<LeaveListModel> list = new ArrayList<LeaveListModel>();
    AppPreferences sessionManager;
    private String msg;
    int i;
    String flag;
    private ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_status);
        lv = (ListView) findViewById(R.id.listView1);
        // Created before setData, which reads the guid from it.
        sessionManager = new AppPreferences(this);
       getSupportActionBar().setTitle(getResources().getString(R.string.leave_status));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a network only the internet dialog appears, and no request is sent.
        if (Networking.isNetworkAvailable(LeaveStatusActivity.this)) {
            setData();
        } else {
            showDialog(getResources().getString(R.string.internet));
        }
    }

    private void setData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", sessionManager.getGUID());


        Log.e("params", params.toString());
        // Same endpoint as the cancel screen, but this screen requires more keys in each entry.
        new ServerHelper(this, "https://leaves.example/production/services/User_Services/leave_to_cancel/", params,
                "Please wait..", 1) {

            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                Log.e("response", String.valueOf(response));
                // A null response shows the generic server error and stops here.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                    return;
                }
                try {

                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("result").equals("success")) {
                        // If the network is gone once the response arrives, the internet dialog is
                        // shown instead of the list.
                        if (isNetworkAvailable(LeaveStatusActivity.this)) {

                            JSONArray jsonArray = obj.getJSONArray("data");
                            // An empty array only shows the no-items dialog and leaves the list
                            // view as it was.
                            if (jsonArray.length() == 0) {
                                showDialog(getResources().getString(R.string.no_items));
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Each entry must carry all ten keys read here; a missing one
                                    // throws JSONException, which ends the loop and shows the
                                    // server error dialog.
                                    String leaveTypeId = jsonObject.getString("leaveid");
                                    String uid = jsonObject.getString("uid");
                                    // message is read only so that its absence still fails the
                                    // parse; its value is dropped.
                                    jsonObject.getString("message");
                                    String leavetype = jsonObject.getString("leave_type");
                                    String leaveDate = jsonObject.getString("fromdate");
                                    String leavetoDate = jsonObject.getString("todate");
                                    String isApporved = jsonObject.getString("is_approved");
                                    String updatedBy = jsonObject.getString("updated_by");
                                    String updatedDate = jsonObject.getString("updated_date");
                                    String days = jsonObject.getString("days");
                                    // the number of days is shown in the comment slot of the model
                                    LeaveListModel model = new LeaveListModel(leaveTypeId, uid, days, leavetype, leaveDate, leavetoDate, isApporved, updatedBy, updatedDate);
                                    list.add(model);
                                    // showList runs inside the loop, so the adapter is rebuilt
                                    // after each entry, and the build after the last entry holds
                                    // the whole list.
                                    showList();
                                }
                            }
                        } else {
                            showDialog(getResources().getString(R.string.internet));
                        }
                    } else {
                        // Only "msg" is read on failure. If it is missing, the exception is caught
                        // and the server error dialog appears.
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

    private void showList() {
        adapter = new ListViewAdapter(LeaveStatusActivity.this, list, R.layout.list_item_from_leave_status) {

            @Override
            public View prepareView(View v, int position, final Object data) {
                TextView date = (TextView) v.findViewById(R.id.from_date);
                TextView date2 = (TextView) v.findViewById(R.id.to_date);
                TextView no_of_days = (TextView) v.findViewById(R.id.no_of_days);
                TextView isapproved = (TextView) v.findViewById(R.id.isapproved);
                final LeaveListModel model = (LeaveListModel) data;
                // The two dates are converted separately into their own views instead of the
                // stacked form the history screen uses.
                date.setText(localDate(model.getLeaveDate()));
                date2.setText(localDate(model.getLeavetoDate()));
                // getComment returns the days value that setData stored in the comment slot.
                no_of_days.setText(model.getComment());
                // is_approved "0" shows as pending in orange, "1" as approved in green, and any
                // other value as not approved in red.
                if (model.getIsApporved().equals("0")) {
                    isapproved.setText("Pending..");
                    isapproved.setTextColor(Color.parseColor("#FF9800"));
                } else if (model.getIsApporved().equals("1")) {
                    isapproved.setText("Approved");
                    isapproved.setTextColor(Color.parseColor("#8BC34A"));
                } else {
                    isapproved.setText("Not Approved");
                    isapproved.setTextColor(Color.parseColor("#F44336"));
                }

                v.setTag(model);
                return v;
            }
        };
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then the dashboard is started and this activity finished.
        super.onBackPressed();
        Intent i = new Intent(LeaveStatusActivity.this, Dashboarduser.class);
        //redirecting the user
        startActivity(i);
        flag = "";
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; the up arrow enabled in onCreate and every other item go to the
        // base class.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns a year-month-day server date into day-month-year. If parsing fails, the stack trace is
     * printed and the input is returned as it was, so the view shows the raw server text.
     */
    @Override
    public String localDate(String date) {
        try {
            SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date c = serverDateFormat.parse(date);

            SimpleDateFormat devideDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String fDate = devideDateFormat.format(c);

            date = fDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
