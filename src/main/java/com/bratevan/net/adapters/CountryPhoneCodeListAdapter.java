/*
 * Feeds a RecyclerView with country phone codes. Each row is a CountryPhoneCodeListItemView built
 * from the parent's context, then filled by bind with the CountryPhoneCode found at its position
 * in the inherited items list.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.CountryPhoneCodeListItemView;
import com.bratevan.net.ui.views.CountryPhoneCodeListItemView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

import org.androidannotations.annotations.EBean;

@EBean
public class CountryPhoneCodeListAdapter extends RecyclerViewAdapterBase<CountryPhoneCode, CountryPhoneCodeListItemView> {
    @Override
    public void onBindViewHolder(ViewHolderWrapper<CountryPhoneCodeListItemView> holder, int position) {
        CountryPhoneCodeListItemView v = holder.getView();
        // The position indexes the items list directly, so it must lie within the list's current
        // bounds.
        v.bind(items.get(position));
    }

    @Override
    protected CountryPhoneCodeListItemView onCreateItemView(ViewGroup parent, int viewType) {
        return CountryPhoneCodeListItemView_.build(parent.getContext());
    }
}
