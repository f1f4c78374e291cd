/*
 * Binds a WhereILiveUIData model, a click listener and a male flag to a welcome layout with three
 * texts and a parameter item. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * lock and requests a rebind. executeBindings then takes the flags and rebuilds only the affected
 * texts. The male flag chooses between male and female string resources. The model supplies the
 * region title and the first name that is formatted into the congratulations text. The constructor
 * calls invalidateAll, so the first pass sets everything.
 */
package com.bratevan.net.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import com.bratevan.net.presentation.main.welcome.UserParameterItemView;

import date123.me.dating.app.R;

public class FragmentMainWelcomeWhereILiveBindingImpl extends FragmentMainWelcomeWhereILiveBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. Only mainWelcomeIcon is found by id, and it goes to slot 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainWelcomeIcon, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainWelcomeWhereILiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: slot 0 is the root ConstraintLayout, slots 1 to 4 are the views marked for
        // binding, and slot 5 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMainWelcomeWhereILiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (UserParameterItemView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.congratulationsText.setTag(null);
        this.directionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parameterView.setTag(null);
        this.whereILiveText.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings includes, so the first pass binds all
        // four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the numbers passed to notifyPropertyChanged are the variable ids of the generated BR class
    @Override
    public void setMale(java.lang.Boolean male) {
        // Bit 0x4 is in both 0xc and 0xd, so a new gender rebuilds the direction, where-I-live and
        // congratulations texts but not the region title.
        this.mMale = male;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Bit 0x2 is tested only by 0xa, which sets parameterView's click listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(com.bratevan.net.presentation.main.welcome.WhereILiveUIData data) {
        // Bit 0x1 is in both 0x9 and 0xd, so a new model rebinds the region title and the
        // congratulations text that contains the first name.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 8, 9 and 23 go to their setters, and any other id returns false. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setMale((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setData((com.bratevan.net.presentation.main.welcome.WhereILiveUIData) variable);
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set during binding survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bratevan.net.presentation.main.welcome.WhereILiveUIData data = mData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean male = mMale;

        java.lang.String dataRegionTitle = null;
        // 0x9 means data or invalidate-all. With a null model the title stays null and is passed
        // to setTitle as null.
        if ((dirtyFlags & 0x9L) != 0 && data != null) {
            dataRegionTitle = data.getRegionTitle();
        }
        boolean maleBoolean = false;
        java.lang.String directionText = null;
        java.lang.String whereILiveText = null;
        if ((dirtyFlags & 0xdL) != 0) {
            // A null male is unboxed as false, so the female strings are used.
            maleBoolean = safeUnbox(male);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= maleBoolean ? 0x220L : 0x110L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // 0x80 marks the male congratulations string and 0x40 the female one. For example,
                // with only data dirty and male true, 0x1 becomes 0x81, so only the _m text is
                // formatted with the new first name.
                if (maleBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0xc means male or invalidate-all. These two texts depend only on gender, so a change
            // to the model alone leaves them untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                directionText = maleBoolean
                        ? this.directionText.getResources().getString(R.string.main_welcome_titles_direction_m)
                        : this.directionText.getResources().getString(R.string.main_welcome_titles_direction_f);
                whereILiveText = this.whereILiveText.getResources()
                        .getString(maleBoolean ? R.string.main_welcome_titles_where_i_live_m
                                : R.string.main_welcome_titles_where_i_live_f);
            }
        }
        java.lang.String congratulationsTextF = null;
        java.lang.String congratulationsTextM = null;
        // 0xc0 is set only in the block above, so the first name is read only when the
        // congratulations text must be rebuilt.
        if ((dirtyFlags & 0xc0L) != 0) {
            java.lang.String dataFirstName = null;
            // With a null model the first name is null and is passed as the format argument.
            if (data != null) {
                dataFirstName = data.getFirstName();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                congratulationsTextF = this.congratulationsText.getResources()
                        .getString(R.string.main_welcome_titles_congratulations_f, dataFirstName);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                congratulationsTextM = this.congratulationsText.getResources()
                        .getString(R.string.main_welcome_titles_congratulations_m, dataFirstName);
            }
        }
        java.lang.String congratulationsText = null;
        if ((dirtyFlags & 0xdL) != 0) {
            // maleBoolean is the same value that set 0x80 or 0x40, so the text chosen here is the
            // one just formatted.
            congratulationsText = maleBoolean ? congratulationsTextM : congratulationsTextF;
        }
        // Applied under 0xd, the same condition that produced congratulationsText.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.congratulationsText, congratulationsText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionText, directionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whereILiveText, whereILiveText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.parameterView.setTitle(dataRegionTitle);
        }
        // 0xa means clickListener or invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {
            this.parameterView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: clickListener
        0x4L: male
        0x8L: invalidate all
        0x40L / 0x80L: female / male congratulations text
    */
}
