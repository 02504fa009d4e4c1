/*
 * Supplies the pages of the plan-versus-actual report pager: position 0 is the today report and
 * position 1 the month report. AttachedPagesAdapter takes the page count from no_of_tabs.
 */
package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import brasania.lazzaso.reports.PlanVsActualTodayReport;
import brasania.lazzaso.reports.PlanVsActualMonthReport;

public class PlanVsActual_Adapter extends AttachedPagesAdapter {
    public PlanVsActual_Adapter(FragmentManager fm,int no_of_tabs) {
        super(fm, no_of_tabs);
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                PlanVsActualTodayReport frg1 = new PlanVsActualTodayReport();
                return frg1;
            case 1:
                PlanVsActualMonthReport tab2=new PlanVsActualMonthReport();
                return tab2;
            default:
                // Positions past 1 have no page, so no_of_tabs must not exceed 2.
                return null;
        }

    }
}
