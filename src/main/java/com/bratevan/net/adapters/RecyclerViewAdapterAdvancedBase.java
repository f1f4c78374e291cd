/*
 * Abstract RecyclerView adapter that wraps each item view built by a subclass's createItemView in
 * a ListViewHolderWrapper, and counts rows from a raw items list.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.views.ListViewHolderWrapper;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;

import java.util.List;

public abstract class RecyclerViewAdapterAdvancedBase<T, V extends View>
        extends RecyclerView.Adapter<ListViewHolderWrapper> {


    List items;
    ViewHolderWrapperBase.ClickListener clickListener;

    @Override
    public ListViewHolderWrapper onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored listener is cast to ListViewHolderWrapper.ClickListener, so any object
        // assigned to clickListener must implement that interface, or creating a holder throws
        // ClassCastException.
        return new ListViewHolderWrapper(createItemView(parent, viewType), (ListViewHolderWrapper.ClickListener) clickListener);
    }

    protected abstract View createItemView(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // items must be assigned before the RecyclerView asks for a count, or this call throws
        // NullPointerException.
        return items.size();
    }

}
