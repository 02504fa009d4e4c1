/*
 * Shows a two-tab freezer report in a pager and, if the device is online at start, downloads the
 * freezer complaints for the selected brand and rewrites the local complaints table with them.
 * onCreate colors the toolbar and tab strip from the stored theme color and links tab taps and
 * page swipes in both directions. Only after that does it start the request. The request's
 * handleResponse first parses every row into a model, then deletes the table and inserts the
 * models one by one. Pressing back opens the report dashboard and finishes this screen instead of
 * returning to the previous one.
 */
package brasania.lazzaso.reports;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.Freezer_Adapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.FReezer_Complaining_Model;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Freezer_Report_Activity extends BaseActivity {
    Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public String retailerId, number = "", name = "";
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branding);
        appPreferences = new AppPreferences(this);

        // The color comes from mAppPreferences, not from the appPreferences field set just above.
        // Color.parseColor throws IllegalArgumentException for a malformed color string, which
        // would end onCreate here.
        String color = mAppPreferences.getcolor();
        viewPager = (ViewPager) findViewById(R.id.pager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.freezer_tracking_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.freezer_tracking)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.stfreezer_complaint)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // The adapter gets the tab count, which is 2 here because both tabs were added above. A
        // tab added after this line would not change the count the adapter was built with.
        final Freezer_Adapter adapter = new Freezer_Adapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Swipes move the selected tab through this listener, and the tab listener below moves the
        // pager on taps. Both are needed to keep the tabs and the pager in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The table is refreshed only when the device is online, so offline the stored complaints
        // stay. It is cleared only after a successful response has been fully parsed, so if the
        // request or the parsing fails, the stored complaints stay.
        if (isNetworkAvailable()) {
            get_Complain_Data();
        }
    }

    /**
     * Sends the user's guid and selected brand id to the complaints endpoint. The reply goes to
     * the overridden handleResponse, which does all parsing and storing, so this method itself
     * returns nothing.
     */
    private void get_Complain_Data() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", getMyPreferences().getselectedbrandid());

        Log.e("params", params.toString());

        new ServerHelper(this,
                "https://api.example/app_production/services/User_Services/report_freezer_complaints/", params,
                "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                Log.e("plan vs actual ", String.valueOf(response));
                // A null response shows the server-error dialog and leaves the table untouched.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Any result other than success, compared without regard to case, goes to
                        // the else branch, which shows the server's msg and errors.
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // Connectivity is checked again when the reply arrives. If it was lost
                            // in the meantime, nothing is parsed, the server-error dialog is shown
                            // and the table stays as it was.
                            if (isNetworkAvailable(getApplicationContext())) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                ArrayList<FReezer_Complaining_Model> models = new ArrayList<FReezer_Complaining_Model>();
                                // An empty data array shows the no-items dialog but still falls
                                // through to the delete below with no models, so the table ends up
                                // empty.
                                if (jsonArray.length() == 0) {
                                    showDialog(getResources().getString(R.string.no_items));
                                } else {
                                    // All rows are parsed before any is stored. If a row lacks a
                                    // key, getString throws and the stored table is left as it was.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        String complaint_id = jsonObject.getString("complaint_id");
                                        String retailer_id = jsonObject.getString("retailer_id");

                                        String shop_name;
                                        // shop_name and owner_name fall back to N/A when the
                                        // server sends an empty string. getString still throws if
                                        // either key is missing, so both keys are required.
                                        if (jsonObject.getString("shop_name").equals("")) {
                                            shop_name = "N/A";
                                        } else {
                                            shop_name = jsonObject.getString("shop_name");
                                        }

                                        String ownerName;
                                        if (jsonObject.getString("owner_name").equals("")) {
                                            ownerName = "N/A";
                                        } else {
                                            ownerName = jsonObject.getString("owner_name");
                                        }

                                        String retClass = jsonObject.getString("class");
                                        String category = jsonObject.getString("category");
                                        String contact_no = jsonObject.getString("contact_no");
                                        String outlet_type = jsonObject.getString("outlet_type");
                                        String modern_trade_type = jsonObject.getString("modern_trade_type");
                                        String complaint_date = jsonObject.getString("complaint_date");
                                        String issues = jsonObject.getString("issues");
                                        String discussion = jsonObject.getString("discussion");
                                        String warranty = jsonObject.getString("warranty");
                                        String min_no = jsonObject.getString("min_no");
                                        String freezer_brandm = jsonObject.getString("freezer_brand");
                                        String done_by = jsonObject.getString("done_by");

                                        // The arguments are not in the order the fields were read:
                                        // contact_no comes before category, class after
                                        // modern_trade_type, and freezer_brand before min_no.
                                        // Arguments bind by position, so any change here must
                                        // follow the constructor's parameter order.
                                        FReezer_Complaining_Model model = new FReezer_Complaining_Model(complaint_id,
                                                retailer_id, shop_name, ownerName, contact_no, category, outlet_type,
                                                modern_trade_type, retClass, complaint_date, issues, discussion,
                                                warranty, freezer_brandm, min_no, done_by);
                                        models.add(model);
                                        Log.e("Complaining", model.toString());

                                    }
                                }
                                // If an insert throws, the delete has already run, so the table
                                // keeps only the rows inserted before the failure. The exception
                                // reaches the catch below like any parse error.
                                DBHelper.getInstance().delete_Freezer_complaints_table();
                                for (FReezer_Complaining_Model model : models) {
                                    DBHelper.getInstance().insert_Into_Freezer_Complaints_Table(model);
                                }
                            } else {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            // Both "msg" and "errors" must be present. If either is missing, the
                            // exception is caught and the server-error dialog is shown.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            showDialog(msg + '\n' + errors);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * Back always opens the report dashboard as a new activity and finishes this one, instead of
     * returning to whichever screen opened it.
     */
    @Override
    public void onBackPressed() {
        Intent beat_map = new Intent(this, Report_dashboard_new.class);
        startActivity(beat_map);
        finish();
    }
}
