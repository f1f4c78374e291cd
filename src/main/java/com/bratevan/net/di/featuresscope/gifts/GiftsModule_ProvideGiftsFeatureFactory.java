/*
 * Builds a GiftsFeature by taking a GiftsRepository from its provider and passing it to the
 * module's provideGiftsFeature, rejecting null.
 */
package com.bratevan.net.di.featuresscope.gifts;

import com.bratevan.net.features.main.gifts.GiftsFeature;
import com.bratevan.net.repositories.main.gifts.GiftsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsModule_ProvideGiftsFeatureFactory implements Factory<GiftsFeature> {
  private final GiftsModule module;

  /**
   * In DaggerGiftsComponent this is the DoubleCheck-wrapped repository, so the feature receives
   * that component's single repository.
   */
  private final Provider<GiftsRepository> giftsRepositoryProvider;

  public GiftsModule_ProvideGiftsFeatureFactory(GiftsModule module, Provider<GiftsRepository> giftsRepositoryProvider) {
    this.module = module;
    this.giftsRepositoryProvider = giftsRepositoryProvider;
  }

  public static GiftsModule_ProvideGiftsFeatureFactory create(GiftsModule module, Provider<GiftsRepository> giftsRepositoryProvider) {
    return new GiftsModule_ProvideGiftsFeatureFactory(module, giftsRepositoryProvider);
  }

  public static GiftsFeature provideFromProvider(GiftsModule module, Provider<GiftsRepository> giftsRepositoryProvider) {
    // In DaggerGiftsComponent, the first resolution here also builds the mapper and the
    // repository.
    return provideChecked(module, giftsRepositoryProvider.get());
  }

  public static GiftsFeature provideChecked(GiftsModule instance, GiftsRepository giftsRepository) {
    // A null from provideGiftsFeature throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGiftsFeature(giftsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftsFeature get() {
    // No caching here; reuse comes from the DoubleCheck wrapper in the component.
    return provideFromProvider(module, giftsRepositoryProvider);
  }
}
