/*
 * Robolectric tests that drive DisplayActivity through intents, the InAppData preferences, clicks,
 * dispatched touch events and drawer actions, then read the results back from its views.
 * Preferences written by one activity are read by the next one built in the same test, which is
 * how the saved-page behaviour is checked. The expected pages follow the book's order: page 1 is
 * THE PREFACE, pages 2, 3 and 6 belong to CHAPTER 1, page 7 is CHAPTER 2, and the last page, 106,
 * is The Remarkable Rocket.
 */
package com.dratero.sqebook391sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The reader as the host opens it: pages, settings, page turning, More, the drawer and BACK. */
@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    /**
     * Extras are attached only when pageNo is non-null, so open(title, null) acts as a plain
     * launch. setup() takes the activity through create, start and resume before it is returned.
     */
    private DisplayActivity open(String title, String pageNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class);
        if (pageNo != null) {
            intent.putExtra("Title", title).putExtra("PageNo", pageNo);
        }
        return Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
    }

    private String text(DisplayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the title, the page-number view and the content's ending. For pageNo 7 the content
     * must end with the text ", page 7." and a newline, as in the full string checked by the first
     * test.
     */
    private void assertPage(DisplayActivity activity, String title, String pageNo) {
        assertEquals(title, text(activity, R.id.txtDisplayTitle));
        assertEquals(pageNo, text(activity, R.id.tvPageNo));
        assertTrue(text(activity, R.id.txtDisplayContent).endsWith(", page " + pageNo + ".\n"));
    }

    private Intent nextStarted() {
        // Pops the oldest intent the shadow application recorded as started, or returns null when
        // none remains, so each call sees the next launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the drawer's slide animation run to its end, as drawing would. */
    private void settle(DrawerLayout drawer) {
        // Ten 100 ms steps advance one second of main-looper time. Calling computeScroll after
        // each step lets the drawer move, because no frames are drawn.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void showsPageFromExtrasThenResumesSavedPageAlsoAfterRotation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("Title", "CHAPTER 2").putExtra("PageNo", "7");
        // The controller is kept so that this same activity can be recreated later.
        ActivityController<DisplayActivity> controller = Robolectric.buildActivity(DisplayActivity.class, intent).setup();
        DisplayActivity activity = controller.get();
        assertPage(activity, "CHAPTER 2", "7");
        assertEquals("\n\t\tPlaceholder text of CHAPTER 2, page 7.\n", text(activity, R.id.txtDisplayContent));
        // A second reader opened with no extras must still show page 7, read back from what the
        // first reader saved.
        assertPage(open(null, null), "CHAPTER 2", "7");

        activity.findViewById(R.id.btnNext).performClick();
        // recreate() rebuilds the activity with the same intent, which still carries PageNo 7, yet
        // page 8 must be shown: the page turned to takes precedence over the extras.
        assertPage(controller.recreate().get(), "CHAPTER 2", "8");
    }

    @Test
    public void appliesSavedFontSizeColoursAndFormat() {
        // Every setting is stored as a string: colours as Integer.toString of the ARGB int, and
        // format index 3, which must give bold italic. commit() writes synchronously, so the
        // activity built next reads these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("InAppData", 0).edit()
                .putString("PageNo", "1").putString("Title", "THE PREFACE").putString("FontSize", "24")
                .putString("FontColor", Integer.toString(Color.YELLOW))
                .putString("BGColor", Integer.toString(Color.BLUE))
                .putString("FontFormatSpinnerIndex", "3").commit();
        DisplayActivity activity = open(null, null);
        TextView content = activity.findViewById(R.id.txtDisplayContent);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected pixel size is 24 scaled by display density; at density 2 that is 48, with a
        // tolerance of 0.01 for float rounding.
        assertEquals(24 * density, content.getTextSize(), 0.01);
        assertEquals(Color.YELLOW, content.getCurrentTextColor());
        // The title must take the font colour as well as the body text.
        assertEquals(Color.YELLOW, ((TextView) activity.findViewById(R.id.txtDisplayTitle)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) activity.findViewById(R.id.layout_background).getBackground()).getColor());
        assertEquals(Typeface.BOLD_ITALIC, content.getTypeface().getStyle());
    }

    @Test
    public void nextPreviousAndSwipesTurnOnePageAndStopAtTheEnds() {
        DisplayActivity activity = open("THE PREFACE", "1");
        // Previous on page 1 must leave the page unchanged, because the clamp holds the index at
        // 0.
        activity.findViewById(R.id.btnPrevious).performClick();
        assertPage(activity, "THE PREFACE", "1");
        activity.findViewById(R.id.btnNext).performClick();
        assertPage(activity, "CHAPTER 1", "2");
        assertEquals("2", activity.currentPage.pageNo);
        // A right-to-left swipe moves forward one page, and the left-to-right swipe below moves
        // back one.
        swipe(activity, 900, 100);
        assertPage(activity, "CHAPTER 1", "3");
        swipe(activity, 100, 900);
        assertPage(activity, "CHAPTER 1", "2");

        // Next must cross from CHAPTER 1's page 6 into CHAPTER 2, and on page 106 it must stay
        // put.
        activity = open("CHAPTER 1", "6");
        activity.findViewById(R.id.btnNext).performClick();
        assertPage(activity, "CHAPTER 2", "7");
        activity = open("The Remarkable Rocket.", "106");
        activity.findViewById(R.id.btnNext).performClick();
        assertPage(activity, "The Remarkable Rocket.", "106");
    }

    private void swipe(DisplayActivity activity, float fromX, float toX) {
        // Sends down, move and up at y 500 over 100 ms. A move of 800 pixels with no vertical
        // change clears the filter's 100-pixel minimum, and 800 pixels in 100 ms is fast enough
        // for the detector to report a fling.
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 500, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 500, 0));
    }

    @Test
    public void moreOpensMoreBooks() {
        // The More button must start SeriesActivity, checked through the component of the next
        // recorded launch.
        open(null, null).findViewById(R.id.btnMore).performClick();
        assertEquals(SeriesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void menuIconOpensDrawerWhoseItemsOpenTheirScreens() {
        DisplayActivity activity = open(null, null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu icon is reached as an ImageButton child of the toolbar, so clicking every such
        // child covers it.
        for (int child = 0; child < toolbar.getChildCount(); child++) {
            if (toolbar.getChildAt(child) instanceof ImageButton) {
                toolbar.getChildAt(child).performClick();
            }
        }
        // The drawer opens with an animation, so it only reports open after settle.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the NavigationView's item listener, as a tap on the
        // item would.
        navigation.getMenu().performIdentifierAction(R.id.nav_index, 0);
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.nav_more, 0);
        assertEquals(SeriesActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Selecting an item must also close the drawer once its animation finishes.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** The reader, recording where it asks the host to navigate up to. */
    public static class UpRecordingDisplayActivity extends DisplayActivity {
        /**
         * Stays null until navigateUpTo is called, and then holds the last intent passed to it.
         */
        public Intent upIntent;

        @Override
        public boolean navigateUpTo(Intent upIntent) {
            this.upIntent = upIntent;
            // Calling super keeps the real navigation behaviour while the intent is recorded.
            return super.navigateUpTo(upIntent);
        }
    }

    @Test
    public void backClosesOpenDrawerThenNavigatesUpToLaunchScreen() {
        // Built without an intent, so no extras are involved.
        UpRecordingDisplayActivity activity = Robolectric.buildActivity(UpRecordingDisplayActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is already open before the first BACK.
        drawer.openDrawer(GravityCompat.START, false);
        // The first BACK must only close the drawer; upIntent stays null because navigateUpTo is
        // not reached.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(activity.upIntent);
        // With the drawer closed, BACK must navigate up, targeting MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), activity.upIntent.getComponent().getClassName());
    }
}
