/*
 * Supplies an InvisibleMemberInteractor by giving a PrivateApplicationSettingsRepository and a
 * SchedulersProvider to InvisibleMemberModule.provideInvisibleMemberInteractor. get() calls
 * provideFromProviders, which resolves both providers and passes the values to provideChecked.
 * provideChecked calls the module and rejects a null result. The instance keeps only the module
 * and the two providers, set at construction, and stores no product between calls.
 */
package com.bratevan.net.di.myprofile.invisiblemember;

import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory implements Factory<InvisibleMemberInteractor> {

  private final InvisibleMemberModule module;
  private final Provider<PrivateApplicationSettingsRepository> repositoryProvider;
  private final Provider<SchedulersProvider> schedulersProvider;

  public InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory(InvisibleMemberModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory create(InvisibleMemberModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  public static InvisibleMemberInteractor provideFromProviders(InvisibleMemberModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Resolves the repository first, then the schedulers. Each call asks the providers again, so
    // whether the same objects come back depends on how those providers are bound.
    return provideChecked(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static InvisibleMemberInteractor provideChecked(InvisibleMemberModule module,
      PrivateApplicationSettingsRepository repository, SchedulersProvider schedulersProvider) {
    // If the module method returns null, this throws a NullPointerException with this message, so
    // the null never reaches the code that receives the interactor.
    return Preconditions.checkNotNull(module.provideInvisibleMemberInteractor(repository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvisibleMemberInteractor get() {
    return provideFromProviders(module, repositoryProvider, schedulersProvider);
  }
}
