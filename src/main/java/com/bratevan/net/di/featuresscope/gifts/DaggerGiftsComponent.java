/*
 * Wires the gifts graph. initialize turns four app component getters into providers and chains
 * three once-only providers: mapper into repository into feature. getGiftsFeature triggers that
 * chain on its first call, while getPopupStarter goes straight to the app component with a null
 * check.
 */
package com.bratevan.net.di.featuresscope.gifts;

import com.bratevan.net.data.main.gifts.GiftApiService;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.gifts.GiftsFeature;
import com.bratevan.net.models.mappers.main.gifts.GiftMapper;
import com.bratevan.net.repositories.main.gifts.GiftsRepository;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gifts graph over the app component. Mapper, repository and feature are one per component; the
 * app-level objects are asked from the app component on each get().
 */
public final class DaggerGiftsComponent implements GiftsComponent {
  private final AppComponent appComponent;

  /**
   * Feeds the repository factory, so the repository receives the single mapper this component
   * holds.
   */
  private Provider<GiftMapper> giftMapper;

  private Provider<GiftsRepository> giftsRepository;

  private Provider<GiftsFeature> giftsFeature;

  private DaggerGiftsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The app component exposes this service as getGiftApi; it reaches the repository factory
    // through this provider.
    Provider<GiftApiService> giftApiService = appComponent::getGiftApi;
    Provider<MyProfileFeatureApi> myProfileFeatureApi = appComponent::getMyProfileFeatureApi;
    Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApi = appComponent::getNewEventsCounterFeatureApi;
    Provider<AppEventsFeatureApi> appEventsFeatureApi = appComponent::getAppEventsFeatureApi;
    // Order matters here. The repository factory reads the giftMapper field and the feature
    // factory reads giftsRepository, so each must be assigned before the line that uses it.
    this.giftMapper = DoubleCheck.provider(GiftsModule_ProvideGiftMapperFactory.create(builder.giftsModule));
    this.giftsRepository = DoubleCheck.provider(GiftsModule_ProvideGiftsRepositoryFactory.create(builder.giftsModule, giftApiService, giftMapper, myProfileFeatureApi, newEventsCounterFeatureApi, appEventsFeatureApi));
    this.giftsFeature = DoubleCheck.provider(GiftsModule_ProvideGiftsFeatureFactory.create(builder.giftsModule, giftsRepository));
  }

  @Override
  public GiftsFeature getGiftsFeature() {
    return giftsFeature.get();
  }

  @Override
  public PopupStarter getPopupStarter() {
    // Not scoped here. Each call asks the app component and throws NullPointerException with this
    // message if it returns null.
    return Preconditions.checkNotNull(appComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private GiftsModule giftsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is refused at once; leaving this setter uncalled is how the default module gets used.
     */
    public Builder giftsModule(GiftsModule giftsModule) {
      this.giftsModule = Preconditions.checkNotNull(giftsModule);
      return this;
    }

    public GiftsComponent build() {
      // With no module given, a default GiftsModule is made. appComponent has no default, and
      // build() throws IllegalStateException without it.
      if (giftsModule == null) {
        this.giftsModule = new GiftsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGiftsComponent(this);
    }
  }
}
