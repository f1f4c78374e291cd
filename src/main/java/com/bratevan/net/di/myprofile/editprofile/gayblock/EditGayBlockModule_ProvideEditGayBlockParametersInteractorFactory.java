/*
 * Supplies the parameters interactor by passing a repository and a SchedulersProvider to the
 * module's provideParametersInteractor. Both dependencies are held as providers and are resolved
 * only when get() or provideInstance() runs, the repository first and then the schedulers.
 * create() and the constructor only store references. The module's return value must be non-null
 * or the call fails.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor;
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockParametersRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGayBlockModule_ProvideEditGayBlockParametersInteractorFactory implements Factory<EditGayBlockParametersInteractor> {
  private final EditGayBlockModule module;

  private final Provider<EditGayBlockParametersRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public EditGayBlockModule_ProvideEditGayBlockParametersInteractorFactory(
      EditGayBlockModule module,
      Provider<EditGayBlockParametersRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public EditGayBlockParametersInteractor get() {
    // Each call builds the interactor from freshly resolved dependencies, and nothing is stored
    // for reuse in this factory.
    return provideInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
  }

  public static EditGayBlockModule_ProvideEditGayBlockParametersInteractorFactory create(
      EditGayBlockModule module,
      Provider<EditGayBlockParametersRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new EditGayBlockModule_ProvideEditGayBlockParametersInteractorFactory(module, repositoryProvider, schedulersProviderProvider);
  }

  /**
   * Static variant for callers that hold the providers but not a factory instance; it resolves
   * them in the same order as get().
   */
  public static EditGayBlockParametersInteractor provideInstance(EditGayBlockModule module,
      Provider<EditGayBlockParametersRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return provideInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
  }

  public static EditGayBlockParametersInteractor provideInteractor(EditGayBlockModule instance,
      EditGayBlockParametersRepository repository, SchedulersProvider scheduler) {
    // A null from provideParametersInteractor raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideParametersInteractor(repository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
