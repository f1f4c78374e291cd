/*
 * Exposes the GuestsFragment returned by GuestsUIModule.provideFragment, which serves as the view
 * argument of the bindings factory. Nothing is cached: each get calls the module again, and
 * DaggerGuestsUIComponent uses this factory unwrapped.
 */
package com.bratevan.net.di.main.guests;

import com.bratevan.net.presentation.main.guests.GuestsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestsUIModule_ProvideFragmentFactory implements Factory<GuestsFragment> {
  private final GuestsUIModule module;

  public GuestsUIModule_ProvideFragmentFactory(GuestsUIModule module) {
    this.module = module;
  }

  public static GuestsUIModule_ProvideFragmentFactory create(GuestsUIModule module) {
    return new GuestsUIModule_ProvideFragmentFactory(module);
  }

  public static GuestsFragment provideFromProvider(GuestsUIModule module) {
    return provideChecked(module);
  }

  public static GuestsFragment provideChecked(GuestsUIModule instance) {
    // A null fragment throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GuestsFragment get() {
    return provideFromProvider(module);
  }
}
