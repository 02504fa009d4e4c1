/*
 * Hosts two tabs over a ViewPager for the retailer passed in the intent, with the brand colour on
 * both the action bar and the tab strip. onCreate copies retId and brandid into static fields
 * before the pager adapter is built, so the values are in place when the fragments read them. The
 * tabs and the pager are linked both ways, and back or up always returns to the retailer search
 * with Nav 61.
 */
package brasania.lazzaso;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import brasania.lazzaso.adapter.Freezercomplaint_Adapter;

/**
 * Freezer complaints of the retailer chosen in SearchListActivity (Nav "61"): a new complaint and
 * the pending ones, one tab each. The fragments read the retailer and brand from the statics below.
 */
public class FreezercomplaintActivity extends LocationActivity {
    /**
     * Static, so the values are shared by all instances and stay set after the screen closes until
     * the next onCreate overwrites them.
     */
    public static String retailerId, brandid;
    private ViewPager viewPager;
    Toolbar toolbar;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branding);
        retailerId = getIntent().getStringExtra("retId");
        brandid = getIntent().getStringExtra("brandid");
        viewPager = (ViewPager) findViewById(R.id.pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        String color = mAppPreferences.getcolor();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.stfreezer_complaint));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.parseColor(color));
        tabLayout.addTab(tabLayout.newTab().setText("New Complaint"));
        tabLayout.addTab(tabLayout.newTab().setText("Pending Complaints"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // The adapter gets the tab count, two, as its page count, so pages and tabs line up by
        // index.
        final Freezercomplaint_Adapter adapter = new Freezercomplaint_Adapter(
                getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping a page selects the matching tab; the listener below does the reverse when a tab
        // is tapped.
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same route as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A new SearchListActivity is started with Nav 61 and this screen finishes.
        Intent collectionIntent = new Intent(this, SearchListActivity.class);
        collectionIntent.putExtra("Nav", "61");
        startActivity(collectionIntent);
        finish();
    }
}
