/*
 * Inflates the carousel layout and wires it up. Construction registers this view on its own change
 * notifier after the superclass has already read its XML attributes. onFinishInflate inflates
 * view_horizontal_members_carousel once and fires the notifier. onViewChanged then binds the title
 * and list views before calling initViews.
 */
package com.bratevan.net.ui.views;

import android.view.View;

public final class HorizontalMembersCarouselView_ extends HorizontalMembersCarouselView
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

  private boolean inflated = false;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier =
      new org.androidannotations.api.view.OnViewChangedNotifier();

  public HorizontalMembersCarouselView_(android.content.Context context, android.util
      .AttributeSet attrs) {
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
    if (!inflated) {
      inflated = true;
      // Because of the flag, a repeated onFinishInflate skips inflation, so initViews and its item
      // decoration are not applied twice.
      inflate(getContext(), date123.me.dating.app.R.layout.view_horizontal_members_carousel, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    titleTextView = hasViews.internalFindViewById(date123.me.dating.app.R.id.title_text_view);
    recyclerView = hasViews.internalFindViewById(date123.me.dating.app.R.id.recycler_view);
    // Must follow the two lookups, because initViews writes to both views.
    initViews();
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }
}
