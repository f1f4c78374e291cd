/*
 * Turns each user action or app-wide news item into a stream of Effect values for the sympathy
 * game, reading the current State but never changing it. invoke handles stepping through the
 * member list (like, dislike, continue, go back, paid go back), loading further portions through
 * getPortion, inserting ad breaks at frequency positions, and the push-notification warning
 * through isNeedShowTurnOnPushNotifyWarning. Like, dislike, continue and ad-break steps preload
 * the photos of the member after the next one when that member exists. Repository results are
 * moved to the Android main thread before Effects are emitted, while push, member and like
 * requests start on IO threads.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.isFrequencyPosition
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.rx2.asObservable

/**
 * Implements Function2 so it is called as actor(state, action); the returned Observable may be
 * empty, may emit several Effects in a fixed order, or may keep emitting for as long as the
 * repository stream it wraps does.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("MagicNumber")
class GameOfSympathyActor(
    private val gameOfSympathyRepository: GameOfSympathyRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val likeOrNotRepository: LikeOrNotRepository,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
) : Function2<State, Action, Observable<out Effect>> {

    /**
     * Repository calls that are not wrapped in a stream (getSubscriptionButtonOption, reset,
     * refresh, sendNews) run as soon as invoke is called, not when the returned Observable is
     * subscribed.
     */
    override fun invoke(state: State, action: Action): Observable<out Effect> {
        return when (action) {
            is Action.GetNextPortion -> {
                // Ignored while a portion is already loading, so repeated requests do not start
                // overlapping loads.
                if (!state.isPortionLoading) {
                    getPortion(state)
                } else {
                    Observable.empty()
                }
            }
            // Refresh does not pass the old state on: getPortion receives a new State built from
            // the current subscription button option and State's defaults, so the old members and
            // current member play no part. The outer startWith puts Effect.Refresh ahead of
            // GetNextPortionLoading.
            Action.Refresh -> {
                getPortion(
                    State(
                        subscriptionButtonOption = gameOfSympathyRepository.getSubscriptionButtonOption()
                    )
                ).startWith(Effect.Refresh)
            }
            Action.CommercialBreakContinue -> {
                commercialBreakContinue(state)
            }
            is Action.ExecuteGlobalNews -> {
                // News types not listed below produce no Effect.
                when (val news = action.news) {
                    is ChangedCoinsValueNews -> Observable.just(Effect.InWalletChange(news.value))

                    is SearchMembersFilterChangedEvent -> {
                        // A changed search filter restarts the game exactly like Refresh, with the
                        // old state's members left out of the new request.
                        getPortion(
                            State(
                                subscriptionButtonOption = gameOfSympathyRepository.getSubscriptionButtonOption()
                            )
                        ).startWith(Effect.Refresh)
                    }

                    is ChangePushNotificationSwitchPosition -> {
                        // The push switch changed, so the warning is re-evaluated with readCache
                        // set to false, unlike the TurnOnPushNotify path, which passes true.
                        isNeedShowTurnOnPushNotifyWarning(false)
                    }

                    is ChangedSubscriptionStateNews -> {
                        // The subscription is read from the profile when the news arrives; only a
                        // PaidOpen subscription hides the go-back warning, and any other option
                        // leaves it as it is.
                        if (myProfileDataSource.myProfile.subscriptionsOption is SubscriptionsOption.PaidOpen) {
                            Observable.just(Effect.HideGoBackNotAllowedWarning)
                        } else {
                            Observable.empty()
                        }
                    }

                    is UpdatedMyProfileDataNews -> {
                        // Two Effects in order: the refreshed subscription button, then
                        // InWalletChange carrying getRemainingLikes, whereas ChangedCoinsValueNews
                        // fills the same Effect with the coins value from the news.
                        Observable.just(
                            Effect.SubscriptionButtonOptionChange(
                                subscriptionButtonOption = gameOfSympathyRepository.getSubscriptionButtonOption()
                            ),
                            Effect.InWalletChange(value = gameOfSympathyRepository.getRemainingLikes())
                        )
                    }

                    else -> Observable.empty()
                }
            }
            is Action.ShowUserIfNeed -> {
                // Only fills an empty slot: when a member is already current, the offered user is
                // ignored.
                if (state.currentMember == null) {
                    //если текущий пользователь не показан, значит показываем любой новый
                    val user = action.user
                    // indexOf returns -1 for a user not in the list, so hasPreviousProfile is true
                    // only when the user sits at index 1 or later; for members [a, b, c], b gives
                    // true while a or an unknown user gives false.
                    val hasPreviousProfile = state.members.isNotEmpty() && state.members.indexOf(user) > 0
                    Observable.just(
                        Effect.ShowUser(
                            user = user,
                            hasPreviousProfile = hasPreviousProfile,
                            displayedCount = if (state.adFrequency != null) {
                                // With an ad frequency configured the counter grows from the
                                // stored value (3 becomes 4); without one it restarts at 1, unlike
                                // the forward steps below, which use 0.
                                state.displayedCount + 1
                            } else {
                                1
                            },
                        )
                    )
                } else {
                    Observable.empty()
                }
            }
            is Action.Execute -> {
                when (val wish = action.wish) {
                    is Wish.Like -> {
                        // Like needs a current member; without one the elvis below returns an
                        // empty stream and no request is sent. The like call is a Flow turned into
                        // an Observable on the IO dispatcher, and each ApiResult it emits is
                        // mapped to a small Observable that emits its Effects and then completes.
                        state.currentMember?.let { user ->
                            likeOrNotRepository.like(user.memberId, true)
                                .asObservable(dispatchersProvider.io)
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap { apiResult ->
                                    Observable.create<Effect> { observer ->
                                        when (apiResult) {
                                            is ApiResult.Success -> {
                                                val likeResult = apiResult.data
                                                // indexOf gives -1 when the current member is not in
                                                // the list; nextIndex then becomes 0 and the first
                                                // member is treated as the next one.
                                                val userIndex = state.members.indexOf(user)
                                                when (likeResult) {
                                                    is LikeResult.Done -> {
                                                        // A mutual match emits only MatchingLikes; the list
                                                        // does not advance, so no ShowUser, ad or prefetch
                                                        // Effect follows.
                                                        if (likeResult.isMatchingLikes) {
                                                            //матчинг взаимных лайков
                                                            observer.onNext(Effect.MatchingLikes)
                                                        } else {
                                                            val nextIndex = userIndex + 1
                                                            // Members remain after the current one; otherwise
                                                            // the final branch either ends the game or asks for
                                                            // an explicit wait for the next portion.
                                                            if (nextIndex < state.members.size) {
                                                                if (nextIndex + 1 < state.members.size) {
                                                                    // The member two places ahead gets its photos
                                                                    // preloaded; for 6 members and nextIndex 4, member 5
                                                                    // is preloaded, while for nextIndex 5 nothing is.
                                                                    gameOfSympathyRepository.preloadPhotos(
                                                                        state.members[nextIndex + 1].photos?.map { it.photoUrl })
                                                                }
                                                                //определим нужно ли показывать рекламу
                                                                val advertisingItem: AdGroupEntity.Item?
                                                                val frequency = state.adFrequency
                                                                // An ad is considered only when none is displayed, a
                                                                // frequency config has been received, and
                                                                // isFrequencyPosition accepts the current
                                                                // displayedCount for that config's start position
                                                                // and frequency; if any of these fails, the next
                                                                // member is shown.
                                                                if (state.isAdDisplayed || frequency == null || !isFrequencyPosition(
                                                                        index = state.displayedCount,
                                                                        startPosition = frequency.startPositionIndex,
                                                                        frequency = frequency.frequency
                                                                    )
                                                                ) {
                                                                    advertisingItem = null
                                                                } else {
                                                                    //получаем рекламу
                                                                    val item = advertisingRepository.getItemForSpot(AdConfigSpot.LikeOrNot)
                                                                    // An empty spot or an item whose type is not Regular
                                                                    // counts as no ad, so the member is shown instead.
                                                                    advertisingItem = if (item == null || item.type !is AdGroupEntity.Type.Regular) {
                                                                        null
                                                                    } else {
                                                                        item
                                                                    }
                                                                }
                                                                // When an ad is shown no ShowUser is emitted; the
                                                                // next member comes later from
                                                                // commercialBreakContinue, which computes its own
                                                                // next index from the current member.
                                                                if (advertisingItem != null) {
                                                                    observer.onNext(Effect.ShowAdvertising(item = advertisingItem))
                                                                } else {
                                                                    observer.onNext(
                                                                        Effect.ShowUser(
                                                                            state.members[nextIndex],
                                                                            hasPreviousProfile = true,
                                                                            displayedCount = if (frequency != null) {
                                                                                // The counter stays put while an ad is displayed or
                                                                                // pending and otherwise grows by one, so 5 becomes 6
                                                                                // when no ad is involved; without a frequency config
                                                                                // it is set to 0.
                                                                                if (state.isAdDisplayed || state.isAdPending) {
                                                                                    state.displayedCount
                                                                                } else {
                                                                                    state.displayedCount + 1
                                                                                }
                                                                            } else {
                                                                                0
                                                                            },
                                                                        )
                                                                    )
                                                                    // UpdateAdItem follows ShowUser only when the state
                                                                    // asks for a new ad item.
                                                                    if (state.isAdItemUpdateNeeded) {
                                                                        observer.onNext(Effect.UpdateAdItem)
                                                                    }
                                                                }
                                                                //закроем следующий спиннер если конец еще не достигнут
                                                                if (!state.isFinished && state.members.size - nextIndex < PREFETCH_COUNT) {
                                                                    // Sent after either the ad or the member when the
                                                                    // game is not finished and fewer than PREFETCH_COUNT
                                                                    // members remain from nextIndex on; for 10 members
                                                                    // and nextIndex 6 the difference is 4, so
                                                                    // SilentWaitingNextPortion is emitted.
                                                                    observer.onNext(Effect.SilentWaitingNextPortion)
                                                                }
                                                            } else {
                                                                // Past the end of the list: a finished game ends
                                                                // with GameOver, otherwise
                                                                // ExplicitWaitingNextPortion is emitted.
                                                                if (state.isFinished) {
                                                                    observer.onNext(Effect.GameOver())
                                                                } else {
                                                                    observer.onNext(Effect.ExplicitWaitingNextPortion)
                                                                }
                                                            }
                                                        }
                                                    }

                                                    is LikeResult.Lock -> {
                                                        // The like was refused; only NeedGetLikes is emitted
                                                        // and no step is taken.
                                                        observer.onNext(Effect.NeedGetLikes)
                                                    }
                                                }
                                            }

                                            // Loading emits nothing, but the inner Observable
                                            // still completes below, so flatMap keeps listening
                                            // for the final result; network and service failures
                                            // share one error label.
                                            ApiResult.Loading -> Unit
                                            is ApiResult.NetworkError,
                                            is ApiResult.ServiceError -> observer.onNext(Effect.GetNextPortionError("ServiceError"))
                                        }
                                        observer.onComplete()
                                    }
                                }
                        } ?: Observable.empty()
                    }

                    is Wish.Dislike -> {
                        // Unlike Like, the next member is shown at once: startWith runs the
                        // stepping logic on subscription, before the dislike request has any
                        // result, and the request stream itself only adds GetNextPortionError on a
                        // network or service failure. Without a current member no request is sent.
                        state.currentMember?.let { user ->
                            likeOrNotRepository.dislike(user.memberId)
                                .asObservable(dispatchersProvider.io)
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap<Effect> { apiResult ->
                                    when (apiResult) {
                                        is ApiResult.NetworkError,
                                        is ApiResult.ServiceError -> Observable.just(Effect.GetNextPortionError("ServiceError"))

                                        else -> Observable.empty()
                                    }
                                }
                                .startWith(
                                    ObservableSource<Effect> { observer ->
                                        val userIndex = state.members.indexOf(user)
                                        // Same stepping as the Like success path: preload the
                                        // member two ahead, choose between an ad break and the
                                        // next member, then send a silent wait signal when fewer
                                        // than PREFETCH_COUNT members remain.
                                        val nextIndex = userIndex + 1
                                        if (nextIndex < state.members.size) {
                                            if (nextIndex + 1 < state.members.size) {
                                                gameOfSympathyRepository.preloadPhotos(
                                                    state.members[nextIndex + 1].photos?.map { it.photoUrl })
                                            }
                                            //определим нужно ли показывать рекламу
                                            val advertisingItem: AdGroupEntity.Item?
                                            val frequency = state.adFrequency
                                            if (state.isAdDisplayed || frequency == null || !isFrequencyPosition(
                                                    index = state.displayedCount,
                                                    startPosition = frequency.startPositionIndex,
                                                    frequency = frequency.frequency
                                                )
                                            ) {
                                                advertisingItem = null
                                            } else {
                                                //получаем рекламу
                                                val item = advertisingRepository.getItemForSpot(AdConfigSpot.LikeOrNot)
                                                advertisingItem =
                                                    if (item == null || item.type !is AdGroupEntity.Type.Regular) {
                                                        null
                                                    } else {
                                                        item
                                                    }
                                            }
                                            if (advertisingItem != null) {
                                                observer.onNext(Effect.ShowAdvertising(item = advertisingItem))
                                            } else {
                                                observer.onNext(
                                                    Effect.ShowUser(
                                                        state.members[nextIndex],
                                                        hasPreviousProfile = true,
                                                        displayedCount = if (frequency != null) {
                                                            // Counter rule as for Like: unchanged while an ad is
                                                            // displayed or pending, otherwise plus one, and 0
                                                            // without a frequency config.
                                                            if (state.isAdDisplayed || state.isAdPending) {
                                                                state.displayedCount
                                                            } else {
                                                                state.displayedCount + 1
                                                            }
                                                        } else {
                                                            0
                                                        },
                                                    )
                                                )
                                                if (state.isAdItemUpdateNeeded) {
                                                    observer.onNext(Effect.UpdateAdItem)
                                                }
                                            }
                                            if (!state.isFinished && state.members.size - nextIndex < PREFETCH_COUNT) {
                                                //закроем следующий спиннер если конец еще не достигнут
                                                observer.onNext(Effect.SilentWaitingNextPortion)
                                            }
                                        } else {
                                            // The end is reached before the dislike result is
                                            // known: GameOver if the game is finished, else an
                                            // explicit wait.
                                            if (state.isFinished) {
                                                observer.onNext(Effect.GameOver())
                                            } else {
                                                observer.onNext(Effect.ExplicitWaitingNextPortion)
                                            }
                                        }
                                        // Completing here lets startWith hand over to the dislike
                                        // request, which is subscribed only after these Effects.
                                        observer.onComplete()
                                    }
                                )
                        } ?: Observable.empty()
                    }

                    is Wish.Previous -> {
                        //если уже идет загрузка, то ничего не делаем
                        if (state.isPreviousLoading) {
                            Observable.empty()
                        } else {
                            // Without a current member nothing happens; otherwise the target is
                            // the member just before it in the list.
                            state.currentMember?.let { user ->
                                val currentIndex = state.members.indexOf(user)
                                val previousIndex = currentIndex - 1
                                // Blocked when canGoBack is false or the current member is first;
                                // a member missing from the list gives previousIndex -2 and is
                                // blocked too.
                                if (!state.canGoBack || previousIndex < 0) {
                                    Observable.empty()
                                } else {
                                    // return leaves invoke directly from inside let. getMemberFlow
                                    // is called with the current member's id, and its
                                    // AllowPreviousProfileResult decides whether going back is
                                    // allowed.
                                    return gameOfSympathyRepository.getMemberFlow(user.memberId)
                                        .asObservable()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map<Effect> { apiResult ->
                                            when (apiResult) {
                                                // Each ApiResult maps to exactly one Effect, so
                                                // loading and error states are emitted as they
                                                // arrive.
                                                ApiResult.Loading -> Effect.IsAllowPreviousProfileLoading
                                                is ApiResult.NetworkError,
                                                is ApiResult.ServiceError -> Effect.IsAllowPreviousProfileError

                                                is ApiResult.Success -> {
                                                    when (val result = apiResult.data) {
                                                        AllowPreviousProfileResult.Allow -> {
                                                            // observeLikeEvents is subscribed as a side effect
                                                            // inside map, once for each Allow result, and the
                                                            // subscription is not stored.
                                                            gameOfSympathyRepository.observeLikeEvents().subscribe()
                                                            // The previous member is shown with isPrevious set,
                                                            // no further back step offered and the counter
                                                            // unchanged, so going back does not move
                                                            // displayedCount.
                                                            Effect.ShowUser(
                                                                user = state.members[previousIndex],
                                                                hasPreviousProfile = false,
                                                                isPrevious = true,
                                                                displayedCount = state.displayedCount,
                                                            )
                                                        }

                                                        is AllowPreviousProfileResult.Lock -> {
                                                            // Going back is locked; the price and whether an
                                                            // abonement is needed are passed on in
                                                            // ProfileNotAllowedData.
                                                            Effect.PreviousProfileNotAllowed(
                                                                State.ProfileNotAllowedData(
                                                                    needToBuyLike = result.price,
                                                                    needAbonement = result.needAbonement,
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }
                            } ?: Observable.empty()
                        }
                    }

                    Wish.PayGoBack -> {
                        // No second payment while one is in progress, and nothing is done when no
                        // go-back price is known.
                        if (state.isPayGoBackInProgress || state.payGoBackInfo == null) {
                            Observable.empty()
                        } else {
                            // The balance is checked before any request: with 3 coins and a price
                            // of 5 the result is PayGoBackNotEnoughCoins and observeQueue is never
                            // called.
                            if (state.coinsBalance >= state.payGoBackInfo.price) {
                                gameOfSympathyRepository.observeQueue()
                                    .asObservable()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap<Effect> { apiResult ->
                                        when {
                                            // Each ApiResult of observeQueue maps to Effects; the
                                            // Success payload is not read, only the fact of
                                            // success.
                                            apiResult == ApiResult.Loading -> Observable.just(Effect.PayGoBackLoading)

                                            apiResult is ApiResult.Success -> {
                                                // On success the state captured at invoke time is
                                                // checked again: the current member must exist, must
                                                // not be first, and canGoBack must hold; otherwise
                                                // nothing is emitted.
                                                state.currentMember?.let { user ->
                                                    val currentIndex = state.members.indexOf(user)
                                                    val canShowResult = state.canGoBack && currentIndex > 0
                                                    if (canShowResult) {
                                                        val goBackIndex = state.members.indexOf(user) - 1
                                                        //запустим наблюдаемую
                                                        gameOfSympathyRepository.observeLikeEvents().subscribe()
                                                        // Three Effects in order: show the previous member
                                                        // with the counter unchanged, hide the go-back
                                                        // warning, then report PayGoBackSuccess.
                                                        Observable.just<Effect>(
                                                            Effect.ShowUser(
                                                                user = state.members[goBackIndex],
                                                                hasPreviousProfile = false,
                                                                isPrevious = true,
                                                                displayedCount = state.displayedCount,
                                                            ),
                                                            Effect.HideGoBackNotAllowedWarning,
                                                            Effect.PayGoBackSuccess
                                                        )
                                                    } else {
                                                        Observable.empty()
                                                    }
                                                } ?: Observable.empty()
                                            }

                                            // NetworkError carries nothing, while ServiceError
                                            // passes its message on; any other result is thrown
                                            // inside flatMap and ends the stream with an error.
                                            apiResult is ApiResult.NetworkError -> Observable.just(Effect.PayGoBackNetworkError)

                                            apiResult is ApiResult.ServiceError -> Observable.just(Effect.PayGoBackServiceError(apiResult.message))

                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }
                            } else {
                                Observable.just(Effect.PayGoBackNotEnoughCoins)
                            }
                        }
                    }

                    // Same restart as Action.Refresh.
                    Wish.Refresh -> {
                        getPortion(
                            State(
                                subscriptionButtonOption = gameOfSympathyRepository.getSubscriptionButtonOption()
                            )
                        ).startWith(Effect.Refresh)
                    }

                    is Wish.ShowFullSizePhoto -> Observable.just(Effect.ShowFullSizePhoto(wish.position))

                    // Continue moves on without a like or dislike request and without an ad check;
                    // the analytics event is sent as news first, even when there is no current
                    // member.
                    Wish.Continue -> {
                        globalNewsDataSource.sendNews(AnalyticsEventNews(AnalyticsEvent.ViewMutualSympathyGame))
                        state.currentMember?.let { user ->
                            val currentIndex = state.members.indexOf(user)
                            val nextIndex = currentIndex + 1
                            if (nextIndex < state.members.size) {
                                //предзагружаем фото второго следующего пользователя
                                if (nextIndex + 1 < state.members.size) {
                                    gameOfSympathyRepository.preloadPhotos(
                                        state.members[nextIndex + 1].photos?.map { it.photoUrl })
                                }
                                // The counter follows the same rule as Like and Dislike: unchanged
                                // while an ad is displayed or pending, plus one otherwise, 0
                                // without a frequency config.
                                Observable.just(
                                    Effect.ShowUser(
                                        user = state.members[nextIndex],
                                        hasPreviousProfile = true,
                                        displayedCount = if (state.adFrequency != null) {
                                            if (state.isAdDisplayed || state.isAdPending) {
                                                state.displayedCount
                                            } else {
                                                state.displayedCount + 1
                                            }
                                        } else {
                                            0
                                        },
                                    )
                                )
                            } else {
                                // Past the end: GameOver when the game is finished, otherwise a
                                // wait for the next portion.
                                if (state.isFinished) {
                                    Observable.just(Effect.GameOver())
                                } else {
                                    if (state.members.size - nextIndex < PREFETCH_COUNT) {
                                        Observable.just(Effect.ExplicitWaitingNextPortion)
                                    } else {
                                        Observable.just(Effect.SilentWaitingNextPortion)
                                    }
                                }
                            }
                        } ?: Observable.empty()
                    }

                    // Navigation wishes map one-to-one to Effects with no state checks.
                    Wish.ShowChat -> Observable.just(Effect.ShowChat)

                    Wish.ShowFilter -> Observable.just(Effect.ShowFilter)

                    Wish.ShowProfile -> Observable.just(Effect.ShowProfile)

                    Wish.GetAbonement -> Observable.just(Effect.GetAbonement)

                    Wish.Exit -> Observable.just(Effect.Exit)

                    // Same continuation as Action.CommercialBreakContinue.
                    Wish.CommercialBreakContinue -> {
                        commercialBreakContinue(state)
                    }

                    // startWith puts all Effects of commercialBreakContinue first, so the next
                    // member and UpdateAdItem are emitted before StopAdvertising.
                    Wish.StopAdvertising -> {
                        //убираем рекламу
                        Observable.just<Effect>(Effect.StopAdvertising).startWith(commercialBreakContinue(state))
                    }

                    // An ad that failed to load is reported as ErrorAdItem; no member is shown
                    // from here.
                    Wish.AdvertisingNotLoaded -> {
                        Observable.just(Effect.ErrorAdItem)
                    }

                    Wish.AdvertisingActivate -> {
                        Observable.just(Effect.ActivateAdDisplay)
                    }

                    Wish.HideLikesLockWarning -> {
                        Observable.just(Effect.HideLikesNotAllowedWarning)
                    }

                    Wish.HideGoBackLockWarning -> {
                        Observable.just(Effect.HideGoBackNotAllowedWarning)
                    }

                    // The repository is reset at invoke time, then the warning is marked dismissed
                    // but kept visible.
                    Wish.TurnOnPushNotifyRemindMeLater -> {
                        gameOfSympathyRepository.reset()
                        Observable.just(
                            Effect.ChangeTurnOnPushNotifyWarningVisibility(
                                pushNotificationWarningData = State.PushNotificationWarningData(
                                    isDismissed = true,
                                    isVisible = true
                                )
                            )
                        )
                    }

                    // Two independent parts are merged: TurnOnPushNotify is emitted only if the
                    // warning is not visible, and the enable request runs only if the warning was
                    // not dismissed. When the warning is both visible and dismissed, the merged
                    // stream completes without any Effect.
                    Wish.TurnOnPushNotify -> {
                        Observable.mergeArray<Effect>(
                            if (state.pushNotificationWarningData.isVisible) {
                                Observable.empty()
                            } else {
                                Observable.just(Effect.TurnOnPushNotify)
                            },
                            //проверяем статус уведомлений
                            if (!state.pushNotificationWarningData.isDismissed) {
                                // Each emission of turnOnPushNotifications re-runs the warning check using
                                // cached data. Before that, the warning is marked dismissed with
                                // its visibility kept.
                                gameOfSympathyRepository.turnOnPushNotifications()
                                    .subscribeOn(Schedulers.io())
                                    .flatMap {
                                        isNeedShowTurnOnPushNotifyWarning(true)
                                    }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .startWith(
                                        Effect.ChangeTurnOnPushNotifyWarningVisibility(
                                            pushNotificationWarningData = State.PushNotificationWarningData(
                                                isDismissed = true,
                                                isVisible = state.pushNotificationWarningData.isVisible,
                                            )
                                        )
                                    )
                            } else {
                                Observable.empty()
                            }
                        )
                    }

                    // refresh is called at invoke time and this branch emits nothing itself.
                    Wish.UpdatePushNotifyWarningStatus -> {
                        gameOfSympathyRepository.refresh()
                        Observable.empty()
                    }

                    // observeMember runs for its side effects: flatMap swallows every item, so the
                    // stream emits no Effects and ends only when the repository stream ends or
                    // fails. Without a current member nothing is observed.
                    Wish.Viewed -> {
                        state.currentMember?.let { user ->
                            gameOfSympathyRepository.observeMember(user.memberId)
                                .flatMap {
                                    Observable.empty<Effect>()
                                }
                        } ?: Observable.empty()
                    }
                }
            }

            is Action.UpdateAdvertisingConfig -> {
                // The advertising config arrives as action.type and is passed on unchanged as
                // addFrequency.
                val addFrequency = action.type
                Observable.just(Effect.AdConfigReceived(addFrequency = addFrequency))
            }
        }
    }

    /**
     * Loads the next portion of members and turns each EntityWrapper result, observed on the main
     * thread, into Effects. The stream first emits GetNextPortionLoading and, when needed, a
     * trimmed list, both at subscription. userIndex is the position of the current member, or -1
     * when there is none or it is not in the list.
     */
    private fun getPortion(state: State): Observable<Effect> {
        val userIndex = state.currentMember?.let { state.members.indexOf(it) } ?: -1
        // exclude holds every member id in the state at call time, including those the
        // UpdateUserList below drops, so none of them is requested again.
        return gameOfSympathyRepository.observeRestMembers(
            exclude = state.members.map { it.memberId }
        ).observeOn(AndroidSchedulers.mainThread())
            .flatMap<Effect> { apiResult: EntityWrapper<List<GameOfSympathyMember>> ->
                when (apiResult.state) {
                    EntityWrapper.State.Success -> {
                        // A null payload is treated as an empty list.
                        val users: List<GameOfSympathyMember> = apiResult.data ?: listOf()
                        val observable = Observable.create<Effect> { observer ->
                            //предзагружаем фото первого участника
                            if (userIndex < 0 && users.isNotEmpty()) {
                                // The first member's photos are preloaded only when no current
                                // member is found (userIndex -1) and the portion is not empty.
                                gameOfSympathyRepository.preloadPhotos(users[0].photos?.map { it.photoUrl })
                            }
                            // An empty or null portion emits EndReceiving first, and
                            // GetNextPortionSuccess still follows with the empty list.
                            if (apiResult.data.isNullOrEmpty()) {
                                observer.onNext(Effect.EndReceiving)
                            }
                            observer.onNext(Effect.GetNextPortionSuccess(users))
                            observer.onComplete()
                        }
                        // On the same condition the push warning check (readCache false) is
                        // prepended; startWith waits for it to complete, so the portion's Effects
                        // and the photo preload wait for loadMembers whenever the check reaches
                        // it.
                        if (userIndex < 0 && users.isNotEmpty()) {
                            observable.startWith(isNeedShowTurnOnPushNotifyWarning(false))
                        } else {
                            observable
                        }
                    }

                    is EntityWrapper.State.NoResult -> {
                        with(state) {
                            // NextPortionNotAvailable is chosen only while a member is current and
                            // the wait is not explicit; an explicit wait or the lack of a current
                            // member ends the game with GameOver carrying the message.
                            if (state.waitingType != State.WaitingType.Explicit && state.currentMember != null) {
                                Observable.just(Effect.NextPortionNotAvailable(apiResult.state.message ?: ""))
                            } else {
                                Observable.just(Effect.GameOver(apiResult.state.message))
                            }
                        }
                    }

                    is EntityWrapper.State.UserError -> Observable.just(Effect.GetNextPortionError("UserError"))

                    is EntityWrapper.State.NotAuthorized -> Observable.just(Effect.GetNextPortionError("NotAuthorized"))

                    is EntityWrapper.State.ServiceError -> Observable.just(Effect.GetNextPortionError("ServiceError"))

                    // Like the error states above, connection failures map to GetNextPortionError,
                    // labelled with the state's name.
                    EntityWrapper.State.InternetError -> Observable.just(Effect.GetNextPortionError("InternetError"))

                    EntityWrapper.State.SocketTimeout -> Observable.just(Effect.GetNextPortionError("SocketTimeout"))
                }
            }.startWith(
                ObservableSource<Effect> { observer ->
                    observer.onNext(Effect.GetNextPortionLoading)
                    // Before any result arrives, this emits GetNextPortionLoading and, when the
                    // current member sits past index 1, drops the members before the previous one.
                    // For example, userIndex 4 passes drop(3): the previous, current and later ones.
                    if (userIndex > 1) {
                        observer.onNext(Effect.UpdateUserList(state.members.drop(userIndex - 1)))
                    }
                    observer.onComplete()
                }
            )
    }

    /**
     * Ends an ad break by stepping from the current member to the next one, or to GameOver or a
     * wait when the list is exhausted. Unlike the other forward steps, the counter always grows by
     * one here, whatever the ad state or frequency config, so 7 becomes 8. UpdateAdItem is emitted
     * last in every case, and nothing is emitted without a current member.
     */
    private fun commercialBreakContinue(state: State): Observable<Effect> = state.currentMember?.let { user ->
        Observable.create<Effect> { observer ->
            val currentIndex = state.members.indexOf(user)
            val nextIndex = currentIndex + 1
            if (nextIndex < state.members.size) {
                //предзагружаем фото второго следующего пользователя
                if (nextIndex + 1 < state.members.size) {
                    gameOfSympathyRepository.preloadPhotos(state.members[nextIndex + 1].photos?.map { it.photoUrl })
                }
                observer.onNext(
                    Effect.ShowUser(
                        user = state.members[nextIndex],
                        hasPreviousProfile = true,
                        displayedCount = state.displayedCount + 1,
                    )
                )
            } else {
                if (state.isFinished) {
                    observer.onNext(Effect.GameOver())
                } else {
                    if (state.members.size - nextIndex < PREFETCH_COUNT) {
                        observer.onNext(Effect.ExplicitWaitingNextPortion)
                    } else {
                        observer.onNext(Effect.SilentWaitingNextPortion)
                    }
                }
            }
            observer.onNext(Effect.UpdateAdItem)
            observer.onComplete()
        }
    } ?: Observable.empty()

    /**
     * Decides how the push-notification warning is shown. A nonzero repository timestamp inside
     * the window gives a visible, dismissed warning at once; otherwise visibility comes from
     * isActive and the dismissed flag from the Boolean that loadMembers emits, loaded on the IO
     * scheduler and delivered on the main thread.
     */
    private fun isNeedShowTurnOnPushNotifyWarning(readCache: Boolean): Observable<Effect> {
        val now = Date().time
        val timestamp = gameOfSympathyRepository.getTimestamp()
        // 7 дней в миллисекундах
        return if (timestamp != 0L && now - timestamp <= 604_800_000L) {
            Observable.just(
                Effect.ChangeTurnOnPushNotifyWarningVisibility(
                    pushNotificationWarningData = State.PushNotificationWarningData(
                        isVisible = true,
                        isDismissed = true
                    )
                )
            )
        } else {
            // isActive is read when this method is called, before loadMembers is subscribed, so
            // visibility reflects the repository at that moment rather than after loading.
            val inAction = gameOfSympathyRepository.isActive()
            gameOfSympathyRepository.loadMembers(readCache)
                .subscribeOn(Schedulers.io())
                .map<Effect> { hasFutureMembers ->
                    Effect.ChangeTurnOnPushNotifyWarningVisibility(
                        pushNotificationWarningData = State.PushNotificationWarningData(
                            isVisible = inAction,
                            isDismissed = hasFutureMembers
                        )
                    )
                }.observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        private val TAG = GameOfSympathyActor::class.java.simpleName
        /**
         * Threshold for the silent prefetch signal: with 12 members and nextIndex 8, four remain,
         * which is fewer than 5, so SilentWaitingNextPortion is sent.
         */
        private const val PREFETCH_COUNT = 5
    }

}
