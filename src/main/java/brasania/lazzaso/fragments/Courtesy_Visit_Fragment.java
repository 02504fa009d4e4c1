/*
 * Shows courtesy visit records from the local database in a list. A main tab picks the category,
 * and for retail and modern trade a second row of sub-tabs picks the type. Each radio group
 * listener stores its checked id in a field and calls the matching setListCategory method. That
 * method passes a category code and a type code to setdata_db, which queries DBHelper and builds a
 * new adapter. Because the ids are stored, returning to the retail or modern trade tab reloads the
 * sub-tab last chosen. The first load happens when the page first becomes visible, not in
 * onCreateView.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Daliy_Sale_Model;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;

public class Courtesy_Visit_Fragment extends BaseFragment{
    private ListViewAdapter adapter;
    private ListView list;
    RadioGroup rgTabs;
    TextView last_updated;
    RadioButton rbCategory_mt,rbModernTrade_button,rbwholesale_button,rbCategor3_11;
    RadioGroup rgTabs_reatiler, rgTabs_main;
    LinearLayout abc_mt_linear, abc_retailers;
    AppPreferences mAppPreferance;
    /**
     * Holds the latest query result; setdata_db replaces the reference on each load.
     */
    ArrayList<Daliy_Sale_Model> moderntrade = new ArrayList<>();

    /**
     * Default selections for the modern trade, retail and main groups, used until a listener
     * records a change.
     */
    int checkedId1= R.id.rb_courstey_m_a1;
    int checkedId_abc= R.id.rb_courstey_r_a1;
    int checkedId_main= R.id.rbwholesale_courstey;

    RadioGroup.OnCheckedChangeListener list_1 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;
            setListCategory();
        }
    };
    RadioGroup.OnCheckedChangeListener list2 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_abc = checkedId;
            setListCategory2();
        }
    };
    RadioGroup.OnCheckedChangeListener list_3 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_main = checkedId;
            setListCategory3();
        }
    };

    /**
     * Maps each modern trade sub-tab to category "4" and a type: a1 to "1", b2 to "2", c3 to "3",
     * and d4 to an empty type.
     */
    public void setListCategory() {
        if (checkedId1 == R.id.rb_courstey_m_a1) {
            if (moderntrade != null) {
                list.setAdapter(null);
                setdata_db("4", "1");
            }

        }
        if (checkedId1 == R.id.rb_courstey_m_b2) {
            if (moderntrade != null) {
                list.setAdapter(null);
                setdata_db("4", "2");
            }
        }
        if (checkedId1 == R.id.rb_courstey_m_c3) {
            if (moderntrade != null) {
                list.setAdapter(null);
                setdata_db("4", "3");
            }
        }
        if (checkedId1 == R.id.rb_courstey_m_d4) {
            if (moderntrade != null) {
                list.setAdapter(null);
                setdata_db("4", "");
            }
        }
    }

    /**
     * Retail sub-tabs use category "2" with types "1" to "3"; unlike modern trade, no sub-tab here
     * sends an empty type.
     */
    public void setListCategory2() {
        if (checkedId_abc == R.id.rb_courstey_r_a1) {
            if (moderntrade != null) {
                list.setAdapter(null);
                moderntrade.clear();
                setdata_db("2", "1");
            }
        }
        if (checkedId_abc == R.id.rb_courstey_r_b2) {
            if (moderntrade != null) {
                list.setAdapter(null);
                moderntrade.clear();
                setdata_db("2", "2");
            }
        }
        if (checkedId_abc == R.id.rb_courstey_r_c3) {
            if (moderntrade != null) {
                list.setAdapter(null);
                moderntrade.clear();
                setdata_db("2", "3");
            }
        }
    }

    /**
     * Maps the main tabs to wholesale, corporate, retail and modern trade. The last two show their
     * sub-tab row and reload using the remembered sub-tab id.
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
        View rootView = inflater.inflate(R.layout.activity_fragments_courtesy, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        mAppPreferance = new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();
        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
        // The stored colour must be a string that Color.parseColor accepts, such as #RRGGBB, or
        // this line throws.
        tilte_linear.setBackgroundColor(Color.parseColor(v));
        rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabs);
        last_updated = (TextView) rootView.findViewById(R.id.last_updated);
        rgTabs_reatiler= (RadioGroup) rootView.findViewById(R.id.rgTabs_reatiler);
        rgTabs_main= (RadioGroup) rootView.findViewById(R.id.rgTabs_main);
        rbCategory_mt= (RadioButton) rootView.findViewById(R.id.rbCategory4);
        rbModernTrade_button= (RadioButton) rootView.findViewById(R.id.rbModernTrade_button);
        rbwholesale_button= (RadioButton) rootView.findViewById(R.id.rbwholesale_button);
        rbCategor3_11= (RadioButton) rootView.findViewById(R.id.rbCategor3_11);

        abc_mt_linear = (LinearLayout) rootView.findViewById(R.id.abcmt_linear);
        abc_retailers = (LinearLayout) rootView.findViewById(R.id.abc_retailers);

        // Listeners fire only on later changes, so attaching them loads nothing;
        // setUserVisibleHint does the first load.
        rgTabs.setOnCheckedChangeListener(list_1);
        rgTabs_reatiler.setOnCheckedChangeListener(list2);
        rgTabs_main.setOnCheckedChangeListener(list_3);

        return rootView;
    }

    boolean loaded = false;

    // Loads the wholesale list the first time the page becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loaded flag stops later visibility changes from reloading wholesale data over
        // whichever tab the user picked.
        if (isVisibleToUser && !loaded) {
            setdata_db("1", "");
            loaded = true;
        }
    }

    /**
     * Loads category "1" with no type, and hides both sub-tab rows because wholesale uses neither.
     */
    private void wholesale() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1", "");
    }

    /**
     * Loads category "3" with no type, and hides both sub-tab rows.
     */
    private void corporate() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3", "");
    }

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

    /**
     * Clears the previous result and queries by category and type. It then either shows the
     * no-items dialog or binds a new adapter. Any exception is printed and leaves the list as the
     * caller left it, which is usually with no adapter.
     */
    private void setdata_db(String category, String type) {
        moderntrade.clear();
        try {
            moderntrade = DBHelper.getInstance().get_AllData_coutsery_OB_Visit(category, type);
            // Treats a null result and an empty one the same way.
            if (moderntrade == null || moderntrade.isEmpty()) {
                showDialog(getResources().getString(R.string.no_items));
            } else {
                Log.e("moderntrade", moderntrade.toString());
                adapter = new ListViewAdapter(getActivity(), moderntrade, R.layout.list_item_daily_sales_new) {
                    @Override
                    public View prepareView(View v, int position, Object data) {

                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                        TextView sno = (TextView) v.findViewById(R.id.sno);
                        TextView done_by = (TextView) v.findViewById(R.id.done_by);
                        Daliy_Sale_Model model = (Daliy_Sale_Model) data;
                        Log.e("model", model.toString());
                        expandedListItem.setText(model.getBussinessName());
                        done_by.setText(model.getDone_by());
                        contact_number.setText(model.getContact_no());
                        // The serial number is one-based: position 0 shows "1".
                        String index = String.valueOf(position + 1);
                        sno.setText(index);
                        // Tags the row with its record, so code holding the row can read the model
                        // back.
                        v.setTag(model);
                        return v;
                    }

                };

                list.setAdapter(null);
                list.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The home button opens the DSR search screen with Nav set to "dailysales" and finishes the
     * host activity, so going back does not return here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                Intent visitIntent = new Intent(getActivity(), SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav", "dailysales");
                startActivity(visitIntent);
                getActivity().finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
