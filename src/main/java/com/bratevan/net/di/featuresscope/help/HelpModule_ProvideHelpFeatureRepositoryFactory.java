/*
 * Produces a HelpFeatureRepository from a HelpModule, a MyProfileFeatureApi provider and a
 * UrlsDataSource provider. get() passes both providers to proxyProvideHelpFeatureRepository, which
 * resolves and casts them, and provideHelpFeatureRepository then calls the module and turns a null
 * result into NullPointerException. No value is kept between calls, so caching happens only when a
 * wrapper such as DoubleCheck is used, as in DaggerHelpComponent.
 */
package com.bratevan.net.di.featuresscope.help;

import com.bratevan.net.data.common.urls.UrlsDataSource;
import com.bratevan.net.repositories.main.help.HelpFeatureRepository;

import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpFeatureRepositoryFactory implements Factory<HelpFeatureRepository> {
  private final HelpModule module;

  /**
   * Both providers are raw, so their order in create and the constructor must match; swapping them
   * compiles but fails with ClassCastException at get().
   */
  private final Provider myProfileFeatureApiProvider;

  private final Provider urlsDataSourceProvider;

  public HelpModule_ProvideHelpFeatureRepositoryFactory(HelpModule module,
      Provider myProfileFeatureApiProvider, Provider urlsDataSourceProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.urlsDataSourceProvider = urlsDataSourceProvider;
  }

  @Override
  public HelpFeatureRepository get() {
    return proxyProvideHelpFeatureRepository(module, myProfileFeatureApiProvider, urlsDataSourceProvider);
  }

  public static HelpModule_ProvideHelpFeatureRepositoryFactory create(HelpModule module,
      Provider myProfileFeatureApiProvider, Provider urlsDataSourceProvider) {
    return new HelpModule_ProvideHelpFeatureRepositoryFactory(module, myProfileFeatureApiProvider, urlsDataSourceProvider);
  }

  public static HelpFeatureRepository proxyProvideHelpFeatureRepository(HelpModule instance,
      Provider myProfileFeatureApiProvider, Provider urlsDataSourceProvider) {
    // The profile provider is asked before the urls provider; if it throws, the urls provider is
    // never called.
    return provideHelpFeatureRepository(instance, (MyProfileFeatureApi) myProfileFeatureApiProvider.get(), (UrlsDataSource) urlsDataSourceProvider.get());
  }

  public static HelpFeatureRepository provideHelpFeatureRepository(HelpModule instance,
      MyProfileFeatureApi myProfileFeatureApi, UrlsDataSource urlsDataSource) {
    return Preconditions.checkNotNull(instance.provideHelpFeatureRepository(myProfileFeatureApi, urlsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
