/*
 * Tests MainActivity, which lists videos from the bfast, diserts and r4ways tables of the funtube
 * database and offers a text search and two link buttons. launchWithRows launches once so the
 * tables exist, inserts seven rows, then launches again to list them. The expected lists fix which
 * rows each table keeps, their order and what the search matches. A subclass whose cursor factory
 * records every cursor checks that the search closes each one.
 */
package com.fenrovex.funtube;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fenrovex.funtube.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the list is filled when
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A first launch creates the tables; the rows go in; the second launch lists them. */
    private static MainActivity launchWithRows() {
        // Both launches share the database file; the first launch's activity serves only to open
        // it.
        SQLiteDatabase db = launch().openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        String[][] rows = {
                {"bfast", "Toast", "toastVideo1", "2017-01-04T08:00:00.000Z", "crispy toast"},
                {"bfast", "Waffles", "waffleVide1", "2017-01-02T08:00:00.000Z", "crispy waffles"},
                {"bfast", "Porridge", "porridgeVi1", "2017-01-01T08:00:00.000Z", "warm oats"},
                {"bfast", "Muffins", "muffinVide1", "2017-01-03T08:00:00.000Z", "soft muffins"},
                {"diserts", "null", "removedVid1", "2016-01-01T08:00:00.000Z", "crispy nothing"},
                {"diserts", "Brownies", "brownieVid1", "2017-02-01T08:00:00.000Z", "fudgy brownies"},
                {"r4ways", "Rice 4 Ways", "riceVideo01", "2017-03-01T08:00:00.000Z", "crispy rice"}};
        for (String[] row : rows) {
            // The table name is concatenated because a bind argument cannot name a table; it comes
            // only from the array above.
            db.execSQL("insert into " + row[0] + " values(?,?,?,?)", new Object[] {row[1], row[2], row[3], row[4]});
        }
        db.close();
        return launch();
    }

    @Test
    public void freshInstallStartsWithAnEmptyList() {
        assertEquals(0, rows(launch()).size());
    }

    @Test
    public void listShowsTheThreeEarliestOfEachTableLatestFirst() {
        // In bfast, by date, the rows are Porridge 01, Waffles 02, Muffins 03 and Toast 04. Its
        // three earliest are shown latest first as Muffins, Waffles, Porridge, and Toast is
        // dropped. Rice 4 Ways (March) comes before them and Brownies (February) after, so tables
        // are listed as blocks, not merged by date.
        assertEquals(Arrays.asList("Rice 4 Ways", "Muffins", "Waffles", "Porridge", "Brownies"), rows(launchWithRows()));
    }

    @Test
    public void searchKeepsMatchingDescriptionsAndAResultOpensItsVideo() {
        MainActivity activity = launchWithRows();
        ((EditText) activity.findViewById(R.id.inputSearch)).setText("crispy");
        // Search covers every stored row: Toast, dropped from the plain list, matches crispy,
        // while crispy nothing belongs to the removed row and stays out.
        assertEquals(Arrays.asList("Rice 4 Ways", "Waffles", "Toast"), rows(activity));
        clickRow(activity, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingVideo.class.getName(), opened.getComponent().getClassName());
        assertEquals("toastVideo1", opened.getStringExtra("vid"));
        assertEquals("Toast", opened.getStringExtra("title"));
        assertEquals("crispy toast", opened.getStringExtra("description"));
        assertEquals("2017-01-04T08:00:00.000Z", opened.getStringExtra("date"));

        ((EditText) activity.findViewById(R.id.inputSearch)).setText("");
        // Empty text gives 6 rows, every row except the removed one, where the unsearched list
        // gave 5.
        assertEquals(6, rows(activity).size());
    }

    /** MainActivity whose database keeps each cursor it hands out, so that a test can see it closed. */
    public static class CursorKeepingMainActivity extends MainActivity {
        /**
         * Filled by the factory on each query, so the test can inspect every cursor afterwards.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
            // The lambda is the CursorFactory; it builds the SQLiteCursor itself so that it can
            // keep a reference before returning it.
            return super.openOrCreateDatabase(name, mode, (db, driver, table, query) -> {
                Cursor cursor = new SQLiteCursor(driver, table, query);
                cursors.add(cursor);
                return cursor;
            });
        }
    }

    @Test
    public void searchClosesTheCursorsOfEachKeystroke() {
        CursorKeepingMainActivity activity = Robolectric.buildActivity(CursorKeepingMainActivity.class).setup().get();
        // Clearing drops the cursors of the launch; the single text change is expected to run
        // seven queries, and each of their cursors must then be closed.
        activity.cursors.clear();
        ((EditText) activity.findViewById(R.id.inputSearch)).setText("crispy");
        assertEquals(7, activity.cursors.size());
        for (Cursor cursor : activity.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void rowTapOpensItsVideoAndWithoutNetworkToasts() {
        MainActivity activity = launchWithRows();
        clickRow(activity, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("muffinVide1", opened.getStringExtra("vid"));
        assertEquals("2017-01-03T08:00:00.000Z", opened.getStringExtra("date"));

        assertTapWithoutNetworkToasts(activity, 1);
    }

    @Test
    public void shareAndRateUsButtonsOpenTheirLinks() {
        MainActivity activity = launch();
        // The buttons are found by position, as the second child of the search field's parent,
        // with share first and rate second; reordering that layout breaks this lookup.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.inputSearch).getParent()).getChildAt(1);
        Button share = (Button) buttons.getChildAt(0);
        Button rate = (Button) buttons.getChildAt(1);
        assertEquals("Share", share.getText().toString());
        assertEquals("Rate us", rate.getText().toString());

        share.performClick();
        Intent shareIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shareIntent.getAction());
        assertTrue(shareIntent.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php?u="));
        rate.performClick();
        Intent rateIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rateIntent.getAction());
        assertEquals("market://details?id=com.appstorm.tastyrecipes", rateIntent.getDataString());
    }
}
