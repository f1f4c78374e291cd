/*
 * Fills the plain request-details screen from a JustRestRequests record, a title and two
 * listeners. Setters store a value, set one dirty bit and request a rebind; executeBindings takes
 * and clears the bits under the object lock and runs only the update blocks whose mask matches.
 * Compared with FragmentLoggingRestLpRequestDetailsBindingImpl, it also shows a service/task line
 * in urlView and the response body in copyView. The constructor resolves views through mapBindings
 * and finishes with invalidateAll, so the first pass writes every view.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belrevia.core.utils.database.restlogging.JustRestRequests;

import date123.me.dating.app.R;

public class FragmentLoggingRestRequestDetailsBindingImpl extends FragmentLoggingRestRequestDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views go to slots 8 to 11 of the 12-slot bindings array; slots 0 to 7 hold the
        // root scroll view and the seven views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.request_title_text_view, 9);
        sViewsWithIds.put(R.id.response_header_title_text_view, 10);
        sViewsWithIds.put(R.id.response_body_title_text_view, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bit layout: 0x1 title, 0x2 long-click listener, 0x4 click listener, 0x8 requests, 0x10
     * invalidate all. The initial -1L keeps every bit set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    public FragmentLoggingRestRequestDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoggingRestRequestDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must follow the superclass constructor order: requestTitleView 4,
        // requestBodyView 1, responseHeaderView 9, titleView 7, responseBodyView 11, headerView 5,
        // statusView 10, rootLayout 8, urlView 2, actionButton 6, copyView 3.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.TextView) bindings[3]
                );
        // Clearing the tags on the seven bound views and on the root removes the markers that
        // mapBindings used to find them.
        this.requestTitleView.setTag(null);
        this.requestBodyView.setTag(null);
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        this.urlView.setTag(null);
        this.actionButton.setTag(null);
        this.copyView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask tested by executeBindings, so this one bit reruns all
                // four blocks.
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
        // These are the same ids as in the Lp variant and in each setter's notifyPropertyChanged
        // call. Unknown ids return false, and a value of the wrong type throws ClassCastException
        // at the cast.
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
            setRequests((JustRestRequests) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is written first, then the dirty bit, then the notification and the rebind, so
        // the scheduled pass reads the new value.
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
    public void setRequests(@Nullable JustRestRequests requests) {
        this.requests = requests;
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
            // Clearing inside the lock means a setter that runs during this pass keeps its bit for
            // a following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        boolean titleIsEmpty = false;
        android.view.View.OnLongClickListener showCopyTextDialog = null;
        android.view.View.OnClickListener copyButtonClickListener = null;
        java.lang.String requestJson_visibility = null;
        java.lang.String requestBody_visibility = null;
        java.lang.String responseHeaders_visibility = null;
        JustRestRequests requests = null;
        java.lang.String requestTitle = null;

        title = this.title;
        showCopyTextDialog = this.longClickListener;
        copyButtonClickListener = this.clickListener;
        requests = this.requests;
        String responseBody_visibility = null;

        // Mask 0x11 means title or invalidate-all. titleIsEmpty is true only for an empty string;
        // a null title leaves it false.
        if((dirtyFlags & 0x11L) != 0) {
            if(title != null) {
                // read title.isEmpty()
                titleIsEmpty = title.isEmpty();
            }
        }
        // Mask 0x18 means requests or invalidate-all. String concatenation turns a null part into
        // the text null, so a record with service title auth and a null task title gives
        // auth/null. When requests itself is null, every string stays null.
        if ((dirtyFlags & 0x18L) != 0) {

            if(requests != null) {
                // read requests.getServiceTitle() and getTaskTitle()
                requestJson_visibility = requests.getServiceTitle() + "/" + requests.getTaskTitle();
                // read requests.getRequestBody()
                requestBody_visibility = requests.getRequestBody();
                // read requests.getResponseHeader()
                responseHeaders_visibility = requests.getResponseHeader();
                // read requests.getResponseBody()
                responseBody_visibility = requests.getResponseBody();
                // read requests.getMainTitle()
                requestTitle = requests.getMainTitle();
            }
        }
        // The request body goes as HTML to requestTitleView, the main title as text to
        // requestBodyView, the response header as HTML to headerView, the service/task line to
        // urlView and the response body to copyView. Example: setRequests alone gives flags 0x8,
        // which runs this block and skips the 0x11 title block.
        if ((dirtyFlags & 0x18L) != 0) {

            com.bratevan.net.presentation.common.BindingAdaptersKt.setHtmlIfNotEmpty(this.requestTitleView, requestBody_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestBodyView, requestTitle);
            com.bratevan.net.presentation.common.BindingAdaptersKt.setHtmlIfNotEmpty(this.headerView, responseHeaders_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlView, requestJson_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyView, responseBody_visibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // titleIsEmpty feeds both titleView and actionButton, so a title change updates both
            // in the same pass.
            com.bratevan.net.presentation.common.BindingAdaptersKt.setGone(this.titleView, titleIsEmpty);
            com.bratevan.net.presentation.common.BindingAdaptersKt.setHtmlIfNotEmpty(this.titleView, title);
            com.bratevan.net.presentation.common.BindingAdaptersKt.setVisible(this.actionButton, titleIsEmpty);
        }
        // Masks 0x12 and 0x14 separate the long-click and click listeners, so replacing one
        // rebinds only its view.
        if ((dirtyFlags & 0x12L) != 0) {

            com.bratevan.net.presentation.common.BindingAdaptersKt.setOnLongClick(this.titleView, showCopyTextDialog);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.actionButton.setOnClickListener(copyButtonClickListener);
        }
    }
}
