/*
 * Builds the help feature from an AppComponent and a HelpModule and exposes it through
 * getHelpFeature. initialize wraps two AppComponent getters in adapter providers and feeds them to
 * the repository factory, then feeds that repository to the feature factory. Both factories are
 * wrapped in DoubleCheck, so each object is built once, on first use.
 */
package com.bratevan.net.di.featuresscope.help;

import com.bratevan.net.data.common.urls.UrlsDataSource;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.help.HelpFeature;

import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpComponent implements HelpComponent {
  private Provider helpFeature;

  private Provider helpFeatureRepository;

  private MyProfileFeatureApiProvider myProfileFeatureApi;

  private UrlsDataSourceProvider urlsDataSource;

  private AppComponent appComponent;

  private DaggerHelpComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The two adapters are assigned before the repository factory, and the repository factory before
   * the feature factory, because each factory captures field values when it is created. Reversing
   * the order would pass null and fail on the first get().
   */
  private void initialize(final Builder builder) {
    this.myProfileFeatureApi = new MyProfileFeatureApiProvider(builder.appComponent);
    this.urlsDataSource = new UrlsDataSourceProvider(builder.appComponent);
    this.helpFeatureRepository = DoubleCheck.provider(HelpModule_ProvideHelpFeatureRepositoryFactory.create(builder.helpModule, myProfileFeatureApi, urlsDataSource));
    this.helpFeature = DoubleCheck.provider(HelpModule_ProvideHelpFeatureFactory.create(builder.helpModule, helpFeatureRepository));
  }

  @Override
  public HelpFeature getHelpFeature() {
    return (HelpFeature) helpFeature.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HelpModule helpModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setHelpModule(HelpModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    /**
     * A missing HelpModule falls back to a default instance, but a missing AppComponent makes
     * checkBuilderRequirement throw, so setAppComponent is the one required call.
     */
    public HelpComponent build() {
      if (helpModule == null) {
        this.helpModule = new HelpModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHelpComponent(this);
    }
  }

  /**
   * Calls AppComponent on every get() with no caching and throws NullPointerException if it
   * returns null; UrlsDataSourceProvider below works the same way.
   */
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

  private static class UrlsDataSourceProvider implements Provider<UrlsDataSource> {
    private final AppComponent appComponent;

    UrlsDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UrlsDataSource get() {
      return Preconditions.checkNotNull(appComponent.getUrlsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
