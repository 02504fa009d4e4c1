/*
 * Shows a branding report screen with two tabs, tracking and install, under a toolbar. The toolbar
 * and tab strip are tinted with a colour stored in the app preferences. In onCreate the tab strip
 * and the pager are linked both ways, and the stored branding rows are cleared when the device is
 * online. get_Complain_Data posts the user GUID and the selected brand id. On success it turns
 * each returned record into a Branding_Report_Model and inserts it through the DBHelper singleton.
 * Back always leads to Report_dashboard_new.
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
import brasania.lazzaso.adapter.Branding_ReportAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Branding_Report_Model;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Branding_Report_Activity extends BaseActivity {
    private ViewPager viewPager;
    Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Supplies the tint colour string, which is read once in onCreate and applied to both the
     * action bar and the tab strip.
     */
    AppPreferences mAppPreferance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branding);
        viewPager = (ViewPager) findViewById(R.id.pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppPreferance = new AppPreferences(Branding_Report_Activity.this);

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything else, so a bad stored value makes onCreate fail at the first parse.
        String color = mAppPreferance.getcolor();
        // The toolbar must be installed as the support action bar before the getSupportActionBar
        // calls below, or those calls have no bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.branding));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.pos_tracking)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.pos_install)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // The tab count is 2 after the two addTab calls above, so the adapter is built with as
        // many pages as there are tabs; adding a tab after this line would leave the two out of
        // step.
        final Branding_ReportAdapter adapter = new Branding_ReportAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator, and the tab listener below moves the pager on
        // a tap, which keeps both in sync in each direction.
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


        // When online, the branding table is emptied. When offline, only a dialog is shown and any
        // stored rows stay as they are.
        if (isNetworkAvailable()) {

            DBHelper.getInstance().delete_BRANDING_TABLE_table();
        } else {
            showDialog(getResources().getString(R.string.internetDialog));
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the dashboard explicitly and finishes, so this screen is removed from the back
        // stack instead of returning to whatever opened it.
        Intent beat_map = new Intent(this, Report_dashboard_new.class);
        startActivity(beat_map);
        finish();

    }

    /**
     * Sends the GUID and the selected brand id to the tracking report service. The anonymous
     * ServerHelper subclass receives the reply body in handleResponse, or null when there is no
     * body.
     */
    private void get_Complain_Data() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id",getMyPreferences().getselectedbrandid());

        Log.e("params", params.toString());

        new ServerHelper(this, "https://reports.example/production/services/User_Services/report_pos_tracking/", params,
                "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // The base handling runs first. A null reply then only shows the server-error
                // dialog.
                super.handleResponse(response);
                if (response == null)
                    Branding_Report_Activity.this.showDialog(Branding_Report_Activity.this.getResources().getString(R.string.serverError));
                else {
                    try {
                        String retailer_id = "";
                        String contact_no = "";
                        String installed_date = "";
                        String in_shop = "";
                        String wall_painting = "";
                        String catgory = "";
                        String shop_name = "";
                        String glow_sign = "";
                        String install_images = "";
                        String retClass = "";
                        String modern_trade_type = "";
                        String owner_name = "";
                        String tracked_date = "";
                        String outlet_type = "";
                        String out_shop = "";
                        String installation_done_by = "";
                        String tracking_done_by = "";
                        JSONObject obj = new JSONObject(response);

                        // "success" is matched ignoring case, so "SUCCESS" also takes this branch.
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // Connectivity is checked again after the reply arrives. If the device
                            // is offline at that point, the reply is treated as a server error and
                            // nothing is stored.
                            if (isNetworkAvailable(Branding_Report_Activity.this.getApplicationContext()))

                            {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                if (jsonArray.length() == 0)
                                    Branding_Report_Activity.this.showDialog(Branding_Report_Activity.this.getResources().getString(R.string.no_items));
                                else {
                                    // Each array element becomes one inserted row. Nothing in this
                                    // loop removes rows inserted earlier.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // getString throws when a key is absent. The catch below
                                        // then ends the loop, and any rows already inserted remain
                                        // in the table.
                                        retailer_id = jsonObject.getString("retailer_id");
                                        shop_name = jsonObject.getString("shop_name");

                                        // An empty shop name is stored as "N/A": "" becomes "N/A",
                                        // while "Shop A" is kept as sent. Owner name below follows
                                        // the same rule.
                                        if (shop_name.equals(""))
                                            shop_name = "N/A";
                                        else
                                            shop_name = jsonObject.getString("shop_name");

                                        owner_name = jsonObject.getString("owner_name");
                                        if (owner_name.equals(""))
                                            owner_name = "N/A";
                                        else
                                            owner_name = jsonObject.getString("owner_name");

                                        contact_no = jsonObject.getString("contact_no");

                                        retClass = jsonObject.getString("class");
                                        catgory = jsonObject.getString("category");
                                        outlet_type = jsonObject.getString("outlet_type");
                                        modern_trade_type = jsonObject.getString("modern_trade_type");

                                        glow_sign = jsonObject.getString("glow_sign");
                                        wall_painting = jsonObject.getString("wall_painting");
                                        // The server's "signage" field is what ends up in
                                        // install_images.
                                        install_images = jsonObject.getString("signage");
                                        installed_date = jsonObject.getString("installed_date");
                                        out_shop = jsonObject.getString("out_shop");
                                        in_shop = jsonObject.getString("in_shop");
                                        tracked_date = jsonObject.getString("tracked_date");
                                        installation_done_by = jsonObject.getString("installation_done_by");
                                        tracking_done_by = jsonObject.getString("tracking_done_by");

                                        // The constructor is positional, and its order differs
                                        // from the order the fields are read above (category
                                        // before class, for example). Swapping arguments here
                                        // would store values in the wrong columns.
                                        Branding_Report_Model model = new Branding_Report_Model(retailer_id, shop_name, owner_name, contact_no,catgory, outlet_type,modern_trade_type,
                                                retClass,glow_sign, wall_painting, installed_date, out_shop, in_shop, tracked_date,  install_images, installation_done_by, tracking_done_by);
                                        DBHelper.getInstance().insert_Into_BRANDING_Table(model);



                                    }
                                }
                            } else
                                Branding_Report_Activity.this.showDialog(Branding_Report_Activity.this.getResources().getString(R.string.serverError));
                        } else {
                            // Both "msg" and "errors" must exist. If either is missing, getString
                            // throws and no dialog is shown.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            Branding_Report_Activity.this.showDialog(msg + "\n" + errors);

                        }
                    } catch (Exception e) {
                        // Any failure, including malformed JSON, is only printed. The user sees no
                        // dialog for it.
                        e.printStackTrace();
                    }

                }
            }
        };
    }
}
