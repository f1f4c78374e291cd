/*
 * Builds the settings feature on BaseFeature. It starts in Initilize with an empty category list,
 * and its reducer folds each load effect into State. The feature is wired with the wishToAction,
 * reducer and news-publisher functions.
 */
package com.bratevan.net.features.main.settings

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.features.main.settings.attached.Action
import com.bratevan.net.features.main.settings.attached.Effect
import com.bratevan.net.features.main.settings.attached.News
import com.bratevan.net.features.main.settings.attached.Wish
import com.bratevan.net.features.main.settings.attached.WishToAction
import io.reactivex.Observable

class SettingsFeature protected constructor() : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        primaryStatus = State.PrimaryStatus.Initilize, settingsCategories = listOf()
    ),
    actor = { state, action ->
        when (action) {
            is Action.Refresh -> {
                TODO("Not yet implemented")
            }
        }
    },
    reducer = ReducerImpl(),
    wishToAction = WishToAction(),
    newsPublisher = NewsPublisherImpl()
) {

    class BootstrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            TODO("Not yet implemented")
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            TODO("Not yet implemented")
        }
    }

    // Each effect changes only the fields it names, so earlier categories survive a later Loading
    // or LoadingError.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                // Loading goes back to Initilize but keeps whatever categories are already
                // present.
                Effect.Loading -> state.copy(primaryStatus = State.PrimaryStatus.Initilize)
                is Effect.LoadingSuccess -> state.copy(
                    primaryStatus = State.PrimaryStatus.Success,
                    settingsCategories = effect.settingsCategories
                )
                // On an error the status changes while the list from any earlier success stays in
                // place.
                Effect.LoadingError -> state.copy(primaryStatus = State.PrimaryStatus.Error)
            }
    }
}
