package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import brasania.lazzaso.reports.PlanVsActualTodayReport;
import brasania.lazzaso.reports.PlanVsActualMonthReport;

public class PlanVsActual_Adapter extends FragmentPagerAdapter {
    int no_of_tabs;
    Object primary;
    public PlanVsActual_Adapter(FragmentManager fm,int no_of_tabs) {
        super(fm);
        this.no_of_tabs=no_of_tabs;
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
                return null;
        }

    }

    @Override
    public int getCount() {
        return no_of_tabs;
    }

    // Both pages load in setUserVisibleHint, which needs their activity: the page is told it is
    // visible once finishUpdate has attached it.
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primary = object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (primary != null) {
            super.setPrimaryItem(container, 0, primary);
            primary = null;
        }
    }
}
