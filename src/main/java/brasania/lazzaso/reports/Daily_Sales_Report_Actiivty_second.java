/*
 * Shows the daily sales report as four tabs over a ViewPager whose pages come from
 * Daily_sale_Adapter. onCreate applies the stored color to the action bar and tab strip, adds the
 * tab titles, sizes the adapter from the tab count, and links the pager and tabs in both
 * directions. The toolbar up arrow and the back key both open SearchListOfDSRActivity with the
 * extra Nav set to "dailysales" and finish this activity.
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
import brasania.lazzaso.R;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.adapter.Daily_sale_Adapter;
import brasania.lazzaso.utils.AppPreferences;

/**
 * Daily sales report second
 */
public class Daily_Sales_Report_Actiivty_second extends BaseActivity {
    /**
     * Declaration of TabLayout object
     */
    private TabLayout tabLayout;
    /**
     * Declaration of ViewPager object
     */
    private ViewPager viewPager;
    /**
     * Declaration of Toolbar object
     */
    Toolbar toolbar;
    /**
     * Declaration of AppPreferences object
     */
    AppPreferences appPreferences;
    /**
     * Declaration for distyid
     */
    String distyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailsy_sales_tablayout);

        /**
         * initialize the viewpager obj
         */
        viewPager = (ViewPager) findViewById(R.id.pager);
        /**
         * initialize the Toolbar object
         */
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        /**
         * initialize the AppPreferences obj
         */
        appPreferences = new AppPreferences(this);
        // The color is read through the inherited mAppPreferences; Color.parseColor throws on a
        // string it cannot parse, which would stop onCreate before the tabs are built.
        String color = mAppPreferences.getcolor();
        /**
         * Set actionbar properties
         */
        setSupportActionBar(toolbar);
        /**
         * Set the SetTitle to Toolbar
         */
        getSupportActionBar().setTitle(getResources().getString(R.string.dailysalesreport));
        /**
         * Set the Home Button to toolbar
         */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /**
         * Set the Color to Toolbar
         */
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        /**
         * Get the Intent for Distyid
         */
        distyid = getIntent().getStringExtra("distyid");
        /**
         * Set the object of tablayout id
         */
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        /**
         * Set the Values for Tabs
         */
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.obVisits)));
        // Tab position i selects pager page i, so the order of these addTab calls must match the
        // order of the adapter's pages.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.zero_ob_visit)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.courtesy_visit)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.newOutletVisits)));
        // In the design library, tab gravity applies only in fixed mode, so with the scrollable
        // mode set below GRAVITY_FILL has no visible effect.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setMinimumWidth(150);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A single-color state list makes selected and unselected tab text both white.
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        /**
         * create an instance of Daily_sale_Adapter obj
         */
        final Daily_sale_Adapter adapter = new Daily_sale_Adapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        // The tab count passed to the adapter above is 4 only because the tabs were added first;
        // creating the adapter before the addTab calls would pass 0.
        viewPager.setAdapter(adapter);
        // This listener moves the tab selection when a page is swiped; the tab-selected listener
        // below does the reverse.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so once
        // created every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(4);
        /**
         * Tapselected listener
         */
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
        // setupWithViewPager is posted so it runs after onCreate returns. When it runs, it
        // rebuilds the tabs from the pager's adapter, so the adapter's page titles can replace the
        // titles added above.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                tabLayout.setupWithViewPager(viewPager);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent visitIntent = new Intent(Daily_Sales_Report_Actiivty_second.this, SearchListOfDSRActivity.class);
                visitIntent.putExtra("Nav", "dailysales");
                startActivity(visitIntent);
                finish();
                // Returning true marks the up arrow as handled; other items go to the superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back never simply returns to the previous
        // activity.
        Intent visitIntent = new Intent(Daily_Sales_Report_Actiivty_second.this, SearchListOfDSRActivity.class);
        visitIntent.putExtra("Nav", "dailysales");
        startActivity(visitIntent);
        finish();

    }
}
