/*
 * Supplies the guests screen's ViewModelTransformer from
 * GuestsUIModule.createViewModelTransformer. Each get reaches the module again;
 * DaggerGuestsUIComponent puts this factory behind DoubleCheck, so one transformer serves a
 * component.
 */
package com.bratevan.net.di.main.guests;

import com.bratevan.net.presentation.main.guests.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestsUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final GuestsUIModule module;

  public GuestsUIModule_ViewModelTransformerFactory(GuestsUIModule module) {
    this.module = module;
  }

  public static GuestsUIModule_ViewModelTransformerFactory create(GuestsUIModule module) {
    return new GuestsUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideFromProvider(GuestsUIModule module) {
    return provideChecked(module);
  }

  public static ViewModelTransformer provideChecked(GuestsUIModule instance) {
    // A null transformer from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    return provideFromProvider(module);
  }
}
