/*
 * Produces a GiftMapper from the module's provideGiftMapper with no inputs, rejecting a null
 * result. Each get() calls the module again.
 */
package com.bratevan.net.di.featuresscope.gifts;

import com.bratevan.net.models.mappers.main.gifts.GiftMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsModule_ProvideGiftMapperFactory implements Factory<GiftMapper> {
  private final GiftsModule module;

  public GiftsModule_ProvideGiftMapperFactory(GiftsModule module) {
    this.module = module;
  }

  public static GiftsModule_ProvideGiftMapperFactory create(GiftsModule module) {
    return new GiftsModule_ProvideGiftMapperFactory(module);
  }

  public static GiftMapper provideFromProvider(GiftsModule module) {
    return provideChecked(module);
  }

  public static GiftMapper provideChecked(GiftsModule instance) {
    // A null from provideGiftMapper becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGiftMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftMapper get() {
    // DaggerGiftsComponent wraps this in DoubleCheck, so there it runs only once.
    return provideFromProvider(module);
  }
}
