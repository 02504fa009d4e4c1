/*
 * Shows the plan vs actual report as two tabs, today and month, in a ViewPager whose pages come
 * from PlanVsActual_Adapter, with the action bar and tab strip tinted by the colour saved in the
 * app preferences. Tabs and pages stay in step both ways: a swipe selects the tab, and a tap on a
 * tab moves the pager. Back and the up arrow both reopen the report dashboard and close this
 * screen, leaving Report_dashboard_new.isReport as it is.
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
import android.view.MenuItem;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.PlanVsActual_Adapter;

/**
 * Plan vs actual report: today's and this month's planned outlets that were not visited, one tab
 * each. The two fragments load their own data.
 */
public class PlanVsActualReportActivity extends BaseActivity {
    private ViewPager viewPager;
    Toolbar toolbar;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branding);
        viewPager = (ViewPager) findViewById(R.id.pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the saved
        // colour must be a colour string such as #1565c0.
        String color = mAppPreferences.getcolor();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.planvsActualmonth_dailog_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        tabLayout.addTab(tabLayout.newTab().setText("Today"));
        tabLayout.addTab(tabLayout.newTab().setText("Month"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // The tabs exist before the adapter is built, so its count is 2, one page per tab.
        final PlanVsActual_Adapter adapter = new PlanVsActual_Adapter(
                getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab position is used directly as the page index; unselect and reselect need no action.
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled exactly like back; the method returns false for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        Intent beat_map = new Intent(this, Report_dashboard_new.class);
        startActivity(beat_map);
        finish();
    }
}
