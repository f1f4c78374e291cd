/*
 * Implements the data capture main binding. Each of the two setters stores its value, sets its own
 * dirty bit, announces the change and schedules a rebind, and executeBindings later pushes only
 * the changed values onto the save button. Bit 0x1 tracks buttonEnabled, 0x2 tracks onSaveClick
 * and 0x4 marks a full invalidation, and every read or write of mDirtyFlags happens under the
 * object's lock.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

public class FragmentGayDataCaptureMainBindingImpl extends FragmentGayDataCaptureMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only parametersContainer is found by id, and it lands in slot 1. The root and the save
        // button come from their binding tags, which gives the three slots mapBindings is asked
        // for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parametersContainer, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentGayDataCaptureMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGayDataCaptureMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 18 routes to setButtonEnabled and 19 to setOnSaveClick, the same ids those
        // setters pass to notifyPropertyChanged; any other id returns false so the caller knows it
        // was not taken.
        if (18 == variableId) {
            setButtonEnabled((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setOnSaveClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonEnabled(@Nullable java.lang.Boolean buttonEnabled) {
        this.mButtonEnabled = buttonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setOnSaveClick(@Nullable android.view.View.OnClickListener onSaveClick) {
        this.mOnSaveClick = onSaveClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 combines the buttonEnabled bit with the full-invalidation bit. After only
        // setOnSaveClick the flags are 0x2, and 0x2 & 0x5 is 0, so the enabled state is left
        // alone; after invalidateAll, 0x4 & 0x5 is 4, so it is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.Boolean value = mButtonEnabled;
            // safeUnbox maps a null Boolean to false, so a buttonEnabled that was never set leaves
            // the button disabled.
            this.saveButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(value));
        }
        // 0x6 pairs the onSaveClick bit with 0x4, so a buttonEnabled-only change (0x1) does not
        // reattach the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            android.view.View.OnClickListener value = mOnSaveClick;
            this.saveButton.setOnClickListener(value);
        }
    }
}
