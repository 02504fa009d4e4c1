/*
 * Shows monthly zero-OB visit rows from DBHelper.get_AllData_ZERO_OB_Visit_Monthly for a chosen
 * category and type, each with its visit count, and opens a detail screen for the tapped retailer.
 * The main radio group picks category "1", "2", "3" or "4" and shows the retail or modern-trade
 * sub-group, whose checked id picks the type. Each listener stores the checked id in a field and
 * calls a dispatcher that ends in setdata_db. A tap reads the row's model from the view tag,
 * copies its retailer id into the static ret_id and starts MonthlyZeroVisit_Detailes with that id
 * as an extra.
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
import brasania.lazzaso.reports.MonthlyZeroVisit_Detailes;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;

public class Zero_ob_Visit_Monthly_Fragment extends BaseFragment {


    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

    private ListView list;
    /**
     * Because this field is static, it is shared by every instance and keeps the last tapped
     * retailer id after this fragment is gone.
     */
    public static String ret_id;
    private ListViewAdapter adapter;


    AppPreferences mAppPreferance;
    TextView last_updated;
    RadioGroup rgTabs,rgTabs_reatiler,rgTabs_main;

    RadioButton rbCategory_mt,rbModernTrade_button,rbwholesale_button,rbCategor3_11;
    /**
     * Replaced by each setdata_db call. Taps read rows back through view tags rather than by index
     * into this list.
     */
    ArrayList<Zero_ob_visit_monthly_report_Model> mlist = new ArrayList<Zero_ob_visit_monthly_report_Model>();
    LinearLayout abc_mt_linear,abc_retailers;

    int checkedId1 = R.id.rb_zero_m_a1; // Making A Default

    int checkedId_abc = R.id.rb_zero_r_a1; // Making A Default
    /**
     * These remembered ids, together with checkedId1 and checkedId_abc, decide what a main-tab
     * switch reloads: retail and modern trade reuse their last sub-choice.
     */
    int checkedId_main = R.id.rbwholesale_button; // Making wholesale Default

    /**
     * Maps the modern-trade sub-tab to category "4": a1, b2 and c3 give types "1", "2" and "3",
     * and d4 gives an empty type. At most one branch runs, and an unmatched id such as -1 from a
     * cleared group loads nothing.
     */
    public void setListCategory()
    {
        if (checkedId1 == R.id.rb_zero_m_a1 && mlist!=null)
        {
            list.setAdapter(null);
            setdata_db("4","1");
        }

        if (checkedId1 == R.id.rb_zero_m_b2 && mlist!=null)
        {
            list.setAdapter(null);
            setdata_db("4","2");
        }

        if (checkedId1 == R.id.rb_zero_m_c3 && mlist!=null)
        {
            list.setAdapter(null);
            setdata_db("4","3");
        }

        if (checkedId1 == R.id.rb_zero_m_d4 && mlist!=null)
        {
            list.setAdapter(null);
            setdata_db("4","");
        }

    }
    /**
     * Maps the retail sub-tab to category "2" with types "1", "2" and "3". There is no fourth
     * choice here.
     */
    public void setListCategory2()
    {
        if (checkedId_abc == R.id.rb_zero_r_a1 && mlist!=null)
        {
            list.setAdapter(null);
            mlist.clear();
            setdata_db("2","1");
        }

        if (checkedId_abc == R.id.rb_zero_r_b2 && mlist!=null)
        {
            list.setAdapter(null);
            mlist.clear();
            setdata_db("2","2");
        }

        if (checkedId_abc == R.id.rb_zero_r_c3 && mlist!=null)
        {
            list.setAdapter(null);
            mlist.clear();
            setdata_db("2","3");
        }


    }

    /**
     * Wholesale and corporate load directly with categories "1" and "3". Retail and modern trade
     * show their panel first and then defer to the stored sub-choice, so modern trade with the
     * default sub-tab ends in setdata_db("4","1").
     */
    public void setListCategory3()
    {
        if (checkedId_main == R.id.rbwholesale_button)
        {
            wholesale ();

        }

        if (checkedId_main == R.id.rbCorporate_button)

        {
            corporate ();
        }

        if (checkedId_main == R.id.rbretail_button)
        {

            retailer_method ();

        }
        if (checkedId_main == R.id.rbModernTrade_button)

        {
            modertrand_method ();
        }



    }

    // Radio Buttons Listeners & Grouping
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener()
    {

        @Override
        public void onCheckedChanged(
                RadioGroup group, int checkedId)
        {
            // The id is stored before dispatching because setListCategory reads the field, not the
            // argument.
            checkedId1 = checkedId;
            setListCategory();
        }
    };

    RadioGroup.OnCheckedChangeListener listenerr = new RadioGroup.OnCheckedChangeListener()
    {

        @Override
        public void onCheckedChanged(
                RadioGroup group, int checkedId)
        {
            checkedId_abc = checkedId;
            setListCategory2();
        }
    };

    RadioGroup.OnCheckedChangeListener listner_3= new RadioGroup.OnCheckedChangeListener()
    {

        @Override
        public void onCheckedChanged(
                RadioGroup group, int checkedId)
        {
            // Main-tab changes go through setListCategory3, which also toggles the sub-group
            // panels.
            checkedId_main = checkedId;
            setListCategory3();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binds views and listeners; data first loads from setUserVisibleHint.
        View rootView = inflater.inflate(R.layout.zero_ob_visit_fragment_monthly_rough, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        mAppPreferance =new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();

        LinearLayout tilte_linear=(LinearLayout) rootView.findViewById(R.id.tilte_linear1);
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so the
        // stored color preference must be a valid color.
        tilte_linear.setBackgroundColor(Color.parseColor(v));

        rgTabs = (RadioGroup)rootView.findViewById(R.id.rgTabs);

        last_updated = (TextView)rootView.findViewById(R.id.last_updated);
        rgTabs_reatiler= (RadioGroup)rootView.findViewById(R.id.rgTabs_reatiler);
        rgTabs_main=(RadioGroup)rootView.findViewById(R.id.rgTabs_main);
        rbCategory_mt= (RadioButton)rootView.findViewById(R.id.rbCategory4);

        rbModernTrade_button=(RadioButton)rootView.findViewById(R.id.rbModernTrade_button);
        rbwholesale_button=(RadioButton)rootView.findViewById(R.id.rbwholesale_button);
        rbCategor3_11=(RadioButton)rootView.findViewById(R.id.rb_zero_r_a1);

        abc_mt_linear=(LinearLayout)rootView.findViewById(R.id.abcmt_linear);
        abc_retailers=(LinearLayout)rootView.findViewById(R.id.abc_retailers);

        rgTabs.setOnCheckedChangeListener(listener);
        rgTabs_reatiler.setOnCheckedChangeListener(listenerr);
        rgTabs_main.setOnCheckedChangeListener(listner_3);



        return rootView;

    }
    /**
     * Guards the one-time initial wholesale load when the page first becomes visible.
     */
    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !loaded) {
            // The flag is set after the call. Because setdata_db catches its own exceptions, the
            // flag is set whatever the outcome, so the initial load is attempted once per
            // instance.
            setdata_db("1","");
            loaded = true;
        }
    }
    /**
     * Hides both sub-group panels, since wholesale and corporate have no sub-choice.
     */
    private void wholesale (){
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1","");
    }
    private void corporate (){
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3","");
    }
    /**
     * Shows only the retail panel, empties the list, then reloads from the remembered
     * checkedId_abc.
     */
    private void retailer_method (){
        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory2();
    }
    /**
     * Mirrors retailer_method for modern trade, reloading from the remembered checkedId1.
     */
    private void modertrand_method (){
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory();
    }
    /**
     * Fetches rows for the given category and type, then builds a fresh adapter and tap handler.
     * An empty result empties the list and shows the no-items dialog.
     */
    private void setdata_db(String category, String type)
    {
        mlist.clear();

        try
        {
            mlist= DBHelper.getInstance().get_AllData_ZERO_OB_Visit_Monthly(category,type);
            Log.e("Zero_ob_data_first",mlist.toString());
            if(mlist!=null && !mlist.isEmpty())
            {

                Log.e("Zero_ob_data",mlist.toString());

                adapter = new ListViewAdapter(getActivity(),
                        mlist, R.layout.list_item_ob_visit_monthly_rough) {

                    @Override
                    public View prepareView(View v, int position, Object data) {
                        final TextView expandedListItem = (TextView) v
                                .findViewById(R.id.expandedListItem);

                        final TextView contact_number = (TextView) v
                                .findViewById(R.id.contact_number);

                        final TextView sno = (TextView) v
                                .findViewById(R.id.sno);
                        final TextView no_of_viist = (TextView) v
                                .findViewById(R.id.no_of_viist);

                        Zero_ob_visit_monthly_report_Model model = (Zero_ob_visit_monthly_report_Model) data;
                        expandedListItem.setText(model.getShop_name());
                        no_of_viist.setText(model.getVisit_count());
                        contact_number.setText(model.getContact_no());
                        String index=String.valueOf(position+1);

                        sno.setText(index);

                        v.setTag(model);
                        return v;
                    }
                };


                list.setAdapter(null);
                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent,
                                            View view, final int position, long id)

                    {
                        // The model comes from the tapped view's tag set in prepareView, so the
                        // tap resolves to that row's own data without indexing mlist.
                        Zero_ob_visit_monthly_report_Model modelL = (Zero_ob_visit_monthly_report_Model) view.getTag();

                        ret_id = modelL.getRetailer_id();

                        Intent newIntent = new Intent(
                                getActivity(),
                                MonthlyZeroVisit_Detailes.class);
                        // The id is passed in the "ret_id" extra as well as being kept in the
                        // static field.
                        newIntent.putExtra("ret_id",ret_id);
                        startActivity(newIntent);

                    }
                });
            }
            else {
                list.setAdapter(null);
                showDialog(getResources().getString(R.string.no_items));
            }
        }
        catch (Exception e){
            // On an exception only the stack trace is printed: no dialog appears, and the list
            // keeps whatever adapter the caller left, usually none after setAdapter(null).
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        switch (item.getItemId()) {

            case android.R.id.home:

                // Up opens the search screen with Nav set to "monthlysales" and finishes the host
                // activity, so Back does not return to it.
                Intent visitIntent = new Intent(getActivity(),
                        SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav","monthlysales");
                startActivity(visitIntent);
                getActivity().finish();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;

        }
        return flag;
    }
}
