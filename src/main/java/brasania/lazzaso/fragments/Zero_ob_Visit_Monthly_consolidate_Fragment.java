/*
 * Shows per-category zero OB visit counts from the local database as a list, with a total line
 * taken from a static field of OB_Visit_Report_monthlyconsolidate_Fragment. onCreateView inflates
 * the layout and colours the title bar. setUserVisibleHint then runs setdata_db the first time the
 * page becomes visible, and setdata_db builds the adapter and the row click handling. Tapping any
 * row opens the monthly sales report for the distributor held by Montly_Sales_consolidate_Activity
 * and closes the host activity. The home button returns to the DSR search screen.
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

public class Zero_ob_Visit_Monthly_consolidate_Fragment extends BaseFragment {
    /**
     * Rows shown in the list; setdata_db replaces this reference with whatever list the database
     * query returns.
     */
    ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> mlist = new ArrayList<>();
    private ListViewAdapter adapter;
    AppPreferences mAppPreferance;
    /**
     * Total line, hidden or filled in while rows are drawn.
     */
    TextView tot;
    /**
     * Label for the row being drawn. prepareView sets it from the category code and it carries
     * over between rows, so a code outside "1" to "4" shows the previous row's label.
     */
    String cat;
    private ListView list;
    /**
     * Set once the page has loaded and reset only when setdata_db throws, so a later visibility
     * change tries the load again.
     */
    boolean loaded = false;
    public static final String ARG_PAGE = "ARG_PAGE";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.zero_ob_visit_fragment_monthly_consolidate_rough, container, false);

        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        mAppPreferance = new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();
        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
        // Color.parseColor needs the stored preference string in a colour form it understands,
        // such as "#RRGGBB", or it throws IllegalArgumentException.
        tilte_linear.setBackgroundColor(Color.parseColor(v));
        tot = (TextView) rootView.findViewById(R.id.tot);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The load runs only on the first time the page becomes visible; later visibility changes
        // leave the list as it is.
        if (isVisibleToUser) {
            if (!loaded) {
                loaded = true;
                if (mlist != null) {
                    list.setAdapter(null);
                    mlist.clear();
                    setdata_db();
                }
            }
        }
    }

    private void setdata_db()
    {
        mlist.clear();
        try
        {

           // The earlier clear empties the old list object, and this call swaps in the query
           // result, which may be null or empty and then leads to the no-items dialog.
           mlist= DBHelper.getInstance().get_AllData_ZERO_OB_Visit_Monthly_consolidate();
            if (mlist != null && !mlist.isEmpty()) {

                adapter = new ListViewAdapter(getActivity(), mlist, R.layout.list_item_ob_visit_monthly_consolidate_rough) {
                    @Override
                    public View prepareView(View v, int position, Object data) {
                        final TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        final TextView no_of_viist = (TextView) v.findViewById(R.id.no_of_viist);
                        final Zero_ob_visit_monthly_Consolidate_report_Model model = (Zero_ob_visit_monthly_Consolidate_report_Model) data;



                        // Category codes "1" to "4" map to display labels; the checks are separate
                        // ifs, but the codes are distinct, so at most one matches.
                        if (model.getCategory().equals("1"))
                        {
                            cat="Wholesale";
                        }
                        if (model.getCategory().equals("2"))
                        {
                            cat="Retail";
                        }
                        if (model.getCategory().equals("3"))
                        {
                            cat="Corporate";
                        }
                        if (model.getCategory().equals("4"))
                        {
                            cat="Moderntrade";
                        }
                        expandedListItem.setText(cat);
                        no_of_viist.setText(model.getVisit_count());

                        // The total comes from a static string on another fragment. An empty value
                        // hides the total line; otherwise the same text is rewritten each time a
                        // row is drawn.
                        if (OB_Visit_Report_monthlyconsolidate_Fragment.zero_ob_visits.equals(""))
                        {
                            tot.setVisibility(View.GONE);
                        }
                        else
                        {
                            tot.setText("Total Zero OB Visits Count :" + OB_Visit_Report_monthlyconsolidate_Fragment.zero_ob_visits);
                        }

                        v.setTag(model);
                        return v;
                    }
                };

                // Clearing the adapter first detaches any earlier one before the new adapter is
                // attached.
                list.setAdapter(null);
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Every row leads to the same screen: the clicked position is not used, and only
                // the static distributor id of Montly_Sales_consolidate_Activity is passed as
                // "distyid".
                list.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        Intent i = new Intent(getActivity(), Montly_Sales_Report_Activity.class);
                        i.putExtra("distyid",Montly_Sales_consolidate_Activity.distyid );
                        startActivity(i);
                        getActivity().finish();
                    }
                });

            } else {
                // A null or empty result clears the list and shows the no-items dialog instead of
                // an empty list.
                list.setAdapter(null);
                showDialog(getResources().getString(R.string.no_items));
            }
        }

        catch (Exception e)
        {
            // Failures from the query or adapter setup are logged, the no-items dialog is shown and
            // the page loads again the next time it becomes visible.
            e.printStackTrace();
            loaded = false;
            showDialog(getResources().getString(R.string.no_items));
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean status;
        int id = item.getItemId();
        switch (id) {
            // Home opens SearchListOfDSRActivity with "Nav" set to "monthlysales" and finishes the
            // host; every other item goes to the base class.
            case android.R.id.home:
                Intent visitIntent = new Intent(getActivity(), SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav","monthlysales");
                startActivity(visitIntent);
                getActivity().finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
                break;
        }

        return status;
    }
}
