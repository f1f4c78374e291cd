/*
 * Runs the gifts screen as an MVICore feature, with one State shared by every stage. Wishes are
 * wrapped into Action.Execute, and the bootstrapper adds an initial Action.Initialize plus one
 * action per global app news item. ActorImpl turns each action into Effects, and ReducerImpl folds
 * those effects into State. After each effect, ChatPostProcessor may queue a follow-up action,
 * such as a reload or a counter update, and NewsPublisherImpl may emit a one-off News item for the
 * parent screen.
 */
package com.bratevan.net.features.main.gifts

import belrevia.core.utils.domain.models.Gender
import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.models.entities.main.gifts.Gift
import com.bratevan.net.repositories.main.gifts.GiftsRepository
import belrevia.core.profile.api.domain.models.Role
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeCountersNews
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Initial userId, paid flag, gender and counter are read from the repository once, when the feature is
 * built.
 */
class GiftsFeature(
        repository: GiftsRepository
) : BaseFeature<GiftsFeature.Wish, Action, GiftsFeature.Effect, State, GiftsFeature.News>(
                initialState = State(
                        userId = repository.userId,
                        isPaid = repository.isPaid,
                        // An unknown gender is taken as female, as elsewhere before the profile loads.
                        gender = repository.getGender() ?: Gender.Female,
                        newGiftsCounter = repository.newGiftsCounter
                ),
                bootstrapper = BootstrapperImpl(repository.globalNewsObservable),
                wishToAction = Action::Execute,
                actor = ActorImpl(repository),
                reducer = ReducerImpl(),
                postProcessor = ChatPostProcessor(),
                newsPublisher = NewsPublisherImpl()
) {
    // Wishes
    sealed class Wish {
        /**
         * Changing the filter also reloads the list, because ChatPostProcessor answers this wish
         * with Action.Initialize after its effect has been reduced.
         */
        data class ApplyFilter(val giftsFilter: State.GiftsFilterByDirection) : Wish()
        data object NextPortion : Wish()
        data object Refresh : Wish()
        /**
         * Carries only a user id; NewsPublisherImpl resolves it against the gifts already held in
         * State.
         */
        data class ShowProfile(val userId: Int) : Wish()
        data object ReportGiftsViewing : Wish()
        data object HighlightedProfile : Wish()
        data object NavigationAction : Wish()
        data object Exit : Wish()
    }

    // Effects produced by the actor
    sealed class Effect {
        data object Initializing : Effect()
        data object LoadingPortions : Effect()
        data object LoadingPortionsSuccess : Effect()
        /**
         * The page replaces the stored page, but the gifts are appended to the list already held,
         * so each portion carries only its new items.
         */
        data class GetNextPortion(val page: Int, val gifts: List<Gift>, val allItemsReceived: Boolean, val reportReceivedGiftsViewed: Boolean) : Effect()
        data class ChangedFilter(val giftsFilterByDirection: State.GiftsFilterByDirection) : Effect()
        data object ReportGiftsViewedSuccess : Effect()
        data object NotModified : Effect()
        data class Error(val errorType: State.ErrorType) : Effect()
        data class ChangeNewGiftsCounterValue(val counterValue: Int) : Effect()
    }

    // Emits the initial load and turns global app news into actions
    class BootstrapperImpl(private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>) : () -> Observable<Action> {
        /**
         * Action.Initialize is emitted once per subscription, and each global news item is wrapped
         * in ExecuteGlobalNews. Work is subscribed on the io scheduler, but results are delivered
         * on the Android main thread, so the feature sees its actions there.
         */
        override fun invoke(): Observable<Action> =
                Observable.merge<Action>(
                        Observable.just(Action.Initialize),
                        globalNewsObservable.map(Action::ExecuteGlobalNews)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
    }

    //New state creator
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
                when (effect) {
                    // Clears the list, the error and the end-of-list flag, and sets loading. It
                    // leaves page, filter and counter as they are; for example, page 3 with 60
                    // gifts becomes page 3 with no gifts until the next GetNextPortion sets the
                    // page.
                    Effect.Initializing -> state.copy(
                            isLoading = true,
                            errorType = null,
                            gifts = emptyList(),
                            allItemsReceived = false
                    )
                    is Effect.LoadingPortions -> state.copy(isLoading = true)
                    is Effect.LoadingPortionsSuccess -> state.copy(isLoading = false)
                    is Effect.ReportGiftsViewedSuccess -> state.copy(reportReceivedGiftsViewed = false)
                    is Effect.GetNextPortion -> state.copy(
                            page = effect.page,
                            gifts = state.gifts + effect.gifts,
                            allItemsReceived = effect.allItemsReceived,
                            reportReceivedGiftsViewed = effect.reportReceivedGiftsViewed
                    )
                    is Effect.Error -> state.copy(errorType = effect.errorType)
                    is Effect.ChangedFilter -> state.copy(giftsFilterByDirection = effect.giftsFilterByDirection)
                    is Effect.ChangeNewGiftsCounterValue -> state.copy(newGiftsCounter = effect.counterValue)
                    is Effect.NotModified -> state
                }
    }

    // Reloads after a filter change or other global news, and forwards gift counter changes
    class ChatPostProcessor : (Action, Effect, State) -> Action? {
        /**
         * A ChangeCountersNews of type Gifts becomes a counter update with its value, and other
         * counter types are ignored. Any other global news triggers a full Initialize. The only
         * wish that gets a follow-up is ApplyFilter, which reloads; every other action returns
         * null.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
                when (action) {
                    is Action.ExecuteGlobalNews -> when(val globalNews = action.globalNews){
                        is ChangeCountersNews -> when(val typeCounter = globalNews.typeCounter){
                            is ChangeCountersNews.TypeCounter.Gifts -> Action.ChangeNewGiftsCounterValue(typeCounter.value)
                            else -> null
                        }
                        else -> Action.Initialize
                    }
                    is Action.Execute -> when(action.wish){
                        is Wish.ApplyFilter -> Action.Initialize
                        else -> null
                    }
                    else -> null
                }
    }

    // One-off events for the parent screen
    sealed class News {
        data object Exit : News()
        data class ShowProfile(val userInfo: Gift.UserInfo) : News()
        data object HighlightedProfile : News()
        data object NavigationAction : News()
    }

    /**
     * Emits news only for Execute actions, so bootstrapper and post-processor actions never reach
     * the parent screen.
     */
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
                when (action) {
                    is Action.Execute -> when (val wish = action.wish) {
                        is Wish.Refresh -> null
                        is Wish.NextPortion -> null
                        is Wish.ApplyFilter -> null
                        is Wish.HighlightedProfile -> News.HighlightedProfile
                        is Wish.NavigationAction -> News.NavigationAction
                        is Wish.Exit -> News.Exit
                        is Wish.ShowProfile -> state.gifts.firstOrNull {
                            // Takes the first loaded gift whose sender id matches and whose role
                            // is Role.User. If the id is not in the loaded list, or the match has
                            // another role, no news is emitted.
                            it.userInfo.userId == wish.userId
                                && it.userInfo.role is Role.User
                        }?.let { News.ShowProfile(it.userInfo) }

                        is Wish.ReportGiftsViewing -> null
                    }
                    else -> null
                }
    }
}
