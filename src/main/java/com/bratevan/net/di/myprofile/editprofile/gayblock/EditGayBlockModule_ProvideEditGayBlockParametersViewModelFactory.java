/*
 * Creates the parameters view model by passing a resolved interactor and a SchedulersProvider to
 * the module's provideParametersViewModel. Because get() resolves the interactor provider each
 * time, every call builds a view model from whatever interactor that provider hands out. By their
 * types these factories form a chain: data store, repository, interactor, view model. create() and
 * the constructor only store references.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor;
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockParametersViewModel;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGayBlockModule_ProvideEditGayBlockParametersViewModelFactory implements Factory<EditGayBlockParametersViewModel> {
    /**
     * These fields are assigned once in the constructor and are not changed anywhere else in this
     * class.
     */
    private EditGayBlockModule module;
    private Provider<EditGayBlockParametersInteractor> interactorProvider;
    private Provider<SchedulersProvider> schedulersProviderProvider;

    public EditGayBlockModule_ProvideEditGayBlockParametersViewModelFactory(EditGayBlockModule module,
            Provider<EditGayBlockParametersInteractor> interactorProvider,
            Provider<SchedulersProvider> schedulersProviderProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    public static EditGayBlockModule_ProvideEditGayBlockParametersViewModelFactory create(EditGayBlockModule module,
            Provider<EditGayBlockParametersInteractor> interactorProvider,
            Provider<SchedulersProvider> schedulersProviderProvider) {
        return new EditGayBlockModule_ProvideEditGayBlockParametersViewModelFactory(module, interactorProvider, schedulersProviderProvider);
    }

    @Override
    public EditGayBlockParametersViewModel get() {
        // The interactor is resolved before the schedulers, following Java's left-to-right
        // argument order.
        return provideViewModel(module, interactorProvider.get(), schedulersProviderProvider.get());
    }

    public static EditGayBlockParametersViewModel provideInstance(EditGayBlockModule module,
            Provider<EditGayBlockParametersInteractor> interactorProvider,
            Provider<SchedulersProvider> schedulersProviderProvider) {
        return provideViewModel(module, interactorProvider.get(), schedulersProviderProvider.get());
    }

    /**
     * Static entry point that takes already resolved dependencies; a null view model from the
     * module fails here with NullPointerException.
     */
    public static EditGayBlockParametersViewModel provideViewModel(EditGayBlockModule instance, EditGayBlockParametersInteractor interactor, SchedulersProvider schedulersProvider) {
        return Preconditions.checkNotNull(instance.provideParametersViewModel(interactor, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
