/*
 * Provides the values interactor by passing an EditGayBlockValuesRepository and a
 * SchedulersProvider to the module's provideValuesInteractor. The factory is built through its
 * public constructor. Each get() or provideInstance() resolves both providers and builds the
 * interactor anew.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockValuesInteractor;
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockValuesRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGayBlockModule_ProvideEditGayBlockValuesInteractorFactory implements Factory<EditGayBlockValuesInteractor> {
    private EditGayBlockModule module;
    private Provider<EditGayBlockValuesRepository> repositoryProvider;
    private Provider<SchedulersProvider> schedulersProviderProvider;

    public EditGayBlockModule_ProvideEditGayBlockValuesInteractorFactory(EditGayBlockModule module,
            Provider<EditGayBlockValuesRepository> repositoryProvider,
            Provider<SchedulersProvider> schedulersProviderProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    @Override
    public EditGayBlockValuesInteractor get() {
        // The values repository is resolved first and then the schedulers; both are new lookups on
        // every call.
        return provideValuesInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
    }

    /**
     * Static form for callers that hold the providers directly; it behaves exactly like get().
     */
    public static EditGayBlockValuesInteractor provideInstance(EditGayBlockModule module,
            Provider<EditGayBlockValuesRepository> repositoryProvider,
            Provider<SchedulersProvider> schedulersProviderProvider) {
        return provideValuesInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
    }

    public static EditGayBlockValuesInteractor provideValuesInteractor(EditGayBlockModule module, EditGayBlockValuesRepository repository, SchedulersProvider schedulersProvider) {
        // Delegates to the module and turns a null result into NullPointerException with this
        // message, so consumers never receive null.
        return Preconditions.checkNotNull(module.provideValuesInteractor(repository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
