/*
 * Turns a Refresh action into a stream of effects. It emits Loading first, then maps each settings
 * wrapper from the repository to LoadingSuccess when its state is Success, or to LoadingError
 * otherwise.
 */
package com.bratevan.net.features.main.settings

import com.bratevan.net.features.main.settings.attached.Action
import com.bratevan.net.features.main.settings.attached.Effect
import com.bratevan.net.repositories.main.settings.SettingsRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable

class SettingsActor(
    private val repository: SettingsRepository
) : Function2<State, Action, Observable<out Effect>> {

    override fun invoke(state: State, action: Action): Observable<out Effect> {
        return when (action) {
            // startWith puts Loading ahead of every repository result, so the reducer sees a
            // loading state before any outcome.
            Action.Refresh -> repository.getSettings()
                .map {
                    if (it.state == EntityWrapper.State.Success) {
                        // A Success wrapper must carry non-null data, because !! throws on null.
                        Effect.LoadingSuccess(it.data!!)
                    } else {
                        Effect.LoadingError
                    }
                }
                .startWith(Effect.Loading)
        }
    }
}
