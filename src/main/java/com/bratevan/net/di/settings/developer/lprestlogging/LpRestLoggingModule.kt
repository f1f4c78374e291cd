/*
 * Wires the developer screen for Lp request logs: a repository over the core RestLoggingDataStore,
 * an interactor over it, and a view model factory over the interactor, with one scheduler provider
 * type going to both.
 */
package com.bratevan.net.di.settings.developer.lprestlogging

import com.bratevan.net.business.settings.developer.restlogging.LpRequestLoggingInteractor
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestLoggingViewModelFactory
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository

import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.restlogging.RestLoggingDataStore

import dagger.Module
import dagger.Provides

@Module
class LpRestLoggingModule {

    @Provides
    fun provideInteractor(
        repository: RestLoggingRepository,
        schedulersProvider: SchedulersProvider
    ) =
        LpRequestLoggingInteractor(repository, schedulersProvider)

    @Provides
    fun provideViewModelFactory(
        interactor: LpRequestLoggingInteractor,
        schedulersProvider: SchedulersProvider
    ) =
        LpRequestLoggingViewModelFactory(interactor, schedulersProvider)

    /**
     * Only a RestLoggingDataStore is needed, taken from the core database package rather than
     * built here.
     */
    @Provides
    fun provideRepository(
        restLoggingDataStore: RestLoggingDataStore
    ) =
        RestLoggingRepository(restLoggingDataStore)

}
