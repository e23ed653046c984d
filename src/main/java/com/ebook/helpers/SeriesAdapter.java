/*
 * Binds two parallel arrays to RecyclerView rows: appNames gives each row's text, and packageNames
 * at the same index gives the store URI its click opens. The row count is appNames.length, so
 * packageNames needs at least that many entries.
 */
package com.ebook.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratero.sqebook391sq.R;

/**
 * The more-books rows, one app name each. A tap opens the store page of the package name at the
 * same position.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.RowHolder> {

    public Context context;
    public String[] appNames, packageNames;

    public SeriesAdapter(Context context, String[] appNames, String[] packageNames) {
        this.context = context;
        this.appNames = appNames;
        this.packageNames = packageNames;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a bare list_row inflated without attaching, and RowHolder adds nothing to
        // the base holder.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Captured as a final local so each click listener keeps the package of the position it
        // was bound for. Rebinding a recycled holder replaces the listener.
        final String packageName = packageNames[position];
        ((TextView) holder.itemView).setText(appNames[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appNames.length;
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
