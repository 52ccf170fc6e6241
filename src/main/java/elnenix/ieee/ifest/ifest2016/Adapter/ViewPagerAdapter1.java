/*
 * Supplies the fragments and tab titles for a view pager. Page 0 shows Tab11 and every other index
 * shows Tab22, while the page count and the titles come from the constructor.
 */
package elnenix.ieee.ifest.ifest2016.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import elnenix.ieee.ifest.ifest2016.Tab11;
import elnenix.ieee.ifest.ifest2016.Tab22;

public class ViewPagerAdapter1 extends FragmentStatePagerAdapter {

        CharSequence Titles[];
        int NumbOfTabs;

    public ViewPagerAdapter1(final FragmentManager fm, final CharSequence[] mTitles, final int mNumbOfTabs) {
        super(fm);
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
    }

    @Override
    public Fragment getItem(final int position) {
        // With NumbOfTabs set to 3, both index 1 and index 2 would get a new Tab22.
        if (position == 0) {
            return new Tab11();
        } else {
            return new Tab22();
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Titles must hold at least NumbOfTabs entries, because the pager asks for one title per
        // counted page.
        return Titles[position];
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
