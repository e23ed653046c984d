/*
 * Robolectric tests for MainActivity that read the InAppData and apprater preferences, started
 * intents, dialogs, toasts, process kills and Ads log lines produced by launches. Each launch()
 * builds a fresh activity, and the preferences written between launches decide what the next
 * launch does.
 */
package com.dratero.sqebook391sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launch screen as the host opens it: defaults, the cover, the rate prompt, exit, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * 49 hours in milliseconds is 176,400,000, just over the two days the rate prompt waits for.
     */
    private static final long HOURS_49 = 49L * 3600 * 1000;

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void hostStartsMyApplicationThenTheLauncherActivity() {
        // The application object must be MyApplication, and the package's launcher intent must
        // resolve to MainActivity, whose cover must end up with a click listener.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dratero.sqebook391sq");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.rlMainImage).hasOnClickListeners());
    }

    @Test
    public void firstRunWritesDefaultsAndLaterRunsKeepChangesAndColourTheCover() {
        // The first launch must write the defaults: page 1, THE PREFACE, size 18, font colour -1
        // (Color.WHITE) and background -16777216 (Color.BLACK), which the cover also shows.
        assertEquals(Color.BLACK, coverColour(launch()));
        assertEquals("1", prefs("InAppData").getString("PageNo", null));
        assertEquals("THE PREFACE", prefs("InAppData").getString("Title", null));
        assertEquals("18", prefs("InAppData").getString("FontSize", null));
        assertEquals("-1", prefs("InAppData").getString("FontColor", null));
        assertEquals("-16777216", prefs("InAppData").getString("BGColor", null));
        // Changed values must survive the next launch instead of being reset to the defaults, and
        // the cover must take the stored background.
        prefs("InAppData").edit().putString("FontSize", "24").putString("PageNo", "9")
                .putString("BGColor", Integer.toString(Color.BLUE)).commit();
        assertEquals(Color.BLUE, coverColour(launch()));
        assertEquals("24", prefs("InAppData").getString("FontSize", null));
        assertEquals("9", prefs("InAppData").getString("PageNo", null));
    }

    private int coverColour(MainActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.rlMainImage).getBackground()).getColor();
    }

    @Test
    public void coverTapOpensReaderWithoutExtras() {
        launch().findViewById(R.id.rlMainImage).performClick();
        Intent intent = nextStarted();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        // The reader must be started without any extras bundle at all.
        assertNull(intent.getExtras());
    }

    @Test
    public void ratePromptNeedsSixLaunchesAndTwoDaysThenRestartsCount() {
        long now = System.currentTimeMillis();
        // Count 5 with a first-launch date of now: the next launch must not prompt, because two
        // days have not passed.
        prefs("apprater").edit().putLong("launch_count", 5).putLong("date_firstlaunch", now).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Count 4 dated 49 hours back: launch 5 shows nothing and launch 6 shows the prompt, so
        // both six launches and the age are needed.
        prefs("apprater").edit().putLong("launch_count", 4).putLong("date_firstlaunch", now - HOURS_49).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The launch after the prompt restarts the count, which ends at 1, and keeps
        // date_firstlaunch unchanged.
        launch();
        assertEquals(1, prefs("apprater").getLong("launch_count", 0));
        assertEquals(now - HOURS_49, prefs("apprater").getLong("date_firstlaunch", 0));
    }

    /** Launches with the prompt due and presses its button at index 1 (Rate), 2 (Remind) or 3 (Share). */
    private void pressPromptButton(int index) {
        // Setting IsRequiredToReset to false stops a reset carried over from an earlier prompt.
        // Count 5 plus this launch reaches 6 with the date 49 hours back, so the prompt appears.
        prefs("apprater").edit().putLong("launch_count", 5).putBoolean("IsRequiredToReset", false)
                .putLong("date_firstlaunch", System.currentTimeMillis() - HOURS_49).commit();
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root holds one ViewGroup whose children are the prompt's views, and
        // the button is taken by its child index.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(index).performClick();
        // Every button must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratePromptButtonsDoTheirJobAndClose() {
        pressPromptButton(1);
        // Rate must open the market details of the app's own package.
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.dratero.sqebook391sq", rate.getDataString());

        pressPromptButton(2);
        // Remind must start nothing.
        assertNull(nextStarted());

        pressPromptButton(3);
        // Share must be wrapped in a chooser whose inner ACTION_SEND intent carries plain text
        // ending with the package id.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dratero.sqebook391sq"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = launch();
        // The first BACK only shows the toast and arms the exit.
        activity.onBackPressed();
        assertEquals("Press BACK twice to EXIT", ShadowToast.getTextOfLatestToast());
        // 2000 ms of main-looper time lets the window expire, so the next BACK starts a new window
        // instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // A BACK right after that one is the second within the window, so it kills the process.
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void appOpenAdShowsWhenAppComesToForeground() {
        // setup brings the first activity to the foreground, which must log one app-open ad shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, shownAppOpenAds());
        // Stopping the only activity drops AppOpenManager's count to zero, so starting it again is
        // a fresh foregrounding that must log one more.
        controller.pause().stop();
        ShadowLog.clear();
        controller.restart().start().resume();
        assertEquals(1, shownAppOpenAds());
    }

    private long shownAppOpenAds() {
        return ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.equals("full-screen ad example-app-open shown on MainActivity")).count();
    }
}
