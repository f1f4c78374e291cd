/*
 * Binds one logged request record and a few UI callbacks onto the request-details screen, which is
 * a scroll view holding text views and an action button. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock and updates only the views whose mask overlaps them. The constructor locates
 * views through mapBindings and ends with invalidateAll, so the first pass writes every bound
 * view. A change made during a pass sets a fresh bit, and that bit triggers another pass.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belrevia.core.utils.database.restlogging.LpRestRequests;

import date123.me.dating.app.R;

public class FragmentLoggingRestLpRequestDetailsBindingImpl extends FragmentLoggingRestLpRequestDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id and no binding expression are registered here, so
        // mapBindings stores them at fixed slots 6 to 9 of the bindings array; slots 0 to 5 hold
        // the root and the five tagged bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 6);
        sViewsWithIds.put(R.id.request_title_text_view, 7);
        sViewsWithIds.put(R.id.response_header_title_text_view, 8);
        sViewsWithIds.put(R.id.response_body_title_text_view, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to the single invalidate-all bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 10-slot array, which the private constructor
     * then unpacks by index.
     */
    public FragmentLoggingRestLpRequestDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoggingRestLpRequestDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order exactly; a wrong
        // index either throws ClassCastException at the cast or wires the wrong view to a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                );
        // Clearing the tags removes the markers that let mapBindings find the bound views.
        this.requestTitleView.setTag(null);
        this.requestBodyView.setTag(null);
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll also calls requestRebind, which schedules the first pass; the stored 0x10
        // bit falls inside every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 appears in every mask used by
                // executeBindings (0x11, 0x18, 0x12, 0x14), so this one bit forces all four update
                // blocks to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether set by a setter or by invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The numeric ids are the same ones each setter passes to notifyPropertyChanged. An
        // unlisted id returns false, so the caller learns the layout has no such variable, and a
        // value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else if (13 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (12 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setRequests((LpRestRequests) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable fields are
        // registered and there is never a field change to handle.
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Every setter follows the same order: store the value, mark its bit, notify, schedule a
        // rebind. Because the value is written before the bit, a pass triggered by that bit reads
        // the new value.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setRequests(@Nullable LpRestRequests requestData) {
        this.requests = requestData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs after this
            // point sets a fresh bit and requests another pass, so this pass does not wipe out its
            // change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        boolean titleIsEmpty = false;
        android.view.View.OnLongClickListener showCopyTextDialog = null;
        android.view.View.OnClickListener copyButtonClickListener = null;
        belrevia.core.utils.database.restlogging.LpRestRequests requestData = null;
        java.lang.String requestLpJson = null;
        java.lang.String responseHeaders = null;
        java.lang.String title_in_main = null;

        title = this.title;
        showCopyTextDialog = this.longClickListener;
        copyButtonClickListener = this.clickListener;
        requestData = this.requests;

        // Mask 0x11 means title or invalidate-all. A null title leaves titleIsEmpty false, the
        // same as a non-empty title, so only an empty string makes it true.
        if((dirtyFlags & 0x11L) != 0) {
            if(title != null) {
                // read title.isEmpty()
                titleIsEmpty = title.isEmpty();
            }
        }
        // Mask 0x18 means requests or invalidate-all. If requests is null, the three strings stay
        // null and are still passed to the view adapters below.
        if ((dirtyFlags & 0x18L) != 0) {

            if(requestData != null) {
                // read requestData.getRequestBody()
                requestLpJson = requestData.getRequestBody();
                // read requestData.getResponseHeader()
                responseHeaders = requestData.getResponseHeader();
                // read requestData.getMainTitle()
                title_in_main = requestData.getMainTitle();
            }
        }
        // requestTitleView gets the request body and headerView the response header, both through
        // setHtmlIfNotEmpty, while requestBodyView gets the main title as plain text. Example:
        // after only setRequests the flags are 0x8; 0x8 & 0x18 is nonzero, so this block runs, and
        // 0x8 & 0x11 is zero, so the title block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            com.bratevan.net.presentation.common.BindingAdaptersKt.setHtmlIfNotEmpty(this.requestTitleView, requestLpJson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestBodyView, title_in_main);
            com.bratevan.net.presentation.common.BindingAdaptersKt.setHtmlIfNotEmpty(this.headerView, responseHeaders);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The same titleIsEmpty value drives both titleView and actionButton, so the two
            // change together whenever the title changes.
            com.bratevan.net.presentation.common.BindingAdaptersKt.setGone(this.titleView, titleIsEmpty);
            com.bratevan.net.presentation.common.BindingAdaptersKt.setHtmlIfNotEmpty(this.titleView, title);
            com.bratevan.net.presentation.common.BindingAdaptersKt.setVisible(this.actionButton, titleIsEmpty);
        }
        // Each listener block is keyed to its own bit (0x2 for long-click, 0x4 for click), so
        // replacing one listener rebinds only that view.
        if ((dirtyFlags & 0x12L) != 0) {

            com.bratevan.net.presentation.common.BindingAdaptersKt.setOnLongClick(this.titleView, showCopyTextDialog);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.actionButton.setOnClickListener(copyButtonClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): longClickListener
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): requests
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
