/*
 * Locates the views of a second trial tariff layout and attaches three click listeners to the
 * close image, the action button and the link text. The constructor fills a 12-slot bindings
 * array, passes the views to the parent constructor in its parameter order, and calls
 * invalidateAll. executeBindings copies and clears mDirtyFlags under the lock, then sets each
 * listener whose own bit or the invalidate-all bit is present. No values are computed here, only
 * the three listeners are forwarded.
 */
package com.bratevan.net.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import date123.me.dating.app.R;

public class FragmentTrialTariffVariantTwoBindingImpl extends FragmentTrialTariffVariantTwoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. Eight views are found by id at slots 4 to 11, including the
     * illustration image at slot 6 and the error message text at slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.illustrationImage, 6);
        sViewsWithIds.put(R.id.messageText, 7);
        sViewsWithIds.put(R.id.errorMessageText, 8);
        sViewsWithIds.put(R.id.warningText, 9);
        sViewsWithIds.put(R.id.serviceErrorImage, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrialTariffVariantTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: slot 0 is the root, slots 1 to 3 are the close image, the action button and
        // the link text, and slots 4 to 11 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTrialTariffVariantTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Only the root and the three views that receive listeners have their tags cleared.
        this.closeImage.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // Sets only 0x8. Every mask in executeBindings includes it, so the first pass attaches all
        // three listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits that are set during binding for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener linkClickListener = mLinkClickListener;
        android.view.View.OnClickListener actionClickListener = mActionClickListener;
        android.view.View.OnClickListener closeClickListener = mCloseClickListener;
        // 0xa means actionClickListener or invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
        // 0xc means closeClickListener or invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeImage.setOnClickListener(closeClickListener);
        }
        // 0x9 means linkClickListener or invalidate-all. This layout puts the link listener on
        // linkText.
        if ((dirtyFlags & 0x9L) != 0) {
            this.linkText.setOnClickListener(linkClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: linkClickListener
        0x2L: actionClickListener
        0x4L: closeClickListener
        0x8L: invalidate all
    */
}
