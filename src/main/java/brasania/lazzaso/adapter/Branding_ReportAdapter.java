/*
 * Supplies the two report tabs of a ViewPager: position 0 creates a POSTrackingReport_Fragment and
 * position 1 a POS_installationReport_Fragment.
 */
package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import brasania.lazzaso.fragments.POSTrackingReport_Fragment;
import brasania.lazzaso.fragments.POS_installationReport_Fragment;

public class Branding_ReportAdapter extends FragmentPagerAdapter {
    /**
     * Tab count reported to the pager; the one-argument constructor leaves it at 0, which gives an
     * empty pager.
     */
    int no_of_tabs;
    public Branding_ReportAdapter(FragmentManager fm,int no_of_tabs) {
        super(fm);
        this.no_of_tabs=no_of_tabs;
    }
    public Branding_ReportAdapter(FragmentManager fm) {
        super(fm);

    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                POSTrackingReport_Fragment frg1 = new POSTrackingReport_Fragment();
                return frg1;
            case 1:
                POS_installationReport_Fragment tab2=new POS_installationReport_Fragment();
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
