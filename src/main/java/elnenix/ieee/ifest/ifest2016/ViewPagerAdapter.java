package elnenix.ieee.ifest.ifest2016;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

/**
 * Supplies the day lists to the pager: positions 0 to 2 give Pre, Tab1 and Tab2, and every higher
 * position gives Tab3.
 */
class ViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
    Context context;


    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs, Context context) {
        super(fm);

        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
        this.context = context;

    }

    //This method return the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {


        // Called whenever a page must be built, so each call makes a new fragment.
        if (position == 0)// if the position is 0 we are returning the First tab
        {
            Pre pre = new Pre(context);
            Log.d("pretasb", "" + position);
            return pre;

        } else if (position == 1)
        {
            Tab1 tab1 = new Tab1(context);
            Log.d("TABASAS1", "" + position);
            return tab1;
        } else if (position == 2) {
            Tab2 tab2 = new Tab2(context);
            Log.d("TABMNSIA2", "" + position);
            return tab2;

        } else {

            Tab3 tab3 = new Tab3(context);
            Log.d("TASBSABA3", "" + position);
            return tab3;
        }
    }


    // This method return the titles for the Tabs in the Tab Strip

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles needs at least NumbOfTabs entries, or this throws for the last pages.
        return Titles[position];
    }

    // This method return the Number of tabs for the tabs Strip

    @Override
    public int getCount() {
        // getItem is only called for positions below this count.
        return NumbOfTabs;
    }
}
