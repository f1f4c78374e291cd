/*
 * Declares the views and seven bindable variables for the welcome screen's looking-for section,
 * which has parameter items, a title and subtitle, an icon and a range seek bar. A subclass
 * implements the seven abstract setters; the constructor only stores the views it receives.
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.main.welcome.IAmLookingForUIData;
import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.ui.views.RangeSeekBar;

public abstract class FragmentMainWelcomeIAmLookingForBinding extends ViewDataBinding {
    @NonNull
    public final View leftDividerView;
    @NonNull
    public final View rightDividerView;
    @NonNull
    public final UserParameterItemView itemLookingForAge;
    @NonNull
    public final UserParameterItemView itemLookingForCity;
    @NonNull
    public final UserParameterItemView itemLookingForCountry;
    @NonNull
    public final AppCompatTextView itemLookingForEyes;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatImageView iwantImage;
    @NonNull
    public final RangeSeekBar rangeSlider;
    @NonNull
    public final UserParameterItemView userParameter;
    @Bindable
    protected RangeSeekBar.OnRangeSeekBarChangeListener mRangeChangeListener;
    @Bindable
    protected View.OnClickListener mFirstClickListener;
    @Bindable
    protected View.OnClickListener mSecondClickListener;
    @Bindable
    protected IAmLookingForUIData mLookingForData;
    @Bindable
    protected View.OnClickListener mThirdClickListener;
    @Bindable
    protected View.OnClickListener mFourthClickListener;
    /**
     * A Boolean rather than a boolean, so null is a possible value distinct from false.
     */
    @Bindable
    protected Boolean mEnabled;

    /**
     * Parameter names differ from the fields they fill. firstParameterItem, secondParameterItem
     * and thirdParameterItem go to itemLookingForAge, itemLookingForCity and
     * itemLookingForCountry, fourthParameterItem goes to userParameter, titleView to
     * itemLookingForEyes, iconView to iwantImage and rangeSeekBar to rangeSlider. Callers must
     * pass the views in this parameter order.
     */
    protected FragmentMainWelcomeIAmLookingForBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View leftDividerView, View rightDividerView,
        UserParameterItemView firstParameterItem, UserParameterItemView secondParameterItem,
        UserParameterItemView thirdParameterItem, AppCompatTextView titleView,
        AppCompatTextView subtitleView, AppCompatImageView iconView, RangeSeekBar rangeSeekBar,
        UserParameterItemView fourthParameterItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftDividerView = leftDividerView;
        this.rightDividerView = rightDividerView;
        this.itemLookingForAge = firstParameterItem;
        this.itemLookingForCity = secondParameterItem;
        this.itemLookingForCountry = thirdParameterItem;
        this.itemLookingForEyes = titleView;
        this.subtitleView = subtitleView;
        this.iwantImage = iconView;
        this.rangeSlider = rangeSeekBar;
        this.userParameter = fourthParameterItem;
    }

    public abstract void setRangeChangeListener(
        @Nullable RangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    public abstract void setLookingForData(@Nullable IAmLookingForUIData lookingForData);

    public abstract void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener);

    public abstract void setFourthClickListener(@Nullable View.OnClickListener fourthClickListener);

    public abstract void setEnabled(@Nullable Boolean enabled);
}
