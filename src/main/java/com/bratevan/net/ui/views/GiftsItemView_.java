/*
 * Builds gift rows from code and binds their children. build constructs the view and calls
 * onFinishInflate, which inflates view_gifts_item once and fires this view's own change notifier.
 * onViewChanged then looks up the six child views by id. bindGift should only be called after
 * build returns, since it dereferences these fields.
 */
package com.bratevan.net.ui.views;

import android.view.View;

public final class GiftsItemView_ extends GiftsItemView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated = false;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier =
      new org.androidannotations.api.view.OnViewChangedNotifier();

  public GiftsItemView_(android.content.Context context) {
    super(context);
    registerViewChangedNotifier();
  }

  public static GiftsItemView build(android.content.Context context) {
    GiftsItemView_ instance = new GiftsItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void registerViewChangedNotifier() {
    // The instance's notifier is made current only for the registration and the previous one is
    // restored, so the listener is tied to this view's notifier alone.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // Prevents a second inflation when the framework or a caller runs onFinishInflate after build
    // has already done so.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), date123.me.dating.app.R.layout.view_gifts_item, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    giftImage = hasViews.internalFindViewById(date123.me.dating.app.R.id.gift_image);
    avatarView = hasViews.internalFindViewById(date123.me.dating.app.R.id.avatar_view);
    nameText = hasViews.internalFindViewById(date123.me.dating.app.R.id.name_text);
    locationText = hasViews.internalFindViewById(date123.me.dating.app.R.id.location_text);
    lastVisitText = hasViews.internalFindViewById(date123.me.dating.app.R.id.last_visit_text);
    memberIsBoldText = hasViews.internalFindViewById(date123.me.dating.app.R.id.member_is_bold_title_text);
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }
}
