/*
 * Shows a monthly report of shops as one list of shop name, contact number and running number,
 * chosen through three rows of radio tabs. The first time the fragment becomes visible it fetches
 * the month's rows from the server, replaces the local month table with them and keeps a copy in
 * memory; offline it skips the fetch. The main tab picks a category code from 1 to 4, and for
 * codes 2 and 4 a sub-tab row also picks a type code. Each tab change stores the checked id and
 * has setdata_db read the matching rows back from the table. The first list after a fetch is built
 * from the in-memory copy instead, keeping only rows whose category is "1".
 */
package brasania.lazzaso.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.fragments.BaseFragment;
import brasania.lazzaso.models.PlanVsActualTodayReportModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlanVsActualMonthReport extends BaseFragment {

    private ListView list;
    private ListViewAdapter adapter;
    AppPreferences appPreferences;
    LinearLayout main_layout, abc_mt_linear, abc_retailers;
    /**
     * Holds the rows the list shows for the current tab. setdata_db replaces it with each query's
     * result, which may be null, and the sub-tab methods do nothing while it is null.
     */
    ArrayList<PlanVsActualTodayReportModel> moderntrade = new ArrayList<>();
    /**
     * Rows parsed from server replies in this instance. It is only ever appended to, and only
     * getRetailerList reads it.
     */
    ArrayList<PlanVsActualTodayReportModel> sceond_List = new ArrayList<>();
    RadioGroup rgTabs,rgTabs_reatiler,rgTabs_main;
    TextView last_updated;
    RadioButton rbCategory_mt,rbModernTrade_button,rbwholesale_button,rbCategor3_11;
    /**
     * These three ids remember each tab row's choice, so going back to the retail or modern trade
     * tab re-applies the sub-tab picked before. Until a listener fires, they hold the defaults set
     * here.
     */
    int checkedId1=R.id.rbCategory4;
    int checkedId_abc=R.id.rbCategor3_11;
    int checkedId_main=R.id.rbwholesale_button;
    /**
     * Maps the modern trade sub-tab to a query with category "4": rbCategory4 gives type "", and
     * rbCategory2_1, rbCategory1_3 and rbCategory3_2 give "1", "3" and "2". The ifs are not
     * chained, but distinct ids mean at most one matches. An unmatched id leaves the list as it
     * was.
     */
    public void setListCategory()
    {
        if(checkedId1==R.id.rbCategory4 && moderntrade!=null)
        {
            // The adapter is dropped first because setdata_db binds nothing when its query is
            // empty. Without this, an empty result would leave the previous tab's rows on screen.
            list.setAdapter(null);
            setdata_db("4","");
        }
        if(checkedId1==R.id.rbCategory2_1&& moderntrade!=null) {
            list.setAdapter(null);
            setdata_db("4","1");

        }
        if(checkedId1==R.id.rbCategory1_3&& moderntrade!=null) {
            list.setAdapter(null);
            setdata_db("4","3");
        }
        if(checkedId1==R.id.rbCategory3_2&& moderntrade!=null) {
            list.setAdapter(null);
            setdata_db("4","2");
        }
    }
    /**
     * Retailer sub-tab choice mapped to category "2" with types "1", "2" and "3". The list held in
     * moderntrade is emptied before the query, and setdata_db then replaces the field.
     */
    public void setListCategory2()
    {
        if(checkedId_abc==R.id.rbCategor3_11&& moderntrade!=null) {
            list.setAdapter(null);
            moderntrade.clear();
            setdata_db("2","1");
        }

        if(checkedId_abc==R.id.rbCategory3_22&& moderntrade!=null) {
            list.setAdapter(null);
            moderntrade.clear();
            setdata_db("2","2");
        }
        if(checkedId_abc==R.id.rbCategory3_33&& moderntrade!=null) {
            list.setAdapter(null);
            moderntrade.clear();
            setdata_db("2","3");
        }
    }
    /**
     * Routes the main tab to its handler. Wholesale and corporate query categories "1" and "3"
     * directly, while retail and modern trade first show their sub-tab row and then use that row's
     * stored choice.
     */
    public void setListCategory3()
    {
        if(checkedId_main==R.id.rbwholesale_button) {
            wholesale();
        }
        if(checkedId_main==R.id.rbCorporate_button) {
            corporate();
        }
        if(checkedId_main==R.id.rbretail_button) {
            retailer_method();
        }
        if(checkedId_main==R.id.rbModernTrade_button) {
            modertrand_method();
        }
    }
    /**
     * Each listener stores the checked id before dispatching, because the dispatch methods read
     * the field, not the argument.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            checkedId1=checkedId;
            setListCategory();
        }
    };
    RadioGroup.OnCheckedChangeListener listener_ret = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            checkedId_abc=checkedId;
            setListCategory2();
        }
    };
    RadioGroup.OnCheckedChangeListener listener_main = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            checkedId_main=checkedId;
            setListCategory3();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.activity_planvsactual_month_report, container, false);
        list = (ListView) rootView.findViewById(R.id.planned_list);
        // Drops rows left from an earlier view of this same fragment instance.
        moderntrade.clear();
        main_layout=(LinearLayout) rootView.findViewById(R.id.tilte_linear);
        appPreferences = new AppPreferences(getActivity());
        String color = appPreferences.getcolor();
        main_layout.setBackgroundColor(Color.parseColor(color));
        rgTabs=(RadioGroup)rootView.findViewById(R.id.rgTabs);
        last_updated=(TextView)rootView.findViewById(R.id.last_updated);
        rgTabs_reatiler=(RadioGroup)rootView.findViewById(R.id.rgTabs_reatiler);
        rgTabs_main=(RadioGroup)rootView.findViewById(R.id.rgTabs_main);
        rbCategory_mt=(RadioButton)rootView.findViewById(R.id.rbCategory4);
        rbModernTrade_button=(RadioButton)rootView.findViewById(R.id.rbModernTrade_button);
        rbwholesale_button=(RadioButton)rootView.findViewById(R.id.rbwholesale_button);
        rbCategor3_11=(RadioButton)rootView.findViewById(R.id.rbCategor3_11);
        abc_mt_linear =(LinearLayout)rootView.findViewById(R.id.abcmt_linear);
        abc_retailers=(LinearLayout)rootView.findViewById(R.id.abc_retailers);
        // A RadioGroup listener fires only on later check changes, so the default ids above are
        // applied only once the user taps a tab.
        rgTabs.setOnCheckedChangeListener(listener);
        rgTabs_reatiler.setOnCheckedChangeListener(listener_ret);
        rgTabs_main.setOnCheckedChangeListener(listener_main);
        return rootView;
    }
    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once per fragment instance. The flag is set even when offline, so a later visit
        // does not retry; offline, the list shows what the table held before.
        if (isVisibleToUser && !loaded) {
            if (Networking.isNetworkAvailable(getActivity())) {
                getData();
            } else {
                getRetailerList();
            }
            loaded = true;
        }
    }
    /**
     * Posts the stored user guid and selected brand id to the monthly report service. The reply
     * text, or null, arrives in the overridden handleResponse; null is shown as a server error. On
     * success the parsed rows replace the month table, are added to sceond_List, and are shown
     * through getRetailerList.
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(getActivity(), "https://reports.example/app_production/services/User_Services/report_plan_notvisited_monthly/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                Log.e("plan vs actual ", String.valueOf(response));
                if (response == null) {
                    PlanVsActualMonthReport.this.showDialog(PlanVsActualMonthReport.this.getResources().getString(R.string.serverError));

                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // result is compared without regard to case, so "SUCCESS" also counts. Any
                        // other value takes the failure branch.
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // The network is checked again when the reply arrives. If it has
                            // dropped, the reply is discarded and a server error is shown, and the
                            // table is left unchanged.
                            if (isNetworkAvailable(PlanVsActualMonthReport.this.getActivity())) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                // An empty data array clears the table and stores nothing.
                                if (jsonArray.length() == 0) {
                                    DBHelper.getInstance().deleteplanvsactual_month_Data();
                                    PlanVsActualMonthReport.this.showDialog(PlanVsActualMonthReport.this.getResources().getString(R.string.no_items));
                                } else {
                                    ArrayList<PlanVsActualTodayReportModel> rows = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // An empty shop_name is shown as "N/A". getString throws
                                        // on a missing key, and the catch below then ends the
                                        // loop. Nothing is stored, and getRetailerList is not
                                        // called.
                                        String s = "N/A";
                                        String s1 = jsonObject.getString("shop_name");
                                        if (!s1.equals("")) {
                                            s = jsonObject.getString("shop_name");
                                        }
                                        String retClass = jsonObject.getString("class");
                                        String category = jsonObject.getString("category");
                                        String contact_no = jsonObject.getString("contact_no");


                                        // The constructor takes shop name, category, class and
                                        // contact number in that order. getRetailerList later
                                        // filters on this category value.
                                        PlanVsActualTodayReportModel model = new PlanVsActualTodayReportModel(s, category, retClass, contact_no);
                                        rows.add(model);
                                    }
                                    // The table is emptied only once every row has parsed, so a
                                    // refresh does not add to old rows.
                                    DBHelper.getInstance().deleteplanvsactual_month_Data();
                                    for (PlanVsActualTodayReportModel row : rows) {
                                        DBHelper.getInstance().insertPlan_vs_actual_month(row);
                                    }
                                    // sceond_List is not cleared first, so each call to getData
                                    // adds its rows again. The loaded flag limits the automatic
                                    // calls to one per instance.
                                    sceond_List.addAll(rows);
                                  // The first list after a fetch comes from memory, not from the
                                  // table just written.
                                  getRetailerList();
                                }
                            } else {
                                PlanVsActualMonthReport.this.showDialog(PlanVsActualMonthReport.this.getResources().getString(R.string.serverError));
                            }
                        } else {
                            // A failure reply must carry both msg and errors. If either is
                            // missing, the exception is caught and the server error dialog appears.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            PlanVsActualMonthReport.this.showDialog(msg + "\n" + errors);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PlanVsActualMonthReport.this.showDialog(PlanVsActualMonthReport.this.getResources().getString(R.string.serverError));
                    }

                }
            }
        };
    }

    /**
     * Wholesale hides both sub-tab rows, because only categories 2 and 4 take a type, and queries
     * category "1" with an empty type.
     */
    private void wholesale()
    {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1","");
    }
    /**
     * Same as wholesale, but for category "3".
     */
    private void corporate() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3","");
    }
    /**
     * Shows only the retailer sub-tab row, then reloads using checkedId_abc. That id starts at
     * rbCategor3_11, so the first visit queries category "2", type "1".
     */
    private void retailer_method() {
        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory2();
    }
    /**
     * Shows only the modern trade sub-tab row, then reloads using checkedId1. That id starts at
     * rbCategory4, so the first visit queries category "4" with an empty type.
     */
    private void modertrand_method() {
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory();
    }
    /**
     * Queries the month table for a category and type pair and assigns the result to moderntrade,
     * even when it is null. A non-empty result is bound through a new adapter; an empty or null
     * one shows the no-items dialog. Exceptions are only printed, so the list stays as the caller
     * left it, usually empty.
     */
    private void setdata_db(String category,String type)
    {
        try {
            moderntrade =DBHelper.getInstance().get_plan_vs_actual_montly(category,type);
            if (moderntrade != null && !moderntrade.isEmpty()) {
                Log.e("moderntrade", moderntrade.toString());
                adapter = new ListViewAdapter(getActivity(), moderntrade, R.layout.list_item_planvsactual) {
                    @Override
                    public View prepareView(View v, int position, Object data) {
                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                        TextView sno = (TextView) v.findViewById(R.id.sno);
                        PlanVsActualTodayReportModel model = (PlanVsActualTodayReportModel) data;
                        Log.e("model", model.toString());
                        expandedListItem.setText(model.getBussinessName());
                        contact_number.setText(model.getContact_no());
                        String index=String.valueOf(position+1);
                        sno.setText(index);
                        v.setTag(model);
                        return v;
                    }
                };
                list.setAdapter(null);
                list.setAdapter(adapter);

            }
            else {
                showDialog(getResources().getString(R.string.no_items));
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds the list from sceond_List alone, keeping rows whose category equals "1" and skipping
     * null categories. Unlike setdata_db, it shows no dialog when nothing matches; the list is
     * bound to an empty adapter. sceond_List fills only from a fetch in this instance, so on the
     * offline path it holds no rows.
     */
    private void getRetailerList() {

        ArrayList<PlanVsActualTodayReportModel> filteredList = new ArrayList<>();
        for (PlanVsActualTodayReportModel product : sceond_List) {
            if (product.getCategory() != null && product.getCategory().equals("1")) {
                filteredList.add(product);
            }

        }
            adapter = new ListViewAdapter(getActivity(), filteredList, R.layout.list_item_planvsactual) {
                @Override
                public View prepareView(View v, int position, Object data) {
                    // Same row layout as in setdata_db, numbered from 1 within the filtered rows.
                    TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                    TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                    TextView sno = (TextView) v.findViewById(R.id.sno);
                    PlanVsActualTodayReportModel model = (PlanVsActualTodayReportModel) data;
                    Log.e("model", model.toString());
                    expandedListItem.setText(model.getBussinessName());
                    contact_number.setText(model.getContact_no());
                    String index = String.valueOf(position + 1);
                    sno.setText(index);
                    v.setTag(model);
                    return v;
                }
            };
            list.setAdapter(null);
            list.setAdapter(adapter);
    }

}
