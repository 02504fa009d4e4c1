/*
 * Shows a monthly list of visited outlets, filtered by a main channel tab and, for retail and
 * modern trade, by a class sub-tab. When the device is online, onCreate clears four local report
 * tables and requests the current month's report for the distributor and selected brand. The
 * response handler stores four arrays in separate tables, then reloads the list from the table
 * that holds the first array. Three radio-group listeners each save the checked id in a field and
 * call a matching setListCategory method, which passes a category and type pair to setdata_db.
 * setdata_db reads the matching rows from the database into mlist and builds the adapter and the
 * row-click dialog.
 */
package brasania.lazzaso.fragments;

import android.content.Intent;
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
import brasania.lazzaso.models.New_Outlet_visit_Report_Model;
import brasania.lazzaso.models.Zero_ob_visit_monthly_report_Model;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OB_Visit_Report_MOnthly_Fragment extends BaseFragment {
    private ListViewAdapter adapter;
    private ListView list;
    RadioGroup rgTabs;
    RadioGroup rgTabs_main;
    RadioButton rbwholesale_button, rbModernTrade_button;
    RadioButton rbCategory_mt;
    RadioGroup rgTabs_reatiler;
    RadioButton rb_zero_r_c3, rb_zero_r_b2, rbCategor3_11;
    RadioButton rb_zero_m_a1;
    LinearLayout abc_retailers, abc_mt_linear;
    Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so one is added to get 1 to 12. For example, March gives 2 + 1
     * = 3, and thisMonth1 then sends "3" as the month parameter. The value is fixed when the
     * fragment object is built.
     */
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    String thisMonth1 = String.valueOf(thisMonth);
    /**
     * Holds the rows currently shown. setdata_db replaces it on each load, and the row-click
     * dialog reads it by list position, so it must stay the same list that was handed to the
     * adapter.
     */
    ArrayList<Zero_ob_visit_monthly_report_Model> mlist = new ArrayList<>();
    String distyid;
    TextView last_updated;
    /**
     * These start values decide which sub-tab is used the first time retail or modern trade is
     * opened, before any sub-tab is tapped. Modern trade starts on A1, so type "1", and retail
     * starts on A1, so type "1".
     */
    int checkedId1 = R.id.rb_zero_m_a1;
    int checkedId_abc = R.id.rb_zero_r_a1;
    int checkedId_main = R.id.rbwholesale_button;

    /**
     * Attached to rgTabs, the modern-trade class group. It records the choice so a later return to
     * the modern-trade main tab reloads the same class.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;
            setListCategory();
        }
    };
    /**
     * Attached to rgTabs_reatiler, the retail class group. It keeps checkedId_abc in step for the
     * same reason.
     */
    RadioGroup.OnCheckedChangeListener listenerr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_abc = checkedId;
            setListCategory2();
        }
    };
    /**
     * Attached to rgTabs_main, the channel group. It drives setListCategory3.
     */
    RadioGroup.OnCheckedChangeListener listner_3 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_main = checkedId;
            setListCategory3();
        }
    };
    boolean loaded = false;


    /**
     * Maps the modern-trade sub-tab to a type for category "4": A1 gives "1", B2 gives "2", C3
     * gives "3", and D4 passes an empty type. The ids are distinct, so at most one branch runs. An
     * id that matches none leaves the current adapter in place.
     */
    public void setListCategory() {

        if (checkedId1 == R.id.rb_zero_m_a1) {
            if (mlist != null) {
                // Detaching the adapter first means that if setdata_db finds no rows or throws, no
                // stale rows stay on screen.
                list.setAdapter(null);

                setdata_db("4", "1");

            }
        }
        if (checkedId1 == R.id.rb_zero_m_b2) {
            if (mlist != null) {
                list.setAdapter(null);

                setdata_db("4", "2");

            }

        }
        if (checkedId1 == R.id.rb_zero_m_c3) {
            if (mlist != null) {
                list.setAdapter(null);

                setdata_db("4", "3");

            }
        }
        if (checkedId1 == R.id.rb_zero_m_d4) {
            if (mlist != null) {
                list.setAdapter(null);

                setdata_db("4", "");

            }

        }

    }

    /**
     * Retail version for category "2", with three classes only: A1 gives "1", B2 gives "2", and C3
     * gives "3". It clears mlist itself as well as through setdata_db.
     */
    public void setListCategory2() {

        if (checkedId_abc == R.id.rb_zero_r_a1) {
            if (mlist != null) {
                list.setAdapter(null);

                mlist.clear();
                setdata_db("2", "1");

            }
        }
        if (checkedId_abc == R.id.rb_zero_r_b2) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();

                setdata_db("2", "2");

            }
        }
        if (checkedId_abc == R.id.rb_zero_r_c3) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();

                setdata_db("2", "3");

            }
        }

    }

    /**
     * Dispatches on the main tab. Wholesale and corporate hide both class rows. Retail and modern
     * trade show their own row and reload using the last class chosen there, so a sub-tab choice
     * survives a switch of main tab.
     */
    public void setListCategory3() {

        if (checkedId_main == R.id.rbwholesale_button) {
            list.setAdapter(null);

            wholesale();

        }
        if (checkedId_main == R.id.rbCorporate_button) {

            list.setAdapter(null);

            corporate();

        }
        if (checkedId_main == R.id.rbretail_button) {
            list.setAdapter(null);

            retailer_method();

        }
        if (checkedId_main == R.id.rbModernTrade_button) {

            list.setAdapter(null);

            modertrand_method();

        }


    }

    /**
     * Inflates the layout, binds views and listeners, and then checks the wholesale tab.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.zero_ob_visit_fragment_monthly_rough, container, false);
        list = (ListView) rootView.findViewById(R.id.lvPendingList);
        rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabs);
        last_updated = (TextView) rootView.findViewById(R.id.last_updated);
        rgTabs_reatiler = (RadioGroup) rootView.findViewById(R.id.rgTabs_reatiler);
        rgTabs_main = (RadioGroup) rootView.findViewById(R.id.rgTabs_main);
        rbCategory_mt = (RadioButton) rootView.findViewById(R.id.rbCategory4);
        rbModernTrade_button = (RadioButton) rootView.findViewById(R.id.rbModernTrade_button);
        rbwholesale_button = (RadioButton) rootView.findViewById(R.id.rbwholesale_button);
        rb_zero_r_b2 = (RadioButton) rootView.findViewById(R.id.rb_zero_r_b2);
        rb_zero_r_c3 = (RadioButton) rootView.findViewById(R.id.rb_zero_r_c3);
        rb_zero_m_a1 = (RadioButton) rootView.findViewById(R.id.rb_zero_m_a1);
        rbCategor3_11 = (RadioButton) rootView.findViewById(R.id.rb_zero_r_a1);

        abc_mt_linear = (LinearLayout) rootView.findViewById(R.id.abcmt_linear);

        abc_retailers = (LinearLayout) rootView.findViewById(R.id.abc_retailers);


        // Listeners are attached before setChecked below. If the order were reversed, the initial
        // check would fire nothing and no list would load.
        rgTabs.setOnCheckedChangeListener(listener);

        rgTabs_reatiler.setOnCheckedChangeListener(listenerr);
        rgTabs_main.setOnCheckedChangeListener(listner_3);

        // If the button is not already checked, the RadioGroup reports the change to listner_3,
        // which loads the wholesale rows.
        rbwholesale_button.setChecked(true);

        return rootView;
    }

    /**
     * Reads the distributor id from the host activity's intent extra "distyid", which is later
     * sent as distributor_id. When offline, nothing is cleared or requested, so the list shows
     * whatever rows were stored earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        distyid = getActivity().getIntent().getStringExtra("distyid");
        if (ServerHelper.isNetworkAvailable(getActivity())) {
            // These deletes run before the request, so rows from an earlier load are gone before
            // the new ones are inserted.
            DBHelper.getInstance().delete_Zero_Ob_Visit_monthly_sales();
            DBHelper.getInstance().delete_Ob_Visit_monthly_sales();

            DBHelper.getInstance().delete_Courstesy_Visit_monthly_sales();
            DBHelper.getInstance().deleteZero_New_Outlet_Visit_monthly_sales();
        get_Server_Data();}

    }

    /**
     * The only effect here is that loaded becomes true the first time the page is visible. Nothing
     * in this method resets it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded) {
            loaded = true;
        }
    }


    /**
     * Wholesale is category "1" with an empty type, and no class row is shown.
     */
    void wholesale() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);

        setdata_db("1", "");


    }

    /**
     * Corporate is category "3" with an empty type, and no class row is shown.
     */
    private void corporate() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3", "");


    }

    /**
     * Shows the retail class row and loads with the remembered checkedId_abc, which is A1 until
     * changed.
     */
    private void retailer_method() {
        list.setAdapter(null);
        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);

        setListCategory2();

    }

    /**
     * Shows the modern-trade class row and loads with the remembered checkedId1.
     */
    private void modertrand_method() {

        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);

        setListCategory();

    }

    // Category: "1" wholesale, "2" retail, "3" corporate, "4" modern trade; type selects the sub-class tab.
    private void setdata_db(String caegoty, String Type) {
        // The old list is cleared before it is replaced by the database result.
        mlist.clear();

        try {
            mlist = DBHelper.getInstance().get_AllData_OB_Visit_Monthly(caegoty, Type);
            Log.e("All Data_OB", mlist.toString());
            // An empty or null result shows the no-items dialog. Callers have already detached the
            // adapter, so the list stays blank.
            if ((mlist == null) || mlist.isEmpty()) {
                showDialog(getResources().getString(R.string.no_items));

            } else {
                Log.e("_ob_data", mlist.toString());

                adapter = new ListViewAdapter(getActivity(), mlist, R.layout.list_item_ob_visit_monthly_rough) {
                    @Override
                    public View prepareView(View v, int position, Object data) {
                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                        TextView sno = (TextView) v.findViewById(R.id.sno);
                        TextView no_of_viist = (TextView) v.findViewById(R.id.no_of_viist);

                        Zero_ob_visit_monthly_report_Model model = (Zero_ob_visit_monthly_report_Model) data;
                        expandedListItem.setText(model.getShop_name());
                        no_of_viist.setText(model.getVisit_count());
                        contact_number.setText(model.getContact_no());
                        // The serial number is one-based: position 0 shows "1" and position 4
                        // shows "5".
                        String index = String.valueOf(position + 1);
                        sno.setText(index);
                        v.setTag(model);
                        return v;
                    }
                };
                list.setAdapter(adapter);
                // Each load sets a new click listener, replacing the one from the previous load.
                // The dialog shows the row's done-by-user and done-by-supervisor values.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.alert_dailog_user_by_supervisor, null);
                        dialogBuilder.setView(dialogView);

                        TextView ob_visit_user = (TextView) dialogView.findViewById(R.id.ob_visit_user);
                        TextView ob_visit_supervisor = (TextView) dialogView.findViewById(R.id.ob_visit_supervisor);

                        ob_visit_user.setText(mlist.get(position).getDone_by_user());
                        ob_visit_supervisor.setText(mlist.get(position).getDone_by_supervisor());

                        AlertDialog b = dialogBuilder.create();
                        b.show();
                    }

                });
            }
        } catch (Exception e) {
            // Any failure, including from the database read, is only printed. No dialog appears
            // and the list stays as the caller left it.
            e.printStackTrace();
        }
    }

    /**
     * Sends guid, distributor_id, month and brand_id. The anonymous ServerHelper subclass receives
     * the reply in handleResponse, which calls super first.
     */
    public void get_Server_Data() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("distributor_id", distyid);
        params.put("month", thisMonth1);
        params.put("brand_id", getMyPreferences().getselectedbrandid());

        new ServerHelper(getActivity(),
                "https://sales-api.example/production/services/User_Services/report_monthly_sales/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                Log.e("plan vs actual ", String.valueOf(response));
                // A null response is treated as a server error.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    JSONObject obj;

                    try {
                        obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // The result is compared without regard to case, so "SUCCESS" also counts
                        // as success.
                        if (result.equalsIgnoreCase("success")) {
                            // Network availability is checked again here. If the connection has
                            // dropped, the server-error dialog is shown and nothing from this
                            // response is stored.
                            if (isNetworkAvailable(getActivity())) {
                                JSONObject obj_2 = obj.getJSONObject("data");

                                JSONArray jsonArray = obj_2.getJSONArray("ob_visits");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject_zero = jsonArray.getJSONObject(i);
                                    String shopName;
                                    // An empty shop_name is stored as "N/A". getString throws when
                                    // a key is missing, which jumps to the catch below. Any
                                    // elements already inserted stay in the table.
                                    if (jsonObject_zero.getString("shop_name").equals("")) {
                                        shopName = "N/A";

                                    } else {
                                        shopName = jsonObject_zero.getString("shop_name");


                                    }
                                    // Every field is read with getString, so numeric JSON values
                                    // are stored as their text form.
                                    String _class = jsonObject_zero.getString("class");
                                    String ss_category = jsonObject_zero.getString("category");
                                    String cont_number = jsonObject_zero.getString("contact_no");
                                    String modern_trade_type = jsonObject_zero.getString("modern_trade_type");
                                    String outlet_type = jsonObject_zero.getString("outlet_type");
                                    String _owner_name = jsonObject_zero.getString("owner_name");
                                    String retailer_id = jsonObject_zero.getString("retailer_id");
                                    String total_visits = jsonObject_zero.getString("total_visits");
                                    String visit_count = jsonObject_zero.getString("visit_count");
                                    String visit_count_user = jsonObject_zero.getString("visit_count_user");
                                    String visit_count_supervisor = jsonObject_zero.getString("visit_count_supervisor");

                                    Zero_ob_visit_monthly_report_Model zeromodel = new Zero_ob_visit_monthly_report_Model(_class, ss_category, cont_number, modern_trade_type, outlet_type,
                                            _owner_name, retailer_id, shopName, total_visits, visit_count, visit_count_user, visit_count_supervisor);
                                    // ob_visits rows go to the table that
                                    // get_AllData_OB_Visit_Monthly reads, which is why only this
                                    // array affects the list here.
                                    DBHelper.getInstance().insert_monthly_OB_VISIT_data(zeromodel);

                                    Log.e("ob_visits", zeromodel.toString());

                                }
                                // The reply arrives after onCreateView has already run wholesale()
                                // against the tables cleared in onCreate. This reloads the main tab
                                // selected at that moment once the ob_visits rows are stored. The
                                // later arrays go to other tables, so they do not change this view.
                                setListCategory3();

                                // If parsing fails from this point on, the list has already been
                                // refreshed above, but the catch still shows the server-error
                                // dialog.
                                JSONArray array_zero_ob_ = obj_2.getJSONArray("zero_ob_visits");
                                for (int i = 0; i < array_zero_ob_.length(); i++) {
                                    JSONObject jsonObject_zero = array_zero_ob_.getJSONObject(i);
                                    String shopName;
                                    if (jsonObject_zero.getString("shop_name").equals("")) {
                                        shopName = "N/A";

                                    } else {
                                        shopName = jsonObject_zero.getString("shop_name");


                                    }
                                    String _class = jsonObject_zero.getString("class");
                                    String ss_category = jsonObject_zero.getString("category");
                                    String cont_number = jsonObject_zero.getString("contact_no");
                                    String modern_trade_type = jsonObject_zero.getString("modern_trade_type");
                                    String outlet_type = jsonObject_zero.getString("outlet_type");
                                    String _owner_name = jsonObject_zero.getString("owner_name");
                                    String retailer_id = jsonObject_zero.getString("retailer_id");
                                    String total_visits = jsonObject_zero.getString("total_visits");
                                    String visit_count = jsonObject_zero.getString("visit_count");
                                    String visit_count_user = jsonObject_zero.getString("visit_count_user");
                                    String visit_count_supervisor = jsonObject_zero.getString("visit_count_supervisor");
                                    Zero_ob_visit_monthly_report_Model model = new Zero_ob_visit_monthly_report_Model(_class, ss_category, cont_number, modern_trade_type, outlet_type,
                                            _owner_name, retailer_id, shopName, total_visits, visit_count, visit_count_user, visit_count_supervisor);

                                    // zero_ob_visits rows use the same model type but go to a
                                    // separate table.
                                    DBHelper.getInstance().insert_monthly_zero_ob_visit_data(model);

                                    Log.e("zero_ob_visits", model.toString());
                                }
                                JSONArray array_courtesy = obj_2.getJSONArray("courtesy_visits");
                                for (int i = 0; i < array_courtesy.length(); i++) {
                                    JSONObject jsonObject_cour = array_courtesy.getJSONObject(i);
                                    String courtesyShopName, _class, ss_category, cont_number, modern_trade_type, outlet_type, _owner_name, retailer_id, total_visits, visit_count, visit_count_user, visit_count_supervisor;
                                    if (jsonObject_cour.getString("shop_name").equals("")) {
                                        courtesyShopName = "N/A";
                                    } else {
                                        courtesyShopName = jsonObject_cour.getString("shop_name");

                                    }

                                    _class = jsonObject_cour.getString("class");
                                    ss_category = jsonObject_cour.getString("category");
                                    cont_number = jsonObject_cour.getString("contact_no");
                                    modern_trade_type = jsonObject_cour.getString("modern_trade_type");
                                    outlet_type = jsonObject_cour.getString("outlet_type");
                                    _owner_name = jsonObject_cour.getString("owner_name");
                                    retailer_id = jsonObject_cour.getString("retailer_id");
                                    total_visits = jsonObject_cour.getString("total_visits");
                                    visit_count = jsonObject_cour.getString("visit_count");
                                    visit_count_user = jsonObject_cour.getString("visit_count_user");
                                    visit_count_supervisor = jsonObject_cour.getString("visit_count_supervisor");

                                    Zero_ob_visit_monthly_report_Model model = new Zero_ob_visit_monthly_report_Model(_class, ss_category, cont_number, modern_trade_type, outlet_type,
                                            _owner_name, retailer_id, courtesyShopName, total_visits, visit_count, visit_count_user, visit_count_supervisor);

                                    // courtesy_visits rows go to their own table through a
                                    // different insert method.
                                    DBHelper.getInstance().insert_monthly_zero_courtesy_visit_data(model);
                                    Log.e("courtesy_visits", model.toString());

                                }

                                // New-outlet rows use a smaller model without class, category,
                                // modern_trade_type or outlet_type. Both shop_name and owner_name
                                // are replaced by "N/A" when empty.
                                JSONArray array_new_outlet = obj_2.getJSONArray("new_outlet_visits");
                                for (int i = 0; i < array_new_outlet.length(); i++) {
                                    JSONObject jsonObject_cour = array_new_outlet.getJSONObject(i);
                                    String shop_name, ownerName, contact_no, total_visits, visit_count, retailer_id, visit_count_user, visit_count_supervisor;
                                    if (jsonObject_cour.getString("shop_name").equals("")) {
                                        shop_name = "N/A";
                                    } else {
                                        shop_name = jsonObject_cour.getString("shop_name");
                                    }
                                    if (jsonObject_cour.getString("owner_name").equals("")) {
                                        ownerName = "N/A";
                                    } else {
                                        ownerName = jsonObject_cour.getString("owner_name");
                                    }
                                    contact_no = jsonObject_cour.getString("contact_no");
                                    total_visits = jsonObject_cour.getString("total_visits");
                                    visit_count = jsonObject_cour.getString("visit_count");
                                    retailer_id = jsonObject_cour.getString("retailer_id");
                                    visit_count_user = jsonObject_cour.getString("visit_count_user");
                                    visit_count_supervisor = jsonObject_cour.getString("visit_count_supervisor");
                                    New_Outlet_visit_Report_Model model = new New_Outlet_visit_Report_Model(contact_no, ownerName, retailer_id, shop_name, total_visits, visit_count, visit_count_user, visit_count_supervisor);
                                    DBHelper.getInstance().insert_monthly_new_outlet_visit_data(model);
                                    Log.e("new_outlet_visits", model.toString());


                                }


                            } else {
                                showDialog(getResources().getString(R.string.serverError));

                            }

                        } else {
                            // On a non-success result, both "errors" and "msg" must be present. If
                            // either is missing, the exception is caught and the server-error
                            // dialog appears.
                            String error = obj.getString("errors");
                            String msg = obj.getString("msg");
                            showDialog(msg + "\n" + error);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Every JSON or parsing failure in the handler ends with the same
                        // server-error dialog.
                        showDialog(getResources().getString(R.string.serverError));
                    }


                }
            }
        };

    }

    /**
     * The home button opens SearchListOfDSRActivity with Nav set to "monthlysales" and finishes
     * the host activity. All other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent visitIntent = new Intent(getActivity(), SearchListOfDSRActivity.class);

                visitIntent.putExtra("Nav", "monthlysales");
                startActivity(visitIntent);
                getActivity().finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }


    /**
     * Data is fetched only in onCreate, so resuming the fragment does not request the report
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
