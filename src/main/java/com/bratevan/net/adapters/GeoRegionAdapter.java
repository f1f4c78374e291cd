/*
 * Lists geo regions in a RecyclerView and marks as selected the region whose id equals selectedId.
 * setSelection stores that id together with a selection mode, and both are read again on every
 * bind.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.GeoRegionItemView;
import com.bratevan.net.ui.views.GeoRegionItemView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.geo.GeoRegionItem;

import org.androidannotations.annotations.EBean;

@EBean
public class GeoRegionAdapter extends RecyclerViewAdapterBase<GeoRegionItem, GeoRegionItemView> {
    private int pendingSelection = -1;

    private int selectionMode = -1;
    private int selectedId;

    public void setSelection(int selectedId, int selectionMode) {
        this.selectionMode = selectionMode;
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<GeoRegionItemView> holder, int position) {
        GeoRegionItemView v = holder.getView();
        GeoRegionItem item = getItem(position);
        // A row is selected only when its id matches and either the region is available
        // (getAvailable() == 1) or selectionMode is 2, which also lets unavailable regions be
        // chosen.
        v.setSelected((item.getAvailable() == 1 || selectionMode == 2) && selectedId == item.getId());
        // Mode 2 never shows the coming-soon state. In any other mode an unselected region with
        // availability other than 1 shows it, for example availability 0 in the default mode -1.
        boolean isComingSoon = !v.isSelected() && selectionMode != 2 && item.getAvailable() != 1;
        v.bind(items.get(position), isComingSoon);
    }

    @Override
    protected GeoRegionItemView onCreateItemView(ViewGroup parent, int viewType) {
        return GeoRegionItemView_.build(parent.getContext());
    }
}
