/*
 * Lists car manufacturers with one CarManufacturerItemView per row, showing each title together
 * with whether the manufacturer has any models.
 */
package com.bratevan.net.adapters.extparams.car;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.extparams.car.CarManufacturerItemView;
import com.bratevan.net.ui.views.extparams.car.CarManufacturerItemView_;

import belrevia.core.utils.domain.models.my_profile.automobile.Manufacturer;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class ManufacturerAdapter extends RecyclerViewAdapterBase<Manufacturer, CarManufacturerItemView> {

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        CarManufacturerItemView view = (CarManufacturerItemView) holder.getView();
        Manufacturer manufacturer = getItem(position);
        // The flag is true only when the models list is non-null and non-empty, so a manufacturer
        // with a null list or an empty list gets false.
        view.bind(manufacturer.getTitle(),
                manufacturer.getModels() != null && !manufacturer.getModels().isEmpty());
    }

    @Override
    protected CarManufacturerItemView createItemView(ViewGroup viewGroup, int viewType) {
        return CarManufacturerItemView_.create(viewGroup.getContext());
    }
}
