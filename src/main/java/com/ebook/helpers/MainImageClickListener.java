/*
 * Click listener holding the activity that launches DisplayActivity through an explicit intent.
 */
package com.ebook.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dratero.sqebook391sq.DisplayActivity;

/**
 * A tap on the cover opens the reader without extras, so it resumes at the saved page.
 */
public class MainImageClickListener implements View.OnClickListener {

    public Activity activity;

    public MainImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No Title or PageNo extras are added, and the launch test expects getExtras() to be null.
        activity.startActivity(new Intent(activity, DisplayActivity.class));
    }
}
