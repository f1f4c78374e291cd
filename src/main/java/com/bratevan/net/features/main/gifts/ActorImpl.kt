/*
 * Turns each Action, together with the current State, into a stream of GiftsFeature effects.
 * Initialize and Refresh load from page 1, and NextPortion continues after state.page. Each load
 * requests up to three consecutive pages of 12 gifts from GiftsRepository and maps every response
 * to either a GetNextPortion or an Error effect. Loads run on the io scheduler and deliver on the
 * main thread. Two stored subscriptions are shared between calls: a new load disposes the previous
 * one, and marking received gifts as read is skipped while an earlier mark subscription is still
 * held undisposed.
 */
package com.bratevan.net.features.main.gifts

import com.bratevan.net.repositories.main.gifts.GiftsRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

/**
 * Implements Function2 so the instance is called directly with a state and an action. Its mutable
 * subscription fields make calls on the same instance depend on each other.
 */
internal class ActorImpl(private val repository: GiftsRepository) :
    Function2<State, Action, Observable<out GiftsFeature.Effect>> {
    /**
     * Subscription of the latest page load, set on subscribe and disposed when the next load is
     * built.
     */
    private var portionsDisposable: Disposable? = null
    /**
     * Subscription of the latest mark-as-read request. A null or disposed value lets a new request
     * start.
     */
    private var markReceivedDisposable: Disposable? = null

    override fun invoke(state: State, action: Action): Observable<out GiftsFeature.Effect> =
            when (action) {
                is Action.Execute -> {
                    when (val wish = action.wish) {
                        is GiftsFeature.Wish.ApplyFilter -> {
                            // A filter change only emits ChangedFilter. No pages are fetched here.
                            Observable.just(GiftsFeature.Effect.ChangedFilter(wish.giftsFilter))
                        }
                        GiftsFeature.Wish.NextPortion -> loadNextPortion(state)
                        GiftsFeature.Wish.Refresh -> refreshPortions(state)
                        GiftsFeature.Wish.ReportGiftsViewing -> markReceivedGiftsAsRead()
                        // These wishes need no data work and yield only NotModified.
                        GiftsFeature.Wish.NavigationAction,
                        is GiftsFeature.Wish.ShowProfile,
                        GiftsFeature.Wish.HighlightedProfile,
                        GiftsFeature.Wish.Exit -> Observable.just(GiftsFeature.Effect.NotModified)
                    }
                }
                is Action.ExecuteGlobalNews -> Observable.just(GiftsFeature.Effect.NotModified)
                Action.Initialize -> refreshPortions(state)
                is Action.ChangeNewGiftsCounterValue ->
                    Observable.just(GiftsFeature.Effect.ChangeNewGiftsCounterValue(action.counterValue))
            }

    /**
     *  Логика загрузки следующей порции элементов
     */
    private fun loadNextPortion(state: State): Observable<GiftsFeature.Effect> =
            getPortions(state.giftsFilterByDirection, state.page + 1)
                    .subscribeOn(Schedulers.io())
                    .startWith(GiftsFeature.Effect.LoadingPortions)
                    .concatWith(Observable.just(GiftsFeature.Effect.LoadingPortionsSuccess))
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     *  Логика загрузки первой порции элементов
     */
    private fun refreshPortions(state: State): Observable<GiftsFeature.Effect> =
            getPortions(state.giftsFilterByDirection, 1)
                    .subscribeOn(Schedulers.io())
                    .startWith(GiftsFeature.Effect.Initializing)
                    .concatWith(Observable.just(GiftsFeature.Effect.LoadingPortionsSuccess))
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     *  Логика для подгрузки нескольких страниц подарков
     */
    private fun fetchGiftsPages(
        filterValue: State.GiftsFilterByDirection,
        page: Int
    ) =
            Observable.concat(
                (page..page + 2).map {
                    // Builds requests for page, page+1 and page+2. Concat subscribes to each one
                    // only after the previous completes, so pages arrive in order and later ones
                    // are never requested once downstream stops.
                    when (filterValue) {
                        State.GiftsFilterByDirection.Received -> repository.getReceivedGifts(12, it)
                        State.GiftsFilterByDirection.Sent -> repository.getSentGifts(12, it)
                    }
                })

    /**
     *  Загрузка первой или следующей страницы
     *  с учетом возможных ошибок и их обработок
     */
    private fun getPortions(filterGiftsValue: State.GiftsFilterByDirection, page: Int): Observable<GiftsFeature.Effect> {
        // Cancels any load still running so two loads do not run side by side. This happens when
        // invoke builds the stream, not when it is subscribed.
        portionsDisposable?.dispose()

        // The first successful page is numbered `page`, and each later success adds one. For
        // example, page 4 yields page 4, 5 and 6.
        var currentPage = page

        return fetchGiftsPages(filterGiftsValue, page)
            .map {
                when (it.state) {
                    // reportReceivedGiftsViewed checks the starting page, not currentPage. In a
                    // Received refresh, all three page effects carry true, while a load starting
                    // at page 4 carries false. allItemsReceived is the negation of the pair's
                    // second value.
                    EntityWrapper.State.Success -> GiftsFeature.Effect.GetNextPortion(
                        page = currentPage++,
                        gifts = it.data!!.first,
                        allItemsReceived = !it.data!!.second,
                        reportReceivedGiftsViewed =
                        page == 1 && filterGiftsValue is State.GiftsFilterByDirection.Received)
                    is EntityWrapper.State.NoResult ->
                        GiftsFeature.Effect.Error(
                            errorType = State.ErrorType.Empty(
                                title = it.state.title.orEmpty(),
                                message = it.state.message.orEmpty()
                            )
                        )
                    is EntityWrapper.State.UserError,
                    is EntityWrapper.State.NotAuthorized -> GiftsFeature.Effect.Error(
                        errorType = State.ErrorType.User(it.state.message.orEmpty())
                    )
                    is EntityWrapper.State.ServiceError -> GiftsFeature.Effect.Error(
                        errorType = State.ErrorType.Service
                    )
                    EntityWrapper.State.SocketTimeout,
                    EntityWrapper.State.InternetError -> GiftsFeature.Effect.Error(
                        errorType = State.ErrorType.Network
                    )
                }
            }
            .takeUntil(Predicate<GiftsFeature.Effect> {
                // Ends the stream after a page whose allItemsReceived is true, or after any Error,
                // and still emits that last effect. With page 4 full and page 5 final, page 6 is
                // never requested.
                if (it is GiftsFeature.Effect.GetNextPortion) {
                    it.allItemsReceived
                } else {
                    true
                }
            })
            .doOnSubscribe { portionsDisposable = it }
    }

    private fun markReceivedGiftsAsRead():
            Observable<GiftsFeature.Effect> =
            (if (markReceivedDisposable?.isDisposed != false) {
                repository.markReceivedGiftsAsRead()
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        // Only a successful response produces ReportGiftsViewedSuccess. Other
                        // states emit nothing, so failures never reach the reducer.
                        if (it.state.isSuccess) {
                            Observable.just(GiftsFeature.Effect.ReportGiftsViewedSuccess as GiftsFeature.Effect)
                        } else {
                            Observable.empty()
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { markReceivedDisposable = it }
            } else {
                Observable.empty()
            })
}
