/*
 * Robolectric tests for IndexActivity's contents list, SeriesActivity's list, and the ad fields
 * the three screens hold, checked through started intents and log lines tagged Ads. adLogs counts
 * only messages that match exactly, and calling ShadowLog.clear before an action limits the count
 * to that action.
 */
package com.dratero.sqebook391sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The table of contents, the more-books list, and the activities' own ad logic on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private long adLogs(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void contentsRowTapOpensReaderAtThatPageAndShowsHeldInterstitial() {
        // The contents list must have 26 rows, with row 2 titled CHAPTER 2.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ListView list = activity.listView;
        assertEquals(26, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("CHAPTER 2", ((TextView) row).getText().toString());

        // The object held before the tap is kept so the test can show that it gets replaced.
        c.c.b.a.a.z.a_2 held = activity.interstitialAd;
        assertNotNull(held);
        ShadowLog.clear();
        // Position 2 and id 2 agree because the adapter's ids are positions. The tap must open the
        // reader at CHAPTER 2, page 7, log exactly one showing on IndexActivity, and leave a
        // different, non-null object in interstitialAd.
        list.performItemClick(row, 2, 2);
        Intent intent = nextStarted();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CHAPTER 2", intent.getStringExtra("Title"));
        assertEquals("7", intent.getStringExtra("PageNo"));
        assertEquals(1, adLogs("full-screen ad example-interstitial shown on IndexActivity"));
        assertNotNull(activity.interstitialAd);
        assertNotSame(held, activity.interstitialAd);
    }

    @Test
    public void moreBooksRowTapOpensPairedStorePage() {
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // A RecyclerView creates no child views until it is measured and laid out, so it is sized
        // to 1080 by 1920 pixels first, where all three rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertEquals("Example Fairy Tales", ((TextView) list.getChildAt(1)).getText().toString());
        // Row 1's name and the package opened by its click must come from the same index of the
        // two arrays.
        list.getChildAt(1).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.fairytales", intent.getDataString());
    }

    @Test
    public void bannerEventsOtherThanLoadedOrFailedRequestANewBannerUntilTheScreenIsDestroyed() {
        ActivityController<?>[] screens = {
                Robolectric.buildActivity(IndexActivity.class).setup(),
                Robolectric.buildActivity(SeriesActivity.class).setup(),
                Robolectric.buildActivity(DisplayActivity.class).setup()};
        c.c.b.a.a.i[] banners = {((IndexActivity) screens[0].get()).adView,
                ((SeriesActivity) screens[1].get()).adView, ((DisplayActivity) screens[2].get()).adView};
        for (int screen = 0; screen < screens.length; screen++) {
            c.c.b.a.a.i banner = banners[screen];
            ShadowLog.clear();
            // The listener's methods are called directly: e() and c(m) must log no banner request,
            // while O(), b() and f() must log one each, three in total.
            banner.adListener.e();
            banner.adListener.c(new c.c.b.a.a.m());
            assertEquals(0, adLogs("banner request"));
            banner.adListener.O();
            banner.adListener.b();
            banner.adListener.f();
            assertEquals(3, adLogs("banner request"));
            // After pause, stop and destroy, in lifecycle order, the banner's adListener must be
            // null.
            screens[screen].pause().stop().destroy();
            assertNull(banner.adListener);
        }
    }

    @Test
    public void failedInterstitialLoadIsRetriedOnlyAtTheNextTap() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is saved so it can be restored halfway through the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, both DisplayActivity and IndexActivity must finish setup with no
        // interstitialAd.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(Robolectric.buildActivity(DisplayActivity.class).setup().get().interstitialAd);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNull(activity.interstitialAd);

        // Once the network is back, a single tap on row 0 must leave a held object without the
        // activity being rebuilt.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ListView list = activity.listView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNotNull(activity.interstitialAd);
    }
}
