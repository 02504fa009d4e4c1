/*
 * Requests a daily activity summary for the stored GUID, the value of getTime() and the selected
 * brand id, and shows it as one list row with a detail dialog. onCreate applies the stored color
 * to the toolbar and header layout, then calls getReport. getReport's ServerHelper callback parses
 * the JSON reply into a brasania.lazzaso.models.Daily_activity_model, appends it to
 * daily_sale_report_list and calls showList. showList binds that list to a row adapter and a click
 * listener that reads the same list by position. Each failure path in the callback ends in a
 * dialog, and back or toolbar home both return to Report_dashboard_new.
 */
package brasania.lazzaso.reports;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Daily_Activity_Report extends BaseActivity {

    /**
     * The response callback appends to this list, and showList's adapter and click listener read
     * it. The click listener indexes it by row position, so it must stay in the adapter's order.
     * getReport is called only from onCreate and nothing removes entries, so each successful reply
     * with data adds one row.
     */
    ArrayList<brasania.lazzaso.models.Daily_activity_model> daily_sale_report_list;
    ListViewAdapter adapter;
    ListView lv;
    LinearLayout linearlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_daily_activity);
        lv = (ListView) findViewById(R.id.daily_activity_report_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBarPreferences(toolbar, getResources().getString(R.string.dailyActivity));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored color must be a valid color string or onCreate stops here; the same value also
        // colors the header layout below.
        String color = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackgroundColor(Color.parseColor(color));

        // initialise arraylist
        daily_sale_report_list = new ArrayList<>();
        //Report daily activity
        getReport();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds no items of its own and returns the superclass result.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
        }
        // Home goes through onBackPressed, so the up arrow and the back key share the same route
        // to the dashboard; the method returns false for every item and never calls the superclass
        // handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return false;
    }

    /**
     * The three params are the GUID and selected brand id from preferences and the date from
     * getTime(); the list must already exist before this runs, since the callback appends to it.
     */
    private void getReport() {

        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("date", getTime());
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());

        // Only the helper is constructed here and nothing else is called on it, so sending the
        // request and invoking handleResponse with the reply are left to ServerHelper.
        new ServerHelper(this, "https://reports.example/production/services/User_Services/report_daily_activity/",
                params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String responseStr) {
                Log.e("Reponse ", String.valueOf(responseStr));
                super.handleResponse(responseStr);

                // A null reply is treated like a server error and nothing is parsed.
                if (responseStr == null)
                    Daily_Activity_Report.this.showDialog(Daily_Activity_Report.this.getResources().getString(R.string.serverError));
                else {
                    try {
                        JSONObject obj = new JSONObject(responseStr);
                        // getString throws JSONException when "result" is absent, and the catch
                        // below turns that into the server-error dialog; a reply that is not a
                        // JSON object at all fails the same way at the constructor.
                        String result = obj.getString("result");
                        // Any result other than "success", compared ignoring case, needs both
                        // "msg" and "errors". If either key is missing, a JSONException is thrown
                        // and the server-error dialog appears.
                        if (result.equalsIgnoreCase("success")) {
                            // The network check happens after a reply has already arrived; if it
                            // reports no connection, the data is discarded and the server-error
                            // dialog is shown instead.
                            if (isNetworkAvailable(Daily_Activity_Report.this)) {

                                // getJSONObject throws if "data" is missing or is not an object,
                                // for example an array, which leads to the server-error dialog.
                                JSONObject jsonObject = obj.getJSONObject("data");
                                // An empty object such as {} counts as no items: the no_items
                                // dialog is shown and the list and screen stay unchanged.
                                if (jsonObject.length() == 0) {
                                    Daily_Activity_Report.this.showDialog(Daily_Activity_Report.this.getResources().getString(R.string.no_items));
                                } else {
                                    // All seventeen keys are required: one missing key throws
                                    // before the model is built, so no row is added and the
                                    // server-error dialog appears. getString coerces non-string
                                    // values, so a reply with "ob_visits": 12 yields the string
                                    // "12".
                                    String ob_visits = jsonObject.getString("ob_visits");
                                    String ob_visits_user = jsonObject.getString("ob_visits_user");
                                    String ob_visits_supervisor = jsonObject.getString("ob_visits_supervisor");
                                    String new_outlet_visits_count = jsonObject.getString("new_outlet_visits_count");
                                    String new_outlet_visits_count_user = jsonObject.getString("new_outlet_visits_count_user");
                                    String new_outlet_visits_count_supervisor = jsonObject.getString("new_outlet_visits_count_supervisor");
                                    String courtesy_visits = jsonObject.getString("courtesy_visits");
                                    String courtesy_visits_user = jsonObject.getString("courtesy_visits_user");
                                    String courtesy_visits_supervisor = jsonObject.getString("courtesy_visits_supervisor");
                                    String zero_ob_visits = jsonObject.getString("zero_ob_visits");
                                    String zero_ob_visits_user = jsonObject.getString("zero_ob_visits_user");
                                    String zero_ob_visits_supervisor = jsonObject.getString("zero_ob_visits_supervisor");
                                    String total_actual_planned = jsonObject.getString("total_actual_planned");
                                    String total_actual_visits = jsonObject.getString("total_actual_visits");
                                    String freezer_complnt_visits = jsonObject.getString("freezer_complnt_visits");
                                    String freezer_complnt_visits_user = jsonObject.getString("freezer_complnt_visits_user");
                                    String freezer_complnt_visits_supervisor = jsonObject.getString("freezer_complnt_visits_supervisor");

                                    // This is brasania.lazzaso.models.Daily_activity_model, not
                                    // the same-named class in this package, whose fields differ.
                                    // The argument order must match that constructor, because
                                    // every argument is a String and a swap still compiles.
                                    brasania.lazzaso.models.Daily_activity_model orderBooking_report_model = new brasania.lazzaso.models.Daily_activity_model(ob_visits, ob_visits_user,
                                            ob_visits_supervisor, new_outlet_visits_count, new_outlet_visits_count_user,
                                            new_outlet_visits_count_supervisor, courtesy_visits, courtesy_visits_user,
                                            courtesy_visits_supervisor, zero_ob_visits, zero_ob_visits_user,
                                            zero_ob_visits_supervisor, total_actual_planned, total_actual_visits,
                                            freezer_complnt_visits, freezer_complnt_visits_user, freezer_complnt_visits_supervisor);
                                    // The new model is appended rather than replacing earlier
                                    // entries, and showList then rebuilds the adapter over the
                                    // whole list.
                                    daily_sale_report_list.add(orderBooking_report_model);
                                    Log.e(" reportmodels", "" + daily_sale_report_list);
                                    showList();

                                }
                            } else
                                Daily_Activity_Report.this.showDialog(Daily_Activity_Report.this.getResources().getString(R.string.serverError));
                        } else {
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            Daily_Activity_Report.this.showDialog(msg + "\n" + errors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Daily_Activity_Report.this.showDialog(Daily_Activity_Report.this.getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * Builds a fresh adapter over daily_sale_report_list on each call and reattaches the click
     * listener. The try covers only that setup, so exceptions thrown later inside prepareView or
     * onItemClick, when rows are drawn or tapped, are not caught here.
     */
    private void showList() {

        try {
            adapter = new ListViewAdapter(Daily_Activity_Report.this, daily_sale_report_list, R.layout.listitem_daily_activity_report) {
                @Override
                public View prepareView(View v, int position, Object data) {

                    TextView tv_Total_Visits_planned = (TextView) v.findViewById(R.id.tv_Total_Visits_planned);
                    TextView tv_Total_Visits_Actual = (TextView) v.findViewById(R.id.tv_Total_Visits_Actual);
                    TextView tv_OB_Visits = (TextView) v.findViewById(R.id.tv_OB_Visits);
                    TextView tv_New_OutletVisits = (TextView) v.findViewById(R.id.tv_New_OutletVisits);
                    TextView tv_Productivecalls = (TextView) v.findViewById(R.id.tv_Productivecalls);
                    TextView tv_ToatalOB = (TextView) v.findViewById(R.id.tv_ToatalOB);
                    TextView freezer_complnt_visits = (TextView) v.findViewById(R.id.tvfreezer_complnt_visits);

                    // The cast assumes every list element is the models class; any other type
                    // would throw ClassCastException while the row is drawn.
                    brasania.lazzaso.models.Daily_activity_model modelL = (brasania.lazzaso.models.Daily_activity_model) data;
                    tv_Total_Visits_planned.setText(modelL.getTotal_actual_planned());
                    tv_Total_Visits_Actual.setText(modelL.getTotal_actual_visits());
                    tv_OB_Visits.setText(modelL.getOb_visits());
                    tv_New_OutletVisits.setText(modelL.getNew_outlet_visits_count());
                    // View ids and getters differ here: tv_Productivecalls shows courtesy visits
                    // and tv_ToatalOB shows zero-OB visits, so renaming either side needs the
                    // layout checked too.
                    tv_Productivecalls.setText(modelL.getCourtesy_visits());
                    tv_ToatalOB.setText(modelL.getZero_ob_visits());
                    freezer_complnt_visits.setText(modelL.getFreezer_complnt_visits());


                    // The model is stored as the row's tag, but the click listener below reads
                    // from the list by position instead of this tag.
                    v.setTag(modelL);
                    return v;
                }
            };

            lv.setAdapter(adapter);
            // Tapping a row opens a dialog with the user and supervisor split of five counts; the
            // row itself shows the totals.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                            Daily_Activity_Report.this);
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflated with a null parent because the view is handed to the dialog builder
                    // rather than attached to a parent here.
                    final View dialogView = inflater.inflate(R.layout.alert_dailog_done_by, null);
                    dialogBuilder.setView(dialogView);

                    TextView ob_visit_user = (TextView) dialogView.findViewById(R.id.ob_visit_user);
                    TextView ob_visit_supervisor = (TextView) dialogView.findViewById(R.id.ob_visit_supervisor);
                    TextView proposed_user = (TextView) dialogView.findViewById(R.id.proposed_user);
                    TextView proposed_supervisor = (TextView) dialogView.findViewById(R.id.proposed_supervisor);
                    TextView cou_user = (TextView) dialogView.findViewById(R.id.cou_user);
                    TextView cor_supervisor = (TextView) dialogView.findViewById(R.id.cor_supervisor);
                    TextView tv_zero_ob_user = (TextView) dialogView.findViewById(R.id.tv_zero_ob_user);
                    TextView tv_zero_ob_supervisor = (TextView) dialogView.findViewById(R.id.tv_zero_ob_supervisor);
                    TextView freezer_user = (TextView) dialogView.findViewById(R.id.freezer_user);
                    TextView freezer_supervisor = (TextView) dialogView.findViewById(R.id.freezer_supervisor);

                    // Each value is read by position from daily_sale_report_list, which works only
                    // while the list and adapter hold the same elements in the same order.
                    ob_visit_user.setText(daily_sale_report_list.get(position).getOb_visits_user());
                    ob_visit_supervisor.setText(daily_sale_report_list.get(position).getOb_visits_supervisor());
                    proposed_user.setText(daily_sale_report_list.get(position).getNew_outlet_visits_count_user());
                    proposed_supervisor.setText(daily_sale_report_list.get(position).getNew_outlet_visits_count_supervisor());
                    cou_user.setText(daily_sale_report_list.get(position).getCourtesy_visits_user());
                    cor_supervisor.setText(daily_sale_report_list.get(position).getCourtesy_visits_supervisor());
                    tv_zero_ob_user.setText(daily_sale_report_list.get(position).getZero_ob_visits_user());
                    tv_zero_ob_supervisor.setText(daily_sale_report_list.get(position).getZero_ob_visits_supervisor());
                    freezer_user.setText(daily_sale_report_list.get(position).getFreezer_complnt_visits_user());
                    freezer_supervisor.setText(daily_sale_report_list.get(position).getFreezer_complnt_visits_supervisor());


                    AlertDialog b = dialogBuilder.create();
                    b.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {

        // The superclass is not called, so back always starts Report_dashboard_new and finishes
        // this activity instead of just returning to the previous screen.
        Intent i = new Intent(getApplicationContext(), Report_dashboard_new.class);
        startActivity(i);
        finish();

    }


}
