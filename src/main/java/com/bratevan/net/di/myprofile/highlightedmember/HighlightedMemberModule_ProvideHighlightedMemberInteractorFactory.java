/*
 * Builds the HighlightedMemberInteractor for injection from a PrivateApplicationSettingsRepository
 * and a SchedulersProvider. Both are held as providers and are resolved, repository first, on each
 * get() or provideInstance() call. They are then passed to the module's
 * createHighlightedMemberInteractor, which constructs the interactor directly with them. Every
 * call therefore yields a separate interactor, and create() only stores the references.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory implements Factory<HighlightedMemberInteractor> {
  private final HighlightedMemberModule module;

  /**
   * Provider of the settings repository; the value it returns becomes the interactor's first
   * constructor argument.
   */
  private final Provider<PrivateApplicationSettingsRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory(
      HighlightedMemberModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public HighlightedMemberInteractor get() {
    // Both providers are looked up again on each call, so the providers' own scoping decides
    // whether the interactor shares a repository with other consumers.
    return provideHighlightedMemberInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
  }

  public static HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory create(
      HighlightedMemberModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory(module, repositoryProvider, schedulersProviderProvider);
  }

  public static HighlightedMemberInteractor provideInstance(HighlightedMemberModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return provideHighlightedMemberInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
  }

  public static HighlightedMemberInteractor provideHighlightedMemberInteractor(
      HighlightedMemberModule instance, PrivateApplicationSettingsRepository repository,
      SchedulersProvider provider) {
    // A null from the module throws NullPointerException with this message; the module method
    // shown returns a newly constructed object, so that path is reached only if a subclass
    // overrides it.
    return Preconditions.checkNotNull(instance.createHighlightedMemberInteractor(repository, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
