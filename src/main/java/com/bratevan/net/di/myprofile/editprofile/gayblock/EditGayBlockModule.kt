/*
 * Wires the edit-profile block screen as two chains: the parameters view model uses the parameters
 * interactor, repository and a data store built from UserCommand, while the values interactor and
 * repository take the same data store type. The parameters repository also uses
 * EditProfileApiService and UserCommand directly.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock

import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor
import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockValuesInteractor
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStore
import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStoreImpl
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockParametersViewModel
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockParametersRepository
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockValuesRepository
import com.bratevan.net.utils.command.UserCommand

import belrevia.core.utils.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class EditGayBlockModule {

    //region Parameters
    @Provides
    fun provideParametersViewModel(
        interactor: EditGayBlockParametersInteractor,
        schedulersProvider: SchedulersProvider
    ) = EditGayBlockParametersViewModel(interactor, schedulersProvider)

    /**
     * Binds the concrete interactor type that the view model provider above asks for.
     */
    @Provides
    fun provideParametersInteractor(
        repository: EditGayBlockParametersRepository,
        schedulersProvider: SchedulersProvider
    ) = EditGayBlockParametersInteractor(repository, schedulersProvider)

    /**
     * Unscoped, so Dagger calls this for each injection; the parameters and values repositories
     * each get their own EditGayBlockParametersDataStoreImpl rather than one shared object.
     */
    @Provides
    fun provideParametersDataStore(
        userCommand: UserCommand
    ): EditGayBlockParametersDataStore =
        EditGayBlockParametersDataStoreImpl(userCommand)

    /**
     * Its data store comes from provideParametersDataStore above; UserCommand is injected
     * separately for the repository itself.
     */
    @Provides
    fun provideParametersRepository(
        editGayBlockParametersDataStore: EditGayBlockParametersDataStore,
        editProfileApiService: EditProfileApiService,
        userCommand: UserCommand
    ) = EditGayBlockParametersRepository(
        editGayBlockParametersDataStore,
        editProfileApiService,
        userCommand
    )
    //endregion

    //region Values
    @Provides
    fun provideValuesInteractor(
        repository: EditGayBlockValuesRepository,
        schedulersProvider: SchedulersProvider
    ) = EditGayBlockValuesInteractor(repository, schedulersProvider)

    /**
     * Needs only the data store, unlike the parameters repository; the scheduler provider goes to
     * the values interactor instead.
     */
    @Provides
    fun provideValuesRepository(
        editGayBlockParametersDataStore: EditGayBlockParametersDataStore
    ) = EditGayBlockValuesRepository(editGayBlockParametersDataStore)
    //endregion
}
