/*
 * MVICore feature whose single wish reports the pending popup as delivered. The actor always
 * returns an empty observable, so it emits no effects, the reducer is not reached from it, and the
 * state keeps its initial null popup id; the delivery work runs as a side subscription on the
 * repository.
 */
package belrevia.feature.popups.api.domain

import android.util.Log
import com.badoo.mvicore.feature.ActorReducerFeature
import belrevia.feature.popups.api.domain.PopupFeature.ActorImpl
import belrevia.feature.popups.api.domain.PopupFeature.Effect
import belrevia.feature.popups.api.domain.PopupFeature.ReducerImpl
import belrevia.feature.popups.api.domain.PopupFeature.State
import belrevia.feature.popups.api.domain.PopupFeature.Wish
import io.reactivex.Observable

class PopupFeature(popupsRepository: PopupsRepository) : ActorReducerFeature<Wish, Effect, State, Unit>(
    initialState = State(),
    bootstrapper = null,
    actor = ActorImpl(popupsRepository),
    reducer = ReducerImpl(),
    newsPublisher = null
) {
    data class State(
        val popupId: Long? = null
    )

    sealed class Wish {
        object MarkPopupAsDelivery : Wish()
    }

    sealed class Effect

    class ActorImpl(val popupsRepository: PopupsRepository) : Function2<State, Wish, Observable<out Effect>> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when(wish) {
            Wish.MarkPopupAsDelivery -> {
                Log.e("PopupFeature", "MarkPopupAsDelivery ${popupsRepository.getPendingPopup()?.logId}")
                // Nothing happens without a pending popup log id, and profile-sourced popups are
                // skipped entirely, so finishDelivery is not called for them. Otherwise
                // finishDelivery runs after either a successful mark or an error.
                popupsRepository.getPendingPopup()?.logId?.let { popupId ->
                    if (popupsRepository.getDisposition() != PopupDataStore.PopupDisposition.FromProfile) {
                        popupsRepository.markPopupAsDelivered(popupId)
                            .map { popupsRepository.finishDelivery() }
                            .doOnError {
                                it.printStackTrace()
                                popupsRepository.finishDelivery()
                            }
                            .subscribe()
                    }
                }
                Observable.empty()
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        /**
         * Returns a fresh default state, ignoring both inputs.
         */
        override fun invoke(state: State, effect: Effect): State = State()
    }
}
