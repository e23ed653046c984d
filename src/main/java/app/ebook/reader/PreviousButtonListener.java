/*
 * Reuses NextButtonListener's lookup and clamping, and overrides only the click so that it turns
 * with a step of minus one.
 */
package app.ebook.reader;

import android.view.View;

import com.dratero.sqebook391sq.DisplayActivity;

/**
 * Shows the page before the one saved as PageNo, in pageList's order. The first page stays.
 */
public class PreviousButtonListener extends NextButtonListener {

    public PreviousButtonListener(DisplayActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        turn(-1);
    }
}
