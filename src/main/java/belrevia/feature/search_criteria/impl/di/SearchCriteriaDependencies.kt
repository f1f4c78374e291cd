package belrevia.feature.search_criteria.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Everything this feature needs from its host; Dagger reads these methods as bindings, so the host
 * must implement each one.
 */
interface SearchCriteriaDependencies : BaseDependencies {
  fun searchApiService(): SearchApiService

  fun globalNewsDataSource(): GlobalNewsDataSource

  fun dispatchersProvider(): DispatchersProvider

  fun context(): Context

  fun applicationCoroutineScope(): ApplicationCoroutineScope
}
