/*
 * Binds the gift info layout. An instance initializer attaches this view to its own change
 * notifier, and onFinishInflate inflates view_gift_info once and fires that notifier.
 * onViewChanged then stores the root, title, location and avatar views. There is no build method,
 * so onFinishInflate must have run before these fields are used.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftInfoView_ extends GiftInfoView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated;

  private OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public GiftInfoView_(Context context) {
    super(context);
  }

  {
    // This relies on textual order: viewChangedNotifier is declared above, so it is already
    // assigned when this block runs right after super(context).
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(this.getContext(), R.layout.view_gift_info, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The inner root_layout view; it holds null until this method runs.
    rootLayout = hasViews.internalFindViewById(R.id.root_layout);
    titleText = hasViews.internalFindViewById(R.id.title_gift);
    locationText = hasViews.internalFindViewById(R.id.location_text);
    avatarImage = hasViews.internalFindViewById(R.id.avatar_image);
  }

  @Override
  public View internalFindViewById(int id) {
    return this.findViewById(id);
  }
}
