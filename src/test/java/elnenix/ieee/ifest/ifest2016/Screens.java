/*
 * Gives the tests one way to start the app, follow the activities it starts and read what they
 * show. Each action idles the main looper for two seconds of simulated time, so posted work
 * finishes before the next read. Views are found by the text they show. Lists are read by binding
 * rows through their adapters, so rows off screen count too.
 */
package elnenix.ieee.ifest.ifest2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import elnenix.ieee.ifest.ifest2016.database.Constant;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the app as a user does, follows the screens it opens and reads what they show. */
final class Screens {

    static MainPage mainPage() {
        Constant.db = null; // the database of an earlier test is gone with its files
        return show(Robolectric.buildActivity(MainPage.class).setup().get());
    }

    /** The screen that {@code from} started, after checking that it is a {@code type}. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the started intent, the new screen sees the same extras the app passed it.
        return show(Robolectric.buildActivity(type, intent).setup().get());
    }

    static <T extends Activity> T show(T activity) {
        // Two seconds of looper time let delayed and posted work run. This does not wait for other
        // threads; waitFor does that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static View find(View view, String text) {
        // The search is depth-first with parents before children, so when two views show the same
        // text the first in that order is tapped.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text on the screen, snackbars included; none that is scrolled or paged out of sight. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so the method returns before looking
        // at children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The text of the snackbar on the screen, or null. */
    static String snackbar(Activity activity) {
        // The design library gives a snackbar's message this id, so findViewById finds it while a
        // snackbar is attached.
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The list on the page that the pager shows. */
    static RecyclerView page(ViewPager pager) {
        // instantiateItem is asked for the current position, so it yields the fragment on show,
        // whose view must already exist.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
    }

    /** Row {@code position} of a list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is made on every call, apart from the list, so the row exists even when it
        // isn't on screen and reading it leaves the list unchanged.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of view {@code textId} in every row of a list. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper while the network answers, until {@code done} or ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The limit is ten real seconds. On timeout the method returns without failing, so callers
        // check the result afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling lets the main thread deliver answers the network thread has posted, and the
            // sleep gives that thread real time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
