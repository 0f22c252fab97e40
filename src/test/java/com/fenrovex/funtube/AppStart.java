/*
 * Starts the app under Robolectric the way the launcher would: it asks the package manager for the
 * package's launch intent, builds that activity through create, start, resume and visible, then
 * drains the main looper so that posted work runs. It then prints the activity's class name, the
 * action bar title when the activity is an AppCompatActivity, whether a dialog is showing, the
 * drawer menu titles when it is a Main2Activity, and the title of each list row.
 */
package com.fenrovex.funtube;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (not a test; surefire's default names skip it): launches the manifest's
 * launcher activity as the system does and prints what its screen shows. Run it with the start
 * command of the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException at once if the launcher class named in the manifest
        // is not an Activity, before buildActivity is reached.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().visible().get();
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("== " + launcher.getSimpleName());
        if (activity instanceof AppCompatActivity) {
            System.out.println("Toolbar: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog shown: the language picker");
        }
        if (activity instanceof Main2Activity) {
            Menu drawer = ((Main2Activity) activity).navMenu;
            for (int i = 0; i < drawer.size(); i++) {
                System.out.println("Drawer: " + drawer.getItem(i).getTitle());
            }
        }
        ListView list = (ListView) activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row, so each title can be read
            // without a layout pass over the list.
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title);
            System.out.println("Row " + (i + 1) + ": " + row.getText());
        }
    }
}
