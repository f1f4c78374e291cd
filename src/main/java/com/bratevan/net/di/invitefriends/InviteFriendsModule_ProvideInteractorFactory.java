/*
 * Builds the InviteFriendsInteractor by passing a repository and a SchedulersProvider to
 * InviteFriendsModule.provideInteractor. Dagger calls get(), which resolves both providers through
 * provideInstance, repository first. proxyProvideInteractor then invokes the module and fails with
 * NullPointerException on a null result. Because the static methods are public, a caller holding
 * ready instances can use proxyProvideInteractor directly and skip the providers.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideInteractorFactory implements Factory<InviteFriendsInteractor> {
  private final InviteFriendsModule module;

  private final Provider<InviteFriendsRepository> inviteFriendsRepositoryProvider;

  /**
   * Named after the type it yields rather than with a Provider suffix; get() on it returns the
   * SchedulersProvider instance itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public InviteFriendsModule_ProvideInteractorFactory(InviteFriendsModule module,
      Provider<InviteFriendsRepository> inviteFriendsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.inviteFriendsRepositoryProvider = inviteFriendsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InviteFriendsInteractor get() {
    return provideInstance(module, inviteFriendsRepositoryProvider, schedulersProvider);
  }

  public static InviteFriendsModule_ProvideInteractorFactory create(
      InviteFriendsModule module, Provider<InviteFriendsRepository> inviteFriendsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new InviteFriendsModule_ProvideInteractorFactory(module, inviteFriendsRepositoryProvider, schedulersProvider);
  }

  public static InviteFriendsInteractor provideInstance(InviteFriendsModule module,
      Provider<InviteFriendsRepository> inviteFriendsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Resolving the repository may in turn build its own dependencies, so a failure there surfaces
    // before the module method is reached.
    return proxyProvideInteractor(module, inviteFriendsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static InviteFriendsInteractor proxyProvideInteractor(InviteFriendsModule instance,
      InviteFriendsRepository inviteFriendsRepository, SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNull(instance.provideInteractor(inviteFriendsRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
