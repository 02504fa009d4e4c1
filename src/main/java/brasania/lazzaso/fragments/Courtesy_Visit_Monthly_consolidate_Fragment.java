/*
 * Shows one row per customer category with its monthly courtesy-visit count, read in one query
 * from DBHelper. It loads once, when the fragment first becomes visible. Each row maps its numeric
 * category code to a display label. A total line is filled from a static count on
 * OB_Visit_Report_monthlyconsolidate_Fragment. Tapping a row opens the monthly sales report for
 * the distributor id held statically on Montly_Sales_consolidate_Activity.
 */
package brasania.lazzaso.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Zero_ob_visit_monthly_Consolidate_report_Model;
import brasania.lazzaso.reports.Montly_Sales_Report_Activity;
import brasania.lazzaso.reports.Montly_Sales_consolidate_Activity;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;

public class Courtesy_Visit_Monthly_consolidate_Fragment extends BaseFragment {
    private ListView list;
    private ListViewAdapter adapter;

    ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> mlist = new ArrayList<>();
    AppPreferences mAppPreferance;
    TextView tot;
    /**
     * Holds the label across prepareView calls; a row whose code is not "1" to "4" keeps the label
     * from an earlier row, or null before any match.
     */
    String cat;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zero_ob_visit_fragment_monthly_consolidate_rough, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        tot =(TextView)rootView.findViewById(R.id.tot);
        mAppPreferance = new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();
        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear1);
        // The title background comes from the stored colour preference, parsed the same way as in
        // the other courtesy-visit screen.
        tilte_linear.setBackgroundColor(Color.parseColor(v));


        return rootView;
    }

    /**
     * Set after the first visible load, so returning to this tab does not query again.
     */
    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded) {

            if (mlist != null) {
                // The adapter is detached and the list cleared before querying, so old rows do not
                // stay on screen.
                list.setAdapter(null);
                mlist.clear();
                setdata_db();
            }

            loaded = true;
        }
    }

    private void setdata_db() {
        mlist.clear();
        try {
            // The returned list replaces the field, and the adapter is built over it.
            mlist = DBHelper.getInstance().get_AllData_coutsery_OB_Visit_consolidate_Monthly();


            if (mlist != null && !mlist.isEmpty()) {
                adapter = new ListViewAdapter(getActivity(), mlist,
                        R.layout.list_item_ob_visit_monthly_consolidate_rough) {

                    @Override
                    public View prepareView(View v, int position, Object data) {
                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView no_of_viist = (TextView) v.findViewById(R.id.no_of_viist);

                        Zero_ob_visit_monthly_Consolidate_report_Model model = (Zero_ob_visit_monthly_Consolidate_report_Model) data;


                        // Category codes map to labels: "1" to Wholesale, "2" to Retail, "3" to
                        // Corporate, "4" to Moderntrade.
                        if (model.getCategory().equals("1")){
                            cat = "Wholesale";
                        }
                        if (model.getCategory().equals("2")){
                            cat = "Retail";
                        }
                        if (model.getCategory().equals("3")){
                            cat = "Corporate";
                        }
                        if (model.getCategory().equals("4")){
                            cat = "Moderntrade";
                        }
                        expandedListItem.setText(cat);

                        no_of_viist.setText(model.getVisit_count());

                        // This runs for every row drawn, so the total text is set again each time.
                        // An empty shared count hides the total line; any other value is shown
                        // after the fixed prefix.
                        if (OB_Visit_Report_monthlyconsolidate_Fragment.courtesy_visits.equals("")) {
                            tot.setVisibility(View.GONE);
                        } else {
                            tot.setText("Total Courtesy Visits Count :" + OB_Visit_Report_monthlyconsolidate_Fragment.courtesy_visits);
                        }
                        v.setTag(model);
                        return v;
                    }

                };
                list.setAdapter(null);
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The clicked position is not used, so every row opens the same report with the
                // same distributor id, and this screen's activity is closed.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

                        Intent i = new Intent(getActivity(), Montly_Sales_Report_Activity.class);
                        i.putExtra("distyid", Montly_Sales_consolidate_Activity.distyid);
                        startActivity(i);
                        getActivity().finish();

                    }
                });

            } else {
                // With no rows the list is cleared and the no-items message is shown.
                list.setAdapter(null);
                showDialog(getResources().getString(R.string.no_items));

            }

        } catch (Exception e) {
            // Any failure is only printed, leaving the list empty after the earlier reset.
            e.printStackTrace();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Home returns to the DSR search screen with the "monthlysales" navigation extra and
            // finishes the current activity.
            case android.R.id.home:
                Intent visitIntent = new Intent(getActivity(), SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav", "monthlysales");

                startActivity(visitIntent);
                getActivity().finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
