/*
 * Shows a list of zero-OB visit rows from DBHelper.get_AllData_ZERO_OB_Visit for a chosen category
 * and type, and opens a read-only detail dialog when a row is tapped. Three radio groups drive it.
 * The main group picks the category and shows or hides the two sub-groups, and the modern-trade
 * and retail sub-groups pick the type. Each listener stores its checked id in a field and calls a
 * dispatcher that ends in setdata_db with the mapped strings. The first load waits for
 * setUserVisibleHint, and the tap handler reads mlist when the tap happens, so it sees whatever
 * the last setdata_db call left there.
 */
package brasania.lazzaso.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Zero_ob_Visit_Model_daily;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;

public class Zero_ob_Visit_Fragment extends BaseFragment {



    /**
     * Rebuilt on every successful load around the list that setdata_db has just fetched.
     */
    private ListViewAdapter adapter_zero;

    private ListView list_zero;
    AppPreferences mAppPreferance;
    TextView last_updated;
    RadioGroup rgTabs,rgTabs_reatiler,rgTabs_main;

    RadioButton rbCategory_mt,rbModernTrade_button,rbwholesale_button,rbCategor3_11;
    /**
     * Replaced, not refilled, by setdata_db. The row tap handler indexes into whatever list this
     * holds at tap time, so its positions must match the adapter's rows.
     */
    ArrayList<Zero_ob_Visit_Model_daily> mlist = new ArrayList<Zero_ob_Visit_Model_daily>();
    LinearLayout abc_mt_linear,abc_retailers;

    /**
     * Kept across main-tab switches, so returning to modern trade reloads the last sub-choice
     * instead of resetting it.
     */
    int checkedId1 = R.id.rb_zero_m_a1; // Making A Default

    /**
     * Plays the same role for the retail sub-group. Only the a1, b2 and c3 ids are mapped, so any
     * other id loads nothing.
     */
    int checkedId_abc = R.id.rb_zero_r_a1; // Making A Default
    /**
     * setListCategory3 maps this main-tab id to one of four loaders.
     */
    int checkedId_main = R.id.rbwholesale_button; // Making wholesale Default

    /**
     * Maps the modern-trade sub-tab to category "4": a1, b2 and c3 give types "1", "2" and "3",
     * and d4 gives an empty type. Resource ids are distinct, so at most one branch runs. An id
     * outside these four, such as -1 when the group is cleared, loads nothing.
     */
    public void setListCategory()
    {
        if (checkedId1 == R.id.rb_zero_m_a1 && mlist!=null)
        {
                    list_zero.setAdapter(null);
                    setdata_db("4","1");
        }

        if (checkedId1 == R.id.rb_zero_m_b2 && mlist!=null)
        {
            list_zero.setAdapter(null);
            setdata_db("4","2");
        }

        if (checkedId1 == R.id.rb_zero_m_c3 && mlist!=null)
        {
            list_zero.setAdapter(null);
            setdata_db("4","3");
        }

        if (checkedId1 == R.id.rb_zero_m_d4 && mlist!=null)
        {
            list_zero.setAdapter(null);
            setdata_db("4","");
        }

    }
    /**
     * Maps the retail sub-tab to category "2": a1 gives "1", b2 gives "2" and c3 gives "3". Unlike
     * modern trade, there is no fourth choice.
     */
    public void setListCategory2()
    {
        if (checkedId_abc == R.id.rb_zero_r_a1 && mlist!=null)
        {
            list_zero.setAdapter(null);
            mlist.clear();
            setdata_db("2","1");
        }

        if (checkedId_abc == R.id.rb_zero_r_b2 && mlist!=null)
        {
            list_zero.setAdapter(null);
            mlist.clear();
            setdata_db("2","2");
        }

        if (checkedId_abc == R.id.rb_zero_r_c3 && mlist!=null)
        {
            list_zero.setAdapter(null);
            mlist.clear();
            setdata_db("2","3");
        }


    }

    /**
     * Wholesale and corporate load directly with categories "1" and "3". Retail and modern trade
     * first show their sub-group panel and then defer to the stored sub-choice. For example,
     * picking retail with the default sub-choice ends in setdata_db("2","1").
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
            // argument, and later main-tab switches reuse it.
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
        // Only binds views and attaches listeners; no data is loaded here.
        View rootView = inflater.inflate(R.layout.zero_ob_visit_fragment, container, false);
        list_zero = (ListView) rootView.findViewById(R.id.lvPendingList);
        mAppPreferance =new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();

        LinearLayout tilte_linear=(LinearLayout) rootView.findViewById(R.id.tilte_linear);
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, so
        // the stored preference must hold a valid color such as #RRGGBB.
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

        // Listeners are attached after every view is bound, since each handler can touch the list
        // and both sub-group panels.
        rgTabs.setOnCheckedChangeListener(listener);
        rgTabs_reatiler.setOnCheckedChangeListener(listenerr);
        rgTabs_main.setOnCheckedChangeListener(listner_3);



        return rootView;

    }
    /**
     * Guards the one-time initial load. setdata_db resets it to false on any exception, so the
     * next time the page becomes visible the load is tried again.
     */
    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The flag is set before loading so that a failure inside setdata_db can clear it again.
        // Category "1" with an empty type matches the default wholesale main tab.
        if (isVisibleToUser && !loaded) {
            loaded = true;
            setdata_db("1","");
        }
    }
    /**
     * Hides both sub-group panels because wholesale has no sub-choice.
     */
    private void wholesale (){
        list_zero.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1","");
    }
    private void corporate (){
        list_zero.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3","");
    }
/**
 * Shows only the retail panel, empties the list, then reloads from the remembered checkedId_abc.
 */
private void retailer_method (){
    abc_retailers.setVisibility(View.VISIBLE);
    abc_mt_linear.setVisibility(View.GONE);
    list_zero.setAdapter(null);
    setListCategory2();
}
    /**
     * Mirrors retailer_method for modern trade, reloading from the remembered checkedId1.
     */
    private void modertrand_method (){
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list_zero.setAdapter(null);
        setListCategory();
    }
    /**
     * Fetches rows for the given category and type, builds a fresh adapter and installs a tap
     * handler. An empty result or any exception empties the list and shows the no-items dialog.
     */
    private void setdata_db(String category, String type)
    {
        mlist.clear();

        try
        {
            mlist= DBHelper.getInstance().get_AllData_ZERO_OB_Visit(category,type);
            Log.e("Zero_ob_data_first",mlist.toString());
            if(mlist!=null && !mlist.isEmpty())
            {

                Log.e("Zero_ob_data",mlist.toString());

                adapter_zero = new ListViewAdapter(getActivity(),
                        mlist, R.layout.list_item_daily_sales_new) {

                    @Override
                    public View prepareView(View v, int position, Object data) {
                        final TextView expandedListItem = (TextView) v
                                .findViewById(R.id.expandedListItem);

                        final TextView contact_number = (TextView) v
                                .findViewById(R.id.contact_number);

                        final TextView sno = (TextView) v
                                .findViewById(R.id.sno);

                        final TextView done_by = (TextView) v
                                .findViewById(R.id.done_by);

                        Zero_ob_Visit_Model_daily model = (Zero_ob_Visit_Model_daily) data;
                        Log.e("model",model.toString());
                        done_by.setText(model.getDone_by());
                        expandedListItem.setText(model.getShop_name());
                        contact_number.setText(model.getContact_no());
                        String index=String.valueOf(position+1);

                        sno.setText(index);
                        v.setTag(model);
                        return v;
                    }
                };


                list_zero.setAdapter(null);
                list_zero.setAdapter(adapter_zero);
                // Re-registered on every load. Because it reads mlist at tap time, a position maps
                // into the list fetched by the most recent setdata_db call.
                list_zero.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent,
                                            View view, final int position, long id)

                    {
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.daily_zero_ob_visit_details);



                        final EditText tv_reason=(EditText)dialog1.findViewById(R.id.tv_reason);
                        final EditText tv_comment=(EditText)dialog1.findViewById(R.id.tv_comment);

                        // Making both fields non-focusable with no input type lets them display
                        // text without opening a keyboard or accepting edits.
                        tv_reason.setFocusable(false);
                        tv_reason.setInputType(InputType.TYPE_NULL);

                        tv_comment.setFocusable(false);
                        tv_comment.setInputType(InputType.TYPE_NULL);

                        tv_reason.setText(mlist.get(position).getReason());

                        // The comment field is made visible only for a non-empty comment. With an
                        // empty string it keeps whatever visibility the layout gives it.
                        String comments=mlist.get(position).getCommentsl();
                            if (!comments.equals("")){
                                tv_comment.setVisibility(View.VISIBLE);
                                tv_comment.setText(comments);
                            }

                        dialog1.show();

                    }
                });
            }
            else {
               list_zero.setAdapter(null);
                showDialog(getResources().getString(R.string.no_items));
            }
        }
        catch (Exception e){
            e.printStackTrace();
            // Resetting the flag lets setUserVisibleHint retry the initial load after any failure,
            // including failures of later tab-driven loads.
            loaded = false;
            list_zero.setAdapter(null);
            showDialog(getResources().getString(R.string.no_items));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        switch (item.getItemId()) {

            case android.R.id.home:

                // Up opens the search screen with Nav set to "dailysales" and finishes the host
                // activity, so Back does not return to it.
                Intent visitIntent = new Intent(getActivity(),
                        SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav","dailysales");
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
