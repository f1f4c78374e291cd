/*
 * Drives a likes list screen with an MVICore feature, which keeps a single state and turns
 * incoming actions into effects. The starting state is read from the repository and from the
 * user's coin balance. The bootstrapper merges an initial load request with counter, coin and ad
 * updates. Every wish is wrapped as `Action.Execute` and passed to the actor. Each effect the
 * actor returns goes through the reducer, then the post-processor, which can queue a follow-up
 * action, and the news publisher, which emits one-off events for the screen.
 */
package belrevia.feature.liked_list.impl.domain

import com.badoo.mvicore.feature.BaseFeature

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeCountersNews
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.liked_list.impl.domain.LikesFeature.BootstrapperImpl
import belrevia.feature.liked_list.impl.domain.LikesFeature.ChatPostProcessor
import belrevia.feature.liked_list.impl.domain.LikesFeature.Effect
import belrevia.feature.liked_list.impl.domain.LikesFeature.News
import belrevia.feature.liked_list.impl.domain.LikesFeature.NewsPublisherImpl
import belrevia.feature.liked_list.impl.domain.LikesFeature.ReducerImpl
import belrevia.feature.liked_list.impl.domain.LikesFeature.Wish
import belrevia.feature.liked_list.impl.domain.models.LikeItemEntity
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.rx2.asObservable

/**
 * The repository and profile values in the initial state are read once, when the feature is built.
 * Later changes to counters, coins and ads reach the state only through the actions the
 * bootstrapper emits.
 */
class LikesFeature(
    repository: LikesRepository,
    advertisingRepository: AdvertisingRepository,
    myProfileDataSource: MyProfileDataSource,
    coroutineScope: ApplicationCoroutineScope,
    dispatchersProvider: DispatchersProvider
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        gender = repository.gender,
        userIsChat = repository.isLikesEnabled,
        countersData = State.CountersData(
            mutualLikesCounterValue = repository.mutualLikesCounter,
            likesCounterValue = repository.likesCounter,
        ),
        wallet = myProfileDataSource.myProfile.coins,
        subscriptionButtonOption = repository.subscriptionButtonOption,
    ),
    bootstrapper = BootstrapperImpl(
        globalNewsObservable = repository.observeCounters(),
        advertisingRepository = advertisingRepository
    ),
    wishToAction = Action::Execute,
    actor = ActorImpl(
        repository = repository,
        advertisingRepository = advertisingRepository,
        coroutineScope = coroutineScope,
        dispatchersProvider = dispatchersProvider
    ),
    reducer = ReducerImpl(),
    postProcessor = ChatPostProcessor(),
    newsPublisher = NewsPublisherImpl(),
) {
    /**
     * User intents. `wishToAction` maps each one one-to-one onto `Action.Execute`, so the actor
     * and the news publisher see the original wish inside that action.
     */
    sealed class Wish {
        data object Refresh : Wish()
        data object NextPortion : Wish()
        data object Exit : Wish()
        data object PayLikesList : Wish()
        data object ReportLikesViewing : Wish()
        data object HighlightedProfile : Wish()
        data object GetAbonement : Wish()
        data class ShowProfile(val userId: Int) : Wish()
        data class ApplyFilter(val likesFilter: LikesRepository.LikesFilter) : Wish()

        data class ClosePromo(val promoTarget: PromoTarget) : Wish()
    }

    /**
     * Outcomes produced by the actor. The reducer ignores several of them, such as
     * `NotEnoughCoins` and `NotModified`, but the post-processor and the news publisher still
     * receive them.
     */
    sealed class Effect {
        data object LoadingPortions : Effect()
        data object PayLikesListSuccess : Effect()
        data object NotEnoughCoins : Effect()
        data object NetworkError : Effect()
        data object NotModified : Effect()
        data object ReportLikesViewedSuccess : Effect()
        data object Initializing : Effect()
        data class ChangedFilter(val likesFilter: LikesRepository.LikesFilter) : Effect()
        data class ChangeInWalletValue(val coins: Int) : Effect()
        data class ChangeAdConfig(val adConfig: State.AdConfig) : Effect()
        data class ServiceError(val message: String) : Effect()
        /**
         * Carries one page of results. The reducer appends `likes` to the current list rather than
         * replacing it, and the post-processor answers it with `Action.CompleteAdIndexes`.
         */
        data class GetNextPortion(
            val page: Int,
            val likes: List<LikeItemEntity>,
            val stubAvatarsData: State.StubAvatarsData?,
            val allItemsReceived: Boolean,
            val reportAllLikesViewed: Boolean,
        ) : Effect()

        data class ChangeCountersValue(
            val newLikesCounterValue: Int,
            val mutualLikesCounterValue: Int
        ) : Effect()

        data class Error(val errorType: NetworkErrorType) : Effect()

        data class ChangeSubscriptionOptionNews(
            val subscriptionButtonOption: SubscriptionButtonOption
        ) : Effect()
    }


    /**
     * One-shot events for the view layer, such as navigation, purchase prompts and error messages.
     * They are not kept in the state.
     */
    sealed class News {
        data class ShowProfile(val userInfo: LikeItemEntity) : News()
        data object Exit : News()
        data object GetCoins : News()
        data object CloseAds : News()
        data object HighlightedProfile : News()
        data object BuySubscriptions : News()
        data object NetworkError : News()
        data class ServiceError(val message: String) : News()
    }

    /**
     * Supplies the actions that run without any user input: one initial load, then long-lived
     * streams of global news and ad updates.
     */
    class BootstrapperImpl(
        private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>,
        private val advertisingRepository: AdvertisingRepository
    ) :
        () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            // This source is first in the merge and completes at once, so the first load is
            // requested as soon as the feature subscribes.
            val initDialog = Observable.just(Action.Initialize)
            val other =
                globalNewsObservable
                    .flatMap {
                        // Counter news only counts when it is the `Likes` type. Other counter
                        // types produce nothing, coin news updates the wallet, and any other
                        // global news triggers a full `Initialize` reload.
                        when (it) {
                            is ChangeCountersNews -> {
                                // Copying the counter into a local `val` lets the `is` check
                                // smart-cast it, so `singleLikes` and `matchLikes` can be read.
                                val counter = it.typeCounter
                                if (counter is ChangeCountersNews.TypeCounter.Likes) {
                                    Observable.just(
                                        Action.ChangeCountersValue(
                                            newLikesCounterValue = counter.singleLikes,
                                            mutualLikesCounterValue = counter.matchLikes
                                        )
                                    )
                                } else {
                                    Observable.empty()
                                }
                            }
                            is ChangedCoinsValueNews -> {
                                Observable.just(Action.ChangeInWalletValue(it.value))
                            }
                            else -> {
                                Observable.just(Action.Initialize)
                            }
                        }

                    }
            // `getAdIds()` is called for every ad state emission, so each `UpdateAdConfig` pairs
            // the new state with the ad ids current at that moment.
            val adConfigState = advertisingRepository.observeAdState()
                .map { Action.UpdateAdConfig(it, advertisingRepository.getAdIds()) }
            // `asObservable` converts the coroutine flow of ad items into an RxJava stream, so it
            // can be merged with the other sources.
            val resetAdIndexes = advertisingRepository.observeAdItems()
                .asObservable()
                .map { Action.ResetAdIndexes(it) }
            // The upstream sources are subscribed on the IO scheduler, and every action is
            // delivered on the Android main thread.
            return Observable.merge(initDialog, other, adConfigState, resetAdIndexes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Queues a follow-up action based on the effect. A filter change or a successful payment
     * reloads the list from the start. Each received page triggers an ad index completion step.
     * Any other effect returns null, so nothing more happens.
     */
    class ChatPostProcessor : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when (effect) {
                is Effect.ChangedFilter, Effect.PayLikesListSuccess -> {
                    Action.Initialize
                }
                is Effect.GetNextPortion -> {
                    Action.CompleteAdIndexes
                }
                else -> null
            }
        }

    }

    /**
     * News is emitted only for `Execute` actions. The result depends on the wish and, for payment,
     * on the effect the actor produced.
     */
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            when (action) {
                is Action.Execute -> {
                    when (action.wish) {
                        Wish.HighlightedProfile -> return News.HighlightedProfile
                        Wish.GetAbonement -> return News.BuySubscriptions
                        Wish.Exit -> return News.Exit
                        is Wish.ShowProfile -> {
                            // The profile is looked up only among likes already loaded in the
                            // state. If the id is not there, or appears more than once, `find`
                            // returns null or the first match, and null means no news is sent.
                            return state.likes.find { like -> like.id == action.wish.userId }
                                ?.let { News.ShowProfile(it) }
                        }
                        // A payment wish gives news only for failures. A successful payment
                        // returns null here, and the post-processor handles the reload instead.
                        Wish.PayLikesList -> {
                            when (effect) {
                                Effect.NotEnoughCoins -> return News.GetCoins
                                Effect.NetworkError -> return News.NetworkError
                                is Effect.ServiceError -> {
                                    return News.ServiceError(effect.message)
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }

            return null
        }
    }

    /**
     * Applies each effect to the state. Effects not listed fall through and leave the state
     * unchanged.
     */
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                // Starts a fresh load. The list, the error, the stub avatars and the end-of-list
                // flag are all cleared, so the next `GetNextPortion` builds the list from empty.
                Effect.Initializing -> {
                    state.copy(
                        initializing = true,
                        errorType = null,
                        allItemsReceived = false,
                        likes = emptyList(),
                        stubAvatarsData = null,
                    )
                }
                // Only the loading flag is set here. The loaded likes stay in place while the next
                // page is fetched.
                Effect.LoadingPortions -> {
                    state.copy(
                        initializing = true,
                    )
                }
                // Clears the flag once viewing has been reported, so the report is not requested
                // again until a later page sets it.
                Effect.ReportLikesViewedSuccess -> {
                    state.copy(
                        reportAllLikesViewed = false,
                    )
                }
                is Effect.GetNextPortion -> {
                    // Pages accumulate. For example, 20 likes already loaded plus a page of 20
                    // gives a list of 40. `page`, `stubAvatarsData` and the two flags are replaced
                    // by the values in the effect.
                    state.copy(
                        initializing = false,
                        allItemsReceived = effect.allItemsReceived,
                        likes = state.likes + effect.likes,
                        page = effect.page,
                        stubAvatarsData = effect.stubAvatarsData,
                        reportAllLikesViewed = effect.reportAllLikesViewed
                    )
                }
                is Effect.ChangeAdConfig -> {
                    state.copy(
                        adConfig = effect.adConfig
                    )
                }
                is Effect.Error -> {
                    // Only the error type is stored. The likes and the loading flag keep their
                    // previous values.
                    state.copy(
                        errorType = effect.errorType,
                    )
                }
                is Effect.ChangedFilter -> {
                    state.copy(
                        likesFilter = effect.likesFilter
                    )
                }
                is Effect.ChangeCountersValue -> {
                    // Both counters are replaced together by a new `CountersData`, so one value
                    // cannot be updated while the other stays stale.
                    state.copy(
                        countersData = State.CountersData(
                            likesCounterValue = effect.newLikesCounterValue,
                            mutualLikesCounterValue = effect.mutualLikesCounterValue
                        )
                    )
                }
                is Effect.ChangeInWalletValue -> {
                    // Replaces the stored coin balance that was first taken from the profile when
                    // the feature was built.
                    state.copy(
                        wallet = effect.coins
                    )
                }
                is Effect.ChangeSubscriptionOptionNews -> {
                    state.copy(
                        subscriptionButtonOption = effect.subscriptionButtonOption
                    )
                }

                else -> {
                    // Covers `PayLikesListSuccess`, `NotEnoughCoins`, `NetworkError`,
                    // `NotModified` and `ServiceError`. These effects matter only to the
                    // post-processor or the news publisher.
                    state
                }
            }
        }
    }
}
