/*
 * Supplies the lifecycle wiring for InvisibleMemberConfirmFragment. onCreate reads the cost
 * argument and the user command before the base class runs, onCreateView inflates the confirm
 * layout, and onViewCreated fires onViewChanged, which looks up the views and calls
 * bindRootLayout. The cost travels as a Parcels-wrapped parcelable under the key invisibleCost.
 * FragmentBuilder_.withCost writes it and loadArguments reads it, so both must use the same key.
 * onDestroyView drops every view reference.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.utils.command.UserCommand_;

import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.presentation.common.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Wires the views and arguments of InvisibleMemberConfirmFragment. Build it with
 * builder().withCost(...).build() so the cost reaches loadArguments.
 */
public final class InvisibleMemberConfirmFragment_ extends InvisibleMemberConfirmFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs before super.onCreate (see onCreate), so invisibleCost and userCommand are set before the base
     * class continues.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
        // Taken from the activity in onCreate, when the fragment is attached; showCost and
        // updateButtons read it later.
        userCommand = UserCommand_.getInstance(getActivity());
    }

    /**
     * Leaves invisibleCost unchanged when there are no arguments or no invisibleCost key, so a
     * page built without withCost renders no cost.
     */
    private void loadArguments() {
        Bundle bundle_ = getArguments();
        if (bundle_ != null) {
            if (bundle_.containsKey("invisibleCost")) {
                invisibleCost = (InvisibleCost) Parcels.unwrap(bundle_.getParcelable("invisibleCost"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The base class may supply a view. The confirm layout is inflated only when it returns
        // null, with attachToRoot false because the fragment manager adds the view to its
        // container.
        contentView_ = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = layoutInflater.inflate(date123.me.dating.app.R.layout.fragment_invisible_member_confirm, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public View internalFindViewById(int id) {
        // Returns null before onCreateView has produced a view and again after onDestroyView.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up in onViewChanged only from here, once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only for init_ and super.onCreate. The previous one is
        // restored afterwards, so the registration in init_ lands on this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the old view tree so that the next onViewChanged assigns them
        // afresh.
        contentView_ = null;
        rootView = null;
        serviceNameText = null;
        valuePriceText = null;
        valueCashText = null;
        warningText = null;
        actionButton = null;
        progressBar = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before bindRootLayout, which writes into them through showCost
        // and updateButtons.
        rootView = (ConstraintLayout) hasViews.internalFindViewById(com.yandex.mobile.ads.R.id.root_view);
        serviceNameText = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.service_name_text);
        valuePriceText = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.value_price_text);
        valueCashText = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.value_cash_text);
        warningText = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.warning_text);
        actionButton = (IconButton) hasViews.internalFindViewById(date123.me.dating.app.R.id.action_button);
        progressBar = (DotProgressBar) hasViews.internalFindViewById(date123.me.dating.app.R.id.dot_progress_bar);
        bindRootLayout();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InvisibleMemberConfirmFragment> {
        public InvisibleMemberConfirmFragment build() {
            // The builder's arguments go onto the new instance before it is returned, so
            // loadArguments finds them in onCreate.
            InvisibleMemberConfirmFragment_ fragment_ = new InvisibleMemberConfirmFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withCost(InvisibleCost invisibleCost) {
            // Parcels.wrap turns the cost into a parcelable; the key must equal the one
            // loadArguments checks.
            args.putParcelable("invisibleCost", Parcels.wrap(invisibleCost));
            return this;
        }
    }
}
