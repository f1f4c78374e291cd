/*
 * ListView adapter for ExtParam properties, built on ListViewAdapterBase. createWrapper reuses the
 * given PropertyViewItem or builds a new one, binds the item at that position using the compact
 * flag, and wraps it with the base class's click listener.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.ui.views.PropertyViewItem;
import com.bratevan.net.ui.views.PropertyViewItem_;
import com.bratevan.net.ui.views.ViewWrapper;

import belrevia.core.utils.domain.models.my_profile.ExtParam;

import org.androidannotations.annotations.EBean;

@EBean
public class PropertyListAdapter extends ListViewAdapterBase<ExtParam, PropertyViewItem> {
    private boolean compact = false;

    @Override
    protected ViewWrapper<PropertyViewItem, ExtParam> createWrapper(int position, View convertView, ViewGroup parent) {
        PropertyViewItem resultView = (PropertyViewItem) convertView;

        if (resultView == null) {
            resultView = PropertyViewItem_.build(parent.getContext());
        }

        ExtParam extParam = items.get(position);
        bindItem(resultView, extParam);

        return new ViewWrapper<>(resultView, position, 0, clickListener);
    }

    public void bindItem(PropertyViewItem view, ExtParam param) {
        view.bind(param, compact);
    }

    /**
     * Returns this so calls can chain. The flag only affects rows bound afterwards, and clearItems
     * below empties the list without notifying the list view.
     */
    public PropertyListAdapter setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    public PropertyListAdapter clearItems() {
        this.items.clear();
        return this;
    }
}
