package belrevia.feature.search_criteria.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Everything this feature needs from its host; Dagger reads these properties as bindings, so the host
 * must implement each one.
 */
interface SearchCriteriaDependencies : BaseDependencies {
  val searchApiService: SearchApiService

  val globalNewsDataSource: GlobalNewsDataSource

  val dispatchersProvider: DispatchersProvider

  val context: Context

  val applicationCoroutineScope: ApplicationCoroutineScope
}
