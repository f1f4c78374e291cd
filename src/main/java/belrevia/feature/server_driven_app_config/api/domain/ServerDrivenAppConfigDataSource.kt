/*
 * Base class for the app-config source: a relay holds the latest config load status, and
 * subclasses supply the status and string event streams.
 */
package belrevia.feature.server_driven_app_config.api.domain

import belrevia.feature.server_driven_app_config.api.domain.models.AppConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

abstract class ServerDrivenAppConfigDataSource {
    /**
     * Starts at Idle and, as a BehaviorRelay, replays its latest Status to each new subscriber; it
     * never emits errors or completes.
     */
    val statusRelay: BehaviorRelay<Status<AppConfig>> = BehaviorRelay.createDefault(Status.Idle)

    abstract fun observeStatus(): Observable<out ServerDrivenAppConfigDataSource.Status<*>>
    abstract fun observeEvents(): Observable<Status<String>>

    sealed class Status<out T : Any> {
        data object Idle : Status<Nothing>() {
            override fun toString(): String = "Idle"
        }

        data object Loading : Status<Nothing>() {
            override fun toString(): String = "Loading"
        }

        data class Success<out T : Any>(val data: T) : Status<T>()

        data object Error : Status<Nothing>() {
            override fun toString(): String = "Error"
        }
    }
}
