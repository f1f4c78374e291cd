/*
 * Hands out the gifts screen's ViewModelTransformer from GiftsUIModule.createViewModelTransformer.
 * get passes through provideFromProvider to provideChecked, so each call reaches the module again.
 */
package com.bratevan.net.di.main.gifts;

import com.bratevan.net.presentation.main.gifts.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final GiftsUIModule module;

  public GiftsUIModule_ViewModelTransformerFactory(GiftsUIModule module) {
    this.module = module;
  }

  public static GiftsUIModule_ViewModelTransformerFactory create(GiftsUIModule module) {
    return new GiftsUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideFromProvider(GiftsUIModule module) {
    return provideChecked(module);
  }

  public static ViewModelTransformer provideChecked(GiftsUIModule instance) {
    // A null transformer throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    return provideFromProvider(module);
  }
}
