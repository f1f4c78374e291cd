/*
 * Binds IabOnBoardView to view_iab_on_board_compact_item. The constructor registers this view on
 * its own notifier, and onFinishInflate inflates the layout once and fires that notifier.
 * onViewChanged then stores the icon image and value text.
 */
package com.bratevan.net.ui.views;

import android.view.View;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IabOnBoardView_ extends IabOnBoardView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated;

  private OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public IabOnBoardView_(android.content.Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
    // The previously current notifier is restored right after registering, so only this view's
    // notifier carries the listener.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // Skips inflation on repeat calls so the children are not added twice.
    if (!inflated) {
      inflated = true;
      inflate(this.getContext(), R.layout.view_iab_on_board_compact_item, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    iconImage = hasViews.internalFindViewById(R.id.iconImageView);
    valueText = hasViews.internalFindViewById(R.id.valueTextView);
  }

  @Override
  public View internalFindViewById(int id) {
    return this.findViewById(id);
  }
}
