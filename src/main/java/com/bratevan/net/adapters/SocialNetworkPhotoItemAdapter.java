/*
 * Photo grid or list that can show a loading row. View type 0 is a SocialNetworkPhotoItemView
 * bound to a Photo, and view type 1, used for the base class's null placeholder, is a
 * ProgressMemberView. onBindViewHolder picks the branch from the class of the holder's view.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.facebook.photos.Photo;
import com.bratevan.net.ui.views.ProgressMemberView;
import com.bratevan.net.ui.views.ProgressMemberView_;
import com.bratevan.net.ui.views.SocialNetworkPhotoItemView;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class SocialNetworkPhotoItemAdapter
        extends RecyclerViewProgressAdapterBase<Photo, ViewGroup> {

    @Override
    protected ViewGroup createItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SocialNetworkPhotoItemView(parent.getContext());
            // Codes other than 0 and 1 also get the progress view.
            default:
            case 1:
                return ProgressMemberView_.create(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        // Placeholder rows hold null in items, so bindPhoto is only reached for real photos; the
        // progress row only has its bar set to indeterminate.
        if (holder.getView() instanceof SocialNetworkPhotoItemView) {
            ((SocialNetworkPhotoItemView) holder.getView())
                    .bindPhoto(items.get(position));
        } else {
            ((ProgressMemberView) holder.getView()).progressBar.setIndeterminate(true);
        }
    }
}
