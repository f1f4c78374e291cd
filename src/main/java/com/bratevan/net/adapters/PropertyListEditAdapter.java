/*
 * Multi-select RecyclerView adapter over an ExtParam's property list. configure must run before
 * binding or toggling, because both read extParam. It stores the ExtParam, the listeners and the
 * list, then replays each entry's stored selected flag through toggleSelection so the base
 * selection and the items agree. From then on, toggleSelection and onBindViewHolder copy the base
 * selection back into each PropertyList as 1 or 0.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.PropertyListEditItemView;
import com.bratevan.net.ui.views.PropertyListEditItemView_;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.PropertyList;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;

import org.androidannotations.annotations.EBean;

@EBean
public class PropertyListEditAdapter extends RecyclerViewAdapterBase<PropertyList, PropertyListEditItemView> {
    private ExtParam extParam;

    public interface OnSelectionListener{
        void onMaxSelectionReached(int maxSelection);
    }

    private OnSelectionListener selectionListener;

    @Override
    public void clearSelections() {
        super.clearSelections();
        // Resets the flag on every item as well, since configure and binding read that flag
        // alongside the base selection.
        for (PropertyList p : items) {
            p.setSelected(0);
        }
    }

    /**
     * Refuses to select a new row when a listener is set, the ExtParam has a positive maximum, and
     * that many rows are already selected. For example, with a maximum of 3 and 3 rows selected,
     * tapping a fourth row calls onMaxSelectionReached(3) and changes nothing, while deselecting
     * still works. Without a listener no limit applies.
     */
    @Override
    public void toggleSelection(int index) {
        //Если индекс не в выделенных, но максимальное число выделенных достигнуто
        //То не даем еще выделять
        if(!isSelected(index) && selectionListener != null && extParam.getMaxSelected() != null && extParam.getMaxSelected() > 0 && getSelectedItemCount() >= extParam.getMaxSelected()) {
            selectionListener.onMaxSelectionReached(extParam.getMaxSelected());
        } else if(index < items.size()){

            super.toggleSelection(index);
            items.get(index).setSelected((isSelected(index) ? 1 : 0));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<PropertyListEditItemView> holder, int position) {
        PropertyListEditItemView v = holder.getView();
        PropertyList item = items.get(position);
        // Rewrites the item's flag from the base selection on every bind, so a recycled row never
        // shows a stale selected state.
        item.setSelected(getSelectedItems().contains(position) ? 1 : 0);
        v.bind(item, extParam.getIcon(), extParam.getPropertyId());
    }

    @Override
    protected PropertyListEditItemView onCreateItemView(ViewGroup parent, int viewType) {
        return PropertyListEditItemView_.build(parent.getContext());
    }

    public void configure(ExtParam extParam, ViewHolderWrapperBase.ClickListener clickListener, OnSelectionListener selectionListener) {
        this.extParam = extParam;
        setClickListener(clickListener);
        this.selectionListener = selectionListener;
        // The list is taken from extParam itself, so toggles change that ExtParam's PropertyList
        // entries in place.
        this.items = extParam.getPropertyList();
        if(items != null) {
            for(int i = 0; i < items.size(); i++){
                if(items.get(i).isSelected()) {
                    toggleSelection(i);
                }
            }
        }
    }

}
