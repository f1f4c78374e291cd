/*
 * Supplies the gifts screen's GiftsFragment by calling GiftsUIModule.provideFragment on every get,
 * with no caching of its own, so any single shared fragment must come from whatever wraps this
 * factory.
 */
package com.bratevan.net.di.main.gifts;

import com.bratevan.net.presentation.main.gifts.GiftsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsUIModule_ProvideFragmentFactory implements Factory<GiftsFragment> {
  private final GiftsUIModule module;

  public GiftsUIModule_ProvideFragmentFactory(GiftsUIModule module) {
    this.module = module;
  }

  public static GiftsUIModule_ProvideFragmentFactory create(GiftsUIModule module) {
    return new GiftsUIModule_ProvideFragmentFactory(module);
  }

  public static GiftsFragment provideFromProvider(GiftsUIModule module) {
    return provideChecked(module);
  }

  public static GiftsFragment provideChecked(GiftsUIModule instance) {
    // A null fragment from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftsFragment get() {
    return provideFromProvider(module);
  }
}
