/*
 * Shows a daily visit report for one distributor. When the fragment is created and a network is
 * available, it clears four local report tables, posts a request to the server and stores the
 * returned ob, zero-ob, courtesy and new-outlet visit rows in the local database. The on-screen
 * list is never filled from the response directly; setdata_db reads rows back through
 * get_AllData_OB_Visit and binds them to the ListView. Three radio groups decide which two codes
 * that query receives, and the last checked id of each group is kept in a field so a refresh can
 * rebuild the current view without a new tap.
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
import brasania.lazzaso.models.New_Outlet_visit_Report_Model;
import brasania.lazzaso.models.Zero_ob_Visit_Model_daily;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tab changes and server refreshes both end in setdata_db, which is the only place the list gets a
 * non-null adapter.
 */
public class Order_booking_Visit_Report_Fragment extends BaseFragment {
    private ListView list;
    /**
     * Rows of the most recent query; setdata_db replaces this reference with the database result,
     * so it can become null when the query returns null.
     */
    ArrayList<Daliy_Sale_Model> moderntrade = new ArrayList<Daliy_Sale_Model>();
    private ListViewAdapter adapter;
    RadioButton rbCategory_mt, rbModernTrade_button, rbCategor3_11, rbwholesale_button;
    String distyid;
    TextView last_updated;
    RadioGroup rgTabs, rgTabs_reatiler, rgTabs_main;

    LinearLayout abc_mt_linear, abc_retailers;
    /**
     * Starting selections used before any tab is tapped; with checkedId2 on the wholesale button,
     * a refresh from getData routes to wholesale() until the user picks another channel.
     */
    int checkedId1 = R.id.a1_rb_1, checkedId2 = R.id.rbwholesale_button, checkedId_abc = R.id.rbCategora;
    AppPreferences mAppPreferance;


    /**
     * Attached to rgTabs in onCreateView; stores the new id first because setListCategory reads
     * the field, not its argument.
     */
    RadioGroup.OnCheckedChangeListener listener_11 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;
            setListCategory();
        }
    };
    /**
     * Attached to rgTabs_main; the stored id also lets getData rebuild the same channel later.
     */
    RadioGroup.OnCheckedChangeListener listener_22 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId2 = checkedId;
            setListCategory2();
        }
    };
    /**
     * Attached to rgTabs_reatiler; retailer_method reuses the stored id when the retailer channel
     * is reselected.
     */
    RadioGroup.OnCheckedChangeListener listener_33 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_abc = checkedId;
            setListCategory3();
        }
    };


    /**
     * Maps the rgTabs button to the second query code with the first fixed at "4": a1 gives "1",
     * b1 gives "2", c1 gives "3", mt1 gives an empty string. An id matching none of them loads
     * nothing.
     */
    public void setListCategory() {

        if (checkedId1 == R.id.a1_rb_1) {
            // Guards against moderntrade having been set to null by an earlier query, since
            // clear() would otherwise throw.
            if (moderntrade != null) {

                // The adapter is dropped first because setdata_db sets a new one only when rows
                // exist, so an empty result must not leave the previous rows on screen.
                list.setAdapter(null);
                    moderntrade.clear();
                    setdata_db("4", "1");

                }

            }

        if (checkedId1 == R.id.b1_rb_1) {
            if (moderntrade != null) {

                list.setAdapter(null);
                    moderntrade.clear();
                    setdata_db("4","2");

                }

            }
        if (checkedId1 == R.id.c1_rb_1) {
            if (moderntrade != null) {

                list.setAdapter(null);
                    moderntrade.clear();
                    setdata_db("4","3");

                }

            }
        if (checkedId1 == R.id.mt1_rb_1) {
            if (moderntrade != null) {

                list.setAdapter(null);
                    moderntrade.clear();
                    // An empty second code is passed through to the query as is, the same way
                    // wholesale and corporate do.
                    setdata_db("4","");

                }

            }


            }


    /**
     * Same pattern as setListCategory for the rgTabs_reatiler group with the first code "2":
     * rbCategora gives "1", rbCategoryb "2", rbCategoryc "3".
     */
    public void setListCategory3() {

        if (checkedId_abc == R.id.rbCategora) {
            if(moderntrade!=null) {

                list.setAdapter(null);
                moderntrade.clear();
                setdata_db("2","1");
            }
        }
        if (checkedId_abc == R.id.rbCategoryb) {
            if(moderntrade!=null) {

                list.setAdapter(null);
                moderntrade.clear();
                setdata_db("2","2");
            }
        }
        if (checkedId_abc == R.id.rbCategoryc) {
            if(moderntrade!=null) {

                list.setAdapter(null);
                moderntrade.clear();
                setdata_db("2","3");
            }
        }



    }

    /**
     * Routes the main channel selection to one of four loaders; it runs from listener_22 and also
     * from getData after each stored ob row, so the visible list follows whichever channel is
     * checked.
     */
    public void setListCategory2() {



        if (checkedId2 == R.id.rbwholesale_button) {
            wholesale();

        }
        if (checkedId2 == R.id.rbCorporate_button) {

            corporate();
        }
        if (checkedId2 == R.id.rbretail_button) {
            retailer_method();

        }

        if (checkedId2 == R.id.rbModernTrade_button) {
            modertrand_method();

        }



    }




    /**
     * Binds views and attaches the three listeners; a RadioGroup listener fires only on a change,
     * so nothing is listed here until a tab changes or getData refreshes.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.daily_report_sale_new, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        mAppPreferance = new AppPreferences(getActivity());
        String color = mAppPreferance.getcolor();
        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
        // Color.parseColor throws IllegalArgumentException if the stored preference is not a
        // recognised colour string, which would stop the view from being created.
        tilte_linear.setBackgroundColor(Color.parseColor(color));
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
        rgTabs.setOnCheckedChangeListener(listener_11);
        rgTabs_main.setOnCheckedChangeListener(listener_22);
        rgTabs_reatiler.setOnCheckedChangeListener(listener_33);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the host activity's intent has no such extra; the value
        // is sent as distributor_id.
        distyid = getActivity().getIntent().getStringExtra("distyid");
        // Offline, the stored rows are kept and no request is made, so the list shows earlier data
        // once a tab is changed.
        if (ServerHelper.isNetworkAvailable(getActivity())) {

            // The four tables are emptied before getData so the rows inserted from the response
            // are not added on top of an earlier fetch.
            DBHelper.getInstance().delete_Zero_Ob_Visit_daliy_sales();
            DBHelper.getInstance().delete_Ob_Visit_daliy_sales();
            DBHelper.getInstance().delete_Courstesy_Visit_daliy_sales();
            DBHelper.getInstance().deleteZero_New_Outlet_Visit_daliy_sales();
            getData();

        }

    }


    /**
     * Hides both class rows, since this channel has no class choice, and queries with codes "1"
     * and an empty string.
     */
    private void wholesale() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1","");
    }

    /**
     * Same as wholesale but with first code "3".
     */
    private void corporate() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3","");
    }

    /**
     * Shows only the retailer class row and reloads with the stored checkedId_abc, so returning to
     * this channel restores the class picked before.
     */
    private void retailer_method() {
        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory3();

    }
    /**
     * Shows only the rgTabs class row and reloads with the stored checkedId1, mirroring
     * retailer_method.
     */
    private void modertrand_method() {
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory();
    }

    /**
     * Queries the local database with the two codes and binds the result; on null or empty it
     * shows the no-items dialog instead of setting an adapter.
     */
    private void setdata_db(String wholesale, String type) {

        moderntrade.clear();



        try {
            // The returned list replaces moderntrade, so the adapter below holds the same list
            // object the field points to.
            moderntrade = DBHelper.getInstance().get_AllData_OB_Visit(wholesale,type);
            if (moderntrade != null) {
                if (!moderntrade.isEmpty()) {
                    Log.e("moderntrade", moderntrade.toString());
                    // Each row is rendered from R.layout.list_item_daily_sales_new by prepareView
                    // rather than a separate adapter class.
                    adapter = new ListViewAdapter(getActivity(), moderntrade, R.layout.list_item_daily_sales_new) {
                        @Override
                        public View prepareView(View v, int position, Object data) {

                            TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);

                            TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                            TextView sno = (TextView) v.findViewById(R.id.sno);
                            TextView done_by = (TextView) v.findViewById(R.id.done_by);
                            Daliy_Sale_Model model = (Daliy_Sale_Model) data;
                            Log.e("model",model.toString());
                            expandedListItem.setText(model.getBussinessName());
                            done_by.setText(model.getDone_by());
                            contact_number.setText(model.getContact_no());
                            // Serial numbers are 1-based: position 0 shows "1", position 4 shows
                            // "5".
                            String index = String.valueOf(position + 1);
                            sno.setText(index);
                            // The row view carries its model as its tag so code holding the view
                            // can reach the row's data.
                            v.setTag(model);

                            return v;
                        }
                    };


                    list.setAdapter(null);
                    list.setAdapter(adapter);

                } else {

                    // Callers have already nulled the adapter, so the list stays empty behind this
                    // dialog.
                    showDialog(getResources().getString(R.string.no_items));

                }
            } else {


                showDialog(getResources().getString(R.string.no_items));

            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * The home button opens SearchListOfDSRActivity with Nav set to "dailysales" and finishes the
     * host activity instead of popping back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent visitIntent = new Intent(getActivity(), SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav", "dailysales");
                startActivity(visitIntent);
                getActivity().finish();
                returnVal = true;
                break;

            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }


    /**
     * Builds the request from the stored GUID, distyid, getTime() and the selected brand id, then
     * stores each section of a successful response in its own table.
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("distributor_id", distyid);
        params.put("date", getTime());
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        // The response is handled in the overridden handleResponse; super.handleResponse runs
        // first, before any parsing.
        new ServerHelper(getActivity(), "https://sales-portal.example/app_production/services/User_Services/report_daily_sales/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                Log.e("plan vs actual ", String.valueOf(response));


                // A null response means no usable reply, so only the server error dialog is shown
                // and no tables are touched.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));


                } else {
                    try {

                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // The result is compared case-insensitively; any other value shows the
                        // server's msg and errors joined by a newline.
                        if (result.equalsIgnoreCase("success")) {

                            // Network availability is checked again after the reply; if it is
                            // lost, nothing is stored even though a response arrived.
                            if (isNetworkAvailable(getActivity())) {


                                JSONObject obj_2 = obj.getJSONObject("data");

                                JSONArray jsonArray = obj_2.getJSONArray("ob_visits");


                                // Each ob visit row is inserted and then setListCategory2 reloads
                                // the current channel, so with three rows the list is rebuilt
                                // three times and ends up showing all stored rows that match the
                                // selection.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String name = "", category = "", retClass = "", contact_no = "", done_by = "";

                                    // getString throws when a key is missing, which ends parsing
                                    // in the catch below; an empty shop name is stored as "N/A".
                                    if (jsonObject.getString("shop_name").equals("")) {
                                        name = "N/A";
                                    } else {
                                        name = jsonObject.getString("shop_name");
                                    }
                                    retClass = jsonObject.getString("class");
                                    category = jsonObject.getString("category");
                                    contact_no = jsonObject.getString("contact_no");
                                    done_by = jsonObject.getString("done_by");


                                    Daliy_Sale_Model model = new Daliy_Sale_Model(name, category, retClass, contact_no, done_by);

                                    DBHelper.getInstance().insert_daily_ob_visit_data(model);
                                    setListCategory2();

                                    Log.e("ob_visits", model.toString());

                                }


                                // getJSONArray throws if this section is absent, and rows already
                                // inserted from ob_visits stay in the database while the server
                                // error dialog is shown.
                                JSONArray array_zero_ob_ = obj_2.getJSONArray("zero_ob_visits");


                                for (int i = 0; i < array_zero_ob_.length(); i++) {

                                    JSONObject jsonObject_zero = array_zero_ob_.getJSONObject(i);
                                    String shop_name = "", owner_name = "", retClass = "", category = "", contact_no = "", retailer_id = "", comments = "",
                                            modern_trade_type = "", reason = "", outlet_type = "", done_by = "";

                                    // Both shop and owner names fall back to "N/A" when empty; the
                                    // other fields are stored as received.
                                    if (jsonObject_zero.getString("shop_name").equals("")) {
                                        shop_name = "N/A";
                                    } else {
                                        shop_name = jsonObject_zero.getString("shop_name");
                                    }
                                    if (jsonObject_zero.getString("owner_name").equals("")) {
                                        owner_name = "N/A";
                                    } else {
                                        owner_name = jsonObject_zero.getString("owner_name");
                                    }

                                    retClass = jsonObject_zero.getString("class");
                                    category = jsonObject_zero.getString("category");
                                    contact_no = jsonObject_zero.getString("contact_no");
                                    modern_trade_type = jsonObject_zero.getString("modern_trade_type");
                                    reason = jsonObject_zero.getString("reason");
                                    comments = jsonObject_zero.getString("comments");
                                    outlet_type = jsonObject_zero.getString("outlet_type");
                                    retailer_id = jsonObject_zero.getString("retailer_id");
                                    done_by = jsonObject_zero.getString("done_by");


                                    // Arguments follow the constructor's order, not the order in
                                    // which the fields were read above.
                                    Zero_ob_Visit_Model_daily model = new Zero_ob_Visit_Model_daily(retClass, category, comments, contact_no,
                                            modern_trade_type, outlet_type, owner_name, reason, retailer_id, shop_name, done_by);

                                    DBHelper.getInstance().insert_daily_zero_ob_visit_data(model);

                                    Log.e("zero_ob_visits", model.toString());

                                }


                                // Courtesy rows use the same five fields as ob visits but go to
                                // their own table, and they do not trigger a list reload.
                                JSONArray array_courtesy = obj_2.getJSONArray("courtesy_visits");


                                for (int i = 0; i < array_courtesy.length(); i++) {
                                    JSONObject jsonObject_cour = array_courtesy.getJSONObject(i);

                                    String shop_name = "", category = "", retClass = "", contact_no = "", done_by = "";

                                    if (jsonObject_cour.getString("shop_name").equals("")) {
                                        shop_name = "N/A";
                                    } else {
                                        shop_name = jsonObject_cour.getString("shop_name");
                                    }


                                    retClass = jsonObject_cour.getString("class");
                                    category = jsonObject_cour.getString("category");
                                    contact_no = jsonObject_cour.getString("contact_no");
                                    done_by = jsonObject_cour.getString("done_by");


                                    Daliy_Sale_Model model = new Daliy_Sale_Model(shop_name, category, retClass, contact_no, done_by);
                                    DBHelper.getInstance().insert_daily_zero_courtesy_visit_data(model);

                                    Log.e("courtesy_visits", model.toString());

                                }

                                // New outlet rows carry no class or category; shop and owner names
                                // fall back to "N/A" when empty.
                                JSONArray array_new_outlet = obj_2.getJSONArray("new_outlet_visits");


                                for (int i = 0; i < array_new_outlet.length(); i++) {
                                    JSONObject jsonObject_cour = array_new_outlet.getJSONObject(i);

                                    String shop_name = "", owner_name = "", contact_no = "", retailer_id = "", done_by = "";

                                    if (jsonObject_cour.getString("shop_name").equals("")) {
                                        shop_name = "N/A";
                                    } else {
                                        shop_name = jsonObject_cour.getString("shop_name");
                                    }

                                    if (jsonObject_cour.getString("owner_name").equals("")) {
                                        owner_name = "N/A";
                                    } else {
                                        owner_name = jsonObject_cour.getString("owner_name");
                                    }

                                    contact_no = jsonObject_cour.getString("contact_no");
                                    retailer_id = jsonObject_cour.getString("retailer_id");
                                    done_by = jsonObject_cour.getString("done_by");


                                    // The four constructor arguments with no matching response
                                    // field are passed as empty strings.
                                    New_Outlet_visit_Report_Model model = new New_Outlet_visit_Report_Model(contact_no, owner_name, retailer_id, shop_name, "", "", done_by, "");
                                    DBHelper.getInstance().insert_daily_new_outlet_visit_data(model);

                                    Log.e("new_outlet_visits", model.toString());

                                }


                            } else {
                                showDialog(getResources().getString(R.string.serverError));

                            }


                        } else {
                            // getString throws if msg or errors is missing, which leads to the
                            // generic server error dialog in the catch.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");

                            showDialog(msg+"\n"+errors);
                        }
                    } catch (Exception ex) {
                        // Any parsing or database failure is printed and reported with the generic
                        // server error message.
                        ex.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }

                }


            }
        };
    }
}
