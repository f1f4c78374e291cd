/*
 * Turns each Action and the current State into a stream of GuestsFeature effects for the guests
 * screen. It pages guest lists from GuestsRepository, marks guests as read, relays visit-counter
 * news, and builds or updates the ad placement config with AdvertisingRepository. invoke routes
 * each action to a handler, and every guest load goes through getPortions, which chains three page
 * requests, maps each result to an effect and stops at the last page or at the first error. Two
 * mutable disposables are shared across calls: portionsDisposable lets a new load dispose the
 * previous one, and markReadDisposable holds back a new mark-read request while one is active.
 */
package com.bratevan.net.features.main.guests

import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import com.bratevan.net.repositories.main.guests.GuestsRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.distributeItems
import belrevia.feature.advertising.api.domain.models.excludeUsedPromoTargets
import belrevia.feature.advertising.api.domain.models.filterAvailableItems
import belrevia.feature.advertising.api.domain.models.removeUsedPromoItems
import belrevia.feature.app_events.api.news.ChangeCountersNews
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Used as a plain function from (State, Action) to an effect stream, so the same instance is
 * invoked for every action and keeps its disposables between calls.
 */
class ActorImpl(
    private val guestsRepository: GuestsRepository,
    private val advertisingRepository: AdvertisingRepository
) : Function2<State, Action, Observable<out GuestsFeature.Effect>> {

    /**
     * Set when a mark-read stream is subscribed and checked by markReceivedGuestsAsRead before it
     * starts another request.
     */
    private var markReadDisposable: Disposable? = null

    /**
     * Set when a paging stream is subscribed and disposed at the start of the next getPortions
     * call, so an older load cannot keep emitting pages after a refresh or a filter change.
     */
    private var portionsDisposable: Disposable? = null

    override fun invoke(
        state: State,
        action: Action
    ): Observable<out GuestsFeature.Effect> = when (action) {
        is Action.Execute -> handleExecuteAction(state, action)
        is Action.ExecuteGlobalNews -> handleExecuteGlobalNewsAction(state, action)
        is Action.Initialize -> loadInitialPortions(state)
        is Action.UpdateAdConfig -> handleUpdateAdConfigAction(state, action)
        is Action.ResetAdIndexes -> handleResetAdIndexesAction(state, action)
        is Action.CompleteAdIndexes -> handleCompleteAdIndexesAction(state)
    }

    /**
     * Wishes that need no work here return NotModified. Paging and read-marking wishes start
     * network streams.
     */
    private fun handleExecuteAction(state: State, action: Action.Execute): Observable<out GuestsFeature.Effect> {
        return when (val wish = action.wish) {
            is GuestsFeature.Wish.ApplyFilter -> Observable.just(
                GuestsFeature.Effect.ChangedFilter(wish.guestsFilter)
            )
            is GuestsFeature.Wish.ClosePromo -> handleClosePromoWish(wish)
            GuestsFeature.Wish.Exit -> Observable.just(GuestsFeature.Effect.NotModified)
            GuestsFeature.Wish.HighlightedProfile -> Observable.just(GuestsFeature.Effect.NotModified)
            GuestsFeature.Wish.NavigationAction -> Observable.just(GuestsFeature.Effect.NotModified)
            // Continues from the page after state.page, unlike Refresh, which restarts at page 1.
            GuestsFeature.Wish.NextPortion -> loadNextPortion(state)
            GuestsFeature.Wish.Refresh -> loadInitialPortions(state)
            GuestsFeature.Wish.ReportGuestsViewing -> markReceivedGuestsAsRead()
            is GuestsFeature.Wish.ShowProfile -> Observable.just(GuestsFeature.Effect.NotModified)
        }
    }

    /**
     * The promo target is applied at the moment the actor is invoked, not on subscription, and no
     * effect follows.
     */
    private fun handleClosePromoWish(wish: GuestsFeature.Wish.ClosePromo): Observable<GuestsFeature.Effect> {
        advertisingRepository.applyPromoTarget(wish.target)
        return Observable.empty()
    }

    private fun handleExecuteGlobalNewsAction(
        state: State,
        action: Action.ExecuteGlobalNews
    ): Observable<out GuestsFeature.Effect> {
        // Any news other than counter changes reloads the list from page 1.
        return when (val news = action.value) {
            is ChangeCountersNews -> handleChangeCountersNews(news)
            else -> loadInitialPortions(state)
        }
    }

    /**
     * Only the Visits counter updates the new-guests badge. Other counter types produce no effect.
     */
    private fun handleChangeCountersNews(news: ChangeCountersNews): Observable<out GuestsFeature.Effect> {
        return when (val typeCounter = news.typeCounter) {
            is ChangeCountersNews.TypeCounter.Visits -> Observable.just(
                GuestsFeature.Effect.ChangeNewGuestsCounterValue(typeCounter.value)
            )
            else -> Observable.empty()
        }
    }

    private fun handleUpdateAdConfigAction(
        state: State,
        action: Action.UpdateAdConfig
    ): Observable<out GuestsFeature.Effect> {
        // The current list size is passed in so that ad positions are only computed within the
        // guests already loaded.
        var newConfig = createAdConfig(action.adGroupEntity, state.guestList.size)
        if (newConfig != State.AdConfig.Disabled) {
            // Smart cast. Disabled is the only other variant, so the cast holds after the check
            // above.
            newConfig as State.AdConfig.Enabled
            // Drops placements whose promo targets were already used, so a reconfigured list does
            // not show them again.
            newConfig = newConfig.copy(
                adsList = newConfig.adsList?.let { adsList ->
                    adsList.excludeUsedPromoTargets(action.usedTargets)
                }
            )
        }
        return Observable.just(GuestsFeature.Effect.ChangeAdConfig(newConfig))
    }

    private fun handleResetAdIndexesAction(
        state: State,
        action: Action.ResetAdIndexes
    ): Observable<out GuestsFeature.Effect> {
        // With ads disabled there is nothing to reset, so no effect is emitted.
        return when (val config = state.adConfig) {
            State.AdConfig.Disabled -> {
                Observable.empty()
            }
            is State.AdConfig.Enabled -> {
                // Used promo items are removed from the source entities as well as from the placed
                // list, so a later CompleteAdIndexes cannot place them again.
                val adsEntities = config.adsEntities
                val newConfig = config.copy(
                    adsEntities = adsEntities.removeUsedPromoItems(action.targets),
                    adsList = config.adsList?.let { adsList ->
                        adsList.excludeUsedPromoTargets(action.targets)
                    }
                )
                Observable.just(
                    GuestsFeature.Effect.ChangeAdConfig(newConfig)
                )
            }
        }
    }

    private fun handleCompleteAdIndexesAction(state: State): Observable<out GuestsFeature.Effect> {
        return when (val config = state.adConfig) {
            State.AdConfig.Disabled -> {
                Observable.empty()
            }
            is State.AdConfig.Enabled -> {
                // Keeps the existing placements as initial indexes and fills in the rest over the
                // current guest list size, for example after new pages have grown the list.
                val newConfig = config.copy(
                    adsList = config.adsEntities?.let { adsEntities ->
                        adsEntities.distributeItems(
                            initialIndexes = config.adsList as Map<Int, AdGroupEntity.Item>?,
                            startPosition = config.startPosition,
                            frequency = config.frequency,
                            listSize = state.guestList.size
                        )
                    }
                )
                Observable.just(GuestsFeature.Effect.ChangeAdConfig(newConfig))
            }
        }
    }

    /**
     * Ads are enabled only when the group is enabled and its display type is ByFrequency. Every
     * other combination yields Disabled.
     */
    private fun createAdConfig(
        adGroupEntity: AdGroupEntity,
        itemsCount: Int
    ): State.AdConfig {
        return when (adGroupEntity.status) {
            AdGroupEntity.Status.Disabled -> State.AdConfig.Disabled
            AdGroupEntity.Status.Enabled -> {
                when (val displayType = adGroupEntity.displayType) {
                    is AdGroupEntity.DisplayType.ByFrequency -> {
                        // Ad ids known to the advertising repository are excluded from the items
                        // available for placement.
                        val excludedIds = advertisingRepository.getAdIds()
                        val availableItems = adGroupEntity.filterAvailableItems(excludedIds)
                        State.AdConfig.Enabled(
                            closeable = guestsRepository.isPremium,
                            startPosition = displayType.startPositionIndex,
                            frequency = displayType.frequency,
                            adsEntities = availableItems,
                            adsList = availableItems?.distributeItems(
                                startPosition = displayType.startPositionIndex,
                                frequency = displayType.frequency,
                                listSize = itemsCount
                            )
                        )
                    }
                    else -> {
                        State.AdConfig.Disabled
                    }
                }
            }
        }
    }

    // Skips the request while a previous one is still active
    private fun markReceivedGuestsAsRead(): Observable<GuestsFeature.Effect> =
        if (markReadDisposable == null || markReadDisposable?.isDisposed == true) {
            // Runs on the io scheduler, and its result is delivered on the main thread.
            guestsRepository.markGuestsAsRead()
                .subscribeOn(Schedulers.io())
                .flatMap { guests ->
                    if (guests.state.isSuccess) {
                        // Only a successful response reports the viewing. A failure ends the
                        // stream without any effect.
                        return@flatMap Observable.just<GuestsFeature.Effect>(GuestsFeature.Effect.ReportGuestsViewedSuccess)
                    } else {
                        return@flatMap Observable.empty<GuestsFeature.Effect>()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    markReadDisposable = disposable
                }
        } else {
            // A request is still active, so this call emits nothing.
            Observable.empty()
        }

    private fun getPortions(
        guestsFilter: GuestsFilterByUsers,
        page: Int
    ): Observable<GuestsFeature.Effect> {
        // Counts up once per successful page, so effects are tagged with consecutive page numbers.
        // Starting at page 4, the three results carry 4, 5 and 6.
        var doOnGetNextPortionIndex = page

        // Disposes the previous paging subscription before the new stream is built.
        portionsDisposable?.dispose()

        return loadPortions(
            filter = guestsFilter,
            page = page
        ).map { entity ->
            return@map when (val loadingState = entity.state) {
                // The second value of the pair means more pages exist, so it is negated to get
                // allItemsReceived. reportAllGuestsViewed tests the starting page, so every page
                // of an initial load with the All filter carries true.
                EntityWrapper.State.Success -> {
                    GuestsFeature.Effect.GetNextPortion(
                        page = doOnGetNextPortionIndex++,
                        guests = entity.data!!.first,
                        allItemsReceived = !entity.data!!.second,
                        reportAllGuestsViewed = page == 1 && guestsFilter is GuestsFilterByUsers.All
                    )
                }

                is EntityWrapper.State.NoResult -> {
                    // A missing title or message becomes an empty string.
                    GuestsFeature.Effect.Error(
                        NetworkErrorType.Empty(
                            loadingState.title ?: "",
                            loadingState.message ?: ""
                        )
                    )
                }

                is EntityWrapper.State.NotAuthorized,
                is EntityWrapper.State.UserError -> {
                    // Not-authorized and user errors are reported the same way, with the server
                    // message.
                    GuestsFeature.Effect.Error(
                        NetworkErrorType.User(loadingState.message ?: ""))
                }

                is EntityWrapper.State.ServiceError -> {
                    GuestsFeature.Effect.Error(
                        NetworkErrorType.Service
                    )
                }

                is EntityWrapper.State.InternetError -> {
                    // Internet errors and socket timeouts both map to Network.
                    GuestsFeature.Effect.Error(
                        NetworkErrorType.Network
                    )
                }

                is EntityWrapper.State.SocketTimeout -> {
                    GuestsFeature.Effect.Error(
                        NetworkErrorType.Network
                    )
                }
            }
        }.takeUntil { resp ->
            // Stops once everything is received or on any error
            if (resp is GuestsFeature.Effect.GetNextPortion) {
                // takeUntil passes this item on and then completes, so pages chained after it are
                // never requested.
                resp.allItemsReceived
            } else {
                true
            }
        }
    }

    // Requests three consecutive pages one after another
    private fun loadPortions(
        filter: GuestsFilterByUsers,
        page: Int
    ): Observable<EntityWrapper<Pair<List<Guest>, Boolean>>> {
        // One request per page, with STEP_ITEMS guests per page.
        val load: MutableList<Observable<EntityWrapper<Pair<List<Guest>, Boolean>>>> = mutableListOf()

        // The range is inclusive, so a start of 1 requests pages 1, 2 and 3.
        for (i in page..page + 2) {
            load.add(
                guestsRepository.getGuests(filter, STEP_ITEMS, i)
            )
        }
        // concat subscribes to the requests in order, so each page is requested only after the
        // previous one completes.
        return Observable.concat(load)
    }

    /**
     * Emits LoadingPortions first, then the page effects on the main thread, and records its
     * subscription in portionsDisposable so the next load can dispose it.
     */
    private fun loadNextPortion(
        state: State,
    ): Observable<GuestsFeature.Effect> {
        return getPortions(
            page = state.page + 1,
            guestsFilter = state.guestsFilter
        )
            .subscribeOn(Schedulers.io())
            .startWith(
                GuestsFeature.Effect.LoadingPortions
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d ->
                portionsDisposable = d
            }
    }

    /**
     * Same flow as loadNextPortion, but it always starts at page 1 and emits Initializing first.
     * Refresh, Initialize and non-counter news all use it.
     */
    private fun loadInitialPortions(
        state: State
    ): Observable<GuestsFeature.Effect> = getPortions(
        page = 1,
        guestsFilter = state.guestsFilter
    )
        .subscribeOn(Schedulers.io())
        .startWith(
            GuestsFeature.Effect.Initializing
        )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { d ->
            portionsDisposable = d
        }

    companion object {
        /**
         * Page size passed to getGuests for every page request.
         */
        private const val STEP_ITEMS = 12
    }
}
