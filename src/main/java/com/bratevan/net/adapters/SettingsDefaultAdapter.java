/*
 * Lists BlockSetting entries whose type string picks one of three row views. getItemViewType maps
 * the type to a code, createItemView turns that code into a switch, text or button view, and
 * onBindViewHolder fills each of these SettingsItemView rows through bindSetting. Item ids come
 * from each setting's order value, and findPositionByOrder looks up a row by that same value.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.settings.ButtonSettingsView_;
import com.bratevan.net.ui.views.settings.SettingsItemView;
import com.bratevan.net.ui.views.settings.SwitchSettingsView_;
import com.bratevan.net.ui.views.settings.TextSettingsView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EBean;

@EBean
public class SettingsDefaultAdapter extends RecyclerViewAdapterBase<BlockSetting, SettingsItemView> {

    @Override
    public long getItemId(int position) {
        // Two settings with the same order value get the same id.
        return getItem(position).getOrder();
    }

    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).getType();
        // A switch on a null String throws NullPointerException, so every setting needs a type.
        switch (type){
            case "switch":
                return 0;
            case "text":
                return 1;
            case "button":
            // button and url share code 2, so both get a button view.
            case "url":
                return 2;
            default:
                // Unknown types get 99, which createItemView renders as a button view through its
                // default branch.
                return 99;
        }
    }

    public int findPositionByOrder(long order) {
        // Linear scan that returns the first match, or -1 when no item has that order, for example
        // order 7 in a list whose orders are 1, 2 and 3.
        for (int i = 0, J = getItemCount(); i < J; i++) {
            if (items.get(i).getOrder() == order)
                return i;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        SettingsItemView view = (SettingsItemView) holder.getView();
        BlockSetting setting = items.get(position);
        view.bindSetting(setting);
    }

    @Override
    protected SettingsItemView createItemView(ViewGroup viewGroup, int viewType) {
        switch (viewType){
            case 0:
                return SwitchSettingsView_.create(viewGroup.getContext());
            case 1:
                return TextSettingsView_.create(viewGroup.getContext());
            case 2:
                return ButtonSettingsView_.create(viewGroup.getContext());
            default:
                return ButtonSettingsView_.create(viewGroup.getContext());
        }

    }
}
