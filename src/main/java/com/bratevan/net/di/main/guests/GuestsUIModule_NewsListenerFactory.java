/*
 * Gives the guests screen's NewsListener from GuestsUIModule.createNewsListener and calls the
 * module on every get; DaggerGuestsUIComponent wraps it in DoubleCheck, so one listener is shared
 * per component.
 */
package com.bratevan.net.di.main.guests;

import com.bratevan.net.presentation.main.guests.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestsUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final GuestsUIModule module;

  public GuestsUIModule_NewsListenerFactory(GuestsUIModule module) {
    this.module = module;
  }

  public static GuestsUIModule_NewsListenerFactory create(GuestsUIModule module) {
    return new GuestsUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideFromProvider(GuestsUIModule module) {
    return provideChecked(module);
  }

  public static NewsListener provideChecked(GuestsUIModule instance) {
    // A null listener throws NullPointerException here rather than reaching the bindings factory.
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsListener get() {
    return provideFromProvider(module);
  }
}
