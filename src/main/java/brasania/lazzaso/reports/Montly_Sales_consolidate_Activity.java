/*
 * Shows three monthly order-booking visit tabs in a swipeable pager, colored from the stored
 * theme, for the distributor id in the launching intent. The tabs and pager are wired the same way
 * as in the four-tab monthly report, and a posted setupWithViewPager completes the binding. Back
 * opens the DSR search list with Nav set to monthlysales and finishes this screen.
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

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.Monthly_sales_consolidate_Adapter;
import brasania.lazzaso.utils.AppPreferences;

import java.util.Calendar;

public class Montly_Sales_consolidate_Activity extends BaseActivity {
    Toolbar toolbar;
    private TabLayout tabLayout;
    Calendar calendar = Calendar.getInstance();
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    String thisMonth1 = String.valueOf(thisMonth);
    /**
     * Static, so the value is shared by every instance and stays after this activity finishes
     * until the next onCreate overwrites it. A missing extra stores null.
     */
    public static String distyid;

    private ViewPager viewPager;
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailsy_sales_tablayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appPreferences = new AppPreferences(this);
        String color = mAppPreferences.getcolor();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.monthlyOrderBooking1_w));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        distyid = getIntent().getStringExtra("distyid");

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.obVisits)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.zero_ob_visit)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.courtesy_visit)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setMinimumWidth(150);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // The adapter is built with a count of 3, the number of tabs added just above.
        final Monthly_sales_consolidate_Adapter adapter = new Monthly_sales_consolidate_Adapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.requestTransparentRegion(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // With a limit of 3 and three pages, every page stays alive once created instead of being
        // destroyed when swiped away from.
        viewPager.setOffscreenPageLimit(3);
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

        // Runs after the current message finishes. setupWithViewPager then removes the tabs added
        // above and recreates them from the adapter's page titles.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The Nav extra carries the value monthlysales to SearchListOfDSRActivity. Calling finish
        // afterwards removes this screen from the back stack.
        Intent newIntent = new Intent(this, SearchListOfDSRActivity.class);
        newIntent.putExtra("Nav", "monthlysales");
        startActivity(newIntent);
        finish();
    }
}
