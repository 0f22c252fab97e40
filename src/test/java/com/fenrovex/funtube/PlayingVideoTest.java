/*
 * Drives Main2Activity and PlayingVideo together: a row tap's intent is fed to a PlayingVideo, and
 * the list screen is restarted as if the user came back. The tests cover what the player shows,
 * adding a favorite, the rating alert after three videos, and the branch taken after one. The
 * static count and once fields link the two activities and are reset before each test.
 */
package com.fenrovex.funtube;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenrovex.funtube.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayingVideoTest {
    @Before
    public void reset() {
        PlayingVideo.count = 0;
        Main2Activity.once = true;
    }

    /** Taps row n of the main list and opens the video screen with the intent that the tap started. */
    private static PlayingVideo openRow(ActivityController<Main2Activity> main, int n) {
        clickRow(main.get(), n);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        // Pausing and stopping stands for leaving the list for the player, so that a later
        // restart, start and resume replays the return.
        main.pause().stop();
        return Robolectric.buildActivity(PlayingVideo.class, opened).setup().get();
    }

    private static AlertDialog promptAfterThreeVideos(ActivityController<Main2Activity> main) {
        for (int n = 0; n < 3; n++) {
            openRow(main, n);
            // After three returns, PlayingVideo.count is 3, the value at which the list shows its
            // rating alert.
            main.restart().start().resume();
        }
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void rowOpensThePlayerWithTheVideoTitleAndDescription() {
        ActivityController<Main2Activity> main = launchMain2();
        PlayingVideo video = openRow(main, 2);
        Main2Activity activity = main.get();
        WebView webView = (WebView) video.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/embed/" + activity.vid[2], shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity.title[2], ((TextView) video.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.description[2], ((TextView) video.findViewById(R.id.description)).getText().toString());
        // One player was created, and the reset started the count at 0.
        assertEquals(1, PlayingVideo.count);
    }

    @Test
    public void addedVideoShowsInFavorites() {
        ActivityController<Main2Activity> main = launchMain2();
        PlayingVideo video = openRow(main, 0);
        video.findViewById(R.id.addfav).performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        main.restart().start().resume();

        Main2Activity activity = main.get();
        String title = video.title;
        activity.navMenu.performIdentifierAction(R.id.nav_favs, 0);
        assertEquals(java.util.Arrays.asList(title), rows(activity));
        clickRow(activity, 0);
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(video.vid, reopened.getStringExtra("vid"));
        assertEquals(video.date, reopened.getStringExtra("date"));
        assertEquals(video.description, reopened.getStringExtra("description"));
    }

    @Test
    public void yesOnThePromptAfterThreeVideosStoresTheAnswerAndOpensTheMarket() {
        ActivityController<Main2Activity> main = launchMain2();
        promptAfterThreeVideos(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, main.get().getRate());
        Intent market = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("market://details?id=tasty.recipes.bien.spanish.cooking.food", market.getDataString());
    }

    @Test
    public void noStoresTheAnswerAndLaterPutsTheCountBack() {
        ActivityController<Main2Activity> main = launchMain2();
        promptAfterThreeVideos(main).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // Later sets count to -10, so thirteen more videos are needed before it reaches 3 again,
        // and the stored rate value stays 0.
        assertEquals(-10, PlayingVideo.count);
        assertEquals(0, main.get().getRate());

        // Set back by hand so that three more videos bring the alert back.
        PlayingVideo.count = 0;
        promptAfterThreeVideos(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, main.get().getRate());
        // No thanks stores 2 as Rate now does, but starts no activity.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void comingBackFromOneVideoTakesTheInterstitialBranch() {
        ActivityController<Main2Activity> main = launchMain2();
        openRow(main, 0);
        // Opening a video clears once; resuming the list sets it back, and with count at 1 no
        // rating alert appears.
        assertFalse(Main2Activity.once);
        main.restart().start().resume();
        assertTrue(Main2Activity.once);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
