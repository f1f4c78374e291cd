/*
 * Builds the values repository from the same EditGayBlockParametersDataStore type that the
 * parameters repository uses, so the values and parameters sides read through one kind of store.
 * get() and provideInstance() resolve the data store provider and pass the result to the module's
 * provideValuesRepository. create() only stores the module and the provider.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStore;
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockValuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGayBlockModule_ProvideEditGayBlockValuesRepositoryFactory implements Factory<EditGayBlockValuesRepository> {
    private EditGayBlockModule module;
    /**
     * This is the values repository's only dependency; unlike the parameters repository, no API
     * service or command is involved.
     */
    private Provider<EditGayBlockParametersDataStore> dataStoreProvider;

    public EditGayBlockModule_ProvideEditGayBlockValuesRepositoryFactory(EditGayBlockModule module,
            Provider<EditGayBlockParametersDataStore> dataStoreProvider) {
        this.module = module;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static EditGayBlockModule_ProvideEditGayBlockValuesRepositoryFactory create(EditGayBlockModule module,
            Provider<EditGayBlockParametersDataStore> dataStoreProvider) {
        return new EditGayBlockModule_ProvideEditGayBlockValuesRepositoryFactory(module, dataStoreProvider);
    }

    @Override
    public EditGayBlockValuesRepository get() {
        // The data store is resolved on each call, so a new repository is requested from the
        // module every time.
        return provideValuesRepository(module, dataStoreProvider.get());
    }

    public static EditGayBlockValuesRepository provideInstance(EditGayBlockModule module,
            Provider<EditGayBlockParametersDataStore> dataStoreProvider) {
        return provideValuesRepository(module, dataStoreProvider.get());
    }

    public static EditGayBlockValuesRepository provideValuesRepository(EditGayBlockModule module, EditGayBlockParametersDataStore dataStore) {
        // A null repository from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(module.provideValuesRepository(dataStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
