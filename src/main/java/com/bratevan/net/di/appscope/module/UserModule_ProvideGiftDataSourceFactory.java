/*
 * Supplies GiftDataSource by calling UserModule.createGiftDataSource with a GiftApiService, an
 * ImagesCacheRepository and a MyProfileFeatureApi. Each get reads the three providers in that
 * order and hands the values to the module. A null result is rejected. The factory stores only the
 * module and providers, so every get makes a new module call.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.main.gifts.GiftApiService;
import com.bratevan.net.data.main.gifts.GiftDataSource;

import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGiftDataSourceFactory implements Factory<GiftDataSource> {
  private final UserModule module;

  private final Provider<GiftApiService> giftApiServiceProvider;

  private final Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  /**
   * Only stores references; no provider is read at construction.
   */
  public UserModule_ProvideGiftDataSourceFactory(UserModule module, Provider<GiftApiService> giftApiServiceProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    this.module = module;
    this.giftApiServiceProvider = giftApiServiceProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
  }

  public static UserModule_ProvideGiftDataSourceFactory create(UserModule module, Provider<GiftApiService> giftApiServiceProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    return new UserModule_ProvideGiftDataSourceFactory(module, giftApiServiceProvider, imagesCacheRepositoryProvider, myProfileFeatureApiProvider);
  }

  public static GiftDataSource provideFromProvider(UserModule module, Provider<GiftApiService> giftApiServiceProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    // Java evaluates these arguments left to right, so the API service is obtained first and the
    // profile API last. An exception from any provider stops the later ones from being read, and
    // createGiftDataSource is then not called.
    return provideChecked(module, giftApiServiceProvider.get(), imagesCacheRepositoryProvider.get(), myProfileFeatureApiProvider.get());
  }

  public static GiftDataSource provideChecked(UserModule instance, GiftApiService giftApiService, ImagesCacheRepository imagesCacheRepository, MyProfileFeatureApi myProfileFeatureApi) {
    // Preconditions.checkNotNull throws NullPointerException with this message if
    // createGiftDataSource returns null.
    return Preconditions.checkNotNull(instance.createGiftDataSource(giftApiService, imagesCacheRepository, myProfileFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftDataSource get() {
    // Same path as the static method, using the stored providers.
    return provideFromProvider(module, giftApiServiceProvider, imagesCacheRepositoryProvider, myProfileFeatureApiProvider);
  }
}
