/*
 * Click listener that starts SeriesActivity from the activity given at construction, and keeps no
 * other state.
 */
package app.ebook.reader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dratero.sqebook391sq.SeriesActivity;

/**
 * Opens the more-books list.
 */
public class MoreButtonListener implements View.OnClickListener {

    public Activity activity;

    public MoreButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The explicit intent carries no extras, and the stored activity serves as both the
        // context and the launcher.
        activity.startActivity(new Intent(activity, SeriesActivity.class));
    }
}
