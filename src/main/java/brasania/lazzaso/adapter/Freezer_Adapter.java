/*
 * Supplies two freezer tabs for a ViewPager, tracking at position 0 and complaints at position 1,
 * with a new fragment built for each request.
 */
package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import brasania.lazzaso.fragments.Freezer_Complaints_Fragment;
import brasania.lazzaso.fragments.Freezer_Tracking_fragment;

public class Freezer_Adapter extends FragmentPagerAdapter {
    /**
     * Left at 0 by the one-argument constructor, which gives an empty pager.
     */
    int no_of_tabs;
    public Freezer_Adapter(FragmentManager fm,int no_of_tabs) {
        super(fm);
        this.no_of_tabs=no_of_tabs;
    }
    public Freezer_Adapter(FragmentManager fm) {
        super(fm);

    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Freezer_Tracking_fragment frg1 = new Freezer_Tracking_fragment();
                return frg1;
            case 1:
                Freezer_Complaints_Fragment frg3=new Freezer_Complaints_Fragment();
                return frg3;
            default:
                // Positions past 1 yield null, so no_of_tabs must not exceed 2.
                return null;
        }

    }

    @Override
    public int getCount() {
        return no_of_tabs;

    }
}
