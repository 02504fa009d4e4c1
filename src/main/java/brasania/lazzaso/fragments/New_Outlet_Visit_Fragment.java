/*
 * Shows the daily new-outlet visit records stored in the local database as a numbered list,
 * loading them only the first time the fragment becomes visible to the user. onCreateView inflates
 * the layout and tints the title bar with the stored color. setUserVisibleHint then triggers
 * setdata_db, which either fills the list or shows a no-items dialog. The home menu item returns
 * to the search activity with the daily navigation flag.
 */
package brasania.lazzaso.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

public class New_Outlet_Visit_Fragment extends BaseFragment {

private ListViewAdapter adapterrr;
private ListView list_new;
ArrayList<New_Outlet_visit_Report_Model> moderntrade = new ArrayList<>();
/**
 * Guards the one-time load. It is set after setdata_db returns, even when the query fails or finds
 * nothing, so this instance never reloads the data.
 */
boolean loaded = false;

AppPreferences mAppPreferance;

@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.activity_new_outlet_daily_report, container, false);
    list_new = (ListView) rootView.findViewById(R.id.list_view_new_monthly);

    mAppPreferance = new AppPreferences(getActivity());
    String v = mAppPreferance.getcolor();
    LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear1);
    tilte_linear.setBackgroundColor(Color.parseColor(v));

    return rootView;
}


@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The load waits until the page is shown to the user instead of running in onCreateView, and
    // runs only once.
    if (isVisibleToUser && !loaded) {
        setdata_db();
        loaded = true;
    }
}

private void setdata_db() {

    // Empties the current list before the query result replaces the reference.
    moderntrade.clear();
    try {
        moderntrade = DBHelper.getInstance().get_AllData_New_Outlet_OB_Visit_Daily();
        Log.e("moderntrade", moderntrade.toString());
        // A null or empty result shows the no-items dialog and no adapter is set.
        if (moderntrade == null || moderntrade.isEmpty()) {
            showDialog(getResources().getString(R.string.no_items));
        } else {
            adapterrr = new ListViewAdapter(getActivity(), moderntrade, R.layout.list_item_daily_sales_new) {

                @Override
                public View prepareView(View v, int position, Object data) {
                    TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                    TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                    TextView sno = (TextView) v.findViewById(R.id.sno);
                    TextView done_by = (TextView) v.findViewById(R.id.done_by);


                    New_Outlet_visit_Report_Model modelll = (New_Outlet_visit_Report_Model) data;

                    done_by.setText(modelll.getDone_by_user());
                    expandedListItem.setText(modelll.getShop_name());
                    contact_number.setText(modelll.getContact_no());
                    // One-based serial number: position 0 shows "1".
                    String index = String.valueOf(position + 1);
                    sno.setText(index);
                    v.setTag(modelll);

                    return v;
                }
            };
            list_new.setAdapter(adapterrr);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
}


@Override
public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
        case android.R.id.home:

            // Home opens SearchListOfDSRActivity with Nav set to "dailysales" and finishes the
            // host activity, so it is not left on the back stack.
            Intent visitIntent = new Intent(getActivity(), SearchListOfDSRActivity.class);
            visitIntent.putExtra("Nav", "dailysales");
            startActivity(visitIntent);
            getActivity().finish();
            return true;

    }
    return super.onOptionsItemSelected(item);
}
}
