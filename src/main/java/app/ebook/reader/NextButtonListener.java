/*
 * Finds the saved page number in the reader's pageList, moves currentPage by a signed step and
 * asks the reader to show the result. The previous-page listener reuses the same turn with a
 * negative step.
 */
package app.ebook.reader;

import android.view.View;

import com.dratero.sqebook391sq.DisplayActivity;

/**
 * Shows the page after the one saved as PageNo, in pageList's order. The last page stays.
 */
public class NextButtonListener implements View.OnClickListener {

    public DisplayActivity activity;

    public NextButtonListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        turn(1);
    }

    /**
     * Moves by step pages from the saved one, kept within the first and the last page.
     */
    public void turn(int step) {
        // The starting position is looked up by the PageNo preference, not by currentPage.
        String pageNo = activity.getPreference("PageNo");
        int last = activity.pageList.size() - 1;
        // A linear scan from the first page; if no entry matches the saved number, the method
        // returns without changing or showing anything.
        for (int index = 0; index <= last; index++) {
            if (activity.pageList.get(index).pageNo.equals(pageNo)) {
                // Clamping with 10 pages: last is 9, so step 1 from index 9 gives min(9, 10) = 9,
                // and step -1 from index 0 gives max(0, -1) = 0.
                activity.currentPage = activity.pageList.get(Math.max(0, Math.min(last, index + step)));
                activity.showPage(activity.currentPage.pageNo, activity.currentPage.group);
                return;
            }
        }
    }
}
