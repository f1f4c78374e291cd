/*
 * RecyclerView adapter for a carousel of users. Each row is a CarouselMemberItemView built from
 * the parent's context and bound to the User at that position.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.CarouselMemberItemView;
import com.bratevan.net.ui.views.CarouselMemberItemView_;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class MembersCarouselAdapter extends RecyclerViewAdapterBase<User, CarouselMemberItemView> {
    @Override
    public void onBindViewHolder(ViewHolderWrapper<CarouselMemberItemView> holder, int position) {
        CarouselMemberItemView v = holder.getView();
        // Indexes the items list directly, so the position must be within its bounds.
        v.bind(items.get(position));
    }

    @Override
    protected CarouselMemberItemView onCreateItemView(ViewGroup parent, int viewType) {
        return CarouselMemberItemView_.build(parent.getContext());
    }
}
