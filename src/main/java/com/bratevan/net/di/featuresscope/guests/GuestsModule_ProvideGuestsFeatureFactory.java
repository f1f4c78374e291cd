/*
 * Produces a GuestsFeature by calling the module's provideGuestsFeature with a GuestsRepository
 * and an AdvertisingRepository taken from two providers. get() resolves both providers on every
 * call through proxyProvideGuestsFeature, and provideGuestsFeature then checks the result for
 * null. The static methods can also be called directly with ready providers or values.
 */
package com.bratevan.net.di.featuresscope.guests;

import com.bratevan.net.features.main.guests.GuestsFeature;
import com.bratevan.net.repositories.main.guests.GuestsRepository;

import belrevia.feature.advertising.api.domain.AdvertisingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestsModule_ProvideGuestsFeatureFactory implements Factory<GuestsFeature> {
  private final GuestsModule module;

  /**
   * Raw provider; whatever it returns is cast to GuestsRepository in proxyProvideGuestsFeature, so
   * a wrong type fails there with ClassCastException.
   */
  private final Provider guestsRepositoryProvider;

  private final Provider advertisingRepositoryProvider;

  public GuestsModule_ProvideGuestsFeatureFactory(GuestsModule module,
      Provider guestsRepositoryProvider, Provider advertisingRepositoryProvider) {
    this.module = module;
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
  }

  @Override
  public GuestsFeature get() {
    return proxyProvideGuestsFeature(module, guestsRepositoryProvider, advertisingRepositoryProvider);
  }

  public static GuestsModule_ProvideGuestsFeatureFactory create(GuestsModule module,
      Provider guestsRepositoryProvider, Provider advertisingRepositoryProvider) {
    return new GuestsModule_ProvideGuestsFeatureFactory(module, guestsRepositoryProvider, advertisingRepositoryProvider);
  }

  public static GuestsFeature proxyProvideGuestsFeature(GuestsModule instance,
      Provider guestsRepositoryProvider, Provider advertisingRepositoryProvider) {
    // Arguments are evaluated left to right, so the repository provider is asked first; if it
    // throws, the advertising provider is never called.
    return provideGuestsFeature(instance, (GuestsRepository) guestsRepositoryProvider.get(), (AdvertisingRepository) advertisingRepositoryProvider.get());
  }

  public static GuestsFeature provideGuestsFeature(GuestsModule instance,
      GuestsRepository guestsRepository, AdvertisingRepository advertisingRepository) {
    return Preconditions.checkNotNull(instance.provideGuestsFeature(guestsRepository, advertisingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
