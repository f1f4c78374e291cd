package belrevia.core.utils.database.restlogging

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The logged requests of the developer screens: plain requests (just) and long-poll ones (lp).
 */
interface RestLoggingDataStore {
    fun loadJustRestRequest(id: Long): Single<String>
    fun observeJustRestRequests(): LiveData<List<JustRestRequests>>
    fun loadLpRestRequest(id: Long): Single<String>
    fun observeLpRestRequests(): LiveData<List<LpRestRequests>>
    fun clearLpRestRequests(): Completable
    fun clearJustRestRequests(): Completable
}
