/*
 * Supplies the lifecycle wiring for InvisibleMemberInfoFragment. onCreate registers the fragment
 * with its own notifier and creates the prices adapter, and onCreateView inflates the info layout.
 * onViewCreated fires onViewChanged, which looks up the progress bar, message and list and then
 * calls showMessage. The three view fields and the content view are cleared in onDestroyView and
 * set again when the next view is created.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevan.net.adapters.InvisibleMemberServicePricesAdapter_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires the views and the adapter of InvisibleMemberInfoFragment. builder().build() gives a fragment
 * with no cost argument.
 */
public final class InvisibleMemberInfoFragment_ extends InvisibleMemberInfoFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        // Starts the builder that the dialog's setupContent uses.
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before super.onCreate, so the adapter exists when showMessage runs from onViewChanged. onDestroyView does
        // not clear it.
        pricesAdapter = InvisibleMemberServicePricesAdapter_.newInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base class returns no view, with attachToRoot false since the
            // fragment manager attaches it.
            contentView_ = layoutInflater.inflate(date123.me.dating.app.R.layout.fragment_invisible_member_info, viewGroup, false);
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
        // After the base call the view is in place, so onViewChanged can find its children.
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
        // The adapter is kept, so a recreated view reuses it with the items it already holds.
        contentView_ = null;
        progressBar = null;
        messageView = null;
        pricesListView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three views must be set before showMessage, which writes the message and binds the
        // list.
        progressBar = (ProgressBar) hasViews.internalFindViewById(date123.me.dating.app.R.id.progress_bar);
        messageView = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.message_text_view);
        pricesListView = (ListView) hasViews.internalFindViewById(date123.me.dating.app.R.id.service_prices_list_view);
        showMessage();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InvisibleMemberInfoFragment> {
        public InvisibleMemberInfoFragment build() {
            InvisibleMemberInfoFragment_ fragment_ = new InvisibleMemberInfoFragment_();
            // The page carries the builder's arguments, which setupContent leaves empty.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
