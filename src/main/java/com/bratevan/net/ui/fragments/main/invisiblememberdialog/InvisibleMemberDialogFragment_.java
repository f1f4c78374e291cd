/*
 * Supplies the lifecycle wiring for InvisibleMemberDialogFragment. onCreate registers the fragment
 * with its own view-change notifier, and onCreateView inflates the dialog layout unless the base
 * class already gave a view. onViewCreated fires onViewChanged, which looks up the header and the
 * container and then calls setupContent. onDestroyView clears those references together with the
 * content view.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import belrevia.core.utils.presentation.common.HeaderDialogView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvisibleMemberDialogFragment_ extends InvisibleMemberDialogFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework places the returned view
            // itself.
            contentView_ = layoutInflater.inflate(R.layout.fragment_dialog_invisible_member, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public View internalFindViewById(int id) {
        // Lookups give null whenever no content view is held.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only for init_ and super.onCreate. The previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        headerView = null;
        containerLayout = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerView = (HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout);
        containerLayout = (FrameLayout) hasViews.internalFindViewById(R.id.container_fragment);
        // setupContent needs both fields, since it uses the container's id and sets the header's
        // title and buttons. Each new view therefore gets a fresh price list page.
        setupContent();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InvisibleMemberDialogFragment> {

        @Override
        public InvisibleMemberDialogFragment build() {
            InvisibleMemberDialogFragment_ fragment_ = new InvisibleMemberDialogFragment_();
            // The builder's arguments go onto the new instance; this builder defines no methods
            // that add arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
