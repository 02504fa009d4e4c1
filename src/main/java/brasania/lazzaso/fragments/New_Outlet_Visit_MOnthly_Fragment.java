/*
 * Shows the monthly new-outlet visit records from the local database with visit counts per outlet,
 * loading them the first time the fragment becomes visible. Tapping a row opens a dialog naming
 * the user and the supervisor for that record, read from the same list the adapter shows. A failed
 * load clears the loaded flag, so the query is tried again the next time the page becomes visible.
 * The home item returns to the search activity with the monthly navigation flag.
 */
package brasania.lazzaso.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import brasania.lazzaso.models.New_Outlet_visit_Report_Model;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;

public class New_Outlet_Visit_MOnthly_Fragment extends BaseFragment {
private ListViewAdapter adapter212;
private ListView list_new_m;
ArrayList<New_Outlet_visit_Report_Model> moderntrade = new ArrayList<>();
/**
 * The month is computed once, at construction, from the zero-based Calendar.MONTH: December gives
 * 11 + 1 = 12 and thisMonth1 holds "12".
 */
Calendar calendar = Calendar.getInstance();
int thisMonth = calendar.get(Calendar.MONTH) + 1;
String thisMonth1 = String.valueOf(thisMonth);
/**
 * Set before loading and reset only in the catch, so only a failed query allows another attempt;
 * an empty result still counts as loaded.
 */
boolean loaded = false;
TextView no_items;

String distyid;
AppPreferences mAppPreferance;

@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.activity_new_outlet_month_report_new, container, false);
    list_new_m = (ListView) rootView.findViewById(R.id.list_view_new_monthly);

    mAppPreferance = new AppPreferences(getActivity());
    String v = mAppPreferance.getcolor();
    LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear1);
    tilte_linear.setBackgroundColor(Color.parseColor(v));

    return rootView;

}

@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && !loaded) {
        // Marking the load as done before running it means a second visible call cannot start
        // another load while this one is in progress.
        loaded = true;
        setdata_db();

    }
}


private void setdata_db() {

    moderntrade.clear();
    try {

        moderntrade = DBHelper.getInstance().get_AllData_New_Outlet_OB_Visit_Month();
        // A non-empty result builds the adapter; an empty one shows the no-items dialog instead.
        if (!moderntrade.isEmpty() && !moderntrade.equals("")) {
            Log.e("ob_data", moderntrade.toString());
            {
                adapter212 = new ListViewAdapter(getActivity(), moderntrade, R.layout.list_item_new_outlet_visit_monthly) {

                    @Override
                    public View prepareView(View v, int position, Object data) {
                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                        TextView no_of_first_viist = (TextView) v.findViewById(R.id.no_of_first_viist);
                        TextView sno = (TextView) v.findViewById(R.id.sno);
                        TextView no_of_viist = (TextView) v.findViewById(R.id.no_of_viist);


                        New_Outlet_visit_Report_Model modelll = (New_Outlet_visit_Report_Model) data;
                        expandedListItem.setText(modelll.getShop_name());
                        // Total visits go into the first-visit field and visit_count goes into the
                        // visits field.
                        no_of_first_viist.setText(modelll.getTotal_visits());
                        no_of_viist.setText(modelll.getVisit_count());
                        contact_number.setText(modelll.getContact_no());
                        String index = String.valueOf(position + 1);
                        sno.setText(index);
                        v.setTag(modelll);
                        return v;
                    }
                };
                list_new_m.setAdapter(adapter212);
                // The row click listener is attached only when the list has data.
                list_new_m.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.alert_dailog_user_by_supervisor, null);
                        dialogBuilder.setView(dialogView);

                        TextView ob_visit_user = (TextView) dialogView.findViewById(R.id.ob_visit_user);
                        TextView ob_visit_supervisor = (TextView) dialogView.findViewById(R.id.ob_visit_supervisor);

                        // position indexes moderntrade directly, which matches the tapped row
                        // because the adapter was built from this same list in the same order.
                        ob_visit_user.setText(moderntrade.get(position).getDone_by_user());
                        ob_visit_supervisor.setText(moderntrade.get(position).getDone__supervisor());

                        AlertDialog b = dialogBuilder.create();
                        b.show();
                    }
                });

            }
        } else {
            showDialog(getResources().getString(R.string.no_items));
        }

    } catch (Exception e) {
        e.printStackTrace();
        loaded = false;
    }


}

@Override
public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
        case android.R.id.home:

            // Home opens SearchListOfDSRActivity with Nav set to "monthlysales" and finishes the
            // host activity.
            Intent intent = new Intent(getActivity(), SearchListOfDSRActivity.class);
            intent.putExtra("Nav", "monthlysales");
            startActivity(intent);
            getActivity().finish();

            return true;

    }
    return super.onOptionsItemSelected(item);
}

}
