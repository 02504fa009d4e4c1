/*
 * Supplies the pages of the new-registration report pager: position 0 is today's report and
 * position 1 the month report. AttachedPagesAdapter gives the page count from no_of_tabs.
 */
package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import brasania.lazzaso.fragments.New_RegistrationTodayReport;
import brasania.lazzaso.fragments.New_RegistrationMonthReport;

public class New_Registration_Adapter extends AttachedPagesAdapter {
    public New_Registration_Adapter(FragmentManager fm,int no_of_tabs) {
        super(fm, no_of_tabs);
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                New_RegistrationTodayReport frg1 = new New_RegistrationTodayReport();
                return frg1;
            case 1:
                New_RegistrationMonthReport tab2=new New_RegistrationMonthReport();
                return tab2;
            default:
                // No page exists past position 1; no_of_tabs must therefore be 2 or less.
                return null;
        }

    }
}
