/*
 * Lists car models with the same row view as the manufacturer list, created through the
 * two-argument create with a null second argument.
 */
package com.bratevan.net.adapters.extparams.car;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.extparams.car.CarManufacturerItemView;
import com.bratevan.net.ui.views.extparams.car.CarManufacturerItemView_;

import belrevia.core.utils.domain.models.my_profile.automobile.Model;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class ModelAdapter extends RecyclerViewAdapterBase<Model, CarManufacturerItemView> {

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        CarManufacturerItemView view = (CarManufacturerItemView) holder.getView();
        // Every row gets false as the second flag, whereas ManufacturerAdapter passes true for
        // manufacturers that have models.
        view.bind(getItem(position).getTitle(), false);
    }

    @Override
    protected CarManufacturerItemView createItemView(ViewGroup viewGroup, int viewType) {
        return CarManufacturerItemView_.create(viewGroup.getContext(), null);
    }
}
