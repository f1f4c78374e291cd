/*
 * Drives the member settings screen with MVICore: each wish is wrapped in an Execute action, and
 * the bootstrapper adds CheckSubscription actions from the subscription relay. The actor turns
 * actions into effect streams by calling the member repository, the app settings source and global
 * routing. The reducer folds effects into one state holding the user id, assist flag, subscription
 * flag, loading flag and at most one alert. The news publisher turns the copy-id and
 * delete-success effects into one-off news. Each repository request emits Loading(true), then its
 * result effect, then Loading(false), so the spinner and any alert change as separate steps.
 */
package belrevia.feature.app_settings.impl.domain.about_member

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.about_member.AboutMemberGlobalRouting
import belrevia.feature.app_settings.impl.domain.about_member.models.RecoveryPurchasesResult
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.app_settings.impl.domain.about_subscription.models.SubscriptionData
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The initial state reads the user id and the smart assistant flag once, at construction; after
 * that the assist flag changes only through SwitchAssistMode effects.
 */
class AboutMemberFeature(
    aboutMemberRepository: AboutMemberRepository,
    myProfileDataSource: MyProfileDataSource,
    aboutSubscriptionRepository: AboutSubscriptionRepository,
    appSettingsDataSource: AppSettingsDataSource,
    globalRouting: AboutMemberGlobalRouting,
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        userId = aboutMemberRepository.userId,
        assist = myProfileDataSource.myProfile.smartAssistant,
    ),
    bootstrapper = BootstrapperImpl(
        subscriptionData = aboutSubscriptionRepository.getSubscriptionRelay()
    ),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(
        aboutMemberRepository = aboutMemberRepository,
        globalRouting = globalRouting,
        appSettingsDataSource = appSettingsDataSource,
    ),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // News --------------------------------------------------------------------

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        /**
         * Only CopyUserId and DeleteProfileSuccess produce news, which is consumed once, unlike
         * the state; the id is turned into text with toString, so an id of 42 is sent as "42".
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.CopyUserId -> News.CopyUserId(userId = effect.userId.toString())
            is Effect.DeleteProfileSuccess -> News.DeleteProfileSuccess
            else -> null
        }
    }

    // Bootstrapper ------------------------------------------------------------

    class BootstrapperImpl(
        private val subscriptionData: Observable<SubscriptionData>,
    ) : Bootstrapper<Action> {
        /**
         * Every emission of the subscription relay becomes a CheckSubscription action; exist is
         * true only for SubscriptionData.Exist, and any other subtype gives false, so the flag
         * follows the relay for the life of the feature.
         */
        override fun invoke(): Observable<Action> =
            subscriptionData.map { Action.CheckSubscription(exist = it is SubscriptionData.Exist) }
    }

    // Reducer -----------------------------------------------------------------

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Every error, not-found and success effect replaces the alert field, so a new dialog
         * overwrites one still shown; isLoading is a separate field, so an alert and the spinner
         * can be set at the same time, and effects with no case here leave the state unchanged.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.CheckSubscription -> state.copy(subscriptionExist = effect.exist)

            is Effect.Loading -> state.copy(
                isLoading = effect.isLoading,
            )

            is Effect.NeedConfirmDeleteProfile -> state.copy(
                alert = State.Alerts.NeedConfirmDeleteProfile(
                    message = effect.message,
                ),
            )

            // Cancelling the confirmation and ClearDialogs reset the alert in the same way.
            Effect.CancelDeleteProfile -> state.copy(alert = null)

            is Effect.DeleteProfileError -> state.copy(
                alert = State.Alerts.ServiceError(
                    message = effect.message,
                ),
            )

            is Effect.RecoveryPurchasesError -> state.copy(
                alert = State.Alerts.ServiceError(
                    message = effect.message,
                ),
            )

            // Not-found carries no message, so this alert has no text from the server.
            Effect.RecoveryPurchasesNotFound -> state.copy(
                alert = State.Alerts.RecoveryPurchasesNotFound,
            )

            is Effect.RecoveryPurchasesSuccess -> state.copy(
                alert = State.Alerts.RecoveryPurchases(
                    message = effect.message,
                ),
            )

            // Network errors from the delete, prepare and recovery requests all end in this one
            // alert.
            Effect.NetworkError -> state.copy(
                alert = State.Alerts.NetworkError,
            )

            Effect.ClearDialogs -> state.copy(alert = null)

            // The confirmation is answered: it closes.
            Effect.DeleteProfileSuccess -> state.copy(alert = null)

            is Effect.SwitchAssistMode -> state.copy(assist = effect.enabled)
            else -> state
        }
    }

    // Actor -------------------------------------------------------------------

    class ActorImpl(
        private val aboutMemberRepository: AboutMemberRepository,
        private val globalRouting: AboutMemberGlobalRouting,
        private val appSettingsDataSource: AppSettingsDataSource,
    ) : Actor<State, Action, Effect> {

        /**
         * Routing wishes run their side effect inside this call and return an empty stream; the
         * others return a stream of effects for the reducer.
         */
        override fun invoke(state: State, action: Action): Observable<Effect> =
            when (action) {
                is Action.CheckSubscription -> Observable.just(
                    Effect.CheckSubscription(
                        exist = action.exist
                    )
                )
                is Action.Execute -> when (val wish = action.wish) {
                    // With a null user id nothing is emitted, so no CopyUserId news reaches the
                    // screen.
                    Wish.CopyUserId -> {
                        state.userId?.let {
                            Observable.just(Effect.CopyUserId(userId = it))
                        } ?: Observable.empty()
                    }
                    // Asks the server for the confirmation text; only after the user accepts does
                    // DeleteProfile run.
                    Wish.PrepareDeleteProfile -> aboutMemberRepository.prepareDeleteProfile()
                        .subscribeOn(Schedulers.io())
                        .map { response ->
                            when {
                                // The message is the response data only if it is a String; null or
                                // data of another type gives an empty message in the confirmation
                                // alert.
                                response.state == EntityWrapper.State.Success -> Effect.NeedConfirmDeleteProfile(
                                    message = response.data as? String ?: ""
                                )
                                // A user error keeps the server's message, or an empty one if it
                                // is null; any other non-success state counts as a network error.
                                response.state is EntityWrapper.State.UserError -> Effect.DeleteProfileError(
                                    message = response.state.message ?: ""
                                )
                                else -> Effect.NetworkError
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.Loading(true))
                        .onErrorReturn {
                            // When the request stream fails, the error is replaced by
                            // Loading(false) and the stream completes, so no alert is shown;
                            // concatWith then still appends its own Loading(false).
                            Effect.Loading(
                                isLoading = false,
                            )
                        }.concatWith(
                            Observable.just(
                                Effect.Loading(
                                    isLoading = false,
                                )
                            )
                        )
                    // The same Loading(true), result, Loading(false) order as the prepare request,
                    // but flatMap lets the success branch run side effects first.
                    Wish.DeleteProfile -> aboutMemberRepository.deleteProfile()
                        .subscribeOn(Schedulers.io())
                        .flatMap { response ->
                            when {
                                response.state == EntityWrapper.State.Success -> {
                                    // Analytics is turned off before the refresh that signs the
                                    // app out.
                                    globalRouting.disableAnalytics()
                                    // The server has ended the session: the profile fetched anew
                                    // answers undefined_member, which signs the app out.
                                    aboutMemberRepository.refresh()
                                    // This effect both clears the alert in the reducer and becomes
                                    // DeleteProfileSuccess news.
                                    Observable.just(Effect.DeleteProfileSuccess)
                                }
                                // A user error here shows a service error alert with the server
                                // message, or an empty message if none.
                                response.state is EntityWrapper.State.UserError -> Observable.just(
                                    Effect.DeleteProfileError(
                                        message = response.state.message ?: ""
                                    )
                                )
                                else -> Observable.just(Effect.NetworkError)
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.Loading(true))
                        .onErrorReturn {
                            // As with the prepare request, a failed stream ends the spinner
                            // without an alert.
                            Effect.Loading(
                                isLoading = false,
                            )
                        }
                        .concatWith(
                            Observable.just(
                                Effect.Loading(
                                    isLoading = false,
                                )
                            )
                        )
                    // Closes the confirmation without a request; the profile is kept.
                    Wish.CancelDeleteProfile -> Observable.just(Effect.CancelDeleteProfile)
                    // Navigation wishes change no state, so they emit nothing.
                    Wish.NavigateToAboutSubscription -> {
                        globalRouting.openAboutSubscription()
                        Observable.empty()
                    }
                    // Opens coupon activation through global routing and emits nothing.
                    Wish.NavigateToCoupons -> {
                        globalRouting.openCouponActivation()
                        Observable.empty()
                    }
                    // Restores earlier purchases; the outcome is read from the response data, not
                    // only from the response state.
                    Wish.RecoveryPurchases -> aboutMemberRepository.recoveryPurchases()
                        .subscribeOn(Schedulers.io())
                        .map { news ->
                            when {
                                // A success state can still carry a not-found or error result, so
                                // the data decides which alert appears.
                                news.state == EntityWrapper.State.Success -> {
                                    when (val result = news.data) {
                                        is RecoveryPurchasesResult.Success -> {
                                            // The profile is fetched anew on the IO thread before
                                            // the success effect goes on, so restored purchases
                                            // show up in it.
                                            aboutMemberRepository.refresh()
                                            // The restored items become the text of the success
                                            // alert.
                                            Effect.RecoveryPurchasesSuccess(message = result.recoveryItems)
                                        }
                                        // Not-found gets its own alert, without a message.
                                        RecoveryPurchasesResult.NotFound -> Effect.RecoveryPurchasesNotFound
                                        is RecoveryPurchasesResult.Error -> Effect.RecoveryPurchasesError(
                                            message = result.message
                                        )
                                        // A success response with no data (or data of another type) is still reported as a
                                        // recovery error, with an empty message.
                                        else -> Effect.RecoveryPurchasesError(message = "")
                                    }
                                }
                                // A user error shows the server message in the recovery error
                                // alert, or an empty message if it is null.
                                news.state is EntityWrapper.State.UserError -> Effect.RecoveryPurchasesError(
                                    message = news.state.message ?: ""
                                )
                                else -> Effect.NetworkError
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.Loading(true))
                        .onErrorReturn {
                            // A failed recovery stream ends the spinner without an alert, as in
                            // the other requests.
                            Effect.Loading(
                                isLoading = false,
                            )
                        }.concatWith(
                            Observable.just(
                                Effect.Loading(
                                    isLoading = false,
                                )
                            )
                        )
                    // Dismisses whichever alert is shown.
                    Wish.ClearDialogs -> Observable.just(Effect.ClearDialogs)
                    // Leaves the screen through global routing; no effect is emitted.
                    Wish.Close -> {
                        globalRouting.goBack()
                        Observable.empty()
                    }
                    is Wish.SwitchAssistMode -> appSettingsDataSource.setSetting(
                        AppSettingsDataSource.Setting.SmartAssistantStatus.id,
                        wish.enabled
                    ).subscribeOn(Schedulers.io())
                        .flatMap<Effect> { response ->
                            if (response.state == EntityWrapper.State.Success) {
                                // On success nothing more is emitted, because the value from
                                // startWith already holds; the profile, which the screen reads
                                // when it opens again, is fetched anew.
                                aboutMemberRepository.refresh()
                                Observable.empty()
                            } else {
                                // The switch is set at once by startWith; when saving fails the
                                // opposite value is emitted to undo it, for example a request to
                                // enable gives true at once, then false if the server rejects it.
                                Observable.just(Effect.SwitchAssistMode(!wish.enabled))
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.SwitchAssistMode((action.wish as Wish.SwitchAssistMode).enabled))
                }
            }
    }
}
