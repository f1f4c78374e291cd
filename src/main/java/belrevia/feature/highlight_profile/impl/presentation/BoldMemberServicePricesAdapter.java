/*
 * Feeds BoldCost rows to a ListView, one BoldMemberServicePriceItemView per row, reusing recycled
 * rows. The item list is replaced as a whole by setItems, and each row reads the profile's
 * highlighted state when it is bound.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberServicePricesAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until setItems; the raw type is why getItem casts each entry
     * to BoldCost.
     */
    private List items = new ArrayList<>();

    private MyProfileDataSource profileDataSource;

    public BoldMemberServicePricesAdapter(MyProfileDataSource profileDataSource) {
        this.profileDataSource = profileDataSource;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BoldCost getItem(int position) {
        return (BoldCost) items.get(position);
    }

    public void setItems(List items) {
        // Keeps the caller's list itself rather than a copy, then redraws; a null list would make
        // getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its cost's service id.
        return getItem(position).getServiceId();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        BoldMemberServicePriceItemView view;
        // A recycled row is reused and rebound; the cast assumes the ListView only passes back
        // views this adapter created.
        if (v == null) {
            view = new BoldMemberServicePriceItemView(parent.getContext());
        } else {
            view = (BoldMemberServicePriceItemView) v;
        }

        // The highlighted flag is read from the profile on every bind, so notifyDataSetChanged picks
        // up a changed bold state.
        view.bindCost(getItem(position), profileDataSource.getMyProfile().isHighlighted());

        return view;
    }
}
