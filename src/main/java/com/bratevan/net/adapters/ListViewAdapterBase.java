/*
 * Base ListView adapter that holds a list of items and a click listener. Subclasses supply
 * createWrapper, which builds or reuses the row view for a position and wraps it; getView returns
 * that wrapper's view. Each row's id is simply its position.
 */
package com.bratevan.net.adapters;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratevan.net.ui.views.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ListViewAdapterBase<T, V extends View> extends BaseAdapter {
    /**
     * addItem and setSingleItem change this list without notifying, so callers must follow them
     * with refresh or notifyDataSetChanged. setItem and setItems notify on their own.
     */
    protected List<T> items;
    protected ViewWrapper.ClickListener clickListener;

    private SparseBooleanArray selectedPositions;

    public ListViewAdapterBase() {
        items = new ArrayList<>();
        selectedPositions = new SparseBooleanArray();
    }

    public void addItem(T item) {
        items.add(item);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Always triggers a full data-set change notification for the whole list, whatever position is
     * passed.
     */
    public void refresh(int position) {
        notifyDataSetChanged();
    }

    public void setSingleItem(T token) {
        items.clear();
        items.add(token);
    }

    public void setClickListener(ViewWrapper.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItem(int position, T message) {
        items.set(position, message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }


    protected abstract ViewWrapper<V, T> createWrapper(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewWrapper<?, ?> wrapper = createWrapper(position, convertView, parent);
        return wrapper.getView();
    }

    /**
     * Keeps the caller's list object itself, so later changes made through that list show up here
     * directly.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
