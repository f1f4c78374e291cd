/*
 * Album list that can show a loading row. View type 0 is a SocialNetworkPhotoCategoryItemView
 * bound to an Album, and view type 1, used for the base class's null placeholder, is a
 * ProgressMemberView. onBindViewHolder tells the two apart by the class of the holder's view
 * rather than by the view type.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.facebook.albums.Album;
import com.bratevan.net.ui.views.ProgressMemberView;
import com.bratevan.net.ui.views.ProgressMemberView_;
import com.bratevan.net.ui.views.SocialNetworkPhotoCategoryItemView;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class SocialNetworkPhotoCategoryAdapter
        extends RecyclerViewProgressAdapterBase<Album, ViewGroup> {

    @Override
    protected ViewGroup createItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SocialNetworkPhotoCategoryItemView(parent.getContext());
            // Any code other than 0 also falls through to the progress view.
            default: case 1:
                return ProgressMemberView_.create(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        // A placeholder row holds null in items, so only real album rows reach bindAlbum; the
        // progress row only has its bar set to indeterminate.
        if (holder.getView() instanceof SocialNetworkPhotoCategoryItemView) {
            ((SocialNetworkPhotoCategoryItemView) holder.getView())
                    .bindAlbum(items.get(position));
        } else {
            ((ProgressMemberView) holder.getView()).progressBar.setIndeterminate(true);
        }
    }
}
