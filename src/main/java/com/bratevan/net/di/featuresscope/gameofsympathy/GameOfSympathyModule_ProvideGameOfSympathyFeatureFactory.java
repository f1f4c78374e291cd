/*
 * Builds a GameOfSympathyFeature from six dependencies. get() resolves each from its provider
 * through provideFromProvider, then provideChecked passes them in a fixed order to the module's
 * provideGameOfSympathyFeature and rejects a null result. No instance is kept, so each get() calls
 * the module again; DaggerGameOfSympathyComponent wraps this factory in DoubleCheck so it runs
 * once.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository;
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory implements Factory<GameOfSympathyFeature> {
  private final GameOfSympathyModule module;

  /**
   * In DaggerGameOfSympathyComponent this is the DoubleCheck-wrapped repository, so every feature
   * built there shares one repository instance.
   */
  private final Provider<GameOfSympathyRepository> gameOfSympathyRepositoryProvider;

  /**
   * The component passes the same app component getter here as to the repository factory, so both
   * read advertising from one source.
   */
  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Only the feature receives dispatchers and the like-or-not api; the repository factory takes
   * neither.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory(GameOfSympathyModule module, Provider<GameOfSympathyRepository> gameOfSympathyRepositoryProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.gameOfSympathyRepositoryProvider = gameOfSympathyRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.likeOrNotFeatureApiProvider = likeOrNotFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Static entry point used by the component; equivalent to the constructor.
   */
  public static GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory create(GameOfSympathyModule module, Provider<GameOfSympathyRepository> gameOfSympathyRepositoryProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory(module, gameOfSympathyRepositoryProvider, advertisingRepositoryProvider, myProfileFeatureApiProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider);
  }

  public static GameOfSympathyFeature provideFromProvider(GameOfSympathyModule module, Provider<GameOfSympathyRepository> gameOfSympathyRepositoryProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Resolves the providers left to right, repository first. If one throws, the later ones and
    // the module method are never reached.
    return provideChecked(module, gameOfSympathyRepositoryProvider.get(), advertisingRepositoryProvider.get(), myProfileFeatureApiProvider.get(), likeOrNotFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get());
  }

  public static GameOfSympathyFeature provideChecked(GameOfSympathyModule instance, GameOfSympathyRepository gameOfSympathyRepository, AdvertisingRepository advertisingRepository, MyProfileFeatureApi myProfileFeatureApi, LikeOrNotFeatureApi likeOrNotFeatureApi, AppEventsFeatureApi appEventsFeatureApi, DispatchersProvider dispatchersProvider) {
    // Arguments go in the order provideGameOfSympathyFeature declares. A null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGameOfSympathyFeature(gameOfSympathyRepository, advertisingRepository, myProfileFeatureApi, likeOrNotFeatureApi, appEventsFeatureApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GameOfSympathyFeature get() {
    // Each call re-reads all six providers, so any provider not wrapped in DoubleCheck yields
    // whatever its source returns at that moment.
    return provideFromProvider(module, gameOfSympathyRepositoryProvider, advertisingRepositoryProvider, myProfileFeatureApiProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider);
  }
}
