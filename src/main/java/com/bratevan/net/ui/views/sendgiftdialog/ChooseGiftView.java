/*
 * Shows the gift catalogue as a three-column grid, each cell an icon above its price, with a
 * progress bar for loading. The adapter is created with the view, and initViews attaches it once
 * the child views have been found. Callers push the list with setItems, read a tapped gift back by
 * its position with getGift, and receive taps through the adapter's click listener.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import coil.util.CoilUtils;

import org.androidannotations.annotations.EViewGroup;

/**
 * First page of the gift dialog: the catalogue as a grid of icons with their prices.
 */
@EViewGroup
public class ChooseGiftView extends FrameLayout {

    RecyclerView recyclerView;

    ProgressBar progressBar;

    private final GiftsAdapter adapter = new GiftsAdapter();

    public ChooseGiftView(Context context) {
        super(context);
    }

    void initViews() {
        // Three gifts per row. The adapter is attached only here, so rows are built only after the
        // RecyclerView has been looked up.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    public void setItems(List<GiftSend> gifts) {
        adapter.setItems(gifts);
    }

    public GiftSend getGift(int position) {
        return adapter.getItem(position);
    }

    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        adapter.setClickListener(clickListener);
    }

    public void setProgressBarVisibility(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    private static class GiftsAdapter extends RecyclerViewAdapterBase<GiftSend, LinearLayout> {

        @Override
        protected LinearLayout createItemView(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            // 72 dp converted to pixels: at a density of 2.0 the icon is 144 by 144 px.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            // onBindViewHolder finds the icon at child 0 and the price text at child 1, so the
            // order of these two addView calls must stay as it is.
            item.addView(new AppCompatImageView(context), new LinearLayout.LayoutParams(size, size));
            item.addView(new TextView(context));
            return item;
        }

        @Override
        public void onBindViewHolder(ViewHolderWrapper<LinearLayout> holder, int position) {
            GiftSend gift = getItem(position);
            LinearLayout item = holder.getView();
            // Rows are recycled, so a gift without an icon has to clear the image; otherwise the
            // icon of the gift the row showed before would stay visible.
            if (gift.getIcon() != null) {
                ImageViewExtKt.loadImage((AppCompatImageView) item.getChildAt(0), gift.getIcon());
            } else {
                // A load still running for the row's former gift is cancelled first.
                CoilUtils.dispose(item.getChildAt(0));
                ((AppCompatImageView) item.getChildAt(0)).setImageDrawable(null);
            }
            ((TextView) item.getChildAt(1)).setText(gift.getPrice() != null ? String.valueOf(gift.getPrice()) : "");
        }
    }
}
