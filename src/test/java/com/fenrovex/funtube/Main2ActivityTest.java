/*
 * Exercises Main2Activity as a user would: the language picker on first launch, the drawer's
 * category, share, rate and favorites items, the toolbar search, row taps and the back key. Each
 * test reads the screen through the Screens helpers, mostly as the titles the list rows show. The
 * stored language is read back from the langselect preferences. The @Before step resets the two
 * static fields that PlayingVideo changes, so that no test inherits a count or flag left by an
 * earlier one.
 */
package com.fenrovex.funtube;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.fenrovex.funtube.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    @Before
    public void reset() {
        PlayingVideo.count = 0;
        // PlayingVideo clears once when it opens, and a false value changes what the next resume
        // of Main2Activity does.
        Main2Activity.once = true;
    }

    /**
     * Acts on the latest dialog, so it must be called while the language picker is the newest one
     * shown. A language's position is its index in langs, and the picker has to close after the
     * tap.
     */
    private static void pickLanguage(String language) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView languages = (ListView) picker.findViewById(R.id.listView);
        // langs is read from an activity made with new and never created, so it must already be
        // set at construction.
        int position = Arrays.asList(new Main2Activity().langs).indexOf(language);
        // performItemClick calls the list's item-click listener with a row made by getView, as a
        // real tap would.
        languages.performItemClick(languages.getAdapter().getView(position, null, languages), position, position);
        assertFalse(picker.isShowing());
    }

    /**
     * Null means that no language has ever been stored, which is the state Cancel leaves behind.
     */
    private static String storedLanguage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("langselect", Context.MODE_PRIVATE).getString("langselect", null);
    }

    @Test
    public void firstLaunchPickerAppliesAndStoresTheTappedLanguage() {
        Main2Activity activity = launchMain2().get();
        pickLanguage("Spanish");
        assertEquals("Spanish", storedLanguage());
        assertEquals("Desayuno", activity.navMenu.findItem(R.id.aa).getTitle());
        assertEquals("Favoritos", activity.navMenu.findItem(R.id.nav_favs).getTitle());
        List<String> rows = rows(activity);
        // The Spanish list keeps the same 20 rows that the English files give.
        assertEquals(20, rows.size());
        assertTrue(rows.contains("Panqueques esponjosos"));
    }

    @Test
    public void cancelKeepsEnglishAndTheSecondLaunchShowsNoPicker() {
        Main2Activity activity = launchMain2().get();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.buttoncancel).performClick();
        assertFalse(picker.isShowing());
        assertNull(storedLanguage());
        assertEquals("BreakFast", activity.navMenu.findItem(R.id.aa).getTitle());

        // The second launch uses the same preferences; the count of dialogs ever shown does not
        // grow, so the picker is not offered again even though the first one was cancelled.
        int shown = ShadowDialog.getShownDialogs().size();
        launchMain2();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void mainListHoldsEveryKeptEntryOfTheTenEnglishFiles() {
        List<String> rows = rows(launchMain2().get());
        assertEquals(20, rows.size());
        // The set size equal to 20 proves that no title repeats, and the entry titled Deleted
        // video has to be dropped while loading.
        assertEquals(20, new HashSet<>(rows).size());
        assertTrue(rows.containsAll(Arrays.asList("Fluffy Pancakes", "Veggie Omelette", "Banana Oat Cookies")));
        assertFalse(rows.contains("Deleted video"));
    }

    @Test
    public void drawerTitlesAndListFollowEachOfTheNineLanguages() {
        // Expected drawer titles, one for each entry of langs and in the same order, which the
        // loop depends on.
        String[] breakfast = {"\u0625\u0641\u0637\u0627\u0631", "\u65E9\u9910", "BreakFast", "Petit d\u00E9jeuner",
                "Fr\u00FChst\u00FCck", "\u0928\u093e\u0936\u094d\u0924\u093e", "Prima colazione", "\u0417\u0430\u0432\u0442\u0440\u0430\u043A", "Desayuno"};
        String[] share = {"\u062D\u0635\u0629", "\u5206\u4eab", "Share", "Partager", "Teilen", "\u0936\u0947\u092F\u0930",
                "Share", "\u0414\u043E\u043B\u044F", "Compartir"};
        String[] langs = new Main2Activity().langs;
        for (int i = 0; i < langs.length; i++) {
            // The choice is written before the launch, so the activity starts in that language.
            RuntimeEnvironment.getApplication().getSharedPreferences("langselect", Context.MODE_PRIVATE)
                    .edit().putString("langselect", langs[i]).commit();
            Main2Activity activity = launchMain2().get();
            assertEquals(langs[i], breakfast[i], activity.navMenu.findItem(R.id.aa).getTitle());
            assertEquals(langs[i], share[i], activity.navMenu.findItem(R.id.nav_share).getTitle());
            List<String> rows = rows(activity);
            assertEquals(langs[i], 20, rows.size());
            // The != is true only on a mismatch, so Fluffy Pancakes must be listed exactly when
            // the language is English.
            assertFalse(langs[i], langs[i].equals("English") != rows.contains("Fluffy Pancakes"));
        }
    }

    @Test
    public void drawerCategoryShowsThatFileAndClosesTheDrawer() {
        Main2Activity activity = launchMain2().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation; choosing the item starts the close animation,
        // which settle runs to its end.
        drawer.openDrawer(GravityCompat.START, false);
        activity.navMenu.performIdentifierAction(R.id.ff, 0);
        settle(drawer);
        // Compared as sets, so the test does not depend on row order.
        assertEquals(new HashSet<>(Arrays.asList("Creamy Tomato Pasta", "Spaghetti Carbonara")), new HashSet<>(rows(activity)));
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void searchFiltersTitlesAndDescriptionsAndClosingRestoresTheList() {
        Main2Activity activity = launchMain2().get();
        View banner = activity.findViewById(R.id.adView);
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding empties the list and makes the banner INVISIBLE, which keeps its layout space.
        assertTrue(search.expandActionView());
        assertEquals(0, rows(activity).size());
        assertEquals(View.INVISIBLE, banner.getVisibility());

        SearchView searchView = (SearchView) search.getActionView();
        // With submit false, setQuery still fires the text-change listener, and the capitals show
        // that matching ignores case.
        searchView.setQuery("CARBONARA", false);
        assertEquals(Arrays.asList("Spaghetti Carbonara"), rows(activity));
        // maple is not part of the title, so this match comes from the description, which the
        // search rows show.
        searchView.setQuery("maple", false);
        assertEquals(Arrays.asList("Fluffy Pancakes"), rows(activity));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.description).getVisibility());
        searchView.setQuery("no such recipe", false);
        assertEquals(0, rows(activity).size());

        assertTrue(search.collapseActionView());
        assertEquals(20, rows(activity).size());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rowTapOpensTheVideoWithANetworkAndToastsWithout() {
        Main2Activity activity = launchMain2().get();
        // The extras are compared with the parallel vid, title, description and date arrays at
        // index 4, which have to stay aligned with the rows.
        clickRow(activity, 4);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingVideo.class.getName(), opened.getComponent().getClassName());
        assertEquals(activity.vid[4], opened.getStringExtra("vid"));
        assertEquals(activity.title[4], opened.getStringExtra("title"));
        assertEquals(activity.description[4], opened.getStringExtra("description"));
        assertEquals(activity.date[4], opened.getStringExtra("date"));

        // Runs last because it removes the active network for the rest of the test.
        assertTapWithoutNetworkToasts(activity, 4);
    }

    @Test
    public void shareSendsTheStoreLinkAndRateUsOpensTheMarket() {
        Main2Activity activity = launchMain2().get();
        activity.navMenu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));

        activity.navMenu.performIdentifierAction(R.id.nav_rateus, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=tasty.recipes.bien.spanish.cooking.food", rate.getDataString());
    }

    @Test
    public void languageItemShowsThePickerAndAppliesTheChoiceAtOnce() {
        Main2Activity activity = launchMain2().get();
        activity.navMenu.performIdentifierAction(R.id.nav_language, 0);
        pickLanguage("German");
        assertEquals("German", storedLanguage());
        assertEquals("Fr\u00FChst\u00FCck", activity.navMenu.findItem(R.id.aa).getTitle());
        assertTrue(rows(activity).contains("Fluffige Pfannkuchen"));
    }

    @Test
    public void favoritesListsTheSavedVideosNewestFirst() {
        Main2Activity activity = launchMain2().get();
        SQLiteDatabase db = activity.openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        String insert = "insert into favs values(?,?,?,?)";
        // Rows go in out of date order (2016, 2018, 2017), so the expected Newest, Middle, Older
        // proves sorting by date, newest first, not by insertion.
        db.execSQL(insert, new Object[] {"Older", "olderVideo1", "2016-05-01T10:00:00.000Z", "first saved"});
        db.execSQL(insert, new Object[] {"Newest", "newestVide1", "2018-02-01T10:00:00.000Z", "second saved"});
        db.execSQL(insert, new Object[] {"Middle", "middleVide1", "2017-03-01T10:00:00.000Z", "third saved"});
        db.close();

        activity.navMenu.performIdentifierAction(R.id.nav_favs, 0);
        assertEquals(Arrays.asList("Newest", "Middle", "Older"), rows(activity));
        // The first row must open the 2018 video with its own vid and date, so the arrays are
        // reordered together with the titles.
        clickRow(activity, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("newestVide1", opened.getStringExtra("vid"));
        assertEquals("2018-02-01T10:00:00.000Z", opened.getStringExtra("date"));
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        Main2Activity activity = launchMain2().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer; the second, with the drawer shut,
        // finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
