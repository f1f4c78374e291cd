/*
 * Supplies a ConfirmSocialNetworkRepository by resolving a config data store, an API service and a
 * mapper from their providers. It hands them to ConfirmSocialNetworkModule.provideRepository.
 * get() goes through provideFromProviders and then provideNonNull, which calls the module and
 * throws a NullPointerException if it returns null.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory implements Factory<ConfirmSocialNetworkRepository> {
  private final ConfirmSocialNetworkModule module;

  private final Provider<SocialNetworkConfigDataStore> storeProvider;

  private final Provider<ConfirmSocialNetworkApiService> serviceProvider;

  private final Provider<VerifiedSocialNetworkMapper> mapperProvider;

  public ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory(
      ConfirmSocialNetworkModule module, Provider<SocialNetworkConfigDataStore> storeProvider,
      Provider<ConfirmSocialNetworkApiService> serviceProvider,
      Provider<VerifiedSocialNetworkMapper> mapperProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory create(
      ConfirmSocialNetworkModule module, Provider<SocialNetworkConfigDataStore> storeProvider,
      Provider<ConfirmSocialNetworkApiService> serviceProvider,
      Provider<VerifiedSocialNetworkMapper> mapperProvider) {
    return new ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory(module, storeProvider, serviceProvider, mapperProvider);
  }

  public static ConfirmSocialNetworkRepository provideFromProviders(
      ConfirmSocialNetworkModule module, Provider<SocialNetworkConfigDataStore> storeProvider,
      Provider<ConfirmSocialNetworkApiService> serviceProvider,
      Provider<VerifiedSocialNetworkMapper> mapperProvider) {
    // Resolution runs store, then service, then mapper, because Java evaluates arguments left to
    // right. If an earlier provider fails, the later ones are not called and no repository is
    // built.
    return provideNonNull(module, storeProvider.get(), serviceProvider.get(), mapperProvider.get());
  }

  public static ConfirmSocialNetworkRepository provideNonNull(ConfirmSocialNetworkModule module,
      SocialNetworkConfigDataStore store, ConfirmSocialNetworkApiService service,
      VerifiedSocialNetworkMapper mapper) {
    // ConfirmSocialNetworkModule.provideRepository returns the result of new, which is never null.
    // This check therefore only fires for a module subclass that overrides the method and returns
    // null.
    return Preconditions.checkNotNull(module.provideRepository(store, service, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfirmSocialNetworkRepository get() {
    // Each call builds a new repository, because provideRepository uses new and nothing here
    // stores the result.
    return provideFromProviders(module, storeProvider, serviceProvider, mapperProvider);
  }
}
