/*
 * Wires the data-capture flow as a chain of unscoped Dagger providers: a data store built from
 * ContextHolder and UserCommand, a repository that joins it with the edit-profile API service and
 * the persistent application store, an interactor over that repository, and a view-model factory
 * over the interactor. ContextHolder, UserCommand, EditProfileApiService,
 * PersistentApplicationDataStore and SchedulersProvider must come from an enclosing component.
 * With no scope annotation, each request builds a new chain.
 */
package com.bratevan.net.di.main.gaydatacapture

import com.bratevan.net.ContextHolder
import com.bratevan.net.business.main.gaydatacapture.GayDataCaptureInteractor
import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.main.gaydatacapture.GayDataCaptureDataStore
import com.bratevan.net.data.main.gaydatacapture.GayDataCaptureDataStoreImpl
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureViewModelFactory
import com.bratevan.net.repositories.main.gaydatacapture.GayDataCaptureRepository
import com.bratevan.net.utils.command.UserCommand

import belrevia.core.utils.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class GayDataCaptureModule {

    /**
     * Binds the GayDataCaptureDataStore interface to its Impl, so createRepository receives it by
     * the interface type.
     */
    @Provides
    fun createDataStore(
        contextHolder: ContextHolder,
        userCommand: UserCommand
    ): GayDataCaptureDataStore {
        return GayDataCaptureDataStoreImpl(contextHolder, userCommand)
    }

    @Provides
    fun createRepository(
        gayDataCaptureDataStore: GayDataCaptureDataStore,
        editProfileApiService: EditProfileApiService,
        userCommand: UserCommand,
        persistentApplicationDataStore: PersistentApplicationDataStore
    ): GayDataCaptureRepository {
        return GayDataCaptureRepository(
            gayDataCaptureDataStore,
            editProfileApiService,
            userCommand,
            persistentApplicationDataStore
        )
    }

    @Provides
    fun createInteractor(
        gayDataCaptureRepository: GayDataCaptureRepository,
        schedulersProvider: SchedulersProvider
    ): GayDataCaptureInteractor {
        return GayDataCaptureInteractor(gayDataCaptureRepository, schedulersProvider)
    }

    /**
     * SchedulersProvider is passed both here and to the interactor.
     */
    @Provides
    fun createViewModelFactory(
        interactor: GayDataCaptureInteractor,
        schedulersProvider: SchedulersProvider
    ): GayDataCaptureViewModelFactory {
        return GayDataCaptureViewModelFactory(interactor, schedulersProvider)
    }
}
