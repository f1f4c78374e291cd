/*
 * Binds the placeholder view to its inflated layout. The constructor attaches this view as a
 * listener on its own change notifier. onFinishInflate inflates view_empty_list_placeholder once
 * and fires that notifier. onViewChanged then looks up the image, title and message views and
 * calls initViews, so those fields stay null until onFinishInflate has run.
 */
package com.bratevan.net.ui.views;

import android.view.View;

public final class EmptyListPlaceholderView_ extends EmptyListPlaceholderView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated = false;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier =
      new org.androidannotations.api.view.OnViewChangedNotifier();

  public EmptyListPlaceholderView_(android.content.Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
    registerViewChangedNotifier();
  }

  private void registerViewChangedNotifier() {
    // replaceNotifier makes this instance's notifier the current one, so
    // registerOnViewChangedListener attaches the listener to it alone; putting the previous
    // notifier back leaves other registrations untouched.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The flag stops a second call from inflating the layout again and adding a duplicate set of
    // children.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), date123.me.dating.app.R.layout.view_empty_list_placeholder, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    placeholderImage = hasViews.internalFindViewById(date123.me.dating.app.R.id.placeholder_image);
    placeholderTitle = hasViews.internalFindViewById(date123.me.dating.app.R.id.placeholder_title);
    placeholderMessage = hasViews.internalFindViewById(date123.me.dating.app.R.id.placeholder_message);
    // Runs only after all three fields are assigned, so initViews can use them.
    initViews();
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }
}
