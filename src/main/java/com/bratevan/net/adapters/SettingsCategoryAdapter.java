/*
 * Shows SettingCategoryModel entries in a RecyclerView: createItemView builds one
 * SettingCategoryItemView per holder, and onBindViewHolder passes the item at the bound position
 * to that view's bind method. There is a single view type, so every holder's view can be cast to
 * SettingCategoryItemView.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.SettingCategoryItemView;
import com.bratevan.net.ui.views.SettingCategoryItemView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import org.androidannotations.annotations.EBean;

@EBean
public class SettingsCategoryAdapter extends RecyclerViewAdapterBase<SettingCategoryModel, ViewGroup> {


    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        SettingCategoryItemView view = (SettingCategoryItemView) holder.getView();
        SettingCategoryModel categoryModel = items.get(position);
        view.bind(categoryModel);
    }

    @Override
    protected ViewGroup createItemView(ViewGroup viewGroup, int viewType) {
        return SettingCategoryItemView_.create(viewGroup.getContext());
    }
}
