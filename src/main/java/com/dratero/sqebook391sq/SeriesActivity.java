package com.dratero.sqebook391sq;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import c.c.b.a.a.f;
import c.c.b.a.a.g;
import c.c.b.a.a.i;
import c.c.b.a.a.m;
import c.c.b.a.a.x.c_2;

import com.ebook.helpers.SeriesAdapter;

/**
 * Lists other books from two parallel string arrays. Entry i of appNames pairs with entry i of
 * packageNames, so both arrays must keep the same length and order.
 */
public class SeriesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public String[] appNames, packageNames;
    public i adView;

    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_series);

        recyclerView = findViewById(R.id.seriesRecyclerView);
        appNames = getResources().getStringArray(R.array.more_books_series_app_name);
        packageNames = getResources().getStringArray(R.array.more_books_series_package_name);

        SeriesAdapter myAdapter = new SeriesAdapter(this, appNames, packageNames);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_list_white_24dp);
        toolbar.setTitle(R.string.more_books_series);
        getDelegate().setSupportActionBar(toolbar);

        b.v.a_2.b(this, new c_2() {
            @Override
            public void a(c.c.b.a.a.x.b_2 initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.linearLayoutThatDoesNotScroll);
        adView = new i(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        // Placed in the container named as not scrolling, so the banner stays in place while the
        // list scrolls.
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the banner width to density-independent units. For example, 1440 px at density
        // 3.5 gives 411 after truncation.
        int adWidth = (int) (adWidthPixels / density);

        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        f.a_2 builder = new f.a_2();
        f adRequest = new f(builder);
        // The listener below is attached after this first request. From then on, every event
        // except e() and a failed load, c(), asks for another banner.
        adView.a(adRequest);

        // Every banner event except e() and a failed load, c(), requests a new banner ad
        adView.setAdListener(new c.c.b.a.a.c_2() {

            @Override
            public void O() {
                f.a_2 builder = new f.a_2();
                adView.a(new f(builder));
            }

            @Override
            public void b() {
                f.a_2 builder = new f.a_2();
                adView.a(new f(builder));
            }

            @Override
            public void c(m loadAdError) {
                // A failed load is not requested again at once: the next start of this screen asks
                // for a banner again.
            }

            @Override
            public void f() {
                f.a_2 builder = new f.a_2();
                adView.a(new f(builder));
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
}
