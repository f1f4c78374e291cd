/*
 * Creates and binds a region item view from code. build constructs the view and calls
 * onFinishInflate itself, which inflates view_geo_region_item once and fires this view's own
 * change notifier. onViewChanged then stores the value text and arrow image. Using the constructor
 * alone leaves both fields null until onFinishInflate is called.
 */
package com.bratevan.net.ui.views;

import android.view.View;

public final class GeoRegionItemView_ extends GeoRegionItemView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated = false;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier =
      new org.androidannotations.api.view.OnViewChangedNotifier();

  public GeoRegionItemView_(android.content.Context context) {
    super(context);
    registerViewChangedNotifier();
  }

  public static GeoRegionItemView build(android.content.Context context) {
    GeoRegionItemView_ instance = new GeoRegionItemView_(context);
    // A view made in code is not inflated by the framework, so onFinishInflate is called here to
    // add the children before the instance is returned.
    instance.onFinishInflate();
    return instance;
  }

  private void registerViewChangedNotifier() {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // Guards against a second inflation if onFinishInflate is called again later.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), date123.me.dating.app.R.layout.view_geo_region_item, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    valueText = hasViews.internalFindViewById(date123.me.dating.app.R.id.value_item);
    arrowImage = hasViews.internalFindViewById(date123.me.dating.app.R.id.right_arrow_image);
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }
}
