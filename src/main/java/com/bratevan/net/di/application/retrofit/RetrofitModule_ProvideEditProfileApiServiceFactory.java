/*
 * Supplies an EditProfileApiService from RetrofitModule.editProfileApi, feeding it the
 * CoreNetworkApi taken from a Provider. get() calls provideFromProvider, which unwraps the
 * provider, and then provideEditProfileApiService, which calls the module and guards against null.
 * Both static methods can also be used without an instance.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideEditProfileApiServiceFactory implements Factory<EditProfileApiService> {
  private final RetrofitModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvideEditProfileApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public EditProfileApiService get() {
    // Nothing is kept between calls, so each get() returns whatever a new module call gives.
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  public static RetrofitModule_ProvideEditProfileApiServiceFactory create(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_ProvideEditProfileApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static EditProfileApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideEditProfileApiService(module, coreNetworkApiProvider.get());
  }

  public static EditProfileApiService provideEditProfileApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // If editProfileApi returns null, checkNotNull throws a NullPointerException with the message
    // below instead of returning it.
    return Preconditions.checkNotNull(instance.editProfileApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
