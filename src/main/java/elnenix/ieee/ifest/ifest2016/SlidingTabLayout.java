/*
 * Keeps one TextView per page inside a horizontal LinearLayout that scrolls. setViewPager builds
 * the tabs from the pager's adapter, makes each tap set the pager's current item, and listens for
 * page changes. markTab then colours the selected tab and scrolls the strip to it, whether the
 * change came from a tap, a swipe or code. distributeEvenly and the colourizer are both read
 * during setViewPager, so both must be set before it.
 */
package elnenix.ieee.ifest.ifest2016;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page title of a ViewPager. A tap on a tab shows its page, and the tab of
 * the page on show is marked in the colour that the TabColorizer gives for it.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final LinearLayout tabStrip;
    private boolean distributeEvenly;
    private TabColorizer tabColorizer;

    public SlidingTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport the strip stretches to the scroll view's width when its tabs are
        // narrower, which the even split needs to have any width to share.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    // true: the tabs share the strip's width evenly instead of each taking the width of its title
    public void setDistributeEvenly(final boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(final TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clearing first keeps a second call from leaving the old tabs beside the new ones.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Sixteen density-independent pixels turned into pixels: on a screen of density 2.0 that
        // is 32 pixels on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each of four tabs a quarter of the strip. Otherwise each
            // tab is as wide as its title, and the strip can scroll.
            tabStrip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // Marks the tab of the page already on show, since no page change is reported for it.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(final int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setBackgroundColor(
                    i == position ? tabColorizer.getIndicatorColor(i) : Color.TRANSPARENT);
        }
        // Scrolls so the marked tab's left edge sits at the strip's left, as far as the scroll
        // range allows.
        smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
    }
}
