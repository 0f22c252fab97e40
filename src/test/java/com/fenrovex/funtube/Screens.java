/*
 * Shared helpers for the Robolectric tests: they launch Main2Activity and drain its main looper,
 * read row titles from the listview and tap its rows, run the drawer's animation to its end, and
 * check the no-network path of a row tap.
 */
package com.fenrovex.funtube;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests: launching as the system does, reading the rows a list shows. */
final class Screens {
    static ActivityController<Main2Activity> launchMain2() {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        // Two seconds of looper time let delayed work posted during setup run before a test reads
        // the screen.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs a view's scroll animation (the drawer's slide) to its end, as drawing frames would. */
    static void settle(View view) {
        // Forty steps of 50 ms give two seconds of clock time, and computeScroll advances the
        // drawer's scroller after each step, as a frame would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.computeScroll();
        }
    }

    static List<String> rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated afresh with a null convertView, so titles are read without
            // laying out the list.
            rows.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        return rows;
    }

    static void clickRow(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Without a network, a tap on the row opens nothing and says so in a toast. */
    static void assertTapWithoutNetworkToasts(Activity activity, int position) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkAvailable return false, and the change lasts for
        // the rest of the test because the service belongs to the application.
        shadowOf(cm).setActiveNetworkInfo(null);
        clickRow(activity, position);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Check your internet connection & try again", ShadowToast.getTextOfLatestToast());
    }
}
