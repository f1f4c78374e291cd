package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.MyPhotoItemView;
import com.bratevan.net.ui.views.MyPhotoItemView_;

import org.androidannotations.annotations.EBean;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

/**
 * The member's photos, uploads in progress included. In edit mode each row shows its delete
 * control; row events go to the listener set with setOnEventsPhotoItem.
 */
@EBean
public class MyPhotosAdapter extends RecyclerViewAdapterBase<Photo, MyPhotoItemView> {

    private boolean editMode;

    private MyPhotoItemView.OnEventsPhotoItem onEventsPhotoItem;

    @Override
    protected MyPhotoItemView createItemView(ViewGroup parent, int viewType) {
        return MyPhotoItemView_.buildView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        MyPhotoItemView view = (MyPhotoItemView) holder.getView();
        view.bind(items.get(position), position, editMode, onEventsPhotoItem);
    }

    public void setOnEventsPhotoItem(MyPhotoItemView.OnEventsPhotoItem onEventsPhotoItem) {
        this.onEventsPhotoItem = onEventsPhotoItem;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * The row of the photo: the same object, or else the photo with the same id; -1 when none.
     */
    public int findPosition(Photo photo) {
        int index = items.indexOf(photo);
        if (index >= 0 || photo == null || photo.getPhotoId() == null) {
            return index;
        }
        for (int i = 0; i < items.size(); i++) {
            Photo item = items.get(i);
            if (item != null && photo.getPhotoId().equals(item.getPhotoId())) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(Photo photo) {
        return findPosition(photo);
    }

    public void removeAt(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            // the rows after it move up one place, and their numbers with them
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public void removeItem(Photo photo) {
        removeAt(findPosition(photo));
    }
}
