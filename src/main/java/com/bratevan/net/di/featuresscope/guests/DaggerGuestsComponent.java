/*
 * Builds the guests feature's object graph from an AppComponent and a GuestsModule, then hands out
 * the resulting GuestsFeature plus three objects taken straight from AppComponent. The Builder
 * collects both inputs. The private constructor copies the AppComponent and runs initialize, which
 * wraps AppComponent getters in small adapter providers and feeds them into the module factories.
 * The repository, mapper and feature are wrapped with DoubleCheck, so each is created on its first
 * get() and the same instance is returned after that. The adapters ask AppComponent again on every
 * call.
 */
package com.bratevan.net.di.featuresscope.guests;

import com.bratevan.net.data.main.guests.GuestsApiService;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.guests.GuestsFeature;

import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuestsComponent implements GuestsComponent {
  /**
   * Raw Provider; getGuestsFeature casts its result to GuestsFeature, so it must only wrap a
   * GuestsFeature factory.
   */
  private Provider guestsFeature;

  private Provider guestsRepository;

  private MyProfileFeatureApiProvider myProfileFeatureApi;

  private AdvertisingRepositoryProvider advertisingRepository;

  private NewEventsCounterFeatureApiProvider newEventsCounterFeatureApi;

  private AppEventsFeatureApiProvider appEventsFeatureApi;

  private GuestsApiServiceProvider guestsApiService;

  private Provider guestMapper;

  /**
   * Used by the three pass-through getters below; the adapters hold their own reference taken from
   * the Builder.
   */
  private AppComponent appComponent;

  private DaggerGuestsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the provider fields it is given when it is created, so
   * every input must be assigned before the factory that takes it. Moving guestsRepository above
   * guestsApiService, for example, would hand it a null field and fail with NullPointerException
   * on its first get().
   */
  private void initialize(final Builder builder) {
    this.guestsApiService = new GuestsApiServiceProvider(builder.appComponent);
    this.guestMapper = DoubleCheck.provider(GuestsModule_ProvideGuestMapperFactory.create(builder.guestsModule));
    this.myProfileFeatureApi = new MyProfileFeatureApiProvider(builder.appComponent);
    // One adapter instance is shared by both the repository factory and the feature factory. Each
    // get() on it asks AppComponent again, so whether both see the same AdvertisingRepository
    // depends on AppComponent.
    this.advertisingRepository = new AdvertisingRepositoryProvider(builder.appComponent);
    this.newEventsCounterFeatureApi = new NewEventsCounterFeatureApiProvider(builder.appComponent);
    this.appEventsFeatureApi = new AppEventsFeatureApiProvider(builder.appComponent);
    this.guestsRepository = DoubleCheck.provider(GuestsModule_ProvideGuestsRepositoryFactory.create(builder.guestsModule, guestsApiService, guestMapper, myProfileFeatureApi, advertisingRepository, newEventsCounterFeatureApi, appEventsFeatureApi));
    // Nothing is built here. The first getGuestsFeature call pulls the repository, which in turn
    // pulls the api service, the mapper and four AppComponent values.
    this.guestsFeature = DoubleCheck.provider(GuestsModule_ProvideGuestsFeatureFactory.create(builder.guestsModule, guestsRepository, advertisingRepository));
  }

  @Override
  public GuestsFeature getGuestsFeature() {
    // The cast is needed because the field is a raw Provider; after the first call the cached
    // feature is returned.
    return (GuestsFeature) guestsFeature.get();
  }

  @Override
  public AppRouting getAppRouting() {
    // Forwards on every call without caching and throws NullPointerException with this message if
    // AppComponent returns null; the two getters below behave the same way.
    return Preconditions.checkNotNull(appComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupStarter getPopupStarter() {
    return Preconditions.checkNotNull(appComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PromoRouter getPromoRouter() {
    return Preconditions.checkNotNull(appComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private AppComponent appComponent;

    private GuestsModule guestsModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once, so a null argument fails here rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setGuestsModule(GuestsModule guestsModule) {
      this.guestsModule = Preconditions.checkNotNull(guestsModule);
      return this;
    }

    /**
     * A missing GuestsModule is replaced by a default one, but a missing AppComponent makes
     * checkBuilderRequirement throw, so setAppComponent must be called before build.
     */
    public GuestsComponent build() {
      if (guestsModule == null) {
        this.guestsModule = new GuestsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuestsComponent(this);
    }
  }

  /**
   * Adapts one AppComponent getter to a Provider; like the other adapters below, it never caches,
   * calls AppComponent on each get() and rejects null.
   */
  private static class NewEventsCounterFeatureApiProvider implements Provider<NewEventsCounterFeatureApi> {
    private final AppComponent appComponent;

    NewEventsCounterFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewEventsCounterFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getNewEventsCounterFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventsFeatureApiProvider implements Provider<AppEventsFeatureApi> {
    private final AppComponent appComponent;

    AppEventsFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEventsFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getAppEventsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileFeatureApiProvider implements Provider<MyProfileFeatureApi> {
    private final AppComponent appComponent;

    MyProfileFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyProfileFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getMyProfileFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GuestsApiServiceProvider implements Provider<GuestsApiService> {
    private final AppComponent appComponent;

    GuestsApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuestsApiService get() {
      return Preconditions.checkNotNull(appComponent.getGuestsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdvertisingRepositoryProvider implements Provider<AdvertisingRepository> {
    private final AppComponent appComponent;

    AdvertisingRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(appComponent.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
