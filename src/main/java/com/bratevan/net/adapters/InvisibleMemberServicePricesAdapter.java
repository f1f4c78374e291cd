/*
 * ListView adapter for invisibility service prices. Each row is a BoldMemberServicePriceItemView
 * bound to an InvisibleCost and to whether the user is currently invisible, as read from
 * UserCommand at bind time. setItems replaces the list and triggers a redraw.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberServicePriceItemView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class InvisibleMemberServicePricesAdapter extends BaseAdapter {
    private List<InvisibleCost> items = new ArrayList<>();

    /**
     * Filled by the subclass constructor through UserCommand_.getInstance; it must be set before
     * getView runs, because getView calls it for every row.
     */
    UserCommand userCommand;

    @Override
    public InvisibleCost getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<InvisibleCost> costs) {
        items = costs;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the service ids, so two costs with the same service id get equal row ids.
        return items.get(position).getServiceId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoldMemberServicePriceItemView v = (convertView == null) ? new BoldMemberServicePriceItemView(parent.getContext()) : (BoldMemberServicePriceItemView) convertView;
        v.bindInvisibleCost(getItem(position), userCommand.isInvisible());
        return v;
    }
}
