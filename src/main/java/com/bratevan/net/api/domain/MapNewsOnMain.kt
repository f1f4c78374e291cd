/*
 * Maps each news item to Unit and runs its handling on the bootstrapper's main dispatcher.
 */
package com.bratevan.net.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The flow is cold, so no news is handled until something collects it.
 */
internal fun Flow<GlobalNewsDataSource.GlobalNews>.handleOnMain(
    bootstrapper: AppStore.AppBootstrapper,
    onAction: (AppStore.Action) -> Unit
): Flow<Unit> = map { news ->
    withContext(bootstrapper.dispatchers.main) {
        handleGlobalNews(news, onAction)
    }
}
