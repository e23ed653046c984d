/*
 * Measures each fling the gesture detector reports and passes only wide, mostly horizontal ones to
 * the listener as a left or right code.
 */
package app.ebook.reader;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a horizontal fling into a swipe for its listener. The activity feeds it every touch
 * while it is enabled.
 */
public class SwipeGestureFilter extends GestureDetector.SimpleOnGestureListener {

    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;
    /** Shortest horizontal move, in pixels, that counts as a swipe. */
    public static final int MIN_DISTANCE = 100;

    public boolean enabled = true;
    public GestureDetector detector;
    /** 0 passes every touch on to the views as well; 1 cancels it for them. */
    public int mode = 0;
    public SwipeListener listener;

    public SwipeGestureFilter(Activity activity, SwipeListener listener) {
        // Registering this filter with the detector routes the detector's fling callbacks to
        // onFling below.
        this.detector = new GestureDetector(activity, this);
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        float distanceX = end.getX() - start.getX();
        // A fling is rejected when its horizontal move is under 100 pixels or smaller than its
        // vertical move. Equal moves count as horizontal, so 150 across and 150 down still passes.
        if (Math.abs(distanceX) < MIN_DISTANCE || Math.abs(distanceX) < Math.abs(end.getY() - start.getY())) {
            return false;
        }
        // A negative distance means the finger ended further left: moving from x 900 to x 100
        // gives -800, which becomes SWIPE_LEFT.
        listener.onSwipe(distanceX < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
        return true;
    }

    public interface SwipeListener {
        void onSwipe(int direction);
    }
}
