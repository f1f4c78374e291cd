/*
 * Holds the nine captured views of the long-poll request detail layout and declares its four data
 * variables, whose abstract setters a generated subclass implements. Every screen-level method
 * here only forwards to one of those setters or reads one of the protected fields, so any change
 * to what a variable does belongs in the subclass. This class never writes the fields itself, so
 * getRequest and getResponseBody return what the subclass's setters stored, or null if nothing has
 * been stored.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belrevia.core.utils.database.restlogging.LpRestRequests;

import date123.me.dating.app.R;

/**
 * The long-poll request detail: the request, its headers and the response body, which is shown
 * on demand (the action button) and copied on a long press. The screen's names for the variables
 * (request, responseBody, the show-body and copy listeners) lead to the layout's own ones.
 */
public abstract class FragmentLoggingRestLpRequestDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView requestTitleView;
    @NonNull
    public final TextView requestBodyView;
    @NonNull
    public final TextView requestTitleTextView;
    @NonNull
    public final AppCompatTextView headerView;
    @NonNull
    public final TextView responseBodyTitleTextView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView responseHeaderTitleTextView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatButton actionButton;

    @Nullable
    protected String title;
    /**
     * Neither listener has a getter; they can be set only through the abstract setters or the
     * aliases below.
     */
    @Nullable
    protected View.OnLongClickListener longClickListener;
    @Nullable
    protected View.OnClickListener clickListener;
    /**
     * Plural in the layout but a single record: setRequest and getRequest pass one LpRestRequests
     * through unchanged.
     */
    @Nullable
    protected LpRestRequests requests;

    protected FragmentLoggingRestLpRequestDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView requestTitleView, TextView requestBodyView, TextView requestTitleTextView,
            AppCompatTextView headerView, TextView responseBodyTitleTextView, AppCompatTextView titleView,
            TextView responseHeaderTitleTextView, RelativeLayout rootLayout, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.requestTitleView = requestTitleView;
        this.requestBodyView = requestBodyView;
        this.requestTitleTextView = requestTitleTextView;
        this.headerView = headerView;
        this.responseBodyTitleTextView = responseBodyTitleTextView;
        this.titleView = titleView;
        this.responseHeaderTitleTextView = responseHeaderTitleTextView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setRequests(@Nullable LpRestRequests requests);

    public void setRequest(@Nullable LpRestRequests request) {
        setRequests(request);
    }

    @Nullable
    public LpRestRequests getRequest() {
        return requests;
    }

    /**
     * The response body is the layout's title text: while it is empty the action button offers to
     * show it.
     */
    public void setResponseBody(@Nullable String responseBody) {
        setTitle(responseBody);
    }

    /**
     * Returns the stored title, so it reflects the last setTitle or setResponseBody call only once
     * the subclass's setTitle has saved the value into the field.
     */
    @Nullable
    public String getResponseBody() {
        return title;
    }

    /**
     * Which view the listener reaches is decided by the subclass's setClickListener; this alias
     * adds nothing of its own.
     */
    public void setShowBodyClickListener(@Nullable View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setCopyLongClickListener(@Nullable View.OnLongClickListener listener) {
        setLongClickListener(listener);
    }

    /**
     * The view that shows the response body.
     */
    @NonNull
    public TextView getResponseBodyTextView() {
        // Widens titleView, an AppCompatTextView, to TextView; both references point to the same
        // view object.
        return titleView;
    }

    @NonNull
    public static FragmentLoggingRestLpRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoggingRestLpRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, and the returned binding
        // still wraps the layout's own root view.
        return ViewDataBinding.<FragmentLoggingRestLpRequestDetailsBinding>inflateInternal(inflater, R.layout.fragment_logging_rest_lp_request_details, root, attachToRoot, component);
    }

    public static FragmentLoggingRestLpRequestDetailsBinding bind(@NonNull View view) {
        // This is the only bind overload here. It always uses the default component and casts to
        // this type, so the view must come from fragment_logging_rest_lp_request_details.
        return (FragmentLoggingRestLpRequestDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_logging_rest_lp_request_details);
    }
}
