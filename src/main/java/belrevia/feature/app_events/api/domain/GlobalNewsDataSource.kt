package belrevia.feature.app_events.api.domain

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * The app-wide news bus: every news sent is delivered to all current subscribers.
 */
interface GlobalNewsDataSource {

    fun observeNews(): Observable<GlobalNews>

    fun sendNews(value: GlobalNews)

    fun newsFlow(): Flow<GlobalNews>

    interface GlobalNews
}
