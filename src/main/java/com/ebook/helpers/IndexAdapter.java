/*
 * Adapts a list of IndexItem to a ListView, inflating list_row and setting its text to each item's
 * title.
 */
package com.ebook.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratero.sqebook391sq.R;

import java.util.ArrayList;

/**
 * The table of contents' rows, one title each, in the order of the list it is given.
 */
public class IndexAdapter extends BaseAdapter {

    public ArrayList<IndexItem> items;
    public Context context;

    public IndexAdapter(ArrayList<IndexItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes if the list is reordered; the contents test
        // taps position 2 with id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, and only fresh ones are inflated. attachToRoot is
        // false because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        }
        ((TextView) convertView).setText(items.get(position).title);
        // The layout's root must itself be a TextView, as the cast above assumes.
        return convertView;
    }
}
