/*
 * Declares the child fields of a linear layout that the subclass fills in after inflation; its
 * methods only pass through to LinearLayout.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class GiftInfoView extends LinearLayout {

    View rootLayout;

    TextView titleText;

    TextView locationText;

    AppCompatImageView avatarImage;


    public static class Data {
    }


    /**
     * Returns the topmost view of the hierarchy, not the rootLayout field.
     */
    @Override
    public View getRootView() {
        return super.getRootView();
    }

    protected GiftInfoView(Context context) {
        super(context);
    }

}
