/*
 * Provides monthly visit report tabs for OB, zero OB, courtesy and new outlet visits, each as a
 * new fragment with a title. The tab count comes from the constructor, while getItem and the
 * titles array cover only positions 0 to 3, so the count passed in must not exceed 4. No state is
 * saved, and every page answers POSITION_NONE, so pages are rebuilt on notifyDataSetChanged.
 */
package brasania.lazzaso.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import brasania.lazzaso.fragments.Courtesy_Visit_Monthly_Fragment;
import brasania.lazzaso.fragments.New_Outlet_Visit_MOnthly_Fragment;
import brasania.lazzaso.fragments.OB_Visit_Report_MOnthly_Fragment;
import brasania.lazzaso.fragments.Zero_ob_Visit_Monthly_Fragment;

public class Monthly_sales_Adapter extends AttachedPagesAdapter {
    /**
     * Stays 0 when the one-argument constructor is used, which leaves the pager empty.
     */
    int no_of_tabs;
    public Monthly_sales_Adapter(FragmentManager fm) {
        super(fm);

    }
    public Monthly_sales_Adapter(FragmentManager fm,int no_of_tabs) {
        super(fm);
        this.no_of_tabs=no_of_tabs;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                OB_Visit_Report_MOnthly_Fragment frg5 =new OB_Visit_Report_MOnthly_Fragment();
                return frg5;
            case 1:
                Zero_ob_Visit_Monthly_Fragment tab2=new Zero_ob_Visit_Monthly_Fragment();
                return tab2;
            case 2:
                Courtesy_Visit_Monthly_Fragment tabc=new Courtesy_Visit_Monthly_Fragment();
                return tabc;
            case 3:
                New_Outlet_Visit_MOnthly_Fragment tabo=new New_Outlet_Visit_MOnthly_Fragment();
                return tabo;
            default:
                // A position of 4 or more yields null here and throws in getPageTitle.
                return null;
        }

    }
  /**
   * Indexed in step with getItem's cases, so the two must change together.
   */
  String[] titles = { "OB Visits","Zero OB Visits", "Courtesy Visits", "New Outlet Visits"};
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public int getCount() {
        return no_of_tabs;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so each data change recreates all pages through getItem.
        return POSITION_NONE;
    }
}
