/*
 * Wires the game of sympathy graph. initialize adapts ten app component getters into providers,
 * builds a lazily created repository from eight of them, and builds the feature from that
 * repository plus five more. getGameOfSympathyFeature triggers both on its first call. The Builder
 * demands an app component and supplies a default module when none is given.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import com.bratevan.net.di.appscope.component.AppComponent;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository;
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Game of sympathy graph over the app component. The repository and the feature are one per
 * component, so destroying the scope drops both.
 */
public final class DaggerGameOfSympathyComponent implements GameOfSympathyComponent {
  /**
   * Read by the method references in initialize, so it must be assigned before initialize runs, as
   * the constructor does.
   */
  private final AppComponent appComponent;

  private Provider<GameOfSympathyRepository> gameOfSympathyRepository;

  private Provider<GameOfSympathyFeature> gameOfSympathyFeature;

  private DaggerGameOfSympathyComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each method reference calls the app component getter on every get(); this component caches
    // nothing taken from the app component.
    Provider<CoreNetworkApi> coreNetworkApi = appComponent::getCoreNetworkApi;
    Provider<MyProfileFeatureApi> myProfileFeatureApi = appComponent::getMyProfileFeatureApi;
    Provider<AdvertisingRepository> advertisingRepository = appComponent::getAdvertisingRepository;
    Provider<ImagesCacheRepository> imagesCacheRepository = appComponent::getImagesCacheRepository;
    Provider<CoreAppPreferencesApi> coreAppPreferencesApi = appComponent::getCoreAppPreferencesApi;
    Provider<AppSettingsFeatureApi> appSettingsFeatureApi = appComponent::getAppSettingsFeatureApi;
    Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApi = appComponent::getPushNotificationsFeatureApi;
    Provider<AppEventsFeatureApi> appEventsFeatureApi = appComponent::getAppEventsFeatureApi;
    Provider<LikeOrNotFeatureApi> likeOrNotFeatureApi = appComponent::getLikeOrNotFeatureApi;
    Provider<DispatchersProvider> dispatchersProvider = appComponent::getDispatchersProvider;
    // DoubleCheck.provider runs the factory only on the first get(), under double-checked locking,
    // and returns that same instance afterwards.
    this.gameOfSympathyRepository = DoubleCheck.provider(GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory.create(builder.gameOfSympathyModule, coreNetworkApi, myProfileFeatureApi, advertisingRepository, imagesCacheRepository, coreAppPreferencesApi, appSettingsFeatureApi, pushNotificationsFeatureApi, appEventsFeatureApi));
    // Passes the field set on the line above, so the feature gets the single repository. Swapping
    // these two lines would hand the factory a null provider.
    this.gameOfSympathyFeature = DoubleCheck.provider(GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory.create(builder.gameOfSympathyModule, gameOfSympathyRepository, advertisingRepository, myProfileFeatureApi, likeOrNotFeatureApi, appEventsFeatureApi, dispatchersProvider));
  }

  @Override
  public GameOfSympathyFeature getGameOfSympathyFeature() {
    // The first call builds the repository and then the feature; later calls return the stored
    // feature.
    return gameOfSympathyFeature.get();
  }

  public static final class Builder {
    private GameOfSympathyModule gameOfSympathyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at once, so build() only has to catch the case where this setter was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder gameOfSympathyModule(GameOfSympathyModule gameOfSympathyModule) {
      this.gameOfSympathyModule = Preconditions.checkNotNull(gameOfSympathyModule);
      return this;
    }

    public GameOfSympathyComponent build() {
      if (gameOfSympathyModule == null) {
        this.gameOfSympathyModule = new GameOfSympathyModule();
      }
      // Throws IllegalStateException if appComponent was never set. A missing module is instead
      // replaced by a fresh one just above.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameOfSympathyComponent(this);
    }
  }
}
