/*
 * Starts the app under Robolectric as a launcher would, by resolving the manifest's launcher
 * intent, building that activity and setting it up. It then walks the activity's content view tree
 * depth first and prints one line per view: its class, its resource entry name when it has an id,
 * and, for text views, the text.
 */
package com.dratero.sqebook391sq;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, the host's part only: Robolectric opens the manifest's launcher activity, with
 * the application class the manifest names, and prints what that screen shows.
 * Run by: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // An app whose manifest has no launcher entry gets a null intent here, and the next line
        // then fails with a NullPointerException.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // setup() runs create, start, post-create, resume and visible, so the printed views are
        // those the activity holds after its first resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println(application.getClass().getSimpleName() + " opened "
                + activity.getClass().getSimpleName() + ", which shows:");
        // android.R.id.content is the frame that receives whatever setContentView added, so the
        // window decor is left out of the print.
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Buttons and edit fields extend TextView, so their text prints too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Children print in index order, each two spaces deeper than its parent.
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                print(((ViewGroup) view).getChildAt(child), indent + "  ");
            }
        }
    }
}
