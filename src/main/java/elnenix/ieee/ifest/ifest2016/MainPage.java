/*
 * Builds the day pager and its tab strip, then wires three buttons to other screens. The pager
 * gets its adapter before the tabs are bound to it. The colourizer is also set before
 * setViewPager, because SlidingTabLayout reads the adapter's titles and calls the colourizer while
 * it builds and marks its tabs.
 */
package elnenix.ieee.ifest.ifest2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The launcher: the fest's schedule, one tab a day, and the way to the events list, the contacts
 * and the log-in. Those three screens come back here by starting MainPage anew on back press, so
 * it finishes when it opens them.
 */
public class MainPage extends BaseActivity {
    ViewPager pager;
    ViewPagerAdapter adapter;
    SlidingTabLayout tabs;
    /**
     * Titles holds one label per tab and Numboftabs counts them; both go to the adapter
     * separately, so a change to one needs the same change to the other.
     */
    CharSequence Titles[] = {"Pre", "Day 1", "Day 2", "Day 3"};
    int Numboftabs = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, Numboftabs, this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);

        tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab gets the same colour, whatever its position.
                return getResources().getColor(R.color.tabsScrollColor);
            }
        });
        tabs.setViewPager(pager);

        findViewById(R.id.events).setOnClickListener(open(Event.class));
        findViewById(R.id.contacts).setOnClickListener(open(Contact.class));
        findViewById(R.id.login).setOnClickListener(open(Login.class));
    }

    /**
     * Each listener starts the given activity and then finishes this one, so the target screen
     * replaces MainPage instead of stacking over it.
     */
    private View.OnClickListener open(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainPage.this, screen));
                finish();
            }
        };
    }
}
