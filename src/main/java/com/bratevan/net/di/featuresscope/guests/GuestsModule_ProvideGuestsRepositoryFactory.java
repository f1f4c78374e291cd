/*
 * Produces a GuestsRepository from a GuestsModule and six providers: the guests api service, the
 * guest mapper, and the profile, advertising, new events counter and app events APIs. get() hands
 * all the providers to proxyProvideGuestsRepository, which resolves each one, casts it to its type
 * and passes the values on. provideGuestsRepository then calls the module and rejects a null
 * result. The factory keeps no result, so each get() calls the module again unless a caller wraps
 * the factory, as DoubleCheck does in DaggerGuestsComponent.
 */
package com.bratevan.net.di.featuresscope.guests;

import com.bratevan.net.data.main.guests.GuestsApiService;
import com.bratevan.net.models.mappers.main.guests.GuestMapper;
import com.bratevan.net.repositories.main.guests.GuestsRepository;

import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestsModule_ProvideGuestsRepositoryFactory implements Factory<GuestsRepository> {
  private final GuestsModule module;

  /**
   * Providers are stored raw, in the order the module method takes them. create and the
   * constructor must receive them in exactly this order, because all six share the Provider type
   * and a swap is not caught until a cast fails.
   */
  private final Provider guestsApiServiceProvider;

  private final Provider guestMapperProvider;

  private final Provider myProfileFeatureApiProvider;

  private final Provider advertisingRepositoryProvider;

  private final Provider newEventsCounterFeatureApiProvider;

  private final Provider appEventsFeatureApiProvider;

  public GuestsModule_ProvideGuestsRepositoryFactory(GuestsModule module,
      Provider guestsApiServiceProvider, Provider guestMapperProvider,
      Provider myProfileFeatureApiProvider, Provider advertisingRepositoryProvider,
      Provider newEventsCounterFeatureApiProvider, Provider appEventsFeatureApiProvider) {
    this.module = module;
    this.guestsApiServiceProvider = guestsApiServiceProvider;
    this.guestMapperProvider = guestMapperProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  @Override
  public GuestsRepository get() {
    // Each call resolves all six providers afresh. In DaggerGuestsComponent the mapper provider is
    // cached, while the four AppComponent adapters query AppComponent each time.
    return proxyProvideGuestsRepository(module, guestsApiServiceProvider, guestMapperProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, newEventsCounterFeatureApiProvider, appEventsFeatureApiProvider);
  }

  public static GuestsModule_ProvideGuestsRepositoryFactory create(GuestsModule module,
      Provider guestsApiServiceProvider, Provider guestMapperProvider,
      Provider myProfileFeatureApiProvider, Provider advertisingRepositoryProvider,
      Provider newEventsCounterFeatureApiProvider, Provider appEventsFeatureApiProvider) {
    return new GuestsModule_ProvideGuestsRepositoryFactory(module, guestsApiServiceProvider, guestMapperProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, newEventsCounterFeatureApiProvider, appEventsFeatureApiProvider);
  }

  public static GuestsRepository proxyProvideGuestsRepository(GuestsModule instance,
      Provider guestsApiServiceProvider, Provider guestMapperProvider,
      Provider myProfileFeatureApiProvider, Provider advertisingRepositoryProvider,
      Provider newEventsCounterFeatureApiProvider, Provider appEventsFeatureApiProvider) {
    // Providers are called left to right, api service first and app events last; an exception or
    // failed cast at any step stops the later ones from being asked.
    return provideGuestsRepository(instance, (GuestsApiService) guestsApiServiceProvider.get(), (GuestMapper) guestMapperProvider.get(), (MyProfileFeatureApi) myProfileFeatureApiProvider.get(), (AdvertisingRepository) advertisingRepositoryProvider.get(), (NewEventsCounterFeatureApi) newEventsCounterFeatureApiProvider.get(), (AppEventsFeatureApi) appEventsFeatureApiProvider.get());
  }

  public static GuestsRepository provideGuestsRepository(GuestsModule instance,
      GuestsApiService guestsApi, GuestMapper guestMapper, MyProfileFeatureApi myProfileFeatureApi,
      AdvertisingRepository advertisingRepository,
      NewEventsCounterFeatureApi newEventsCounterFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideGuestsRepository(guestsApi, guestMapper, myProfileFeatureApi, advertisingRepository, newEventsCounterFeatureApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
