/*
 * Copies an IAmLookingForUIData model onto the views of a "looking for" welcome layout, together
 * with an enabled flag, four click listeners and a range-change listener. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the instance lock, notifies observers and requests a
 * rebind. executeBindings later takes and clears the flag word and updates only the views whose
 * masks match. The model's isMale value picks the icon. That value, combined with enabled, picks
 * one of four age-title strings for itemLookingForEyes. The constructor collects 13 views from the
 * layout and calls invalidateAll, so the first pass binds every view.
 */
package com.bratevan.net.databinding;

import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.presentation.common.BindingAdaptersKt;
import com.bratevan.net.presentation.main.welcome.IAmLookingForUIData;
import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.ui.views.RangeSeekBar;

import date123.me.dating.app.R;

public class FragmentMainWelcomeIAmLookingForBindingImpl extends FragmentMainWelcomeIAmLookingForBinding  {

    /**
     * Null because the layout has no included layouts. sViewsWithIds places three views that are
     * found by id at slots 10, 11 and 12 of the bindings array, where the constructor reads them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.lookingForLocationTitleText, 12);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.view.View mboundView6;
    private final android.view.View mboundView8;

    public FragmentMainWelcomeIAmLookingForBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the length of the bindings array: slot 0 is the root scroll view, slots 1 to 9 are
        // views marked for binding, and slots 10 to 12 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMainWelcomeIAmLookingForBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange never has one to
        // report.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (UserParameterItemView) bindings[9]
            , (UserParameterItemView) bindings[7]
            , (UserParameterItemView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (RangeSeekBar) bindings[3]
            , (UserParameterItemView) bindings[5]
            );
        this.itemLookingForAge.setTag(null);
        this.itemLookingForCity.setTag(null);
        this.itemLookingForCountry.setTag(null);
        this.itemLookingForEyes.setTag(null);
        this.iwantImage.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.rangeSlider.setTag(null);
        this.userParameter.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets only the 0x80 bit, and every mask in executeBindings includes 0x80, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone already selects every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or from invalidateAll, has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the numbers passed to notifyPropertyChanged are the variable ids of the generated BR class
    @Override
    public void setRangeChangeListener(com.bratevan.net.ui.views.RangeSeekBar.OnRangeSeekBarChangeListener RangeChangeListener) {
        // Every setter keeps this order: store the field, OR its bit in under the lock, notify
        // observers, then request a rebind. Only the 0xa0 mask tests bit 0x20, and that mask
        // re-sets rangeSlider's listener.
        this.mRangeChangeListener = RangeChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
        // Bit 0x4 reaches only the 0x84 mask, which sets itemLookingForAge's click listener.
        this.mFirstClickListener = firstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(android.view.View.OnClickListener secondClickListener) {
        // Bit 0x2 reaches only the 0x82 mask, which sets itemLookingForCity's click listener.
        this.mSecondClickListener = secondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean enabled) {
        // Bit 0x1 is in 0x89 but not in 0x88, so a new enabled value recomputes only the age
        // title. A null value is treated as false.
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(android.view.View.OnClickListener thirdClickListener) {
        // Bit 0x10 reaches only the 0x90 mask, which sets itemLookingForCountry's click listener.
        this.mThirdClickListener = thirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFourthClickListener(android.view.View.OnClickListener fourthClickListener) {
        // Bit 0x40 reaches only the 0xc0 mask, which sets userParameter's click listener.
        this.mFourthClickListener = fourthClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLookingForData(com.bratevan.net.presentation.main.welcome.IAmLookingForUIData LookingForData) {
        // Bit 0x8 is in both 0x88 and 0x89, so a new model rebinds every value view, the icon and
        // the title.
        this.mLookingForData = LookingForData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a numeric variable id to its typed setter and returns false for any id this layout
        // does not declare. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setRangeChangeListener((com.bratevan.net.ui.views.RangeSeekBar.OnRangeSeekBarChangeListener) variable);
        }
        else if (6 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setThirdClickListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setFourthClickListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setLookingForData((com.bratevan.net.presentation.main.welcome.IAmLookingForUIData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // leaves fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        android.view.View.OnClickListener secondClickListener = mSecondClickListener;
        android.view.View.OnClickListener firstClickListener = mFirstClickListener;
        IAmLookingForUIData lookingForData = mLookingForData;
        android.view.View.OnClickListener thirdClickListener = mThirdClickListener;
        com.bratevan.net.ui.views.RangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = mRangeChangeListener;
        android.view.View.OnClickListener fourthClickListener = mFourthClickListener;
        // These defaults reach the views when lookingForData is null: null texts, a visibility of
        // false and a range of 0 to 0.
        boolean lookingForMale = false;
        Drawable iwantImageDrawable = null;
        java.lang.String cityValue = null;
        boolean parameterVisible = false;
        int lookingForRangeMax = 0;
        java.lang.String userParameterValue = null;
        java.lang.String countryTitle = null;
        java.lang.String ageValue = null;
        int lookingForRangeMin = 0;

        // 0x89 covers enabled, lookingForData and invalidate-all, which are the only inputs to the
        // icon and the age title.
        if ((dirtyFlags & 0x89L) != 0) {
            long dataDirtyFlags = dirtyFlags & 0x88L;
            // Model values are read only when the model is dirty. If only enabled changed
            // (dirtyFlags 0x1), they keep their defaults, but the 0x88 block that applies them is
            // skipped as well.
            if (dataDirtyFlags != 0 && lookingForData != null) {
                cityValue = lookingForData.getCityValue();
                parameterVisible = lookingForData.isParameterVisible();
                lookingForRangeMax = lookingForData.getRangeMax();
                userParameterValue = lookingForData.getUserParameterValue();
                countryTitle = lookingForData.getCountryTitle();
                ageValue = lookingForData.getAgeValue();
                lookingForRangeMin = lookingForData.getRangeMin();
            }
            // isMale is read whenever 0x89 matches, because the title still depends on gender when
            // only enabled changed.
            if (lookingForData != null) {
                lookingForMale = lookingForData.isMale();
            }
            if (dataDirtyFlags != 0) {
                dirtyFlags |= lookingForMale ? 0x200L : 0x100L;
            }
            // Marks the title branch: 0x2000 for the man titles and 0x1000 for the woman titles.
            // For example, a male model with only enabled dirty turns 0x1 into 0x2001.
            if ((dirtyFlags & 0x89L) != 0) {
                if (lookingForMale) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                iwantImageDrawable = AppCompatResources.getDrawable(iwantImage.getContext(),
                        lookingForMale ? R.drawable.main_welcome_look_for_man_icon
                                : R.drawable.main_welcome_look_for_woman_icon);
            }
        }
        java.lang.String womanAgeTitle = null;
        java.lang.String manAgeTitle = null;
        if ((dirtyFlags & 0x3000L) != 0) {
            // safeUnbox turns a null enabled into false, which picks the _f strings.
            boolean enabledValue = safeUnbox(enabled);
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= enabledValue ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= enabledValue ? 0x8000L : 0x4000L;
            }
            // Only the string for the marked branch is loaded. For example, male false with
            // enabled true loads the woman _m string and leaves manAgeTitle null.
            if ((dirtyFlags & 0x1000L) != 0) {
                womanAgeTitle = enabledValue
                        ? itemLookingForEyes.getResources().getString(R.string.main_welcome_titles_looking_for_a_woman_age_m)
                        : itemLookingForEyes.getResources().getString(R.string.main_welcome_titles_looking_for_a_woman_age_f);
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                Resources resources = itemLookingForEyes.getResources();
                manAgeTitle = resources.getString(enabledValue
                        ? R.string.main_welcome_titles_looking_for_a_man_age_m
                        : R.string.main_welcome_titles_looking_for_a_man_age_f);
            }
        }
        long titleDirtyFlags = dirtyFlags & 0x89L;
        java.lang.String ageTitle = null;
        if (titleDirtyFlags != 0) {
            // lookingForMale is the same value that chose 0x2000 or 0x1000, so this picks the
            // string that was loaded.
            ageTitle = lookingForMale ? manAgeTitle : womanAgeTitle;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // 0x84 matches a new firstClickListener or invalidate-all.
            itemLookingForAge.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The age item, the city item and the views in slots 6 and 8 all receive the same
            // parameterVisible value.
            BindingAdaptersKt.setVisible(itemLookingForAge, parameterVisible);
            itemLookingForAge.setValues(ageValue);
            BindingAdaptersKt.setVisible(itemLookingForCity, parameterVisible);
            itemLookingForCity.setValues(cityValue);
            itemLookingForCountry.setTitle(countryTitle);
            ImageViewBindingAdapter.setImageDrawable(iwantImage, iwantImageDrawable);
            BindingAdaptersKt.setVisible(mboundView6, parameterVisible);
            BindingAdaptersKt.setVisible(mboundView8, parameterVisible);
            BindingAdaptersKt.setSelectedRange(rangeSlider, lookingForRangeMin, lookingForRangeMax);
            userParameter.setValues(userParameterValue);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The 0x82 mask here and the 0x90 mask below follow the same rule: the listener's bit
            // or invalidate-all rebinds one item's click listener.
            itemLookingForCity.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            itemLookingForCountry.setOnClickListener(thirdClickListener);
        }
        if (titleDirtyFlags != 0) {
            // Runs under the same 0x89 condition that computed ageTitle, so the text set here is
            // the one built in this pass.
            TextViewBindingAdapter.setText(itemLookingForEyes, ageTitle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 matches rangeChangeListener or invalidate-all. The listener is passed on even
            // when null.
            BindingAdaptersKt.setOnRangeChangeListener(rangeSlider, rangeChangeListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            userParameter.setOnClickListener(fourthClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: enabled
        0x2L: secondClickListener
        0x4L: firstClickListener
        0x8L: lookingForData
        0x10L: thirdClickListener
        0x20L: rangeChangeListener
        0x40L: fourthClickListener
        0x80L: invalidate all
    */
}
