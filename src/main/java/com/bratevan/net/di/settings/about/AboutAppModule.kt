/*
 * Builds AboutAppInteractor from AboutAppDataStore and SchedulersProvider, which the enclosing
 * graph must bind; it has no scope, so each injection gets a new interactor.
 */
package com.bratevan.net.di.settings.about

import com.bratevan.net.business.settings.about.AboutAppInteractor
import com.bratevan.net.data.settings.about.AboutAppDataStore

import belrevia.core.utils.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class AboutAppModule {

    @Provides
    fun provideInteractor(dataStore: AboutAppDataStore, schedulersProvider: SchedulersProvider) =
        AboutAppInteractor(dataStore, schedulersProvider)
}
