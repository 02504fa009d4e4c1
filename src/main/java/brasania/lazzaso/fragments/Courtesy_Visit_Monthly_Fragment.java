/*
 * Shows one month's courtesy visits from the local database as a list, filtered by a main category
 * tab and, for two of those categories, a sub-tab. Three radio-group listeners record the checked
 * button id and call a dispatcher that turns it into a category code and a type code for
 * setdata_db. setdata_db queries DBHelper, replaces the list adapter and sets a row click that
 * opens a dialog. The checked-id fields persist between calls, so switching back to Retail or
 * Modern Trade reloads whichever sub-tab was last chosen there. The first load waits until the
 * fragment becomes visible.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Zero_ob_visit_monthly_report_Model;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;

public class Courtesy_Visit_Monthly_Fragment extends BaseFragment {
    private ListView list;
    private ListViewAdapter adapter;
    ArrayList<Zero_ob_visit_monthly_report_Model> mlist = new ArrayList<>();
    RadioGroup rgTabs;
    TextView last_updated;
    RadioGroup rgTabs_reatiler;
    RadioGroup rgTabs_main;
    AppPreferences mAppPreferance;
    RadioButton rbCategory_mt;
    RadioButton rbModernTrade_button;
    RadioButton rbwholesale_button;
    RadioButton rbCategor3_11;
    LinearLayout abc_mt_linear, abc_retailers;
    /**
     * These defaults stand in for the sub-tab and main-tab choices until a listener fires;
     * entering Retail before any sub-tab tap therefore loads type "1".
     */
    int checkedId1 = R.id.rb_courstey_m_a1;
    int checkedId_abc = R.id.rb_courstey_r_a1;
    int checkedId_main = R.id.rbwholesale_courstey;

    /**
     * Modern-trade sub-tabs: keeps the new id so a later main-tab switch can reuse it, then
     * reloads.
     */
    RadioGroup.OnCheckedChangeListener list_1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;
            setListCategory();
        }
    };
    /**
     * Retail sub-tabs: same pattern as list_1, but it drives setListCategory2.
     */
    RadioGroup.OnCheckedChangeListener list2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_abc = checkedId;
            setListCategory2();
        }
    };

    /**
     * Main category tabs: keeps the id and lets setListCategory3 pick the category.
     */
    RadioGroup.OnCheckedChangeListener list_3 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_main = checkedId;
            setListCategory3();
        }
    };

    /**
     * Modern trade is always category "4"; the four sub-tab buttons map to types "1", "2", "3" and
     * an empty type. An id matching none of them loads nothing and leaves the list as it is.
     */
    public void setListCategory() {

        if (checkedId1 == R.id.rb_courstey_m_a1) {
            if (mlist != null) {
                // Detaching the adapter first keeps the previous selection's rows from staying on
                // screen while the query runs.
                list.setAdapter(null);
                setdata_db("4", "1");
            }
        }


        if (checkedId1 == R.id.rb_courstey_m_b2) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "2");


            }

        }
        if (checkedId1 == R.id.rb_courstey_m_c3) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "3");

            }

        }
        if (checkedId1 == R.id.rb_courstey_m_d4) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "");
            }
        }
    }

    /**
     * Retail is always category "2", with types "1" to "3" for its three sub-tab buttons.
     */
    public void setListCategory2() {

        if (checkedId_abc == R.id.rb_courstey_r_a1) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();
                setdata_db("2", "1");
            }
        }


        if (checkedId_abc == R.id.rb_courstey_r_b2) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();
                setdata_db("2", "2");


            }

        }
        if (checkedId_abc == R.id.rb_courstey_r_c3) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();
                setdata_db("2", "3");

            }

        }
    }

    /**
     * Wholesale ("1") and Corporate ("3") load directly with no type; Retail and Modern Trade
     * first show their own sub-tab row and then reload through it.
     */
    public void setListCategory3() {
        if (checkedId_main == R.id.rbwholesale_courstey) {
            wholesale();
        }

        if (checkedId_main == R.id.rbCorporate_courstey) {
            corporate();
        }
        if (checkedId_main == R.id.rbretail_courstey) {
            retailer_method();
        }

        if (checkedId_main == R.id.rbModernTrade_courstey) {
            modertrand_method();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up here, before the listeners are attached, because every listener path
        // reaches list and the two sub-tab layouts.
        View rootView = inflater.inflate(R.layout.activity_fragments_courtesy_new, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        mAppPreferance = new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();
        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
        // The title strip colour is a stored preference string; Color.parseColor throws
        // IllegalArgumentException if it cannot parse it.
        tilte_linear.setBackgroundColor(Color.parseColor(v));
        rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabs);
        last_updated = (TextView) rootView.findViewById(R.id.last_updated);
        rgTabs_reatiler = (RadioGroup) rootView.findViewById(R.id.rgTabs_reatiler);
        rgTabs_main = (RadioGroup) rootView.findViewById(R.id.rgTabs_main);
        rbCategory_mt = (RadioButton) rootView.findViewById(R.id.rbCategory4);
        rbModernTrade_button = (RadioButton) rootView.findViewById(R.id.rbModernTrade_button);
        rbwholesale_button = (RadioButton) rootView.findViewById(R.id.rbwholesale_button);
        rbCategor3_11 = (RadioButton) rootView.findViewById(R.id.rbCategor3_11);
        abc_mt_linear = (LinearLayout) rootView.findViewById(R.id.abcmt_linear);
        abc_retailers = (LinearLayout) rootView.findViewById(R.id.abc_retailers);

        // Attaching listeners loads no data; nothing reaches the list until setUserVisibleHint or
        // a tab change.
        rgTabs.setOnCheckedChangeListener(list_1);
        rgTabs_reatiler.setOnCheckedChangeListener(list2);
        rgTabs_main.setOnCheckedChangeListener(list_3);


        return rootView;

    }

    /**
     * Guards the first-visibility load so it happens once; after that, only tab changes reload.
     */
    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded) {
            // Loads wholesale with no type, the same category the default checkedId_main selects.
            setdata_db("1", "");
            loaded = true;
        }
    }

    private void wholesale() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1", "");

    }

    private void corporate() {

        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);

        setdata_db("3", "");
    }

    /**
     * Example: tapping Retail with the retail sub-tab never touched shows abc_retailers, hides
     * abc_mt_linear, and setListCategory2 calls setdata_db("2", "1").
     */
    private void retailer_method() {
        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory2();
    }

    private void modertrand_method() {
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory();
    }

    // Loads the courtesy visits of the given category and sub-type into the list
    private void setdata_db(String category, String type) {
        // The field is replaced with the list DBHelper returns, not filled. The click listener
        // reads this field, so it always sees the list from the latest load.
        mlist.clear();
        try {
            mlist = DBHelper.getInstance().get_AllData_coutsery_OB_Visit_Monthly(category, type);

            Log.e("AllData_coutsery", mlist.toString());
            if (mlist != null && !mlist.isEmpty()) {
                Log.e("Zero_ob_data", mlist.toString());
                // A new adapter is built on each load; prepareView fills one row from the model
                // passed as data.
                adapter = new ListViewAdapter(getActivity(), mlist,
                        R.layout.list_item_zero_ob_visit_monthly) {

                    @Override
                    public View prepareView(View v, int position, Object data) {
                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                        TextView no_of_first_viist = (TextView) v.findViewById(R.id.no_of_first_viist);
                        TextView sno = (TextView) v.findViewById(R.id.sno);

                        TextView no_of_viist = (TextView) v.findViewById(R.id.no_of_viist);


                        Zero_ob_visit_monthly_report_Model model = (Zero_ob_visit_monthly_report_Model) data;

                        expandedListItem.setText(model.getShop_name());
                        no_of_first_viist.setText(model.getTotal_visits());


                        no_of_viist.setText(model.getVisit_count());
                        contact_number.setText(model.getContact_no());
                        // Serial numbers are 1-based: position 0 shows "1".
                        String index = String.valueOf(position + 1);
                        sno.setText(index);

                        v.setTag(model);
                        return v;
                    }

                };
                // Swapping in the new adapter replaces the old rows completely.
                list.setAdapter(null);
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Registering again on each load replaces the previous listener on the same
                // ListView.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        final View dialogView = inflater.inflate(R.layout.alert_dailog_user_by_supervisor, null);
                        dialogBuilder.setView(dialogView);

                        TextView ob_visit_user = (TextView) dialogView.findViewById(R.id.ob_visit_user);
                        TextView ob_visit_supervisor = (TextView) dialogView.findViewById(R.id.ob_visit_supervisor);
                        // Indexing mlist by position works because the adapter was built from this
                        // same list.
                        ob_visit_user.setText(mlist.get(position).getDone_by_user());
                        ob_visit_supervisor.setText(mlist.get(position).getDone_by_supervisor());


                        AlertDialog b = dialogBuilder.create();
                        b.show();
                    }
                });


            } else {
                // With an empty result the list is cleared and the no-items message is shown.
                list.setAdapter(null);
                showDialog(getResources().getString(R.string.no_items));
            }

        } catch (Exception e) {
            // Any failure in the query or binding is only printed; the list stays as it was after
            // the earlier adapter reset.
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar home button opens the DSR search screen with the "monthlysales"
            // navigation extra and closes the current activity, so back does not return here.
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
