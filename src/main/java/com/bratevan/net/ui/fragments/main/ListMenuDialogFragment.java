/*
 * Shows a list menu in a dialog, with an optional title header. The adapter items, title and click
 * listener can be set before or after the fragment is added. Each setter stores its value and,
 * when isAdded is true, pushes it into the views at once. Otherwise applyState applies the stored
 * values once the views are bound.
 */
package com.bratevan.net.ui.fragments.main;

import android.util.LongSparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevan.net.adapters.ContextDialogListAdapter;

import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ListMenuDialogFragment
        extends MvpAppCompatDialogFragment {

    /**
     * Bound from the layout by the subclass; null before the view exists and after it is
     * destroyed.
     */
    ListView listView;

    TextView headerTextView;

    private AdapterView.OnItemClickListener itemClickListener;
    private ContextDialogListAdapter adapter;

    private String title;

    /**
     * Expects both views to be bound already; each stored value is applied only if set, so unset
     * ones leave the layout defaults.
     */
    void applyState() {
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }

        if (title != null && !title.isEmpty()) {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(title);
            // Empty header view keeps list positions shifted below the title
            listView.addHeaderView(new View(getContext()), null, true);
        }

        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * Each call replaces any earlier adapter; when not yet added, applyState attaches this one
     * later.
     */
    public void setAdapterItems(LongSparseArray items) {
        this.adapter = new ContextDialogListAdapter(items);
        if (isAdded()) {
            listView.setAdapter(this.adapter);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (isAdded()) {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(this.title);
            // Only one empty header is kept; the adapter is detached while it is added.
            if (listView.getHeaderViewsCount() == 0) {
                listView.setAdapter(null);
                listView.addHeaderView(new View(getContext()), null, true);
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * When not yet added, the listener is attached later by applyState.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (isAdded()) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }
}
