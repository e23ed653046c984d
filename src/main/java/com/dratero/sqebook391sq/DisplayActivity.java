/*
 * Shows one page of a bundled book at a time and keeps the reading state and display settings in
 * the "InAppData" preferences. onCreate seeds default settings on a first run and sets up adView,
 * the interstitial, the toolbar and the drawer. It then builds the 106-entry pageList and calls
 * showPage with the saved page or the page passed in. showPage stores the page number and title,
 * loads the page text from assets, and reapplies font size, colors and typeface from the stored
 * settings. Every settings read and write goes through getPreference and savePreference, which
 * reopen the same preferences file on each call.
 */
package com.dratero.sqebook391sq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;

import c.c.b.a.a.f;
import c.c.b.a.a.g;
import c.c.b.a.a.i;
import c.c.b.a.a.l;
import c.c.b.a.a.m;
import c.c.b.a.a.x.c_2;

import app.ebook.reader.MoreButtonListener;
import app.ebook.reader.NextButtonListener;
import app.ebook.reader.Page;
import app.ebook.reader.PreviousButtonListener;
import app.ebook.reader.SwipeGestureFilter;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own swipe and drawer-item listener, so gestureHandler and the navigation view call
 * back into onSwipe and onNavigationItemSelected.
 */
public class DisplayActivity extends AppCompatActivity implements SwipeGestureFilter.SwipeListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Reused for all three bottom buttons in onCreate, so after setup it refers to btnMore.
     */
    public Button navigationButton;
    public SwipeGestureFilter gestureHandler;
    /**
     * Both this field and prefsEditor are reassigned by every getPreference and savePreference
     * call, so they hold whatever the latest call opened.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Filled once in onCreate in reading order, with entry n-1 holding page "n".
     */
    public ArrayList<Page> pageList;
    public Page currentPage;
    public i adView;
    /**
     * Null whenever no loaded ad is held; only the load callback in loadInterstitialAd sets it,
     * and each outcome of that ad's callback clears it.
     */
    public c.c.b.a.a.z.a_2 interstitialAd;
    public LinearLayout bannerContainer;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While enabled, every touch reaches the swipe detector first and still goes on to the
        // views through super.
        if (gestureHandler.enabled) {
            // TouchEvent dispatcher.
            gestureHandler.detector.onTouchEvent(event);

            // The action has to be rewritten before super.dispatchTouchEvent runs, since super is
            // what hands the event to the views.
            if (gestureHandler.mode == 1) {
                // In this mode the touch is not passed on to the views
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press: it closes, and the method returns without leaving
        // the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else {
            BackPressHandler.handle();
        }
        // Reached only when the drawer was not open, so back then leaves toward MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        navigateUpTo(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_display);

        // A missing PageNo key is taken as a first run.
        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE);

        // Only the absence of PageNo triggers these defaults. If PageNo exists but another key is
        // missing, getPreference returns "Test" for it, and the Integer.parseInt and
        // Float.parseFloat calls below and in showPage throw NumberFormatException.
        if (!prefs.contains("PageNo")) {
            savePreference("Title", getString(R.string.sp_first_title));
            savePreference("PageNo", "1");
            savePreference("FontSize", "18");
            savePreference("FontSizeSpinnerIndex", "2");
            // Colors are stored as their int values in decimal: Color.WHITE as "-1" and
            // Color.BLACK as "-16777216". showPage parses them back with Integer.parseInt.
            savePreference("FontColor", Integer.toString(Color.WHITE));
            savePreference("BGColor", Integer.toString(Color.BLACK));
            savePreference("ReadModeSpinnerIndex", "0");
            savePreference("FontFormatSpinnerIndex", "0");
        }

        // The callback passed to b.v.a_2.b has an empty body, so nothing here waits on its result.
        b.v.a_2.b(this, new c_2() {
            @Override
            public void a(
                    c.c.b.a.a.x.b_2 initialisationStatus) {

            }
        });

        bannerContainer = findViewById(R.id.linearLayoutThatDoesNotScroll);
        adView = new i(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        bannerContainer.addView(adView);
        // The width passed to g.a is the screen width in dp: 1080 pixels at density 2.625 gives
        // 1080 / 2.625 = 411.4, cast down to 411.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        f.a_2 builder = new f.a_2();
        f adRequest = new f(builder);
        adView.a(adRequest);

        // interstitialAd is shown only if it is already non-null when loadInterstitialAd returns;
        // if it is still null afterwards, ensureInterstitialAd calls loadInterstitialAd again.
        loadInterstitialAd();

        if( interstitialAd != null) {
            interstitialAd.d(this);
        }

        ensureInterstitialAd();

        // Three of the five callbacks build a fresh empty request and pass it to adView. e() and a
        // failed load, c(), do nothing.
        adView.setAdListener(new c.c.b.a.a.c_2() {
            @Override
            public void b() {
                f.a_2 builder = new f.a_2();
                f adRequest = new f(builder);
                adView.a(adRequest);
            }

            @Override
            public void c(m adError) {
                // A failed load is not requested again at once: the next start of this screen asks
                // for a banner again.
            }

            @Override
            public void e() {
                // Nothing to be done
            }

            @Override
            public void O() {
                f.a_2 builder = new f.a_2();
                f adRequest = new f(builder);
                adView.a(adRequest);
            }

            @Override
            public void f() {
                f.a_2 builder = new f.a_2();
                f adRequest = new f(builder);
                adView.a(adRequest);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        // With the default settings this is -1, so the menu icon is tinted white to match the
        // text.
        int fontColor = Integer.parseInt(getPreference("FontColor"));
        fontColor = Math.round(fontColor);
        Drawable img = getResources().getDrawable(R.drawable.ic_menu_black_24dp);
        Objects.requireNonNull(img,
                "Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        // A stored color of 0 stops onCreate here with IllegalStateException, before the toolbar,
        // drawer and pages are set up.
        if (fontColor == 0) {
            throw new IllegalStateException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        // mutate gives this drawable its own state, so the tint does not carry over to other uses
        // of the same icon resource; SRC_IN keeps the icon's shape and replaces its color.
        img = DrawableCompat.wrap(img.mutate());
        img.setTint(fontColor);
        img.setTintMode(PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationIcon(img);
        getDelegate().setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);

        // Taps on drawer items arrive in onNavigationItemSelected on this activity.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Initiate PageList
        pageList = new ArrayList<Page>();


        // These strings become page titles through showPage; the first tale's title holds a
        // newline, so the title view shows it on two lines.
        String group_THE_PREFACE = "THE PREFACE";
        String group_CHAPTER1 = "CHAPTER 1";
        String group_CHAPTER2 = "CHAPTER 2";
        String group_CHAPTER3 = "CHAPTER 3";
        String group_CHAPTER4 = "CHAPTER 4";
        String group_CHAPTER5 = "CHAPTER 5";
        String group_CHAPTER6 = "CHAPTER 6";
        String group_CHAPTER7 = "CHAPTER 7";
        String group_CHAPTER8 = "CHAPTER 8";
        String group_CHAPTER9 = "CHAPTER 9";
        String group_CHAPTER10 = "CHAPTER 10";
        String group_CHAPTER11 = "CHAPTER 11";
        String group_CHAPTER12 = "CHAPTER 12";
        String group_CHAPTER13 = "CHAPTER 13";
        String group_CHAPTER14 = "CHAPTER 14";
        String group_CHAPTER15 = "CHAPTER 15";
        String group_CHAPTER16 = "CHAPTER 16";
        String group_CHAPTER17 = "CHAPTER 17";
        String group_CHAPTER18 = "CHAPTER 18";
        String group_CHAPTER19 = "CHAPTER 19";
        String group_CHAPTER20 = "CHAPTER 20";
        String group_TheHappyPrince_01 = "The Happy Prince and Other Tales \nThe Happy Prince.";
        String group_TheNightingaleandtheRose = "The Nightingale and the Rose.";
        String group_TheSelfishGiant = "The Selfish Giant.";
        String group_TheDevotedFriend = "The Devoted Friend.";
        String group_TheRemarkableRocket = "The Remarkable Rocket.";

        // Page numbers run from "1" to "106" as strings, so index k holds page k+1: index 6 is
        // page "7", the first page of CHAPTER 2, and index 105 is page "106".
        pageList.add(new Page(group_THE_PREFACE,"1", ""));
        pageList.add(new Page(group_CHAPTER1,"2", ""));
        pageList.add(new Page(group_CHAPTER1,"3", ""));
        pageList.add(new Page(group_CHAPTER1,"4", ""));
        pageList.add(new Page(group_CHAPTER1,"5", ""));
        pageList.add(new Page(group_CHAPTER1,"6", ""));
        pageList.add(new Page(group_CHAPTER2,"7", ""));
        pageList.add(new Page(group_CHAPTER2,"8", ""));
        pageList.add(new Page(group_CHAPTER2,"9", ""));
        pageList.add(new Page(group_CHAPTER2,"10", ""));
        pageList.add(new Page(group_CHAPTER2,"11", ""));
        pageList.add(new Page(group_CHAPTER2,"12", ""));
        pageList.add(new Page(group_CHAPTER3,"13", ""));
        pageList.add(new Page(group_CHAPTER3,"14", ""));
        pageList.add(new Page(group_CHAPTER3,"15", ""));
        pageList.add(new Page(group_CHAPTER3,"16", ""));
        pageList.add(new Page(group_CHAPTER3,"17", ""));
        pageList.add(new Page(group_CHAPTER4,"18", ""));
        pageList.add(new Page(group_CHAPTER4,"19", ""));
        pageList.add(new Page(group_CHAPTER4,"20", ""));
        pageList.add(new Page(group_CHAPTER4,"21", ""));
        pageList.add(new Page(group_CHAPTER4,"22", ""));

        pageList.add(new Page(group_CHAPTER4,"23", ""));
        pageList.add(new Page(group_CHAPTER5,"24", ""));

        pageList.add(new Page(group_CHAPTER5,"25", ""));
        pageList.add(new Page(group_CHAPTER5,"26", ""));
        pageList.add(new Page(group_CHAPTER5,"27", ""));

        pageList.add(new Page(group_CHAPTER6,"28", ""));
        pageList.add(new Page(group_CHAPTER6,"29", ""));
        pageList.add(new Page(group_CHAPTER6,"30", ""));

        pageList.add(new Page(group_CHAPTER7,"31", ""));
        pageList.add(new Page(group_CHAPTER7,"32", ""));
        pageList.add(new Page(group_CHAPTER7,"33", ""));
        pageList.add(new Page(group_CHAPTER7,"34", ""));
        pageList.add(new Page(group_CHAPTER7,"35", ""));
        pageList.add(new Page(group_CHAPTER8,"36", ""));

        pageList.add(new Page(group_CHAPTER8,"37", ""));
        pageList.add(new Page(group_CHAPTER8,"38", ""));
        pageList.add(new Page(group_CHAPTER8,"39", ""));
        pageList.add(new Page(group_CHAPTER8,"40", ""));
        pageList.add(new Page(group_CHAPTER8,"41", ""));

        pageList.add(new Page(group_CHAPTER9,"42", ""));
        pageList.add(new Page(group_CHAPTER9,"43", ""));
        pageList.add(new Page(group_CHAPTER9,"44", ""));
        pageList.add(new Page(group_CHAPTER9,"45", ""));
        pageList.add(new Page(group_CHAPTER10,"46", ""));

        pageList.add(new Page(group_CHAPTER10,"47", ""));
        pageList.add(new Page(group_CHAPTER10,"48", ""));
        pageList.add(new Page(group_CHAPTER10,"49", ""));
        pageList.add(new Page(group_CHAPTER11,"50", ""));
        pageList.add(new Page(group_CHAPTER11,"51", ""));

        pageList.add(new Page(group_CHAPTER11,"52", ""));
        pageList.add(new Page(group_CHAPTER11,"53", ""));
        pageList.add(new Page(group_CHAPTER11,"54", ""));
        pageList.add(new Page(group_CHAPTER11,"55", ""));
        pageList.add(new Page(group_CHAPTER11,"56", ""));

        pageList.add(new Page(group_CHAPTER12,"57", ""));
        pageList.add(new Page(group_CHAPTER12,"58", ""));
        pageList.add(new Page(group_CHAPTER12,"59", ""));
        pageList.add(new Page(group_CHAPTER13,"60", ""));
        pageList.add(new Page(group_CHAPTER13,"61", ""));
        pageList.add(new Page(group_CHAPTER13,"62", ""));
        pageList.add(new Page(group_CHAPTER14,"63", ""));
        pageList.add(new Page(group_CHAPTER14,"64", ""));
        pageList.add(new Page(group_CHAPTER14,"65", ""));
        pageList.add(new Page(group_CHAPTER14,"66", ""));
        pageList.add(new Page(group_CHAPTER14,"67", ""));
        pageList.add(new Page(group_CHAPTER15,"68", ""));
        pageList.add(new Page(group_CHAPTER15,"69", ""));
        pageList.add(new Page(group_CHAPTER15,"70", ""));
        pageList.add(new Page(group_CHAPTER15,"71", ""));
        pageList.add(new Page(group_CHAPTER16,"72", ""));
        pageList.add(new Page(group_CHAPTER16,"73", ""));
        pageList.add(new Page(group_CHAPTER16,"74", ""));
        pageList.add(new Page(group_CHAPTER16,"75", ""));
        pageList.add(new Page(group_CHAPTER17,"76", ""));
        pageList.add(new Page(group_CHAPTER17,"77", ""));
        pageList.add(new Page(group_CHAPTER18,"78", ""));
        pageList.add(new Page(group_CHAPTER18,"79", ""));
        pageList.add(new Page(group_CHAPTER18,"80", ""));
        pageList.add(new Page(group_CHAPTER18,"81", ""));
        pageList.add(new Page(group_CHAPTER19,"82", ""));
        pageList.add(new Page(group_CHAPTER19,"83", ""));
        pageList.add(new Page(group_CHAPTER19,"84", ""));
        pageList.add(new Page(group_CHAPTER19,"85", ""));
        pageList.add(new Page(group_CHAPTER20,"86", ""));
        pageList.add(new Page(group_CHAPTER20,"87", ""));
        // Pages 88 to 106 fall into five tale groups: 88-91, 92-94, 95-96, 97-101 and 102-106.
        pageList.add(new Page(group_TheHappyPrince_01,"88", ""));
        pageList.add(new Page(group_TheHappyPrince_01,"89", ""));
        pageList.add(new Page(group_TheHappyPrince_01,"90", ""));

        pageList.add(new Page(group_TheHappyPrince_01,"91", ""));

        pageList.add(new Page(group_TheNightingaleandtheRose,"92", ""));
        pageList.add(new Page(group_TheNightingaleandtheRose,"93", ""));
        pageList.add(new Page(group_TheNightingaleandtheRose,"94", ""));
        pageList.add(new Page(group_TheSelfishGiant,"95", ""));
        pageList.add(new Page(group_TheSelfishGiant,"96", ""));
        pageList.add(new Page(group_TheDevotedFriend,"97", ""));
        pageList.add(new Page(group_TheDevotedFriend,"98", ""));
        pageList.add(new Page(group_TheDevotedFriend,"99", ""));
        pageList.add(new Page(group_TheDevotedFriend,"100", ""));
        pageList.add(new Page(group_TheDevotedFriend,"101", ""));
        pageList.add(new Page(group_TheRemarkableRocket,"102", ""));
        pageList.add(new Page(group_TheRemarkableRocket,"103", ""));
        pageList.add(new Page(group_TheRemarkableRocket,"104", ""));
        pageList.add(new Page(group_TheRemarkableRocket,"105", ""));
        pageList.add(new Page(group_TheRemarkableRocket,"106", ""));


        // Check if Bundle of Extras was Sent

        if (getIntent().getExtras() != null) {

            // Extras replace the stored Title and PageNo before showPage reads them, so a page
            // picked on another screen wins over the last page read.
            savePreference("Title",getIntent().getExtras().getString("Title"));
            savePreference("PageNo",getIntent().getExtras().getString("PageNo"));

            //Clear Extras from Intent, so a recreated screen resumes at the saved page
            getIntent().replaceExtras((Bundle) null);

        }

        //Loading first Scene
        showPage(getPreference("PageNo"), getPreference("Title"));

        // The activity is passed in twice; dispatchTouchEvent reads the filter's enabled, detector
        // and mode fields on every touch.
        gestureHandler = new SwipeGestureFilter(this, this);

        prefs = this.getSharedPreferences("InAppData",
                Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();

        // Test Credentials

        prefsEditor.putString("Username", "TestUN");
        prefsEditor.putString("Password", "TestPWD");
        prefsEditor.commit();

        // Each listener is built with this activity, and navigationButton is simply overwritten
        // for the next button.
        navigationButton  = findViewById(R.id.btnNext);
        navigationButton.setOnClickListener(new NextButtonListener(this));

        navigationButton  = findViewById(R.id.btnPrevious);
        navigationButton.setOnClickListener(new PreviousButtonListener(this));

        navigationButton  = findViewById(R.id.btnMore);
        navigationButton.setOnClickListener(new MoreButtonListener(this));

    }

    /**
     * The banner is released with the screen, so its listener no longer holds this activity.
     */
    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Each outcome, whether the ad is dismissed, fails to show or fails to load, clears the field.
     * After a dismissal or a failure to show, ensureInterstitialAd starts another load. A failed
     * load is not requested again at once.
     */
    public void loadInterstitialAd() {
        // The callback is created before the load starts, so the load callback can attach it to
        // the ad once it arrives.
        l fullScreenContentCallback =
                new l() {
                    @Override
                    public void c() {
                        // The field must be cleared before ensureInterstitialAd, since
                        // ensureInterstitialAd returns at once while the field is non-null and
                        // would start no new load.
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void b(c.c.b.a.a.a_2 adError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void a() {
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                };

        String adUnitId = getString(R.string.interstitial_ad_id);
        f.a_2 builder = new f.a_2();
        f adRequest = new f(builder);
        // The load reports back through one of two methods: b stores the ad and attaches the
        // callback above, and a clears the field.
        c.c.b.a.a.z.a_2.a(this, adUnitId, adRequest,
                new c.c.b.a.a.z.b_2() {
                    @Override
                    public void b(c.c.b.a.a.z.a_2 ad) {
                        interstitialAd = ad;
                        interstitialAd.b(fullScreenContentCallback);
                    }

                    @Override
                    public void a(m loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Stores pageNo and PageTitle first and then reads them back for the header views, so the
     * shown title and number match what is saved. The text comes from "files/C_<pageNo>.txt" in
     * assets, or from the summary file when that cannot be opened: page "12" reads
     * "files/C_12.txt", otherwise "files/C_12S.txt".
     */
    public void showPage(String pageNo, String PageTitle){

        String newFileLocation = "files/C_" + pageNo +".txt";
        String newFileLocationSummary = "files/C_" + pageNo +"S.txt";

        // Saved even when neither file can be read, so the stored page moves whatever the outcome.
        savePreference("PageNo", pageNo);
        savePreference("Title", PageTitle);


        TextView fullPageTitle = findViewById(R.id.txtDisplayTitle);
        fullPageTitle.setText(getPreference("Title"));
        fullPageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);

        TextView PageNotxt = findViewById(R.id.tvPageNo);
        PageNotxt.setText(getPreference("PageNo"));
        PageNotxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);

        String pgLine = null;
        String finalFormattedContent = "";
        int useSummaryFile = 0;

        StringBuilder formattedText = new StringBuilder();

        //Safe Get File
        try {
            // Check File
            InputStream probe = getAssets().open(newFileLocation);
            // The probe stream is closed at once. Any exception from opening, not only a missing
            // file, selects the summary file below.
            probe.close();
        }catch (Exception e) {
            // Fall back to the summary file
            useSummaryFile = 1;
        }

        TextView TV1 = findViewById(R.id.txtDisplayContent);


        try {
            if (useSummaryFile == 1) {
                newFileLocation = newFileLocationSummary;
            }

            InputStream is = getAssets().open(newFileLocation);
            BufferedReader pgReader = new BufferedReader(new InputStreamReader(is));

            //Begin Reading Page

            //Skip Title Line
            pgReader.readLine();

            // Each line after the first becomes "\n\t\t" + line + "\n". Lines "a" and "b" give
            // "\n\t\ta\n\n\t\tb\n": a blank line between paragraphs and a two-tab indent on each.
            while ((pgLine = pgReader.readLine()) != null) {

                if (pgLine.contains(getString(R.string.story_title_manipulation_text)) && pgLine.equals("")) {
                    //Do Nothing
                } else {
                    formattedText.append("\n");
                    formattedText.append("\t\t" + pgLine);
                    formattedText.append("\n");

                }

            }
            pgReader.close();

            finalFormattedContent = formattedText.toString();
            TV1.setText(finalFormattedContent);

        } catch (IOException e) {
            // Neither file could be read, so no old page's text stays under the new number and title.
            TV1.setText("");
        }

        // The stored size is parsed and passed back through setFontSize, which saves it rounded:
        // "18" becomes 18.0 and is stored again as "18".
        setFontSize(Float.parseFloat(getPreference("FontSize")));
        Integer newFontColor = Integer.parseInt(getPreference("FontColor"));
        newFontColor = Math.round(newFontColor);
        // The color is written back unchanged, as its int value in decimal.
        savePreference("FontColor",newFontColor.toString());

        TextView TV = findViewById(R.id.txtDisplayContent);

        // The same color goes to the content, the title, the toolbar title and the page number.
        TV.setTextColor(newFontColor);
        fullPageTitle = findViewById(R.id.txtDisplayTitle);
        fullPageTitle.setTextColor(newFontColor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(newFontColor);

        PageNotxt = findViewById(R.id.tvPageNo);
        PageNotxt.setTextColor(newFontColor);

        // The background color is applied to the content layout, the drawer and the toolbar, so
        // one color sits behind all the text.
        Integer newBgColor = Integer.parseInt(getPreference("BGColor"));
        newBgColor = Math.round(newBgColor);
        savePreference("BGColor", newBgColor.toString());

        RelativeLayout backgroundLayout = findViewById(R.id.layout_background);
        backgroundLayout.setBackgroundColor(newBgColor);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.setBackgroundColor(newBgColor);

        toolbar.setBackgroundColor(newBgColor);

        TextView fontFormatText = findViewById(R.id.txtDisplayContent);
        TextView fontFormatTitle = findViewById(R.id.txtDisplayTitle);

        // Indexes "0" and "4" both give normal text with a bold title; any value outside "0" to
        // "4" leaves the typefaces as they were.
        switch (getPreference("FontFormatSpinnerIndex")) {
            case "0": {
                fontFormatText.setTypeface(null, Typeface.NORMAL);
                fontFormatTitle.setTypeface(null, Typeface.BOLD);
                break;
            }
            case "1":
                fontFormatText.setTypeface(null, Typeface.BOLD);
                fontFormatTitle.setTypeface(null, Typeface.BOLD);
                break;
            case "2": {
                fontFormatText.setTypeface(null, Typeface.ITALIC);
                fontFormatTitle.setTypeface(null, Typeface.ITALIC);
                break;
            }
            case "3": {
                fontFormatText.setTypeface(null, Typeface.BOLD_ITALIC);
                fontFormatTitle.setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            }
            case "4":
                fontFormatText.setTypeface(null, Typeface.NORMAL);
                fontFormatTitle.setTypeface(null, Typeface.BOLD);

                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this screen contributes no options-menu
        // entries of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);

    }

    /**
     * A left swipe turns to the next page and a right swipe to the previous one, through the
     * buttons' own listeners.
     */
    @Override
    public void onSwipe(int direction) {
        // Any direction other than SWIPE_LEFT, not only a right swipe, goes back a page.
        if (direction == SwipeGestureFilter.SWIPE_LEFT) {
            findViewById(R.id.btnNext).performClick();
        } else {
            findViewById(R.id.btnPrevious).performClick();
        }
    }

    /**
     * The drawer's items open the table of contents and the more-books list, then the drawer
     * closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item id other than nav_index opens SeriesActivity.
        if (item.getItemId() == R.id.nav_index) {
            startActivity(new Intent(this, IndexActivity.class));
        } else {
            startActivity(new Intent(this, SeriesActivity.class));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as the selected one in the navigation view.
        return true;
    }
    /**
     * @return get data from sharePreferences
     */
    public String getPreference(String key) {
        // Returns "Test" for a key that was never saved; callers that parse a number from the
        // result then throw.
        prefs = this.getSharedPreferences("InAppData",
                Context.MODE_PRIVATE);
        return prefs.getString(key, "Test");
    }
    public void ensureInterstitialAd() {
        // A stored ad blocks a new load, so calls made while an ad is held start nothing.
        if (interstitialAd != null) {
            return;
        }
        loadInterstitialAd();
    }
    public void setFontSize(Float newFontSize) {
        // The saved value is rounded but the view gets the exact size: 18.6 is stored as "19"
        // while the text is drawn at 18.6 dp, and the next showPage applies 19.
        Integer roundedFontSize = Math.round(newFontSize);

        savePreference("FontSize", roundedFontSize.toString());
        TextView TV = findViewById(R.id.txtDisplayContent);
        TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newFontSize);

    }

    public void savePreference(String key, String value) {
        prefs = this.getSharedPreferences("InAppData",
                Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously before returning, so a getPreference right after sees the
        // new value. A null value, such as a missing extra, removes the key instead.
        prefsEditor.commit();
    }
}
