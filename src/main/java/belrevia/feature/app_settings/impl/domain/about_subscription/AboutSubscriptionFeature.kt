/*
 * Drives the about-subscription screen as an MVICore feature. The bootstrapper emits Init, which
 * reads the subscription held by the repository and either fills in the title and expiry or
 * navigates back. User wishes are wrapped in Action.Execute, and the actor turns them into effect
 * streams. Cancellation calls the repository on the io scheduler and wraps the result in loading
 * effects. The reducer maps effects onto warnings, loading and subscription details, and no news
 * is ever published. Unsubscribe first raises a confirmation warning, and ConfirmAction then
 * performs the cancellation.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_settings.api.domain.about_subscription.AboutSubscriptionGlobalRouting
import belrevia.feature.app_settings.impl.domain.about_subscription.models.SubscriptionData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Gender is read once, synchronously, when the feature is built, and the reducer never updates it
 * afterwards.
 */
class AboutSubscriptionFeature(
    aboutSubscriptionRepository: AboutSubscriptionRepository,
    globalRouting: AboutSubscriptionGlobalRouting
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        gender = aboutSubscriptionRepository.getGender()
    ),
    bootstrapper = BootstrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(aboutSubscriptionRepository, globalRouting),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    class ActorImpl(
        private val aboutSubscriptionRepository: AboutSubscriptionRepository,
        private val globalRouting: AboutSubscriptionGlobalRouting
    ) : Actor<State, Action, Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                Action.Init -> {
                    // Init takes a one-off snapshot of the relay's current value rather than
                    // subscribing, so later changes are not observed here.
                    when(val data = aboutSubscriptionRepository.getSubscriptionRelay().value) {
                        is SubscriptionData.Exist -> Observable.just(Effect.InitSuccess(
                            title = data.title,
                            expiryData = data.expiryTime
                        ))
                        // With no subscription there is nothing to show, so the screen navigates
                        // back and emits no effect.
                        SubscriptionData.NotExist -> {
                            globalRouting.goBack()
                            Observable.empty()
                        }
                        // A null value emits nothing, which leaves the initial state with no title
                        // or expiry.
                        null -> Observable.empty()
                    }
                }
                is Action.Execute -> {
                    when (action.wish) {
                        Wish.CancelAction -> {
                            Observable.just(Effect.UnsubscribeCancel)
                        }
                        // For a confirm, the effects arrive in this order: UnsubscribeConfirm,
                        // Loading(true), one result effect mapped from the response state, then
                        // Loading(false) once the request completes. Any wrapper state other than
                        // Success or UserError becomes NetworkError.
                        Wish.ConfirmAction -> aboutSubscriptionRepository
                            .cancelSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { model ->
                                when(val state = model.state) {
                                    is EntityWrapper.State.Success -> {
                                        // Leave the screen once the subscription is cancelled
                                        globalRouting.goBack()
                                        // A missing message becomes an empty string, so the effect
                                        // always carries non-null text.
                                        Effect.CancelSubscriptionSuccess(state.message ?: "")
                                    }
                                    is EntityWrapper.State.UserError -> Effect.CancelSubscriptionError(state.message ?: "")
                                    else -> Effect.NetworkError
                                }
                            }
                            .run {
                                // startWith with a list emits both effects, in list order, before
                                // any request result.
                                startWith(listOf(Effect.UnsubscribeConfirm, Effect.Loading(true)))
                            }
                            .concatWith(Observable.just(Effect.Loading(false)))
                        Wish.ReadWarning -> Observable.just(Effect.ClearError)
                        Wish.Unsubscribe -> {
                            // While a cancellation is loading, Unsubscribe is ignored, so the
                            // confirmation warning cannot reappear mid-request.
                            if(!state.isLoading) {
                                Observable.just(Effect.Unsubscribe)
                            } else {
                                Observable.empty()
                            }
                        }
                        Wish.Close -> {
                            globalRouting.goBack()
                            Observable.empty()
                        }
                    }
                }
            }
        }
    }

    // Emits Init exactly once. It hops to io and back to the main thread, so Init is handled on
    // the main thread.
    class BootstrapperImpl: Bootstrapper<Action> {
        override fun invoke(): Observable<Action> {
            return Observable.just<Action>(Action.Init)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    // Each effect replaces only the fields it owns. The single warnings field holds at most one
    // warning, so a new warning overwrites the previous one.
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            var newState = state
            when(effect) {
                Effect.Unsubscribe -> {
                    newState = newState.copy(
                        warnings = State.Warnings.UnsubscribeConfirm
                    )
                }
                // Confirming and cancelling both dismiss the confirmation warning.
                Effect.UnsubscribeConfirm, Effect.UnsubscribeCancel -> {
                    newState = newState.copy(
                        warnings = null
                    )
                }
                is Effect.CancelSubscriptionError -> {
                    newState = newState.copy(
                        warnings = State.Warnings.ServiceError(
                            effect.message
                        )
                    )
                }
                Effect.ClearError -> {
                    newState = newState.copy(
                        warnings = null
                    )
                }
                Effect.NetworkError -> {
                    newState = newState.copy(
                        warnings = State.Warnings.NetworkError
                    )
                }
                is Effect.Loading -> {
                    newState = newState.copy(
                        isLoading = effect.value
                    )
                }
                is Effect.InitSuccess -> {
                    newState = newState.copy(
                        subscriptionTitle = effect.title,
                        expiryData = effect.expiryData
                    )
                }
                else -> {}
            }
            // Effects not listed above, such as CancelSubscriptionSuccess, return the state
            // unchanged.
            return newState
        }
    }

    class NewsPublisherImpl: NewsPublisher<Action, Effect, State, News> {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // Returning null means every outcome is expressed through state or navigation only.
            return null
        }
    }
}
