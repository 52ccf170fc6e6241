/*
 * Checks the schedule screens from the main page down, reading rows through the lists' own
 * adapters. Each day tab lists that day's events in TSeq order and its tab is marked. The events
 * screen lists all events by Seq, and a tapped event opens its page with details and coordinators.
 * A name with a quote goes into the database and comes back through the coordinator and contact
 * queries.
 */
package elnenix.ieee.ifest.ifest2016;

import static elnenix.ieee.ifest.ifest2016.Screens.mainPage;
import static elnenix.ieee.ifest.ifest2016.Screens.next;
import static elnenix.ieee.ifest.ifest2016.Screens.page;
import static elnenix.ieee.ifest.ifest2016.Screens.row;
import static elnenix.ieee.ifest.ifest2016.Screens.rows;
import static elnenix.ieee.ifest.ifest2016.Screens.tap;
import static elnenix.ieee.ifest.ifest2016.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import elnenix.ieee.ifest.ifest2016.database.Constant;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void eachDayTabListsThatDaysEventsInTSeqOrder() {
        MainPage main = mainPage();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // The main page opens on page 0, the Pre tab, before anything is tapped.
        assertEquals(Arrays.asList("i.App (Phase 1)", "i.Ganith (Phase 1)", "i.Database (Phase 1)",
                "i.Relay (Phase 1)", "i.Electro (Phase 1)"), rows(page(pager), R.id.textN));

        tap(main, "Day 2");
        // Day 2 is the third title, so tapping it selects pager index 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("i.Quiz", "i.App (Phase 2)", "i.Cube", "i.Ganith (Phase 2)", "i.Intelligence",
                "i.Database (Phase 2)", "i.Crypt", "PaintStrike"), rows(page(pager), R.id.textN));
        assertTrue(marked(main, 2));
        assertFalse(marked(main, 3));

        // setCurrentItem fires onPageSelected, so the strip must move its mark from tab 2 to tab
        // 3.
        pager.setCurrentItem(3); // as a swipe does
        assertFalse(marked(main, 2));
        assertTrue(marked(main, 3));
    }

    /** Whether the tab of page {@code position} is marked as the selected one. */
    private static boolean marked(MainPage main, int position) {
        // Child 0 of SlidingTabLayout is its LinearLayout strip, whose children are the tab
        // TextViews in page order. markTab gives each tab a ColorDrawable background, using the
        // indicator colour for the selected one and transparent for the rest.
        View tab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position);
        return ((ColorDrawable) tab.getBackground()).getColor() == main.getResources().getColor(R.color.tabsScrollColor);
    }

    @Test
    public void eventsListsEveryEventInSeqOrderAndBackReturnsToMainPage() {
        MainPage main = mainPage();
        tap(main, "Events");
        Event events = next(main, Event.class);
        List<String> names = rows((RecyclerView) events.findViewById(R.id.recyclerview), R.id.textN);
        assertEquals(27, names.size());
        assertEquals("i.App (Phase 1)", names.get(0));
        // Seq order puts the ceremony sixth, among the competitions, not first.
        assertEquals("Inaugral", names.get(5));
        assertEquals("Closing Ceremony", names.get(26));

        events.onBackPressed();
        next(events, MainPage.class);
    }

    @Test
    public void aTapOnAnEventOpensItsPageWithAboutAndCoordinators() {
        MainPage main = mainPage();
        tap(main, "Day 2");
        // Row 2 of Day 2's list is the third in TSeq order, i.Cube, which the next screen's title
        // confirms.
        row(page((ViewPager) main.findViewById(R.id.pager)), 2).performClick();
        EventDescription event = next(main, EventDescription.class);

        assertEquals("i.Cube", ((CollapsingToolbarLayout) event.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals(R.drawable.icube, shadowOf(((ImageView) event.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        assertTrue(texts(event).containsAll(Arrays.asList("Rs. 2,000", "11 March 2016", "11:00 AM", "Room 101",
                "Solve the Rubik's cube as fast as you can.")));

        tap(event, "Co-ordinators");
        // After the tab tap the pager shows the coordinators page, whose list pairs each name with
        // its number.
        RecyclerView coordinators = page((ViewPager) event.findViewById(R.id.pager));
        assertEquals(Arrays.asList("Shreya Gupta", "Manav Patil"), rows(coordinators, R.id.name));
        assertEquals(Arrays.asList("+91 00000 10014", "+91 00000 10015"), rows(coordinators, R.id.number));
    }

    @Test
    public void anEventNameWithAQuoteReachesTheDatabaseAndBack() throws Exception {
        // Opening the main page is expected to set Constant.db, which the test then writes to
        // directly.
        mainPage();
        ContentValues row = new ContentValues();
        row.put("Name", "Hacker's Den");
        row.put("Coordinator", "Asha Menon");
        row.put("Contact", "+91 00000 30001");
        // The insert binds the apostrophe as a value, so the row holds it unchanged. The two
        // queries must then find the row by that name.
        Constant.db.getWritableDatabase().insert("ListName", null, row);

        List<JSONObject> coordinators = Constant.db.getCoordinator("Hacker's Den");
        assertEquals(1, coordinators.size());
        assertEquals("Asha Menon", coordinators.get(0).getString("Coordinator"));
        assertEquals("+91 00000 30001", Constant.db.getContact("Hacker's Den").get(0).getString("Contact"));
    }
}
