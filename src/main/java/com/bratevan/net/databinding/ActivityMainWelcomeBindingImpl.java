/*
 * Fills the welcome layout's three views from the binding's variables and rebinds only what
 * changed. Each setter stores its value, sets its own bit in mDirtyFlags, reports the change by id
 * and requests a rebind; setVariable routes a numeric id to the matching setter. executeBindings
 * takes and clears the flags under the lock, then updates a view when its own bit or the
 * invalidate-all bit 0x10 is set. Views are touched only in executeBindings, never in the setters.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

public class ActivityMainWelcomeBindingImpl extends ActivityMainWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings finds all four views through their binding tags
        // and places them in slots 0 to 3.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at start, so every view check would pass even before invalidateAll narrows the
     * value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing these tags removes the markers mapBindings used to find the views, so none of
        // them keeps a binding tag.
        this.titleText.setTag(null);
        this.stepsText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 sits above the four per-variable bits; every view check in executeBindings
            // includes it, so this one value refreshes all three views.
            mDirtyFlags = 0x10L;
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
        // Each id is the same one the matching setter passes to notifyPropertyChanged; any other
        // id changes nothing and returns false.
        if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setSteps((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setViewModel((com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x1 is read only by the title check in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Schedules executeBindings instead of writing to titleText here, so the view changes on
        // the next binding pass.
        super.requestRebind();
    }

    @Override
    public void setSteps(@Nullable java.lang.String steps) {
        this.mSteps = steps;
        synchronized(this) {
            // Bit 0x2 is read only by the steps check in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 is read only by the listener check in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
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
            // Copying and zeroing under the lock means a setter that runs while views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setSteps the flags are 0x2; 0x2 & 0x11 is 0, so the title is
        // skipped, while 0x2 & 0x12 is 0x2, so stepsText is updated. After invalidateAll, 0x10
        // passes all three tests.
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String value = mTitle;
            this.titleText.setText(value);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String value = mSteps;
            this.stepsText.setText(value);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.view.View.OnClickListener value = mClickListener;
            // A null mClickListener removes any listener already set on nextButton.
            this.nextButton.setOnClickListener(value);
        }
    }
}
