/*
 * Holder wrapper that adds one thing to what the base class sets up: taps on an optional
 * bold-title view go to ClickListener.onBoldTitleClicked.
 */
package com.bratevan.net.ui.views;

import android.view.View;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;

import date123.me.dating.app.R;

public class ListViewHolderWrapper<V extends View> extends ViewHolderWrapperBase<V> {
    public interface ClickListener extends ViewHolderWrapperBase.ClickListener {
        void onBoldTitleClicked();
    }

    public ListViewHolderWrapper(View view, ClickListener clickListener) {
        super(view, clickListener);
        View boldTitleText = view.findViewById(R.id.member_is_bold_title_text);
        // No listener is attached when the layout has no R.id.member_is_bold_title_text view or no
        // callback was given, so such taps are ignored.
        if (boldTitleText != null && clickListener != null) {
            boldTitleText.setOnClickListener(
                (clickedView) -> dispatchBoldTitleClick(clickListener, clickedView));
        }
    }

    /**
     * Ignores which view was clicked and calls the callback with no arguments.
     */
    private static void dispatchBoldTitleClick(ClickListener clickListener, View view) {
        clickListener.onBoldTitleClicked();
    }
}
