/*
 * Single-choice list of BlockSetting entries shown as checkboxes. The selection is kept in two
 * places: the base adapter's selection state, which drives binding, and the checked flag on the
 * models, with checkedSetting pointing at the model currently flagged. setItems reads the models'
 * flags to restore a selection, and selectItem keeps both places in step.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.settings.CheckboxSettingsView;
import com.bratevan.net.ui.views.settings.CheckboxSettingsView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.setting.BlockSetting;

import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class SettingsCheckboxListAdapter
        extends RecyclerViewAdapterBase<BlockSetting, CheckboxSettingsView> {

    /**
     * The model whose checked flag this adapter last set or found; null until a selection happens.
     */
    private BlockSetting checkedSetting;


    @Override
    public void selectItem(int position) {
        BlockSetting blockSetting = items.get(position);
        // Clearing the base selections first leaves at most one row selected.
        clearSelections();

        // Unchecking the previous model leaves at most one model flagged after the switch.
        if (checkedSetting != null)
            checkedSetting.setChecked(false);

        blockSetting.setChecked(true);
        checkedSetting = blockSetting;
        super.selectItem(position);
    }

    @Override
    public void setItems(List items) {
        // Earlier selections refer to positions in the old list, so they are dropped before the
        // new items arrive.
        clearSelections();
        super.setItems(items);

        //ищем отмеченную настройку
        for (int i = 0, size = items.size(); i < size; i++) {
            BlockSetting set = (BlockSetting) items.get(i);
            if (set.isChecked()){
                // Assigning this before selectItem means selectItem clears and then sets the flag
                // of this same model.
                checkedSetting = set;
                selectItem(i);
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        CheckboxSettingsView view = (CheckboxSettingsView) holder.getView();
        BlockSetting setting = items.get(position);
        // The checked look of a row comes from the base adapter's selection state, not from the
        // model's own flag.
        view.bindChecked(setting, isSelected(position));
    }

    @Override
    protected CheckboxSettingsView createItemView(ViewGroup viewGroup, int viewType) {
        return CheckboxSettingsView_.create(viewGroup.getContext());
    }

}
