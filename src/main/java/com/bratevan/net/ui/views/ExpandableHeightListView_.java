/*
 * Connects the list view to its view_expandable_height_list layout. Construction registers this
 * view on its own change notifier, and onFinishInflate inflates the layout once and fires the
 * notifier. onViewChanged then stores the warning text view. That is the only field bound here;
 * item children are added later by setParamList.
 */
package com.bratevan.net.ui.views;

import android.view.View;

public final class ExpandableHeightListView_ extends ExpandableHeightListView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated = false;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier =
      new org.androidannotations.api.view.OnViewChangedNotifier();

  public ExpandableHeightListView_(android.content.Context context, android.util.AttributeSet
      attrs) {
    super(context, attrs);
    registerViewChangedNotifier();
  }

  private void registerViewChangedNotifier() {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // Inflating twice would add a second copy of the layout, including a second warning view, so
    // later calls go straight to the superclass.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), date123.me.dating.app.R.layout.view_expandable_height_list, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    warningTextView = hasViews.internalFindViewById(date123.me.dating.app.R.id.warning_text_view);
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }
}
