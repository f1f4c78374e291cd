/*
 * Drives a new-inquiry form as an MVICore feature. Wishes become actions, and the bootstrapper
 * adds Setup at start and again on profile updates. The actor turns actions into effect streams:
 * it loads subjects and sends the inquiry on the io scheduler and delivers results on the main
 * thread. The reducer folds effects into State. The post-processor queues CheckData after each
 * field edit so that allowSending is recomputed. The news publisher turns Sent, Error and
 * NewsWithoutData effects into news, using the action that produced each one.
 */
package com.bratevan.net.features.main.help.newinquiry

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.models.entities.main.help.inquiry.Subjects
import com.bratevan.net.repositories.main.help.NewInquiryRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The initial state reads the repository at construction. The email counts as verified when the
 * repository says it is not required, and it is editable only while empty. Phone and subjects stay
 * null until Setup's load succeeds.
 */
class NewInquiryFeature(
    repository: NewInquiryRepository
) : BaseFeature<NewInquiryFeature.Wish, NewInquiryFeature.Action, NewInquiryFeature.Effect, NewInquiryFeature.State, NewInquiryFeature.News>(
    initialState = State(
        email = State.Email(
            email = repository.getEmail(),
            isVerified = !repository.isEmailRequired(),
            editable = repository.getEmail().isEmpty()
        )
    ),
    bootstrapper = BootStrapperImpl(
        repository.observeSendState()
    ),
    wishToAction = WishToAction(),
    actor = ActorImpl(repository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * allowSending changes only through AllowSending, which only CheckData emits, so it trails
     * every field edit by one post-processed action.
     */
    data class State(
        val status: Status = Status.Loading,
        val availableSubjects: Subjects? = null,
        val subject: Subject? = null,
        val phone: Phone? = null,
        val email: Email,
        val description: String = "",
        val allowSending: Boolean = false
    ) {
        data class Subject(val id: Int, val title: String)
        /**
         * In loadInitialData, isVerified and editable are opposite results of the same
         * isPhoneRequired call, so a phone that must be entered is both unverified and editable.
         */
        data class Phone(
            val code: String,
            val phone: String,
            val isVerified: Boolean,
            val editable: Boolean,
            val required: Boolean = true
        )

        /**
         * required keeps its default here, because no shown code passes a value for it.
         */
        data class Email(
            val email: String,
            val isVerified: Boolean,
            val editable: Boolean,
            val required: Boolean = false
        )

        /**
         * Loading is the starting value. Initialized and BackToMain set Success. A send moves the
         * status to Sending and then to Sent or Error. Sent later decides how
         * MainActionAfterResult behaves.
         */
        sealed class Status {
            object Loading : Status()
            data class Error(val message: String? = null) : Status()
            object Sending : Status()
            object Sent : Status()
            object Success : Status()
        }
    }

    sealed class Wish {
        object ChangeSubject : Wish()
        data class ChangedSubject(val id: Int) : Wish()
        object ChangePhone : Wish()
        data class ChangedPhone(val code: String, val phone: String) : Wish()
        data class ChangedEmail(val email: String) : Wish()
        data class ChangeDescription(val description: String) : Wish()
        object SendInquiry : Wish()
        object ActionAfterResult : Wish()
        object Back : Wish()
        object GoToEmailSettingsButton : Wish()
    }

    /**
     * Setup and CheckData have no matching wish: Setup comes from the bootstrapper and CheckData
     * from the post-processor.
     */
    sealed class Action {
        object Setup : Action()
        object ChangeSubject : Action()
        data class ChangedSubject(val id: Int) : Action()
        object ChangePhone : Action()
        data class ChangedPhone(val code: String, val phone: String) : Action()
        data class ChangedEmail(val email: String) : Action()
        data class ChangeDescription(val description: String) : Action()
        object SendInquiry : Action()
        object MainActionAfterResult : Action()
        object CheckData : Action()
        object Exit : Action()
        object GoToEmailSettingsButton : Action()
    }

    /**
     * NewsWithoutData leaves state unchanged; its only job is to let the news publisher emit news
     * chosen by the originating action.
     */
    sealed class Effect {
        data class Initialized(
            val code: String,
            val phone: String,
            val phoneIsVerified: Boolean,
            val editable: Boolean,
            val subjects: Subjects,
            val emailData: State.Email
        ) : Effect()
        data class InitializeError(val error: String) : Effect()
        data class ChangedSubject(val subject: State.Subject) : Effect()
        data class ChangedPhone(val code: String, val phone: String) : Effect()
        data class ChangedEmail(val email: String) : Effect()
        data class ChangedDescription(val description: String) : Effect()
        data class AllowSending(val allow: Boolean) : Effect()
        object Sending : Effect()
        object Sent : Effect()
        data class Error(val message: String) : Effect()
        object NewsWithoutData : Effect()
        object BackToMain: Effect()
    }

    sealed class News {
        data class ChangeSubject(val subjects: Subjects?) : News()
        data class ChangePhone(val currentPhone: String) : News()
        object GoToEmailSettingsButton : News()
        object Sent : News()
        data class Error(val message: String) : News()
        object GoToBack : News()
    }

    /**
     * Maps wishes to actions one to one, except that ActionAfterResult becomes
     * MainActionAfterResult and Back becomes Exit.
     */
    class WishToAction : Function1<Wish, Action> {
        override fun invoke(wish: Wish): Action =
            when (wish) {
                Wish.ChangeSubject -> Action.ChangeSubject
                is Wish.ChangedSubject -> Action.ChangedSubject(wish.id)
                Wish.ChangePhone -> Action.ChangePhone
                is Wish.ChangedPhone -> Action.ChangedPhone(wish.code, wish.phone)
                is Wish.ChangedEmail -> Action.ChangedEmail(wish.email)
                is Wish.ChangeDescription -> Action.ChangeDescription(wish.description)
                Wish.SendInquiry -> Action.SendInquiry
                Wish.ActionAfterResult -> Action.MainActionAfterResult
                Wish.Back -> Action.Exit
                Wish.GoToEmailSettingsButton -> Action.GoToEmailSettingsButton
            }
    }

    class ActorImpl(
        val repository: NewInquiryRepository
    ) : Function2<State, Action, Observable<out Effect>> {
        /**
         * Maps every emission of the subject list stream, not just the first. A null payload
         * becomes InitializeError, whose text the reducer drops. The email is read again here, so
         * a Setup caused by a profile update refreshes it. The repository calls inside map run on
         * the io thread.
         */
        private fun loadInitialData(): Observable<Effect> =
            repository.observeSubjectList()
                .subscribeOn(Schedulers.io())
                .map {
                    val data = it.data
                    if (data != null) {
                        Effect.Initialized(
                            code = data.countryPhoneCode,
                            phone = data.phone,
                            phoneIsVerified = !repository.isPhoneRequired(),
                            editable = repository.isPhoneRequired(),
                            subjects = data.subjects,
                            emailData = State.Email(
                                email = repository.getEmail(),
                                isVerified = !repository.isEmailRequired(),
                                editable = repository.getEmail().isEmpty()
                            )
                        )
                    } else {
                        Effect.InitializeError("")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())


        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                Action.Setup -> loadInitialData()
                Action.ChangeSubject -> Observable.just(Effect.NewsWithoutData)
                is Action.ChangedSubject -> {
                    // An id that is not among the loaded subjects, or any id before subjects load,
                    // yields no effect at all. The post-processor then never sees it, so CheckData
                    // is not queued.
                    val subject = state.availableSubjects?.subjects?.firstOrNull {
                        it.subjectId == action.id
                    }
                    if (subject != null) {
                        Observable.just(Effect.ChangedSubject(State.Subject(subject.subjectId, subject.title)))
                    } else {
                        Observable.empty()
                    }
                }
                // Produces news only for a loaded, unverified phone; a null or verified phone
                // yields nothing.
                Action.ChangePhone ->
                    if (state.phone?.isVerified == false) {
                        Observable.just(Effect.NewsWithoutData)
                    } else {
                        Observable.empty()
                    }
                is Action.ChangedPhone -> Observable.just(Effect.ChangedPhone(action.code, action.phone))
                is Action.ChangedEmail -> Observable.just(Effect.ChangedEmail(action.email))
                is Action.ChangeDescription -> Observable.just(Effect.ChangedDescription(action.description))
                // The send needs a selected subject and a loaded phone. allowSending is not
                // checked here, so the UI must gate the button itself.
                Action.SendInquiry -> {
                    val subject = state.subject
                    val phone = state.phone
                    if (subject != null && phone != null) {
                        // Thanks to startWith, the reducer receives Sending before the network
                        // result, so the status reads Sending while the request is in flight.
                        repository.sendInquiry(
                            subject = subject.id,
                            phoneCode = phone.code,
                            phone = phone.phone,
                            email = state.email.email,
                            description = state.description
                        )
                            .subscribeOn(Schedulers.io())
                            .map {
                                // Only Success maps to Sent. A UserError carries its own message
                                // when it has one, and every other state becomes Error.
                                when (val inquiryResult = it.state) {
                                    EntityWrapper.State.Success -> Effect.Sent
                                    is EntityWrapper.State.UserError -> Effect.Error(
                                        inquiryResult.message ?: repository.getPhoneCode()
                                    )
                                    else -> Effect.Error(repository.getPhoneCode())
                                }
                            }
                            .startWith(Effect.Sending)
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                Action.CheckData -> {
                    // An empty email passes, so email stays optional. A non-empty one must contain
                    // both "@" and "." anywhere: "a@b" fails, while "a.b@c" passes even though the
                    // dot comes before the at sign.
                    val emailError = state.email.email.let { email ->
                        email.isNotEmpty() &&
                            (!email.contains("@") || !email.contains("."))
                    }
                    // Every condition must hold. For example, a description of 14 characters gives
                    // false and one of 15 gives true, whatever the other fields are.
                    val data = (!emailError) &&
                        state.subject != null &&
                        state.phone != null &&
                        state.phone.code.isNotEmpty() &&
                        state.phone.phone.isNotEmpty() &&
                        state.description.length >= 15
                    Observable.just(Effect.AllowSending(data))
                }
                // The branch order matters. After a successful send, the user goes back through
                // GoToBack news. After a send error the subjects are still loaded, so BackToMain
                // only resets the status to Success and keeps the entered fields. If the initial
                // load failed, the load is retried.
                Action.MainActionAfterResult ->
                    when {
                        state.status == State.Status.Sent ->
                            Observable.just(Effect.NewsWithoutData)
                        state.availableSubjects != null ->
                            Observable.just(Effect.BackToMain)
                        else ->
                            loadInitialData()
                    }
                // Both actions produce news purely from the action, which the news publisher tells
                // apart.
                Action.GoToEmailSettingsButton, Action.Exit -> Observable.just(Effect.NewsWithoutData)
            }
    }

    /**
     * Setup is emitted immediately and again for each UpdatedMyProfileDataNews on the injected
     * stream, and other events are dropped. The feature passes repository.observeSendState() here.
     */
    class BootStrapperImpl(private val globalNewsChannel: Observable<GlobalNewsDataSource.GlobalNews>)  : Function0<Observable<Action>> {
        override fun invoke(): Observable<Action> {
            val bootstrapSetup = Observable.just<Action>(Action.Setup)
            return bootstrapSetup.mergeWith(
                globalNewsChannel
                    .flatMap { event ->
                        if (event is UpdatedMyProfileDataNews) {
                            Observable.just<Action>(Action.Setup)
                        } else {
                            Observable.empty<Action>()
                        }
                    }
            )
        }
    }

    /**
     * ChangedPhone copies into the existing phone through a safe call, so an edit that arrives
     * before Initialized leaves the phone null. Initialized replaces the phone and email wholesale
     * and discards user edits to them.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Initialized ->
                    state.copy(
                        status = State.Status.Success,
                        availableSubjects = effect.subjects,
                        phone = State.Phone(
                            effect.code,
                            effect.phone,
                            effect.phoneIsVerified,
                            effect.editable
                        ),
                        email = effect.emailData
                    )
                // Only the status changes, so subject, phone, email and description survive a
                // return from the error screen.
                Effect.BackToMain -> state.copy(
                    status = State.Status.Success
                )
                is Effect.InitializeError ->
                    state.copy(status = State.Status.Error())
                is Effect.ChangedSubject ->
                    state.copy(subject = effect.subject)
                is Effect.ChangedPhone ->
                    state.copy(
                        phone = state.phone?.copy(
                            code = effect.code,
                            phone = effect.phone
                        )
                    )
                is Effect.ChangedEmail ->
                    state.copy(
                        email = state.email.copy(email = effect.email)
                    )
                is Effect.AllowSending -> state.copy(allowSending = effect.allow)
                // Returning the same instance keeps the state unchanged, while the news publisher
                // still sees the effect.
                Effect.NewsWithoutData -> state
                is Effect.ChangedDescription -> state.copy(description = effect.description)
                // The status passes from Sending to Sent or Error and never back to Success unless
                // BackToMain or Initialized follows.
                Effect.Sending -> state.copy(status = State.Status.Sending)
                Effect.Sent -> state.copy(status = State.Status.Sent)
                is Effect.Error -> state.copy(status = State.Status.Error(effect.message))
            }
    }

    /**
     * The four field-editing actions queue CheckData after each effect they emit. All other
     * actions, including CheckData itself, return null, so validation cannot loop.
     */
    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            when (action) {
                is Action.ChangedSubject,
                is Action.ChangedPhone,
                is Action.ChangedEmail,
                is Action.ChangeDescription ->
                    Action.CheckData
                else -> null
            }
    }

    /**
     * Only Sent, Error and NewsWithoutData can produce news; every other effect returns null.
     */
    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                Effect.NewsWithoutData ->
                    when (action) {
                        Action.ChangeSubject -> News.ChangeSubject(state.availableSubjects)
                        // A phone that has not loaded is reported as an empty string.
                        Action.ChangePhone -> News.ChangePhone(state.phone?.phone ?: "")
                        Action.GoToEmailSettingsButton -> News.GoToEmailSettingsButton
                        // Leaving the screen and finishing after a successful send both produce
                        // the same GoToBack news.
                        Action.Exit, Action.MainActionAfterResult -> News.GoToBack
                        else -> null
                    }
                Effect.Sent -> News.Sent
                is Effect.Error -> News.Error(effect.message)
                else -> null
            }
    }
}
