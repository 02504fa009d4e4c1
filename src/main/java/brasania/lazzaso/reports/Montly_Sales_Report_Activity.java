/*
 * Shows four monthly order-booking visit tabs in a swipeable pager, colored from the stored theme,
 * for the distributor id passed in as distyid. The adapter is built with the tab count, and tab
 * taps and page swipes are linked in both directions. A posted setupWithViewPager then binds the
 * tabs to the pager. Back returns to the consolidated monthly screen and passes distyid along.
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
import brasania.lazzaso.adapter.Monthly_sales_Adapter;
import brasania.lazzaso.utils.AppPreferences;

import java.util.Calendar;

public class Montly_Sales_Report_Activity extends BaseActivity {
    Toolbar toolbar;
    private TabLayout tabLayout;
    Calendar calendar = Calendar.getInstance();
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    String thisMonth1 = String.valueOf(thisMonth);
    String distyid;

    private ViewPager viewPager;
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailsy_sales_tablayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        appPreferences = new AppPreferences(this);

        String color = mAppPreferences.getcolor();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.monthlyOrderBooking1_w));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        // getStringExtra returns null when distyid is absent, and onBackPressed passes that null
        // on unchanged.
        distyid = getIntent().getStringExtra("distyid");

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.obVisits)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.zero_ob_visit)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.courtesy_visit)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.newOutletVisits)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setMinimumWidth(150);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // The adapter is built with a count of 4, taken after all four tabs were added.
        final Monthly_sales_Adapter adapter = new Monthly_sales_Adapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.requestTransparentRegion(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // With a limit of 4 and only four pages, every page stays within the limit of the current
        // one. Pages are therefore kept alive instead of being destroyed when swiped away from.
        viewPager.setOffscreenPageLimit(4);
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

        // Posted so it runs after the current message finishes. setupWithViewPager then removes
        // the tabs added above, rebuilds them from the adapter's page titles and links taps and
        // swipes itself.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The consolidated screen reads distyid from its intent, so passing it here reopens that
        // screen for the same distributor.
        Intent newIntent = new Intent(this, Montly_Sales_consolidate_Activity.class);
        newIntent.putExtra("distyid", distyid);
        startActivity(newIntent);
        finish();
    }

}
