/*
 * Builds a GiftsRepository from an api service, a mapper and three feature apis. get() resolves
 * the five providers in order through provideFromProvider, and provideChecked hands them to the
 * module's provideGiftsRepository, turning a null result into an exception. The factory keeps no
 * instance; DaggerGiftsComponent wraps it in DoubleCheck so the repository is made once per
 * component.
 */
package com.bratevan.net.di.featuresscope.gifts;

import com.bratevan.net.data.main.gifts.GiftApiService;
import com.bratevan.net.models.mappers.main.gifts.GiftMapper;
import com.bratevan.net.repositories.main.gifts.GiftsRepository;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsModule_ProvideGiftsRepositoryFactory implements Factory<GiftsRepository> {
  private final GiftsModule module;

  /**
   * In DaggerGiftsComponent this calls the app component on every get(), unlike the mapper
   * provider beside it.
   */
  private final Provider<GiftApiService> giftsApiServiceProvider;

  /**
   * Comes from the component's DoubleCheck-wrapped mapper, so the repository is given that
   * component's one mapper.
   */
  private final Provider<GiftMapper> giftMapperProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  /**
   * Like the profile and events apis, this is asked from the app component each time this factory
   * resolves it.
   */
  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Only stores providers. Nothing resolves until get(), so a missing dependency shows up on first
   * use.
   */
  public GiftsModule_ProvideGiftsRepositoryFactory(GiftsModule module, Provider<GiftApiService> giftsApiServiceProvider, Provider<GiftMapper> giftMapperProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.giftsApiServiceProvider = giftsApiServiceProvider;
    this.giftMapperProvider = giftMapperProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  public static GiftsModule_ProvideGiftsRepositoryFactory create(GiftsModule module, Provider<GiftApiService> giftsApiServiceProvider, Provider<GiftMapper> giftMapperProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new GiftsModule_ProvideGiftsRepositoryFactory(module, giftsApiServiceProvider, giftMapperProvider, myProfileFeatureApiProvider, newEventsCounterFeatureApiProvider, appEventsFeatureApiProvider);
  }

  public static GiftsRepository provideFromProvider(GiftsModule module, Provider<GiftApiService> giftsApiServiceProvider, Provider<GiftMapper> giftMapperProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // The order is api service, mapper, profile, events counter, app events. An exception from any
    // provider skips the rest and the module call.
    return provideChecked(module, giftsApiServiceProvider.get(), giftMapperProvider.get(), myProfileFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static GiftsRepository provideChecked(GiftsModule instance, GiftApiService giftsApiService, GiftMapper giftMapper, MyProfileFeatureApi myProfileFeatureApi, NewEventsCounterFeatureApi newEventsCounterFeatureApi, AppEventsFeatureApi appEventsFeatureApi) {
    // Passed positionally in the order provideGiftsRepository declares. A null from it throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGiftsRepository(giftsApiService, giftMapper, myProfileFeatureApi, newEventsCounterFeatureApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftsRepository get() {
    // Same path as the static method, using the providers fixed at construction.
    return provideFromProvider(module, giftsApiServiceProvider, giftMapperProvider, myProfileFeatureApiProvider, newEventsCounterFeatureApiProvider, appEventsFeatureApiProvider);
  }
}
