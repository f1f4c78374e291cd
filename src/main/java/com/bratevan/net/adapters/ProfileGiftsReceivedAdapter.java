/*
 * RecyclerView adapter for received gifts. It uses the same Gift model as ProfileGiftsAdapter but
 * draws each gift with a GiftsItemView filled through bindGift.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.GiftsItemView;
import com.bratevan.net.ui.views.GiftsItemView_;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class ProfileGiftsReceivedAdapter extends RecyclerViewAdapterBase<Gift, GiftsItemView> {

    @Override
    public void onBindViewHolder(ViewHolderWrapper<GiftsItemView> holder, int position) {
        GiftsItemView v = holder.getView();
        v.bindGift(items.get(position));
    }

    @Override
    protected GiftsItemView onCreateItemView(ViewGroup parent, int viewType) {
        // A new row view is built from the parent's context whenever the RecyclerView asks for
        // one.
        return GiftsItemView_.build(parent.getContext());
    }
}
