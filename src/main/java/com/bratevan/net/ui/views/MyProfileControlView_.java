/*
 * Subclass of MyProfileControlView that inflates R.layout.view_my_profile_control into itself and
 * fills the parent's fifteen view fields from it. During construction it registers this instance
 * with its own notifier and sets userCommand from UserCommand_.getInstance_. onFinishInflate
 * inflates the layout once and fires the notifier, which calls onViewChanged to look up each view
 * by id. Until onFinishInflate has run, the parent's setters would find null views.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.utils.command.UserCommand_;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProfileControlView_ extends MyProfileControlView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MyProfileControlView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    private void init_() {
        // This instance's notifier is current only between these calls, so the registration goes
        // into it. The previous notifier is restored afterwards.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // userCommand is set in the constructor, before inflation, so it is already available by
        // the time the setters can run.
        this.userCommand = UserCommand_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflating only on the first call keeps the row views from being added twice.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.view_my_profile_control, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.subscriptionBack = hasViews.internalFindViewById(R.id.view_back_subscription);
        this.searchPositionBack = hasViews.internalFindViewById(R.id.view_back_search_position);
        this.balanceBack = hasViews.internalFindViewById(R.id.view_back_balance);
        this.memberBoldBack = hasViews.internalFindViewById(R.id.view_back_member_bold);
        this.memberInvisibleBack = hasViews.internalFindViewById(R.id.view_back_member_invisible);
        this.abonementTitle = (TextView) hasViews.internalFindViewById(R.id.abonement_title_text);
        this.searchPositionTitle = (TextView) hasViews.internalFindViewById(R.id.search_position_title_text);
        this.balanceTitle = (TextView) hasViews.internalFindViewById(R.id.balance_title_text);
        this.memberBoldTitle = (TextView) hasViews.internalFindViewById(R.id.member_bold_title_text);
        this.memberInvisibleTitle = (TextView) hasViews.internalFindViewById(R.id.member_invisible_title_text);
        this.buyAbonementButton = (AppCompatButton) hasViews.internalFindViewById(R.id.buy_abonement_button);
        this.searchPositionButton = (AppCompatButton) hasViews.internalFindViewById(R.id.search_position_button);
        this.balanceButton = (AppCompatButton) hasViews.internalFindViewById(R.id.balance_button);
        this.memberBoldButton = (AppCompatButton) hasViews.internalFindViewById(R.id.member_bold_button);
        // No click listeners are attached here. The buttons only receive their text and visibility
        // from the parent's setters.
        this.memberInvisibleButton = (AppCompatButton) hasViews.internalFindViewById(R.id.member_invisible_button);
    }
}
