/*
 * Produces the InviteFriendsRepository from a MyProfileDataStore and an
 * InviteFriendsStringResourceProvider via InviteFriendsModule.provideInviteFriendsRepository.
 * get() leads to provideInstance, which pulls one value from each provider, and then to
 * proxyProvideInviteFriendsRepository, which calls the module and rejects null. No instance is
 * kept. Two get() calls therefore make two module calls and, with unscoped inputs, yield two
 * separate repositories.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider;
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore;
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideInviteFriendsRepositoryFactory implements Factory<InviteFriendsRepository> {
  private final InviteFriendsModule module;

  private final Provider<MyProfileDataStore> myProfileDataStoreProvider;

  /**
   * Provider whose values are string resource providers, hence the doubled name; each get() on
   * this factory asks it for exactly one.
   */
  private final Provider<InviteFriendsStringResourceProvider> stringResourceProviderProvider;

  public InviteFriendsModule_ProvideInviteFriendsRepositoryFactory(InviteFriendsModule module,
      Provider<MyProfileDataStore> myProfileDataStoreProvider,
      Provider<InviteFriendsStringResourceProvider> stringResourceProviderProvider) {
    this.module = module;
    this.myProfileDataStoreProvider = myProfileDataStoreProvider;
    this.stringResourceProviderProvider = stringResourceProviderProvider;
  }

  @Override
  public InviteFriendsRepository get() {
    return provideInstance(module, myProfileDataStoreProvider, stringResourceProviderProvider);
  }

  public static InviteFriendsModule_ProvideInviteFriendsRepositoryFactory create(
      InviteFriendsModule module, Provider<MyProfileDataStore> myProfileDataStoreProvider,
      Provider<InviteFriendsStringResourceProvider> stringResourceProviderProvider) {
    return new InviteFriendsModule_ProvideInviteFriendsRepositoryFactory(module, myProfileDataStoreProvider, stringResourceProviderProvider);
  }

  public static InviteFriendsRepository provideInstance(InviteFriendsModule module,
      Provider<MyProfileDataStore> myProfileDataStoreProvider,
      Provider<InviteFriendsStringResourceProvider> stringResourceProviderProvider) {
    // The profile store is fetched before the string provider. With unscoped providers, each call
    // creates both dependencies afresh.
    return proxyProvideInviteFriendsRepository(module, myProfileDataStoreProvider.get(), stringResourceProviderProvider.get());
  }

  public static InviteFriendsRepository proxyProvideInviteFriendsRepository(
      InviteFriendsModule instance, MyProfileDataStore myProfileDataStore,
      InviteFriendsStringResourceProvider stringResourceProvider) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideInviteFriendsRepository(myProfileDataStore, stringResourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
