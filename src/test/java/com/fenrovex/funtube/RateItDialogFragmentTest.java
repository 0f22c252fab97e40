/*
 * Checks the launch-counting prompt of RateItDialogFragment over repeated launches of
 * Main2Activity, finding it by its rateit fragment tag. The launch count lives in preferences and
 * carries over between launches within a test, which makes the fifth and tenth launches prompt.
 */
package com.fenrovex.funtube;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrovex.funtube.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateItDialogFragmentTest {
    private static DialogFragment prompt(Main2Activity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rateit");
    }

    /** Launches the app n times and gives the last launch. */
    private static Main2Activity launches(int n) {
        Main2Activity activity = null;
        for (int i = 0; i < n; i++) {
            activity = launchMain2().get();
        }
        return activity;
    }

    @Test
    public void fifthLaunchPromptsAndRateNowStoresTheAnswerOpensTheMarketAndEndsThePrompts() {
        // Four launches leave the count at 4, so there is no prompt yet.
        assertNull(prompt(launches(4)));
        Main2Activity fifth = launchMain2().get();
        AlertDialog dialog = (AlertDialog) prompt(fifth).getDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, fifth.getRate());
        Intent market = shadowOf(fifth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=tasty.recipes.bien.spanish.cooking.food", market.getDataString());
        // Five more launches bring the count to 10, a multiple of 5, yet no prompt appears because
        // getRate is now 2 rather than 0.
        assertNull(prompt(launches(5)));
    }

    @Test
    public void laterAsksAgainOnTheTenthLaunchAndNoThanksStoresTheAnswer() {
        AlertDialog later = (AlertDialog) prompt(launches(5)).getDialog();
        later.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(later.isShowing());
        // Later stores nothing, so launches six to ten bring the prompt back on the tenth.
        Main2Activity tenth = launches(5);
        AlertDialog noThanks = (AlertDialog) prompt(tenth).getDialog();
        noThanks.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, tenth.getRate());
        assertNull(shadowOf(tenth).getNextStartedActivity());
    }
}
