/*
 * Supplies NewsListener from GiftsUIModule.createNewsListener, which takes no inputs; get runs
 * provideFromProvider and then provideChecked, which rejects a null result with
 * NullPointerException.
 */
package com.bratevan.net.di.main.gifts;

import com.bratevan.net.presentation.main.gifts.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final GiftsUIModule module;

  public GiftsUIModule_NewsListenerFactory(GiftsUIModule module) {
    this.module = module;
  }

  public static GiftsUIModule_NewsListenerFactory create(GiftsUIModule module) {
    return new GiftsUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideFromProvider(GiftsUIModule module) {
    return provideChecked(module);
  }

  public static NewsListener provideChecked(GiftsUIModule instance) {
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsListener get() {
    // The module is called anew on each get; DaggerGiftsUIComponent wraps this factory in
    // DoubleCheck to keep one listener.
    return provideFromProvider(module);
  }
}
