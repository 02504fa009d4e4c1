/*
 * Supplies two tabs for a ViewPager, registered retailers at position 0 and notifications at
 * position 1, with each fragment built new when requested.
 */
package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import brasania.lazzaso.fragments.NotificationsFragment;
import brasania.lazzaso.fragments.RegisteredRetailersFragment;

public class NotificationViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Set only by the two-argument constructor; otherwise it is 0 and the pager shows nothing.
     */
    int no_of_tabs;
    public NotificationViewPagerAdapter(FragmentManager fm, int no_of_tabs) {
        super(fm);
        this.no_of_tabs=no_of_tabs;
    }

    public NotificationViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                RegisteredRetailersFragment frg1 = new RegisteredRetailersFragment();
                return frg1;
            case 1:
                NotificationsFragment tab2=new NotificationsFragment();
                return tab2;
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
