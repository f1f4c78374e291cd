/*
 * Runs an MVICore feature for an email confirmation popup: it loads the user's email, sends a
 * confirmation code to it, collects the code slot by slot and checks it through the repository.
 * Wishes from the UI are wrapped in Action.Execute, and the bootstrapper adds one Action.Init when
 * the feature starts. The actor turns each action into a stream of effects, and the reducer folds
 * those effects into State. The post-processor closes the popup through routing after
 * EmailConfirmed, and the news publisher reports email and code errors as one-off News. State.step
 * decides whether code input and Back are acted on.
 */
package belrevia.feature.email_confirm_popup.impl.domain

import android.util.Log
import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting
import belrevia.feature.email_confirm_popup.impl.domain.models.CheckCodeResult
import belrevia.feature.email_confirm_popup.impl.domain.models.SentCodeData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The initial state takes gender and popupId from the repository once, at construction, so later
 * changes in the repository do not reach State.
 */
class ConfirmEmailFeature(
    confirmEmailRepository: ConfirmEmailRepository,
    confirmEmailGlobalRouting: ConfirmEmailGlobalRouting,
) : BaseFeature<
    Wish,
    Action,
    Effect,
    State,
    News
    >(
    initialState = State(
        gender = confirmEmailRepository.gender,
        popupId = confirmEmailRepository.popupId
    ),
    bootstrapper = BootstrapperImpl(),
    wishToAction = Action::Execute,
    actor = ActorImpl(
        repository = confirmEmailRepository,
        routing = confirmEmailGlobalRouting,
    ),
    reducer = ReducerImpl(),
    postProcessor = PostprocessorImpl(
        routing = confirmEmailGlobalRouting,
    ),
    newsPublisher = NewsPublisherImpl(),
) {
    // Emits exactly one Init, which starts loading the email as soon as the feature is created.
    class BootstrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> = Observable.just(Action.Init)
    }

    // Maps each action to a stream of effects, using the State current when the action arrives.
    // Side effects on the repository and on routing run here.
    class ActorImpl(
        private val repository: ConfirmEmailRepository,
        private val routing: ConfirmEmailGlobalRouting,
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(
            state: State,
            action: Action,
        ): Observable<out Effect> {
            // Logs every action at error level, including the wish an Execute carries.
            Log.e("ActorImpl", "invoke ${action}")
            return when (action) {
                // StartLoading comes before the first email, and StopLoading only after
                // observeEmail completes. An error ends the stream without StopLoading.
                Action.Init ->
                    repository.observeEmail()
                        .subscribeOn(Schedulers.io())
                        .map<Effect> {
                            Effect.SetEmail(
                                email = it,
                                sendCodeEnabled = it.isNotEmpty()
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.StartLoading)
                        .concatWith(
                            Observable.just(Effect.StopLoading)
                        )
                // Does nothing without a popupId. dismissPopup runs on success and on error, and
                // the error is then dropped. No effects are emitted.
                Action.MarkPopupAsDelivery -> {
                    Log.e("ActorImpl", "MarkPopupAsDelivery state.popupId ${state.popupId}")
                    state
                        .popupId
                        ?.let {
                            repository.markPopupAsDelivered(it)
                                .observeOn(AndroidSchedulers.mainThread())
                                .toObservable()
                                .flatMap {
                                    repository.dismissPopup()
                                    Observable.empty<Effect>()
                                }
                                .doOnError {
                                    repository.dismissPopup()
                                }
                                .onErrorResumeNext(Observable.empty<Effect>())
                                .subscribeOn(Schedulers.io())
                        } ?: Observable.empty()
                }
                is Action.Execute ->
                    when (val wish = action.wish) {
                        is Wish.ChangeEmail ->
                            Observable.just(
                                Effect.SetEmail(
                                    email = wish.email,
                                    sendCodeEnabled = wish.email.isNotEmpty()
                                )
                            )
                        // Sends to the email held in State when the wish arrives, which may be one
                        // the user typed through ChangeEmail. As with Init, StopLoading follows
                        // only when the request stream completes.
                        Wish.SendConfirmCode ->
                            repository.sendConfirmCode(state.email)
                                .subscribeOn(Schedulers.io())
                                .map<Effect> {
                                    when (it.state) {
                                        EntityWrapper.State.Success -> {
                                            // On success, a Sent result moves the popup to the
                                            // code step through the reducer. An Error result
                                            // becomes emailError in State and is also published as
                                            // News.
                                            when (val result = (it.data as SentCodeData).result) {
                                                is SentCodeData.Result.Error ->
                                                    Effect.EmailError(message = result.message)
                                                is SentCodeData.Result.Sent ->
                                                    Effect.NavigateToEnterConfirmCode(
                                                        email = result.email,
                                                        codeLength = result.codeLength
                                                    )
                                            }
                                        }
                                        is EntityWrapper.State.UserError ->
                                            Effect.UserError(message = it.state.message)
                                        // Connection failures and timeouts map to the same
                                        // NetworkError. Any other non-success state becomes
                                        // ServiceError, whose message the reducer drops.
                                        EntityWrapper.State.InternetError, EntityWrapper.State.SocketTimeout ->
                                            Effect.NetworkError
                                        else ->
                                            Effect.ServiceError(message = it.state.message)
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .startWith(Effect.StartLoading)
                                .concatWith(
                                    Observable.just(Effect.StopLoading)
                                )
                        is Wish.ChangeConfirmCode -> {
                            // Input is ignored outside the code step and while a request is
                            // loading. Digits entered during a check are therefore lost.
                            if (state.step == State.Step.EnterConfirmCode && state.isLoading.not()) {
                                // Extra digits are cut to the number of slots. With 4 slots, a
                                // wish holding 6 entries keeps the first 4. An empty entry marks an
                                // empty slot.
                                val code = wish.code.take(state.confirmCode.size)
                                // SetConfirmCode is emitted before any check, so the slots show
                                // the entry even when the check fails.
                                Observable.just<Effect>(
                                    Effect.SetConfirmCode(
                                        code = wish.code.take(state.confirmCode.size)
                                    )
                                )
                                    .concatWith(
                                        // The code is checked only once every position is filled
                                        if (code.contains("").not()) {
                                            // The slots are joined with no separator. For example,
                                            // ["1","2","3","4"] is sent as "1234". Because
                                            // startWith and concatWith sit around the request, the
                                            // order is StartLoading, then the result effect, then
                                            // StopLoading on completion.
                                            repository.checkConfirmCode(
                                                email = state.email,
                                                code = code.joinToString(separator = "")
                                            )
                                                .subscribeOn(Schedulers.io())
                                                .flatMap {
                                                    when (it.state) {
                                                        // A success with no data emits nothing except the
                                                        // loading effects around it.
                                                        EntityWrapper.State.Success -> when (val result =
                                                            it.data) {
                                                            is CheckCodeResult.NotValid ->
                                                                Observable.just(
                                                                    Effect.CheckCodeError(result.message)
                                                                )
                                                            is CheckCodeResult.Valid -> {
                                                                // The profile refresh and the server message are
                                                                // requested before EmailConfirmed is emitted, and
                                                                // the post-processor then closes the popup.
                                                                repository.requestProfileRefresh()
                                                                repository.showMessage(result.message)
                                                                Observable.just(Effect.EmailConfirmed)
                                                            }
                                                            null -> Observable.empty()
                                                        }
                                                        EntityWrapper.State.InternetError, EntityWrapper.State.SocketTimeout ->
                                                            Observable.just(Effect.NetworkError)
                                                        is EntityWrapper.State.UserError ->
                                                            Observable.just(Effect.UserError(message = it.state.message))
                                                        else ->
                                                            Observable.just(Effect.ServiceError(message = it.state.message))
                                                    }
                                                }
                                                .startWith(Effect.StartLoading)
                                                .concatWith(
                                                    Observable.just(Effect.StopLoading)
                                                )
                                                .observeOn(AndroidSchedulers.mainThread())
                                        } else {
                                            // An incomplete code only updates the slots and starts
                                            // no request.
                                            Observable.empty()
                                        }
                                    )
                            } else {
                                // The wish is dropped entirely, so the slots keep their previous
                                // content.
                                Observable.empty()
                            }
                        }
                        // Clears only the general error. emailError is cleared by SetEmail
                        // instead.
                        Wish.ClearError ->
                            Observable.just(Effect.ClearError)
                        // Back works only from the code step and returns to email entry. From the
                        // email step it does nothing and does not close the popup.
                        Wish.Back ->
                            if (state.step == State.Step.EnterConfirmCode) {
                                Observable.just(Effect.NavigateToEnterEmail)
                            } else {
                                Observable.empty()
                            }
                        // Closes the popup directly from the actor, without changing state or
                        // emitting any effect.
                        Wish.Close -> {
                            routing.close()
                            Observable.empty()
                        }
                    }
            }
        }
    }

    // The first matching branch wins. Effects it does not handle, such as EmailConfirmed, leave
    // State unchanged.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(
            state: State,
            effect: Effect,
        ): State =
            when {
                // Replaces the email with the one the server returned and makes one empty slot per
                // code digit. A codeLength of 4 gives ["", "", "", ""]. That size later
                // caps input in ChangeConfirmCode.
                effect is Effect.NavigateToEnterConfirmCode ->
                    state.copy(
                        step = State.Step.EnterConfirmCode,
                        email = effect.email,
                        confirmCode = MutableList(effect.codeLength) { "" }.toList()
                    )
                // Changes only the step. The email and the old code slots are kept, and a later
                // NavigateToEnterConfirmCode replaces the slots anyway.
                effect == Effect.NavigateToEnterEmail ->
                    state.copy(
                        step = State.Step.EnterEmail
                    )
                // Stores the already trimmed list from the actor. Its size stays the slot count
                // only as long as the wish had at least that many entries.
                effect is Effect.SetConfirmCode ->
                    state.copy(
                        confirmCode = effect.code
                    )
                // A rejected code empties every slot but keeps their number. For example, 4 slots
                // become ["", "", "", ""], so the next full entry triggers a new check.
                effect is Effect.CheckCodeError ->
                    state.copy(
                        confirmCode = state.confirmCode.map { "" },
                    )
                // Every email change clears the previous email error along with setting the new
                // email.
                effect is Effect.SetEmail ->
                    state.copy(
                        email = effect.email,
                        emailError = null,
                        sendCodeEnabled = effect.sendCodeEnabled
                    )
                effect == Effect.StartLoading ->
                    state.copy(isLoading = true)
                effect == Effect.StopLoading ->
                    state.copy(isLoading = false)
                // A null message is stored as an empty string, so State.Error.User never holds
                // null.
                effect is Effect.UserError ->
                    state.copy(error = State.Error.User(message = effect.message.orEmpty()))
                effect == Effect.NetworkError ->
                    state.copy(error = State.Error.Network)
                // The service message is not kept. State.Error.Service carries no text.
                effect is Effect.ServiceError ->
                    state.copy(error = State.Error.Service)
                effect is Effect.EmailError ->
                    state.copy(emailError = effect.message)
                // Resets only the general error, leaving emailError as it is.
                effect == Effect.ClearError ->
                    state.copy(error = null)
                else -> state
            }
    }

    // Never returns a follow-up action. It is used only to close the popup once the code is
    // confirmed.
    class PostprocessorImpl(
        private val routing: ConfirmEmailGlobalRouting,
    ) : (Action, Effect, State) -> Action? {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State,
        ): Action? =
            when {
                // Runs after the reducer has handled EmailConfirmed, which leaves State unchanged.
                effect == Effect.EmailConfirmed -> {
                    routing.close()

                    null
                }
                else -> null
            }
    }

    // Only the two field-level errors become News, carrying the server message. Network, user and
    // service errors live in State.error instead.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State,
        ): News? =
            when (effect) {
                is Effect.EmailError -> News.EmailError(effect.message)
                is Effect.CheckCodeError -> News.CheckCodeError(effect.message)
                else -> null
            }
    }
}
