/*
 * Shows the book's table of contents as a fixed list of a preface, twenty chapters and five tales.
 * Tapping a row opens DisplayActivity with that row's title and page number. The screen also
 * carries a banner sized to the full screen width, and an interstitial kept in the interstitialAd
 * field. loadInterstitialAd fills that field from a callback, the content callbacks clear it, and
 * ensureInterstitialAd starts a new load whenever it is empty, so each row tap shows the stored ad
 * if one is ready and then keeps a replacement coming.
 */
package com.dratero.sqebook391sq;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.g;
import c.c.b.a.a.i;
import c.c.b.a.a.l;
import c.c.b.a.a.m;
import c.c.b.a.a.x.c_2;

import com.ebook.helpers.IndexAdapter;
import com.ebook.helpers.IndexItem;

import java.util.ArrayList;

public class IndexActivity extends AppCompatActivity {

    public ListView listView;
    /**
     * Rows are read back by position in onItemClick, so this list and the adapter built from it
     * must keep the same order.
     */
    public ArrayList<IndexItem> indexItems;
    /**
     * Static, so it outlives each instance; every onCreate replaces it with an adapter over that
     * instance's new list.
     */
    public static IndexAdapter indexAdapter;
    public i adView;

    /**
     * Null until a load succeeds, after a failed load, and after any content callback fires;
     * ensureInterstitialAd treats null as the signal to load again.
     */
    public c.c.b.a.a.z.a_2 interstitialAd;

    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_index);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_list_white_24dp);
        toolbar.setTitle(getString(R.string.index_page_header));
        getDelegate().setSupportActionBar(toolbar);

        listView = findViewById(R.id.list);
        // A fresh list is built on every onCreate, so a recreated screen never doubles its rows.
        indexItems=new ArrayList<IndexItem>();

        //Pushing Preface Page
        indexItems.add(new IndexItem("THE PREFACE","1","THE PREFACE"));

        //Pushing Chapter Titles
        indexItems.add(new IndexItem("CHAPTER 1","2","CHAPTER 1"));
        indexItems.add(new IndexItem("CHAPTER 2","7","CHAPTER 2"));
        indexItems.add(new IndexItem("CHAPTER 3","13","CHAPTER 3"));
        indexItems.add(new IndexItem("CHAPTER 4","18","CHAPTER 4"));
        indexItems.add(new IndexItem("CHAPTER 5","24","CHAPTER 5"));
        indexItems.add(new IndexItem("CHAPTER 6","28","CHAPTER 6"));
        indexItems.add(new IndexItem("CHAPTER 7","31","CHAPTER 7"));
        indexItems.add(new IndexItem("CHAPTER 8","36","CHAPTER 8"));
        indexItems.add(new IndexItem("CHAPTER 9","42","CHAPTER 9"));
        indexItems.add(new IndexItem("CHAPTER 10","46","CHAPTER 10"));
        indexItems.add(new IndexItem("CHAPTER 11","50","CHAPTER 11"));
        indexItems.add(new IndexItem("CHAPTER 12","57","CHAPTER 12"));
        indexItems.add(new IndexItem("CHAPTER 13","60","CHAPTER 13"));
        indexItems.add(new IndexItem("CHAPTER 14","63","CHAPTER 14"));
        indexItems.add(new IndexItem("CHAPTER 15","68","CHAPTER 15"));
        indexItems.add(new IndexItem("CHAPTER 16","72","CHAPTER 16"));
        indexItems.add(new IndexItem("CHAPTER 17","76","CHAPTER 17"));
        indexItems.add(new IndexItem("CHAPTER 18","78","CHAPTER 18"));
        indexItems.add(new IndexItem("CHAPTER 19","82","CHAPTER 19"));
        indexItems.add(new IndexItem("CHAPTER 20","86","CHAPTER 20"));

        //Pushing Other Tales Titles
        indexItems.add(new IndexItem("The Happy Prince and Other Tales \nThe Happy Prince.","88","The Happy Prince and Other Tales \nThe Happy Prince."));
        indexItems.add(new IndexItem("The Nightingale and the Rose.","92","The Nightingale and the Rose."));
        indexItems.add(new IndexItem("The Selfish Giant.","95","The Selfish Giant."));
        indexItems.add(new IndexItem("The Devoted Friend.","97","The Devoted Friend."));
        indexItems.add(new IndexItem("The Remarkable Rocket.","102","The Remarkable Rocket."));

        //Creating Adapter
        indexAdapter = new IndexAdapter(indexItems, getApplicationContext());

        //Pushing Index Items into ListView
        listView.setAdapter(indexAdapter);

        //Opening the selected page on click
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The click position indexes indexItems directly; a row added to the adapter but
                // not to this list would read the wrong item or throw.
                IndexItem item = indexItems.get(position);
                Intent resultIntent= new Intent(view.getContext(), DisplayActivity.class);
                resultIntent.putExtra("Title", item.title);
                resultIntent.putExtra("PageNo", item.pageNo);
                // With CLEAR_TOP, an existing DisplayActivity in the task is brought forward and
                // the activities above it are closed, rather than a second copy being stacked.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                IndexActivity.this.startActivityForResult(resultIntent, 0);

                // A tap before any load has succeeded finds the field null, so no ad is shown for
                // that tap.
                if (interstitialAd != null) {
                    interstitialAd.d(IndexActivity.this);
                }

                // Runs after the show call; if the field is still set, this does nothing and the
                // content callbacks handle the reload later.
                ensureInterstitialAd();
            }
        });

        // The completion callback is empty, so nothing below waits for this call to finish.
        b.v.a_2.b(this, new c_2() {
            @Override
            public void a(c.c.b.a.a.x.b_2 initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.linearLayoutThatDoesNotScroll);
        // The banner is created in code and added to the container at runtime.
        adView = new i(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Turns pixels into density-independent units for the size call: a 1080-pixel-wide screen
        // at density 2.625 gives 411 after the int cast drops 0.43.
        int adWidth = (int) (adWidthPixels / density);

        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        c.c.b.a.a.f.a_2 builder = new c.c.b.a.a.f.a_2();
        c.c.b.a.a.f adRequest = new c.c.b.a.a.f(builder);
        // The listener that re-requests banners is attached only after this first request, at the
        // end of onCreate.
        adView.a(adRequest);

        // Starts a load as the screen opens; the show call below fires only if the field already
        // holds an ad by then.
        loadInterstitialAd();
        if (interstitialAd != null) {
            interstitialAd.d(IndexActivity.this);
        }
        ensureInterstitialAd();

        // Every banner event except e() and a failed load, c(), requests a new banner ad
        adView.setAdListener(new c.c.b.a.a.c_2() {

            @Override
            public void O() {
                c.c.b.a.a.f.a_2 builder = new c.c.b.a.a.f.a_2();
                adView.a(new c.c.b.a.a.f(builder));
            }

            @Override
            public void b() {
                c.c.b.a.a.f.a_2 builder = new c.c.b.a.a.f.a_2();
                adView.a(new c.c.b.a.a.f(builder));
            }

            @Override
            public void c(m loadAdError) {
                // A failed load is not requested again at once: the next start of this screen asks
                // for a banner again.
            }

            @Override
            public void f() {
                c.c.b.a.a.f.a_2 builder = new c.c.b.a.a.f.a_2();
                adView.a(new c.c.b.a.a.f(builder));
            }

            @Override
            public void e() {
            }

        });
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
     * Requests one interstitial. On success the ad is stored and the callback below is attached.
     * On failure the field is cleared, and the next row tap requests another.
     */
    public void loadInterstitialAd() {

        // One callback object is built per load and attached to the ad in the success handler, so
        // each loaded ad carries its own.
        l fullScreenContentCallback =
                new l() {
                    @Override
                    public void a() {
                        // The field is cleared first because ensureInterstitialAd loads only when
                        // it is null; reversing the two lines would skip the reload.
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void b(c.c.b.a.a.a_2 adError) {
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void c() {
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }
                };

        String interstitialAdId = getString(R.string.interstitial_ad_id);

        c.c.b.a.a.f.a_2 builder = new c.c.b.a.a.f.a_2();
        c.c.b.a.a.f adRequest = new c.c.b.a.a.f(builder);

        // The result arrives later through b on success or a on failure; this method returns
        // before either runs.
        c.c.b.a.a.z.a_2.a(this, interstitialAdId, adRequest,
                new c.c.b.a.a.z.b_2() {
                    @Override
                    public void b(c.c.b.a.a.z.a_2 interstitialAd) {
                        // The ad is stored before the callback is attached, so the callback's
                        // clearing of the field applies to this same ad.
                        IndexActivity.this.interstitialAd = interstitialAd;
                        IndexActivity.this.interstitialAd.b(fullScreenContentCallback);
                    }

                    @Override
                    public void a(m adError) {
                        IndexActivity.this.interstitialAd = null;
                    }
                });
    }

    /**
     * Does nothing while an ad is held, which keeps content callbacks and row taps from replacing
     * a ready ad.
     */
    public void ensureInterstitialAd() {
        if (interstitialAd == null)
            loadInterstitialAd();
    }
}
