/*
 * RecyclerView adapter for a profile's gifts. Each row is a ProfileGiftsItemView built from the
 * parent's context and bound to the Gift at that position.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.ProfileGiftsItemView;
import com.bratevan.net.ui.views.ProfileGiftsItemView_;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class ProfileGiftsAdapter extends RecyclerViewAdapterBase<Gift, ProfileGiftsItemView> {

    @Override
    public void onBindViewHolder(ViewHolderWrapper<ProfileGiftsItemView> holder, int position) {
        ProfileGiftsItemView v = holder.getView();
        // The position indexes the items list directly, so it must be within range.
        v.bind(items.get(position));
    }

    @Override
    protected ProfileGiftsItemView onCreateItemView(ViewGroup parent, int viewType) {
        return ProfileGiftsItemView_.build(parent.getContext());
    }
}
