/*
 * Titled profile section that shows profile parameters or car details in an
 * ExpandableHeightListView. An edit icon reports taps to an OnActionParamsProfileView listener.
 * The title, icon and my-profile flag are read from XML attributes in the constructor. refreshView
 * runs once the child views are bound: it applies those values, shows the edit icon only on one's
 * own profile, and moves extra XML-declared children into the list view. setCar and setExtParams
 * pass data straight to the list view.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.adapters.PropertyListAdapter;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.automobile.Car;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ParamsProfileView extends RelativeLayout {

    TextView titleText;
    ImageView editImage;

    ExpandableHeightListView expandedListView;

    /**
     * Identifier set by the caller; this class only stores it and returns it.
     */
    private String key;
    private CharSequence title;
    private Drawable titleIcon;

    private boolean myProfile;

    private OnActionParamsProfileView actionListener;

    public interface OnActionParamsProfileView {

        void onActionClicked();

    }

    public ParamsProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    /**
     * Missing attributes give a null icon and title and a false myProfile flag. recycle releases
     * the TypedArray once reading is done.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ParamsProfileView, 0, 0);

        titleIcon = a.getDrawable(R.styleable.ParamsProfileView_paramsTitleIcon);

        title = a.getText(R.styleable.ParamsProfileView_paramsTitleText);

        myProfile = a.getBoolean(R.styleable.ParamsProfileView_paramsMyProfile, false);

        a.recycle();
    }

    void notifyActionClicked() {
        if (actionListener != null) actionListener.onActionClicked();
    }

    /**
     * Returns this so calls can be chained.
     */
    public ParamsProfileView setEditVisible(boolean visible) {
        editImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    void refreshView() {
        expandedListView.setMyProfile(myProfile);
        // Moves children declared in XML beyond the inflated ones into the list view
        while (getChildCount() > 4) {
            View view = getChildAt(0);
            removeView(view);
            expandedListView.addView(view);
        }

        // The edit icon is shown only when myProfile is true.
        setEditVisible(myProfile);
        titleText.setText(title);
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(titleIcon, null, null, null);
    }

    public PropertyListAdapter getAdapter() {
        return expandedListView.getAdapter();
    }

    public ExpandableHeightListView getExpandedListView() {
        return expandedListView;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setCar(Car car) {
        expandedListView.setCar(car);
    }

    public void setExtParams(List<ExtParam> data) {
        expandedListView.setParamList(data);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnActionParamsProfileView(OnActionParamsProfileView actionListener) {
        this.actionListener = actionListener;
    }


}
