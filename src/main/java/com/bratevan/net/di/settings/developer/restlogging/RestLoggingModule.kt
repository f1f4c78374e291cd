/*
 * Wires the request-logging feature for Dagger as a chain: the data store feeds a repository, the
 * repository and a schedulers provider feed an interactor, and that interactor feeds the
 * view-model factory. No provider carries a scope annotation, so Dagger builds a new instance each
 * time one is injected.
 */
package com.bratevan.net.di.settings.developer.restlogging

import com.bratevan.net.business.settings.developer.restlogging.RequestLoggingInteractor
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingViewModelFactory
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.restlogging.RestLoggingDataStore
import dagger.Module
import dagger.Provides

@Module
class RestLoggingModule {
    @Provides
    fun createRestLoggingRepository(restLoggingDataStore: RestLoggingDataStore): RestLoggingRepository {
        // Dagger must be able to supply RestLoggingDataStore from elsewhere in the graph, or the
        // build fails.
        return RestLoggingRepository(restLoggingDataStore)
    }

    @Provides
    fun createRequestLoggingInteractor(repository: RestLoggingRepository,
                                       schedulersProvider: SchedulersProvider): RequestLoggingInteractor {
        return RequestLoggingInteractor(repository, schedulersProvider)
    }

    @Provides
    fun createRequestLoggingViewModelFactory(interactor: RequestLoggingInteractor,
                                             schedulersProvider: SchedulersProvider): RequestLoggingViewModelFactory {
        // Receives the same SchedulersProvider binding that the interactor receives.
        return RequestLoggingViewModelFactory(interactor, schedulersProvider)
    }
}
