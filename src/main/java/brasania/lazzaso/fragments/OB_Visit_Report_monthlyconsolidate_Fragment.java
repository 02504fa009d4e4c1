/*
 * Fetches the current month's consolidated visit report for one distributor from a server, caches
 * it in local database tables, and lists OB visit counts per category. onCreate takes the
 * distributor id from the hosting activity's intent and, only when the network is up, clears three
 * cached tables before calling get_Server_Data. Its response handler writes the OB, zero-OB and
 * courtesy arrays into their tables, stores the three totals in static fields, then calls
 * setdata_db, which reads back only the OB table and binds the list. Tapping a row or the home
 * button opens another activity and finishes this one.
 */
package brasania.lazzaso.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Zero_ob_visit_monthly_Consolidate_report_Model;
import brasania.lazzaso.reports.Montly_Sales_Report_Activity;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OB_Visit_Report_monthlyconsolidate_Fragment extends BaseFragment {

    private ListView list;
    /**
     * Distributor id read from the hosting activity's intent in onCreate; it is sent to the server
     * and forwarded when a row is tapped.
     */
    String distyid;
    Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so one is added: in March get returns 2 and the request sends
     * "3". The value is fixed when the fragment instance is created.
     */
    int thisMonth = calendar.get(Calendar.MONTH)+1;
    String thisMonth1 = String.valueOf(thisMonth);
    ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> mlist=new ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model>();
    boolean loaded = false;
    /**
     * The totals are static, so they are shared by every instance and keep the last parsed values
     * until a later successful response overwrites them.
     */
    public static String total_obvisits="";
    public static String zero_ob_visits="";
    public static String courtesy_visits="";
    TextView tot;
    /**
     * Static holder for the display name of the row currently being drawn; it is only assigned
     * when the category code is "1" to "4".
     */
    public static String cat;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setdata_db uses list and tot, which are only assigned here, so this view must exist
        // before setdata_db runs.
        View rootView = inflater.inflate(R.layout.zero_ob_visit_fragment_monthly_consolidate_rough, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        tot=(TextView)rootView.findViewById(R.id.tot);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The server fetch starts only when the network is available. Offline, nothing calls
        // setdata_db, so the list stays empty and the cached tables are left as they are.
        distyid = getActivity().getIntent().getStringExtra("distyid");
        if (ServerHelper.isNetworkAvailable(getActivity())) {
            // The three tables are emptied before the fetch because the handler only inserts rows;
            // without this, each visit would add duplicate categories.
            DBHelper.getInstance().delete_Ob_Visit_monthly_consolidate_sales();
            DBHelper.getInstance().delete_Zero_Ob_Visit_monthly_consolidate_sales();
            DBHelper.getInstance().delete_Courstesy_Visit_monthly_consolidate_sales();
            get_Server_Data();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded) {
            loaded = true;
        }
    }
    private ListViewAdapter adapter;
    /**
     * Rebuilds the list from the cached OB table. A null or empty result shows the no-items dialog
     * instead, and any exception is printed and otherwise ignored.
     */
    private void setdata_db() {
        mlist.clear();
        try {
            // Replaces mlist with the list the database returns, so the clear just above only
            // affects the old list object.
            mlist=DBHelper.getInstance().get_AllData_OB_Visit_Monthly_consolidate();
            if (mlist != null && !mlist.isEmpty()) {

                    adapter = new ListViewAdapter(getActivity(), mlist, R.layout.list_item_ob_visit_monthly_consolidate_rough) {

                        @Override
                        public View prepareView(View v, int position, Object data) {
                            TextView expandedListItem=(TextView)v.findViewById(R.id.expandedListItem);
                            TextView no_of_viist=(TextView)v.findViewById(R.id.no_of_viist);
                            Zero_ob_visit_monthly_Consolidate_report_Model model =(Zero_ob_visit_monthly_Consolidate_report_Model)data;

                            // Map the category code to its display name
                            if(model.getCategory().equals("1")){
                                cat="Wholesale";
                            }
                            if(model.getCategory().equals("2")){
                                cat="Retail";
                            }
                            if(model.getCategory().equals("3")){
                                cat="Corporate";
                            }
                            if(model.getCategory().equals("4")){
                                cat="Moderntrade";
                            }
                            expandedListItem.setText(cat);
                            no_of_viist.setText(model.getVisit_count());
                            // An empty total hides the header. Otherwise it reads, for example,
                            // "Total OB Visits Count :42" when the server sent "42". Every row
                            // that is drawn sets the header again.
                            if(total_obvisits.equals("")){
                                tot.setVisibility(View.GONE);
                            } else {
                                tot.setText("Total OB Visits Count :" + total_obvisits);
                            }
                            // Each row view carries its model as a tag, although the click handler
                            // below does not read it.
                            v.setTag(model);
                            return v;
                        }
                    };

                    list.setAdapter(adapter);
                    // The click ignores which row was tapped. Every row opens the monthly sales
                    // report with the same distributor id and finishes the current activity.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent i=new Intent(OB_Visit_Report_monthlyconsolidate_Fragment.this.getActivity(), Montly_Sales_Report_Activity.class);
                            i.putExtra("distyid",distyid);
                            startActivity(i);
                            getActivity().finish();
                        }
                    });

            } else {
                showDialog(getResources().getString(R.string.no_items));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The request sends the stored GUID, the distributor id, the one-based month and the selected
     * brand id. The response is handled in the overridden callback below.
     */
    public void get_Server_Data() {

        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("distributor_id", distyid);
        params.put("month", thisMonth1);
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(getActivity(), "https://reports.example/production/services/User_Services/report_monthly_sales_consolidated/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null response is treated as a server error and nothing is written to the
                // database.
                if (response == null) {
                    OB_Visit_Report_monthlyconsolidate_Fragment.this.showDialog(OB_Visit_Report_monthlyconsolidate_Fragment.this.getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // The result is compared without regard to case, so "SUCCESS" also counts
                        // as success. Any other value leads to the errors branch.
                        if (result.equalsIgnoreCase("success")) {
                            // The network is checked again before parsing; if it has dropped, the
                            // tables stay empty and a server error dialog is shown.
                            if (isNetworkAvailable(OB_Visit_Report_monthlyconsolidate_Fragment.this.getActivity())) {
                                JSONObject obj_2 = obj.getJSONObject("data");
                                JSONArray jsonArray = obj_2.getJSONArray("ob_visits");
                                // Every entry must have string-readable "category" and
                                // "visit_count" keys. A missing key throws a JSONException, which
                                // jumps to the catch below, and rows inserted before the failure
                                // remain in their tables.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject_zero = jsonArray.getJSONObject(i);

                                    String ss_category = jsonObject_zero.getString("category");
                                    String visit_count = jsonObject_zero.getString("visit_count");

                                    Zero_ob_visit_monthly_Consolidate_report_Model model=new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);
                                    DBHelper.getInstance().insert_monthly_OB_Consolidate_VISIT_data(model);
                                }
                                // Zero-OB rows go to their own table. This fragment stores them
                                // but does not display them.
                                JSONArray array_zero_ob_ = obj_2.getJSONArray("zero_ob_visits");
                                for (int i = 0; i < array_zero_ob_.length(); i++) {
                                    JSONObject jsonObject_zero = array_zero_ob_.getJSONObject(i);

                                    String ss_category = jsonObject_zero.getString("category");
                                    String visit_count = jsonObject_zero.getString("visit_count");

                                    Zero_ob_visit_monthly_Consolidate_report_Model model=new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);
                                    DBHelper.getInstance().insert_monthly_zero_ob_visit_consolidate_data(model);
                                }

                                // Courtesy rows are stored the same way, in a third table.
                                JSONArray array_courtesy = obj_2.getJSONArray("courtesy_visits");
                                for (int i = 0; i < array_courtesy.length(); i++) {
                                    JSONObject jsonObject_zero = array_courtesy.getJSONObject(i);

                                    String ss_category = jsonObject_zero.getString("category");
                                    String visit_count = jsonObject_zero.getString("visit_count");

                                    Zero_ob_visit_monthly_Consolidate_report_Model model=new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);
                                    DBHelper.getInstance().insert_monthly_zero_courtesy_visit_consolidate_data(model);
                                }

                                // The "total_visits" object must exist. If it is missing, all
                                // three arrays are already saved, but the totals keep their old
                                // values and the list is never built.
                                JSONObject jsonObject_cour=obj_2.getJSONObject("total_visits");
                                 total_obvisits=jsonObject_cour.getString("ob_visits");
                                 zero_ob_visits=jsonObject_cour.getString("zero_ob_visits");
                                 courtesy_visits=jsonObject_cour.getString("courtesy_visits");
                                // The list is built after the zero-OB and courtesy arrays and the
                                // totals are parsed. Rows read total_obvisits only when they are
                                // drawn, and the field is static.
                                setdata_db();
                            } else {
                                OB_Visit_Report_monthlyconsolidate_Fragment.this.showDialog(OB_Visit_Report_monthlyconsolidate_Fragment.this.getResources().getString(R.string.serverError));
                            }
                        } else {
                            // On a non-success result the server's "errors" text is shown as is.
                            // If that key is absent, the exception sends control to the generic
                            // server error dialog.
                            String error = obj.getString("errors");
                            OB_Visit_Report_monthlyconsolidate_Fragment.this.showDialog(error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        OB_Visit_Report_monthlyconsolidate_Fragment.this.showDialog(OB_Visit_Report_monthlyconsolidate_Fragment.this.getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The up button returns to the DSR search screen with Nav set to "monthlysales" and
            // finishes the current activity, so it does not stay on the back stack.
            case android.R.id.home:
                Intent s = new Intent(getActivity(), SearchListOfDSRActivity.class);
                s.putExtra("Nav", "monthlysales");
                startActivity(s);
                getActivity().finish();

                handled = true;
                break;
            default:
                // Other menu items fall through to the superclass, whose result is returned
                // unchanged.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
