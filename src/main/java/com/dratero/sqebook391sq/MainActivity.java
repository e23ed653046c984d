/*
 * Opens the app on a cover screen. On first launch it seeds the reading settings, then paints the
 * background from the stored BGColor and hands clicks to MainImageClickListener. It also counts
 * launches in a separate preferences file. Once the count and elapsed time pass their limits, it
 * builds a rate dialog in code whose three buttons are handled by helper listeners. A back press
 * must be repeated within two seconds to exit through ExitHelper.
 */
package com.dratero.sqebook391sq;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ebook.helpers.MainImageClickListener;
import com.ebook.helpers.RateAppClickListener;
import com.ebook.helpers.RemindLaterClickListener;
import com.ebook.helpers.ShareAppClickListener;

public class MainActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public RelativeLayout mainImageLayout;

    /**
     * Set by the first back press and cleared by a task posted 2000 ms later.
     */
    public boolean exitPressedOnce = false;

    @Override
    public void onBackPressed() {

        if (exitPressedOnce) {
            ExitHelper.exitApp();
        } else {
            this.exitPressedOnce = true;
            Toast.makeText(this, "Press BACK twice to EXIT", Toast.LENGTH_SHORT).show();
            // A second press inside the 2000 ms window calls ExitHelper.exitApp; after the window
            // the flag is false again and the next press restarts the cycle.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        // PageNo stands for the whole set: if it exists, all the keys below are assumed present,
        // and none are rewritten.
        if (!prefs.contains("PageNo")) {
            // Default settings
            saveSetting("Title",getString(R.string.sp_first_title));
            saveSetting("PageNo", "1");
            saveSetting("FontSize", "18");
            saveSetting("FontSizeSpinnerIndex", "2");
            // Colours are stored as decimal strings of ARGB ints, so white is "-1" and black is
            // "-16777216".
            saveSetting("FontColor", Integer.toString(Color.WHITE));
            saveSetting("BGColor", Integer.toString(Color.BLACK));
            saveSetting("ReadModeSpinnerIndex", "0");
            saveSetting("FontFormatSpinnerIndex", "0");
        }

        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        mainImageLayout = findViewById(R.id.rlMainImage);
        // Relies on the defaults block having stored BGColor; the value is parsed back into the
        // int written above.
        int BGColor=Integer.parseInt(prefs.getString("BGColor", "Test"));
        mainImageLayout.setBackgroundColor(BGColor);

        mainImageLayout = findViewById(R.id.rlMainImage);
        mainImageLayout.setOnClickListener(new MainImageClickListener(this));

        // Rate dialog after 6 launches and 48 hours since the first launch
        final SharedPreferences aPrefs;
        aPrefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        final SharedPreferences.Editor aEditor = aPrefs.edit();
        // Set when the rate dialog was shown, so the next launch restarts the count at 1 and shows
        // no dialog; date_firstlaunch is kept.
        if (aPrefs.getBoolean("IsRequiredToReset", false)) {
            aEditor.putLong("launch_count", 1);
            aEditor.putBoolean("IsRequiredToReset", false);
        }
        else {
            // A missing key reads as 0, so the first launch stores a count of 1.
            long launch_count = aPrefs.getLong("launch_count", 0) + 1;
            aEditor.putLong("launch_count", launch_count);
            Long date_firstLaunch = aPrefs.getLong("date_firstlaunch", 0);
            // Zero means no first-launch time was ever recorded; it is written once and never
            // reset here.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                aEditor.putLong("date_firstlaunch", date_firstLaunch);
            }

            if (launch_count >= 6) {
                // 172800000 ms is 2 × 24 × 3,600,000, or 48 hours. Example: the dialog shows at
                // count 6; the next launch resets the count to 1; five more launches bring it back
                // to 6, and since 48 hours have already passed, the dialog shows again.
                if (System.currentTimeMillis() >= date_firstLaunch + (172800000)) {
                    final Dialog dialog = new Dialog(this, R.style.Dialog);
                    dialog.setTitle("Rate '" + getString(R.string.app_name) + "' App");

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    LinearLayout ll = new LinearLayout(this);
                    ll.setOrientation(LinearLayout.VERTICAL);

                    ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    TextView tv = new TextView(this);
                    tv.setText("\nIf you enjoy reading '" + getString(R.string.app_name) + "', please take a moment to rate it. If you already rated, Share this app to friends and Relatives. Thanks for your great support!");
                    tv.setWidth(240);
                    tv.setPadding(4, 0, 4, 10);
                    tv.setTypeface(null, Typeface.BOLD);
                    ll.addView(tv);

                    // The reset flag is committed as soon as the dialog is built, before any
                    // button is pressed.
                    aEditor.putBoolean("IsRequiredToReset", true);
                    aEditor.commit();

                    Button rateNow = new Button(this);
                    rateNow.setText("Rate App");
                    rateNow.setOnClickListener(new RateAppClickListener(dialog));
                    ll.addView(rateNow);

                    Button remindLater = new Button(this);
                    remindLater.setText("Remind me later");
                    remindLater.setOnClickListener(new RemindLaterClickListener(dialog));
                    ll.addView(remindLater);

                    Button shareApp = new Button(this);
                    shareApp.setText("Share App");
                    shareApp.setOnClickListener(new ShareAppClickListener(dialog));
                    ll.addView(shareApp);

                    dialog.setContentView(ll);
                    dialog.show();
                }
            }
        }
        // Persists the count, the first-launch time or the reset written in either branch.
        aEditor.commit();
    }

    /**
     * Reopens the preferences and commits one key per call, so the first-run defaults take eight
     * separate synchronous writes.
     */
    public void saveSetting(String key, String value) {
        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }
}
