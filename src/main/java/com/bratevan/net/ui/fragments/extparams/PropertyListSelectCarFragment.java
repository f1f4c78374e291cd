/*
 * Runs a two-step car choice in one RecyclerView by swapping between a manufacturer adapter and a
 * model adapter. The manufacturer field is the shared state: while it is null the manufacturer
 * list is shown, and once set, that manufacturer's models are shown. A tap is routed by which
 * adapter is currently attached. It either moves on to the models or ends the activity with the
 * picked values. The recycler view, both adapters and the manufacturer list must be in place
 * before initViews runs.
 */
package com.bratevan.net.ui.fragments.extparams;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.extparams.car.ManufacturerAdapter;
import com.bratevan.net.adapters.extparams.car.ModelAdapter;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.automobile.Manufacturer;
import belrevia.core.utils.domain.models.my_profile.automobile.Model;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;

import org.androidannotations.annotations.EFragment;
import org.parceler.Parcels;

/**
 * Two-step car picker: the manufacturers first, then the models of the chosen one. The choice
 * goes back to the activity as its result, under "manufacturer" and "model".
 */
@EFragment
public class PropertyListSelectCarFragment extends Fragment implements ViewHolderWrapperBase.ClickListener {

    ManufacturerAdapter manufacturerAdapter;
    ModelAdapter modelAdapter;
    /**
     * Raw list handed straight to the manufacturer adapter; it may be null when the picker is
     * opened with a manufacturer already set.
     */
    List manufacturers;
    /**
     * Null means the manufacturer step is showing. Non-null means the models of this manufacturer
     * are showing, and any model tap is paired with it.
     */
    Manufacturer manufacturer;
    RecyclerView recyclerView;

    void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        manufacturerAdapter.setClickListener(this);
        modelAdapter.setClickListener(this);
        showList();
    }

    private void showList() {
        // The adapter is picked only from the manufacturer field, so callers change that field
        // first and then call showList to switch steps.
        if (manufacturer == null) {
            manufacturerAdapter.setItems(manufacturers);
            recyclerView.setAdapter(manufacturerAdapter);
        } else {
            modelAdapter.setItems(manufacturer.getModels());
            recyclerView.setAdapter(modelAdapter);
        }
    }

    /**
     * The picker has no menu actions of its own.
     */
    void setupMenu(Menu menu) {
        menu.clear();
    }

    /**
     * Up goes from the models back to the manufacturers, and from there closes the picker.
     */
    void onHomeSelected() {
        // Going back to the manufacturers needs a list to go back to. If the picker started on a
        // set manufacturer with no manufacturer list, Up closes it instead.
        if (manufacturer != null && manufacturers != null) {
            manufacturer = null;
            showList();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Adapter identity tells which step the tap came from, since both adapters report clicks
        // to this same listener.
        if (recyclerView.getAdapter() == manufacturerAdapter) {
            Manufacturer chosen = manufacturerAdapter.getItem(position);
            // A manufacturer whose models are null or empty ends the choice at once, with no model
            // in the result.
            if (chosen.getModels() != null && !chosen.getModels().isEmpty()) {
                manufacturer = chosen;
                showList();
            } else {
                finishWith(chosen, null);
            }
        } else {
            finishWith(manufacturer, modelAdapter.getItem(position));
        }
    }

    private void finishWith(Manufacturer manufacturer, Model model) {
        // A detached fragment has no activity to take the result, so the tap is dropped.
        if (getActivity() == null) return;
        Intent data = new Intent();
        data.putExtra("manufacturer", Parcels.wrap(manufacturer));
        // Only a picked model adds this extra, so a receiver must handle a result with
        // "manufacturer" alone.
        if (model != null) data.putExtra("model", Parcels.wrap(model));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
