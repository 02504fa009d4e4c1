/*
 * Shows the user's leave history as read from the leave_history service. onCreate checks for a
 * network and calls setData, which posts the stored guid and reads data.leave_history. setData
 * builds a LeaveListModel for each entry in list and then calls showList once, which binds list
 * through a ListViewAdapter whose prepareView fills each row. Each row shows the from and to dates
 * converted by localDate and a status label coloured by is_approved.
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
import org.json.JSONObject;

public class LeaveList_Activity_History extends BaseActivity {
	/**
	 * Source of the guid sent with the request; it is created in onCreate before setData reads it.
	 */
	AppPreferences sessionManager;
	ListView lv;
	/**
	 * Rows for the adapter; each successful load appends its entries here.
	 */
	ArrayList<LeaveListModel> list = new ArrayList<LeaveListModel>();
	TextView tvSubmit;
	int i;
	String flag;
	private ListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_history);
		lv = (ListView) findViewById(R.id.listView1);
		tvSubmit = (TextView) findViewById(R.id.tvSubmit);
		sessionManager = new AppPreferences(this);
		sessionManager.getcolor();
		getSupportActionBar().setTitle(getResources().getString(R.string.leavehistory));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Without a network no request is made, and only the internet dialog is shown.
		if (Networking.isNetworkAvailable(LeaveList_Activity_History.this)) {
			setData();
		} else {
			showDialog(getResources().getString(R.string.internet));
		}
	}

	private void setData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("guid", sessionManager.getGUID());


		Log.e("params", params.toString());
		new ServerHelper(this, "https://leaves.example/production/services/User_Services/leave_history/", params,
				"Please wait..", 1) {

			@Override
			protected void handleResponse(String response) {
				super.handleResponse(response);
				// A null response is reported as a server error before any parsing.
				if (response == null) {
					showDialog(getResources().getString(R.string.serverError));
					return;
				}
				Log.e("response", response);
				try {
					JSONObject obj = new JSONObject(response);
					if (obj.getString("result").equals("success")) {
						// If the network is gone once the response arrives, nothing is parsed and
						// no dialog is shown.
						if (isNetworkAvailable(LeaveList_Activity_History.this)) {
							JSONObject object = obj.getJSONObject("data");
							// The history array sits inside a data object, not directly under data
							// as in the cancel list.
							JSONArray jsonArray = object.getJSONArray("leave_history");
							if (jsonArray.length() == 0) {
								showDialog(getResources().getString(R.string.no_items));
							} else {
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsonObject = jsonArray.getJSONObject(i);
									// All nine stored keys must be present in each entry; a
									// missing one throws, and the catch shows the server error
									// dialog.
									String leaveTypeId = jsonObject.getString("leaveid");
									String uid = jsonObject.getString("uid");
									String comment = jsonObject.getString("message");
									String leavetype = jsonObject.getString("leave_type");
									String leaveDate = jsonObject.getString("fromdate");
									String leavetoDate = jsonObject.getString("todate");
									String isApporved = jsonObject.getString("is_approved");
									String updatedBy = jsonObject.getString("updated_by");
									String updatedDate = jsonObject.getString("updated_date");
									// days is read but not kept, so an entry without it still
									// fails the whole parse.
									jsonObject.getString("days");
									LeaveListModel model = new LeaveListModel(leaveTypeId, uid, comment, leavetype, leaveDate, leavetoDate, isApporved, updatedBy, updatedDate);
									list.add(model);
								}
								// The adapter is built once, after every entry has been added.
								showList();
							}
						}
					} else {
						// Both keys must be present. If either is missing, the exception is caught
						// and the server error dialog appears.
						String msg = obj.getString("msg");
						String errors = obj.getString("errors");
						showDialog(msg + "\n" + errors);
					}
				} catch (Exception e) {
					e.printStackTrace();
					showDialog(getResources().getString(R.string.serverError));
				}
			}
		};
	}

	private void showList() {
		adapter = new ListViewAdapter(LeaveList_Activity_History.this, list, R.layout.list_item_leave) {

			@Override
			public View prepareView(View v, int position, final Object data) {
				TextView date = (TextView) v.findViewById(R.id.date);
				TextView leavename = (TextView) v.findViewById(R.id.leavename);
				TextView comment = (TextView) v.findViewById(R.id.comment);
				TextView isapproved = (TextView) v.findViewById(R.id.isapproved);
				final LeaveListModel model = (LeaveListModel) data;
				// Both dates pass through localDate and are stacked on three lines with To between
				// them.
				date.setText(localDate(model.getLeaveDate()) + "\nTo\n" + localDate(model.getLeavetoDate()));
				leavename.setText(model.getLeavetype());
				comment.setText(model.getComment());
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
		super.onBackPressed();
		Intent i = new Intent(LeaveList_Activity_History.this, Dashboarduser.class);
		//redirecting the user
		startActivity(i);
		flag="";
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Reorders a server date from year-month-day to day-month-year with dashes, and each part
	 * keeps its digits. A string that does not begin with that pattern is returned unchanged after
	 * its stack trace is printed, while text following a valid date is ignored by parse.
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
