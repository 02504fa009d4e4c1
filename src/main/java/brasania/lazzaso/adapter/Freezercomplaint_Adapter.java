/*
 * Builds the two pages of the freezer complaint pager: Newcomplaint at position 0 and
 * Pendingcomplaint at position 1. The page count is the no_of_tabs value given to
 * AttachedPagesAdapter.
 */
package brasania.lazzaso.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import brasania.lazzaso.Newcomplaint;
import brasania.lazzaso.Pendingcomplaint;

public class Freezercomplaint_Adapter extends AttachedPagesAdapter {
    public Freezercomplaint_Adapter(FragmentManager fm,int no_of_tabs) {
        super(fm, no_of_tabs);
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Newcomplaint frg1 = new Newcomplaint();
                return frg1;
            case 1:
                Pendingcomplaint tab2=new Pendingcomplaint();
                return tab2;
            default:
                // Any position past 1 returns null, so the pager must be given no more than 2
                // tabs.
                return null;
        }

    }
}
