/*
 * Checks that exactly one launcher activity is declared in the app's own package and starts it
 * with the launcher intent. It then checks that the application is the app's own App class, that
 * the study tab starts selected, and that a click on the discover tab selects that tab.
 */
package com.zaltenex.newclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void appStartsFromItsLauncherAndShowsTheTabs() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Guards the single pick of found.get(0) below, so a second launcher entry fails here
        // rather than starting whichever activity comes first.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its tabs exist
        // and take clicks before the checks below.
        Activity home = Robolectric.buildActivity(launcher, main).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(home.findViewById(R.id.home_tab_study).isSelected());
        home.findViewById(R.id.home_tab_discover).performClick();
        assertTrue(home.findViewById(R.id.home_tab_discover).isSelected());
    }
}
