package brasania.lazzaso.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Pager adapter of the tab screens whose pages load in setUserVisibleHint, which needs their
 * activity: the page is told it is visible once finishUpdate has attached it.
 */
public abstract class AttachedPagesAdapter extends FragmentPagerAdapter {
    int no_of_tabs;
    Object primary;
    public AttachedPagesAdapter(FragmentManager fm) {
        super(fm);
    }
    public AttachedPagesAdapter(FragmentManager fm,int no_of_tabs) {
        super(fm);
        this.no_of_tabs=no_of_tabs;
    }

    @Override
    public int getCount() {
        return no_of_tabs;
    }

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
