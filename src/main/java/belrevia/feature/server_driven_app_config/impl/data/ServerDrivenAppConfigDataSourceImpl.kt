/*
 * Fetches the common app config from the API on an IO thread, records each outcome in the
 * inherited statusRelay, and serves parts of it from there. Constructing the class starts one
 * fetch, and any later fetch runs the same init() chain. That chain pushes Loading when
 * subscribed, then Success with the mapped AppConfig or Error; onErrorReturn turns a failed
 * request into Error, so no error reaches subscribers. observeStatus picks its source from the
 * relay's current value, and observeEvents starts a new fetch whenever the relay holds Error or
 * Idle.
 */
package belrevia.feature.server_driven_app_config.impl.data

import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource.Status
import belrevia.feature.server_driven_app_config.api.domain.models.AppConfig
import belrevia.feature.server_driven_app_config.api.domain.models.toAppConfig

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The fetch status lives in statusRelay from the base class, not in a field here.
 */
class ServerDrivenAppConfigDataSourceImpl(
    private val apiService: AppConfigApiService,
) : ServerDrivenAppConfigDataSource() {

    init {
        // Subscribing here starts the first fetch as soon as the instance is created.
        init()
            .subscribe()
    }

    // -------------------------------------------------------
    // Fetching
    // -------------------------------------------------------

    private fun init() =
        apiService.taskGetCommonAppConfig()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { statusRelay.accept(Status.Loading) }
            .map { response ->
                val entityWrapper = ResponseToWrapperHandler.fromResponseWith(response) { response.toAppConfig() } as EntityWrapper<AppConfig>
                // Any state other than Success is recorded and returned as Error.
                if (entityWrapper.state == EntityWrapper.State.Success) {
                    // The relay is updated before the value is returned, so the Loading branch of
                    // observeStatus gets this result through the relay.
                    statusRelay.accept(Status.Success(entityWrapper.data!!))
                    // The same data is also returned, so a caller subscribed to init() directly,
                    // as in the Error/Idle branch of observeStatus, gets it too.
                    Status.Success(entityWrapper.data!!)
                } else Status.Error.also(statusRelay::accept)
            }
            .onErrorReturn { Status.Error.also(statusRelay::accept) }

    // -------------------------------------------------------
    // Public API
    // -------------------------------------------------------

    override fun observeStatus() = when (val cached = statusRelay.value!!) {
        // still loading — reuse the in-flight fetch
        is Status.Loading -> statusRelay.map { it.toVerifyMethodsStatus() }

        // cache exists — emit immediately
        is Status.Success -> Observable.just(Status.Success(cached.data.authVerifyMethods))

        // error or idle — nothing to return, fetch first
        is Status.Error,
        is Status.Idle -> init().map { it.toVerifyMethodsStatus() }
    }

    /**
     * Each relay value becomes a status carrying only configId.
     */
    override fun observeEvents() =
        statusRelay.map { event ->
            when (event) {
                is Status.Error,
                is Status.Idle -> {
                    // The new fetch pushes Loading and then its result into the relay, and this
                    // mapping emits those values in turn.
                    init().subscribe()
                    // Error or Idle is reported as Loading, so subscribers see a retry in progress
                    // instead of the failure.
                    Status.Loading
                }

                is Status.Loading -> Status.Loading
                is Status.Success -> Status.Success(event.data.configId)
            }
        }

    // -------------------------------------------------------
    // Mapping helpers
    // -------------------------------------------------------

    private fun Status<AppConfig>.toVerifyMethodsStatus() = when (this) {
        is Status.Success -> Status.Success(data.authVerifyMethods)
        is Status.Loading -> Status.Loading
        is Status.Error -> Status.Error
        is Status.Idle -> Status.Idle
    }

    /**
     * Same mapping as toVerifyMethodsStatus, but it keeps countryCode from the config.
     */
    private fun Status<AppConfig>.toGuestCountryCodeStatus() = when (this) {
        is Status.Success -> Status.Success(data.countryCode)
        is Status.Loading -> Status.Loading
        is Status.Error -> Status.Error
        is Status.Idle -> Status.Idle
    }
}
