/*
 * Locates the views of a trial tariff layout and attaches three click listeners to the close
 * image, the action button and the action text. The constructor fills a 13-slot bindings array,
 * hands the views to the parent constructor, and calls invalidateAll. Each pass of executeBindings
 * copies and clears mDirtyFlags under the lock, then sets each listener whose bit or the
 * invalidate-all bit is set. No values are computed: the binding only forwards the three listener
 * fields.
 */
package com.bratevan.net.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardingView;

import date123.me.dating.app.R;

public class FragmentTrialTariffBindingImpl extends FragmentTrialTariffBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. Nine views are found by id at slots 4 to 12, which includes
     * the rectangle_7 view that the parent stores as divider.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.rectangle_7, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.messageText, 7);
        sViewsWithIds.put(R.id.onBoardTitle, 8);
        sViewsWithIds.put(R.id.onBoardView, 9);
        sViewsWithIds.put(R.id.warningText, 10);
        sViewsWithIds.put(R.id.serviceErrorImage, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrialTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 is the root, slots 1 to 3 are the close image, the action button and
        // the action text, and slots 4 to 12 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTrialTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (IabOnBoardingView) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Only the root and the three views that receive listeners have their tags cleared.
        this.closeImage.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets only 0x8. Every mask below includes 0x8, so the first pass attaches all three
        // listeners.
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
            // Copying and clearing in one locked step keeps bits that are set during binding for
            // the next pass.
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
        // 0x9 means linkClickListener or invalidate-all. The link listener goes to actionText.
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionText.setOnClickListener(linkClickListener);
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
