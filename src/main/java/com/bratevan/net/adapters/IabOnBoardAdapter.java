/*
 * Pager adapter that shows one IabOnBoardCompactItemView per IabOnBoardModel. The page count is
 * taken from its own private list, which starts empty.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import belrevia.core.utils.presentation.adapters.ViewPagerAdapter;
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardCompactItemView;
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class IabOnBoardAdapter extends ViewPagerAdapter {
    private List<IabOnBoardModel> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A fresh view is built for every page request, added to the container, and returned as
        // that page's key object.
        IabOnBoardCompactItemView view = new IabOnBoardCompactItemView(container.getContext());
        view.bind(items.get(position));

        container.addView(view);
        return view;
    }
}
