/*
 * Backs a spinner drop-down with a list the caller passes in; the count, item lookup and ids all
 * read that one list, and subclasses build the rows.
 */
package com.bratevan.net.ui.views.custommaterialspinner;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Items of a spinner's drop-down; subclasses build the rows.
 */
public abstract class MaterialSpinnerAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row index, so an item's id changes when the list is reordered or
        // items are inserted before it.
        return position;
    }
}
