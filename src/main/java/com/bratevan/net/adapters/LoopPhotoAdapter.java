/*
 * Looping photo pager. Each page is a new ParallaxImagePagerItemView bound to the photo at the
 * page index modulo the real photo count, together with the item width, the page index and the
 * optional event listener.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.ui.views.ParallaxImagePagerItemView;

import belrevia.core.utils.domain.models.Photo;

import org.androidannotations.annotations.EBean;

@EBean
public class LoopPhotoAdapter extends LoopPhotoBaseAdapter<Photo> {

    private int itemWidth;
    private ParallaxImagePagerItemView.OnEventItemView eventListener;

    public void setEventListener(ParallaxImagePagerItemView.OnEventItemView eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ParallaxImagePagerItemView view = new ParallaxImagePagerItemView(container.getContext());
        // Example with 3 photos: page 3001 shows photo 3001 % 3 = 1.
        view.bind(items.get(position % getRealCount()), itemWidth, position, eventListener);
        container.addView(view);
        return view;
    }

    // Pages are always recreated on a data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
