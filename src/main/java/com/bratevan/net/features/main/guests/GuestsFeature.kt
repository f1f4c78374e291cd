/*
 * Runs the guests screen as an MVICore feature. Each wish is wrapped in Action.Execute and passed,
 * together with bootstrap actions, to ActorImpl, which turns actions into effects. ReducerImpl
 * folds those effects into State. ChatPostProcessor can chain a follow-up action from an effect,
 * and NewsPublisherImpl emits one-off News from the action that ran and the resulting state.
 */
package com.bratevan.net.features.main.guests

import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import com.bratevan.net.repositories.main.guests.GuestsRepository
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable

/**
 * The initial state reads the gender and the past-highlight flag from the repository once, when
 * the feature is built; later changes reach State only through effects.
 */
class GuestsFeature(
    repository: GuestsRepository,
    advertisingRepository: AdvertisingRepository
) : BaseFeature<GuestsFeature.Wish, Action, GuestsFeature.Effect, State, GuestsFeature.News>(
    initialState = State(
        myGender = repository.gender(),
        myProfileHighlightedInPast = repository.isMyProfileHighlightedInPast()
    ),
    bootstrapper = BootstrapperImpl(repository.observeGlobalNews(), advertisingRepository),
    wishToAction = Action::Execute,
    actor = ActorImpl(repository, advertisingRepository),
    reducer = ReducerImpl(),
    postProcessor = ChatPostProcessor(),
    newsPublisher = NewsPublisherImpl()
) {

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Every branch returns a copy of the state. GetNextPortion appends rather than replaces,
         * so 20 held guests plus 20 received gives 40, while page and allItemsReceived take the
         * effect's values.
         */
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                // Empties the list and clears the error and the completion flag, so a reload such
                // as one after a filter change starts from nothing; page is left untouched here.
                Effect.Initializing -> state.copy(
                    error = null,
                    isLoading = true,
                    guestList = emptyList(),
                    allItemsReceived = false
                )

                is Effect.GetNextPortion -> state.copy(
                    isLoading = false,
                    guestList = state.guestList + effect.guests,
                    page = effect.page,
                    allItemsReceived = effect.allItemsReceived,
                    needReportGuestsViewing = effect.reportAllGuestsViewed
                )

                // Only the loading flag changes, so guests already shown stay listed while the
                // next portion loads.
                Effect.LoadingPortions -> state.copy(isLoading = true)

                is Effect.ChangeAdConfig -> state.copy(adConfig = effect.adConfig)

                // Clears the flag so viewing is not reported again until a later GetNextPortion
                // sets it.
                Effect.ReportGuestsViewedSuccess -> state.copy(needReportGuestsViewing = false)

                is Effect.Error -> state.copy(error = effect.errorType)

                is Effect.ChangedFilter -> state.copy(guestsFilter = effect.guestsFilter)

                is Effect.ChangeNewGuestsCounterValue -> state.copy(
                    newGuestsCounter = effect.counterValue
                )

                // Returns the same instance, leaving the state unchanged.
                Effect.NotModified -> state
            }
        }
    }

    class BootstrapperImpl(
        private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>,
        private val advertisingRepository: AdvertisingRepository,
    ) : Bootstrapper<Action> {

        /**
         * Merges four streams, so Initialize is one source among several and only the merge
         * decides ordering against the others. Work subscribes on the io scheduler, and actions
         * are delivered on the Android main thread.
         */
        override fun invoke(): Observable<Action> = Observable.merge<Action>(
            Observable.just(Action.Initialize),
            globalNewsObservable.map { Action.ExecuteGlobalNews(it) },
            advertisingRepository.observeAdEvents().map {
                // Ad ids are fetched again on each ad event rather than captured once at
                // bootstrap.
                Action.UpdateAdConfig(it, advertisingRepository.getAdIds())
            },
            advertisingRepository.observeAdItems().asObservable().map { Action.ResetAdIndexes(it) },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // Only wrapped wishes can yield news; the effect is not consulted, and every other
            // action returns null.
            if (action is Action.Execute) {
                when (action.wish) {
                    Wish.HighlightedProfile -> return News.HighlightedProfile
                    Wish.Exit -> return News.Exit
                    Wish.NavigationAction -> return News.NavigationAction
                    is Wish.ShowProfile -> {
                        // Looks the guest up by id in the current list; with no match, control
                        // falls through to the final null and no news is sent.
                        state
                            .guestList
                            .firstOrNull { it.id == action.wish.userId }
                            ?.let { return News.ShowProfile(it) }
                    }
                    else -> {}
                }
            }
            return null
        }
    }

    /**
     * Chains follow-ups. A filter change issues Initialize so the list reloads under the new
     * filter, and each received portion issues CompleteAdIndexes.
     */
    class ChatPostProcessor : PostProcessor<Action, Effect, State> {
        override fun invoke(action: Action, effect: Effect, state: State) = when (effect) {
            is Effect.ChangedFilter -> Action.Initialize
            is Effect.GetNextPortion -> Action.CompleteAdIndexes
            else -> null
        }
    }

    sealed class Wish {
        data object Refresh : Wish()
        data object NextPortion : Wish()
        data object ReportGuestsViewing : Wish()
        data class ApplyFilter(val guestsFilter: GuestsFilterByUsers) : Wish()
        /**
         * Matched against Guest.id when the profile is opened.
         */
        data class ShowProfile(val userId: Int) : Wish()
        data class ClosePromo(val target: PromoTarget) : Wish()
        data object HighlightedProfile : Wish()
        data object NavigationAction : Wish()
        data object Exit : Wish()
    }

    sealed class Effect {
        data object Initializing : Effect()
        data object LoadingPortions : Effect()
        data object ReportGuestsViewedSuccess : Effect()
        data object NotModified : Effect()
        /**
         * reportAllGuestsViewed becomes needReportGuestsViewing in the reducer.
         */
        data class GetNextPortion(
            val page: Int,
            val guests: List<Guest>,
            val allItemsReceived: Boolean,
            val reportAllGuestsViewed: Boolean
        ) : Effect()

        data class Error(val errorType: NetworkErrorType) : Effect()

        data class ChangedFilter(val guestsFilter: GuestsFilterByUsers) : Effect()
        data class ChangeAdConfig(val adConfig: State.AdConfig) : Effect()
        data class ChangeNewGuestsCounterValue(val counterValue: Int) : Effect()
    }

    /**
     * One-off events for the feature's news subscribers; ShowProfile carries the whole Guest taken
     * from state, not just the id.
     */
    sealed class News {
        data class ShowProfile(val guest: Guest) : News()
        data object HighlightedProfile : News()
        data object NavigationAction : News()
        data object BuySubscriptions : News()
        data object Exit : News()
    }
}
