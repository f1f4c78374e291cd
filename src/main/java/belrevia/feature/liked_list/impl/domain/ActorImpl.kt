/*
 * Turns each action and the current state into an Observable of effects for the likes list. Page
 * requests run as coroutines in the application scope, and their flow results are passed into Rx
 * emitters. Pages are fetched three at a time and mapped to page, loading or error effects. Two
 * pieces of shared state control cancellation: the latest page-load subscription, disposed
 * whenever a new load is built, and one mark-as-viewed subscription per filter, which blocks
 * duplicate requests while it is active. Ad configuration effects are computed synchronously from
 * the ad group, the used promo targets and the current number of likes.
 */
package belrevia.feature.liked_list.impl.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.distributeItems
import belrevia.feature.advertising.api.domain.models.excludeUsedPromoTargets
import belrevia.feature.advertising.api.domain.models.filterAvailableItems
import belrevia.feature.advertising.api.domain.models.removeUsedPromoItems
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion

/**
 * Serves as the actor function, and invoke picks a handler by action type. Handlers that do
 * network work return Observables built with Observable.create, so no request starts until they
 * are subscribed, and their results are delivered on the main thread.
 */
internal class ActorImpl(
    private val repository: LikesRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val coroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
) : Function2<State, Action, Observable<out LikesFeature.Effect>> {

    /**
     * Holds the mark-as-viewed subscription for each filter, written in doOnSubscribe. While an
     * entry is not disposed, markReceivedLikesAsRead returns an empty Observable instead of
     * sending a second request for that filter.
     */
    private val disposablesByFilter = hashMapOf<LikesRepository.LikesFilter, Disposable>()

    /**
     * Subscription of the page load in progress. getPortions disposes it before building a new
     * load, so a refresh or next-page request cuts off the previous chain, and results that arrive
     * for it later are not delivered.
     */
    private var portionDisposable: Disposable? = null

    /**
     * Initializing is emitted on subscription, ahead of any page result. Both Initialize and
     * Refresh come here, always starting from page 1 with the filter held in state.
     */
    private fun loadFirstPortion(state: State): Observable<out LikesFeature.Effect> =
        getPortions(
            filter = state.filter,
            page = 1
        )
            .subscribeOn(Schedulers.io())
            .startWith(LikesFeature.Effect.Initializing)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Continues after the last page recorded in state: with state.page 3, this requests pages 4, 5
     * and 6.
     */
    private fun loadNextPortion(state: State): Observable<out LikesFeature.Effect> =
        getPortions(
            filter = state.filter,
            page = state.page + 1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Loading results are dropped and every other result becomes one effect. The emitter completes
     * when the flow ends, whether it ends normally or with an exception.
     */
    private fun runPayLikesList(emitter: ObservableEmitter<LikesFeature.Effect>) {
        // The coroutine belongs to the application scope, not to the Rx subscription. Disposing
        // the Observable does not cancel it, and the emitter ignores whatever arrives after
        // disposal.
        coroutineScope.launch(dispatchersProvider.io) {
            repository.payLikesList()
                .onCompletion { emitter.onComplete() }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> Unit
                        is ApiResult.NetworkError -> emitter.onNext(LikesFeature.Effect.NetworkError)
                        is ApiResult.ServiceError -> emitter.onNext(LikesFeature.Effect.ServiceError(result.message))
                        is ApiResult.Success -> emitter.onNext(LikesFeature.Effect.PayLikesListSuccess)
                    }
                }
        }
    }

    /**
     * Only a Success result produces an effect, and it is emitted on the main dispatcher. Error
     * and loading results are ignored, and the emitter completes once the flow finishes.
     */
    private fun markLikesAsRead(
        filter: LikesRepository.LikesFilter,
        emitter: ObservableEmitter<LikesFeature.Effect>
    ) {
        coroutineScope.launch(dispatchersProvider.io) {
            repository.markAllLikesAsViewed(filter = filter)
                .onCompletion { emitter.onComplete() }
                .collect { result ->
                    withContext(dispatchersProvider.main) {
                        if (result is ApiResult.Success) emitter.onNext(
                            LikesFeature.Effect.ReportLikesViewedSuccess
                        )
                    }
                }
        }
    }

    /**
     * Filters other than Mutual and WhoLikedMe return empty without a request. A call for the same
     * filter while its earlier subscription is still active also returns empty, so repeated
     * ReportLikesViewing wishes do not stack requests.
     */
    private fun markReceivedLikesAsRead(filter: LikesRepository.LikesFilter): Observable<LikesFeature.Effect> {
        if (filter != LikesRepository.LikesFilter.Mutual && filter != LikesRepository.LikesFilter.WhoLikedMe)
            return Observable.empty()

        if (disposablesByFilter[filter]?.isDisposed == false) return Observable.empty()

        // The disposable is recorded on subscription, not when the Observable is built, so the
        // duplicate check only sees requests that were actually subscribed.
        return Observable.create<LikesFeature.Effect> { emitter -> markLikesAsRead(filter, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> disposablesByFilter[filter] = disposable }
    }

    /**
     * Only an enabled group with ByFrequency display gives an enabled config; a disabled group or
     * any other display type gives Disabled. Items whose promo targets were already used are
     * filtered out first, and the distribution is then computed from startPositionIndex, frequency
     * and itemsCount.
     */
    private fun AdGroupEntity.toAdConfig(
        itemsCount: Int,
        usedPromoTargets: Set<AdTarget>,
    ): State.AdConfig =
        when (status) {
            AdGroupEntity.Status.Disabled -> State.AdConfig.Disabled
            AdGroupEntity.Status.Enabled -> when (val type = displayType) {
                is AdGroupEntity.DisplayType.ByFrequency -> {
                    val availableItems = filterAvailableItems(usedPromoTargets)
                    State.AdConfig.Enabled(
                        isSdkEnabled = repository.isAdsEnabled,
                        startPositionIndex = type.startPositionIndex,
                        frequency = type.frequency,
                        items = availableItems,
                        distribution = availableItems.distributeItems(
                            startPosition = type.startPositionIndex,
                            frequency = type.frequency,
                            listSize = itemsCount
                        )
                    )
                }
                else -> State.AdConfig.Disabled
            }
        }

    // Requests three consecutive pages one after another
    private fun getPortion(
        filter: LikesRepository.LikesFilter,
        page: Int
    ): Observable<ApiResult<LikesRepository.LikePortionData>> {
        // For page 4, this builds sources for pages 4, 5 and 6. Each source sends its request only
        // when concat subscribes to it.
        val sources = (page..page + 2).map { currentPage ->
            Observable.create<ApiResult<LikesRepository.LikePortionData>> { emitter ->
                fetchPortion(filter, currentPage, emitter)
            }
        }
        // concat subscribes to the next page only after the previous source completes, which
        // happens when its repository flow ends. A downstream takeUntil that ends the chain
        // therefore stops the remaining pages from being requested.
        return Observable.concat(sources)
    }

    /**
     * Every flow value is forwarded unchanged, including Loading and error results. The end of the
     * flow completes this source.
     */
    private fun fetchPortion(
        filter: LikesRepository.LikesFilter,
        page: Int,
        emitter: ObservableEmitter<ApiResult<LikesRepository.LikePortionData>>
    ) {
        coroutineScope.launch(dispatchersProvider.io) {
            // Pages are 1-based with 12 items each: page 1 maps to offset 0 and page 3 to offset
            // 24.
            repository
                .getLikesPortion(
                    filter = filter,
                    limit = 12,
                    offset = (page - 1) * 12
                )
                .onCompletion { emitter.onComplete() }
                .collect { emitter.onNext(it) }
        }
    }

    /**
     * currentPage starts at the requested page and advances only on a Success that becomes
     * GetNextPortion. Each page effect therefore carries the number of the page it came from.
     */
    private fun getPortions(
        filter: LikesRepository.LikesFilter,
        page: Int
    ): Observable<LikesFeature.Effect> {
        // Disposal happens when the chain is built, not when it is subscribed, so the previous
        // load is cancelled even if the new Observable is never subscribed.
        portionDisposable?.dispose()
        var currentPage = page

        // takeUntil emits the matching effect and then completes. The stream ends after a page
        // marked as the last one, or after the first effect that is neither a page nor
        // LoadingPortions, which means any error. An error on page 5 thus keeps page 6 from being
        // fetched. doOnSubscribe stores the subscription so the next call can cancel it.
        return getPortion(filter, page)
            .map<LikesFeature.Effect> { result ->
                when (result) {
                    is ApiResult.Loading -> LikesFeature.Effect.LoadingPortions
                    is ApiResult.Success -> {
                        // A first page with no likes and no restriction data becomes an Empty
                        // error, carrying the server's title and message, instead of an empty
                        // page.
                        if (page == 1 && result.data.likes.isEmpty() && result.data.restrictionData == null) {
                            return@map LikesFeature.Effect.Error(
                                NetworkErrorType.Empty(
                                    result.title,
                                    result.message
                                )
                            )
                        }

                        // The post-increment gives this effect the current value and then moves
                        // the counter on, so a load starting at page 4 yields pages 4, 5 and 6 in
                        // order. Each restriction avatar becomes a pair with exactly one side set:
                        // a photo URL with null, or null with a stub gender.
                        LikesFeature.Effect.GetNextPortion(
                            page = currentPage++,
                            likes = result.data.likes,
                            stubAvatarsData = result.data.restrictionData?.let { data ->
                                State.StubAvatarsData(
                                    title = data.title,
                                    message = data.message,
                                    avatarList = data.avatars.map { type ->
                                        when (type) {
                                            is LikesRepository.LikePortionData.RestrictionData.AvatarType.Photo ->
                                                type.url to null

                                            is LikesRepository.LikePortionData.RestrictionData.AvatarType.Stub ->
                                                null to type.gender
                                        }
                                    },
                                    isNeedAbonement = data.needAbonement,
                                    priceCoins = data.priceCoins
                                )
                            },
                            allItemsReceived = result.data.lastPortion,
                            reportAllLikesViewed = page == 1 && (filter == LikesRepository.LikesFilter.WhoLikedMe || filter == LikesRepository.LikesFilter.Mutual)
                        )
                    }

                    is ApiResult.ServiceError -> {
                        // TODO: Преобразовывать ошибку в стейт пустого экрана если нет данных,
                        //  а если есть данные - в алерт
                        if (result.message.isNotEmpty()) {
                            // A non-empty server message is shown to the user as it is; an empty
                            // one falls back to the generic service error.
                            LikesFeature.Effect.Error(
                                NetworkErrorType.User(result.message)
                            )
                        } else {
                            LikesFeature.Effect.Error(
                                NetworkErrorType.Service
                            )
                        }
                    }

                    is ApiResult.NetworkError -> {
                        // Like the other errors, this effect ends the page stream through
                        // takeUntil.
                        LikesFeature.Effect.Error(
                            NetworkErrorType.Network
                        )
                    }
                }
            }
            .takeUntil { event ->
                (event is LikesFeature.Effect.GetNextPortion && event.allItemsReceived) ||
                    (event !is LikesFeature.Effect.GetNextPortion && event !is LikesFeature.Effect.LoadingPortions)
            }
            .doOnSubscribe { portionDisposable = it }
    }

    /**
     * Actions that need no I/O are answered at once with Observable.just or an empty Observable.
     * Wishes handled only on the screen produce NotModified.
     */
    override fun invoke(
        state: State,
        action: Action
    ): Observable<out LikesFeature.Effect> =
        when (action) {
            is Action.Initialize -> loadFirstPortion(state)
            is Action.Execute -> {
                when (val wish = action.wish) {
                    is LikesFeature.Wish.NextPortion -> loadNextPortion(state)

                    // ApplyFilter below emits only ChangedFilter; no page load for the new filter
                    // starts here.
                    LikesFeature.Wish.Refresh -> loadFirstPortion(state)

                    is LikesFeature.Wish.ApplyFilter -> Observable.just(
                        LikesFeature.Effect.ChangedFilter(wish.likesFilter)
                    )

                    is LikesFeature.Wish.ReportLikesViewing -> markReceivedLikesAsRead(state.filter)

                    is LikesFeature.Wish.PayLikesList -> {
                        // Paying requires restriction data in state; without it, the wish produces
                        // no effect.
                        val stubAvatarsData = state.stubAvatarsData

                        if (stubAvatarsData == null) Observable.empty()
                        else {
                            // For example, 80 coins against a price of 100 gives NotEnoughCoins,
                            // while exactly 100 is enough and starts the payment request.
                            val isCoinsEnough = state.coins >= stubAvatarsData.priceCoins

                            if (!isCoinsEnough) Observable.just(LikesFeature.Effect.NotEnoughCoins)
                            else Observable.create<LikesFeature.Effect> { emitter -> runPayLikesList(emitter) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        }
                    }

                    is LikesFeature.Wish.ClosePromo -> {
                        // The promo target is applied when invoke runs, not when the returned
                        // Observable is subscribed, and no effect is emitted.
                        advertisingRepository.applyPromoTarget(wish.promoTarget)
                        Observable.empty()
                    }

                    is LikesFeature.Wish.ShowProfile,
                    LikesFeature.Wish.HighlightedProfile,
                    LikesFeature.Wish.GetAbonement,
                    LikesFeature.Wish.Exit -> Observable.just(LikesFeature.Effect.NotModified)
                }
            }

            is Action.ExecuteGlobalNews -> Observable.just(LikesFeature.Effect.NotModified)

            is Action.ChangeCountersValue -> Observable.just(
                LikesFeature.Effect.ChangeCountersValue(
                    newLikesCounterValue = action.newLikesCounterValue,
                    mutualLikesCounterValue = action.mutualLikesCounterValue
                )
            )

            is Action.ChangeInWalletValue -> Observable.just(
                LikesFeature.Effect.ChangeInWalletValue(
                    coins = action.coins
                )
            )

            is Action.ChangeSubscriptionOptionNews -> Observable.just(
                LikesFeature.Effect.ChangeSubscriptionOptionNews(
                    subscriptionButtonOption = action.subscriptionButtonOption
                )
            )

            is Action.UpdateAdConfig -> Observable.just(
                LikesFeature.Effect.ChangeAdConfig(
                    adConfig = action.adGroupEntity.toAdConfig(state.likes.size, action.usedPromoTargets)
                )
            )

            is Action.ResetAdIndexes -> when (val config = state.adConfig) {
                // With ads disabled there are no indexes to reset, so nothing is emitted.
                State.AdConfig.Disabled -> Observable.empty()
                is State.AdConfig.Enabled -> {
                    // Entries for the reset promo targets are removed from both the distribution
                    // and the item list. A null distribution stays null.
                    val distribution = config.distribution?.excludeUsedPromoTargets(
                        usedPromoTargets = action.resetTargets
                    )
                    val items = config.items.removeUsedPromoItems(action.resetTargets)

                    // The rest of the enabled config, including startPositionIndex and frequency,
                    // is kept by copy.
                    Observable.just(
                        LikesFeature.Effect.ChangeAdConfig(
                            adConfig = config.copy(
                                items = items,
                                distribution = distribution
                            )
                        )
                    )
                }
            }

            Action.CompleteAdIndexes -> when (val config = state.adConfig) {
                // A disabled config emits nothing, the same as in ResetAdIndexes.
                State.AdConfig.Disabled -> Observable.empty()
                is State.AdConfig.Enabled -> {
                    val items = config.items
                    // Existing placements are passed as initialIndexes, keeping only entries with
                    // a non-null value, so {a=3, b=null} becomes {a=3}. The list size is the
                    // current likes count, and when items is null the new distribution is null.
                    val distribution = items?.distributeItems(
                        initialIndexes = config.distribution?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap(),
                        startPosition = config.startPositionIndex,
                        frequency = config.frequency,
                        listSize = state.likes.size
                    )

                    Observable.just(
                        LikesFeature.Effect.ChangeAdConfig(
                            adConfig = config.copy(distribution = distribution)
                        )
                    )
                }
            }
        }
}
