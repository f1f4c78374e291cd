/*
 * Drives the report-a-member screen as an MVICore feature. Each Wish maps to one Action, and
 * ActorImpl turns an Action plus the current State into a stream of Effects. ReducerImpl folds
 * each Effect into a new State, and NewsPublisherImpl turns a few Effects into one-off News.
 * BootStrapperImpl feeds Setup, which loads the reasons and rereads the phone and email flags from
 * the repository. PostProcessorImpl follows each edit and each load with CheckData, which
 * recomputes isSendEnabled. SendComplaint does nothing until that flag is true and a reason is
 * chosen; a send emits Sending first, then Sent or Error.
 */
package com.bratevan.net.features.main.complaint

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl
import com.bratevan.net.data.main.complain.UserComplainDataSource
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Screen state for reporting a member. It starts in Loading with the stored email and fills the
 * complaint reasons when they arrive.
 */
class UserComplaintFeature(
    user: State.UserInfo,
    repository: SendUserComplaintFeatureRepositoryImpl
) : BaseFeature<UserComplaintFeature.Wish, UserComplaintFeature.Action, UserComplaintFeature.Effect, UserComplaintFeature.State, UserComplaintFeature.News>(
    initialState = State(
        user = user,
        phoneData = State.PhoneData(isVisible = !repository.hasProfileFlag()),
        emailData = State.EmailData(
            email = repository.getMyProfileText(),
            isConfirmed = !repository.await_verification()
        )
    ),
    bootstrapper = BootStrapperImpl(repository.getSuitableGlobalNewsChannel()),
    wishToAction = WishToAction(),
    actor = ActorImpl(repository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * One state object is shared by the actor, reducer and publishers. complaints stays null until
     * the first successful load, and the actor uses that to tell a failed first load from a failed
     * send.
     */
    data class State(
        val user: UserInfo,
        val status: Status = Status.Loading,
        val complaints: List<UserComplainDataSource.ComplaintType>? = null,
        val complaint: UserComplainDataSource.ComplaintType? = null,
        val phoneData: PhoneData? = null,
        val emailData: EmailData,
        val message: String = "",
        val isSendEnabled: Boolean = false
    ) {
        /**
         * Only id is read in this file; it becomes the userId of the sent complaint.
         */
        data class UserInfo(
            val id: Int,
            val firstname: String,
            val age: Int,
            val photoUrl: String?,
            val location: String,
            val gender: Gender
        )

        /**
         * Shown only while the member's phone is not verified; a verified phone sends empty fields.
         */
        data class PhoneData(
            val countryCode: String = "",
            val number: String = "",
            val isVisible: Boolean
        )

        /**
         * An empty email is sent as null. isConfirmed must be true before CheckData allows
         * sending.
         */
        data class EmailData(
            val email: String,
            val isConfirmed: Boolean,
            val isHidden: Boolean = false
        )

        /**
         * Loading at start, Success after a load or BackToMain, Sending while a send runs, Sent
         * after a successful send, and Error after a failed load or send.
         */
        sealed class Status {
            object Loading : Status()
            /**
             * message is either the UserError text from the server or
             * repository.getServiceUnavailableTitle().
             */
            data class Error(val message: String? = null) : Status()
            object Sending : Status()
            object Sent : Status()
            object Success : Status()
        }
    }

    /**
     * ChangeComplaint and ChangePhone only lead to News that ask the screen for a value.
     * ChangedComplaint and ChangedPhone carry that value back.
     */
    sealed class Wish {
        object ChangeComplaint : Wish()
        /**
         * id must belong to a ComplaintType in State.complaints; the actor ignores an id that is
         * not in the list.
         */
        data class ChangedComplaint(val id: Int) : Wish()
        object ChangePhone : Wish()
        data class ChangedPhone(val code: String, val phone: String) : Wish()
        data class ChangeMessage(val message: String) : Wish()
        object SendComplaint : Wish()
        /**
         * Becomes MainActionAfterResult, whose outcome depends on State.status and on whether
         * complaints has loaded.
         */
        object ActionAfterResult : Wish()
        object Back : Wish()
        object GoToEmailSettingsButton : Wish()
    }

    /**
     * Setup comes only from the bootstrapper and CheckData only from the post-processor;
     * WishToAction produces every other action.
     */
    sealed class Action {
        object Setup : Action()
        object ChangeComplaint : Action()
        data class ChangedComplaint(val id: Int) : Action()
        object ChangePhone : Action()
        data class ChangedPhone(val code: String, val phone: String) : Action()
        data class ChangeMessage(val message: String) : Action()
        object SendComplaint : Action()
        object MainActionAfterResult : Action()
        object CheckData : Action()
        object Exit : Action()
        object GoToEmailSettingsButton : Action()
    }

    /**
     * Initialized carries phoneIsVerified rather than a visibility flag, and the reducer inverts
     * it into PhoneData.isVisible.
     */
    sealed class Effect {
        data class Initialized(
            val complaints: List<UserComplainDataSource.ComplaintType>,
            val phoneIsVerified: Boolean,
            val emailData: State.EmailData
        ) : Effect()
        data class InitializeError(val error: String) : Effect()
        data class ChangedComplaint(val complaint: UserComplainDataSource.ComplaintType) : Effect()
        data class ChangedPhone(val code: String, val phone: String) : Effect()
        data class ChangedMessage(val message: String) : Effect()
        data class AllowSending(val allow: Boolean) : Effect()
        object Sending : Effect()
        object Sent : Effect()
        data class Error(val message: String) : Effect()
        /**
         * Changes no state; NewsPublisherImpl picks the News from the action that produced this
         * effect.
         */
        object NewsWithoutData : Effect()
        object BackToMain : Effect()
    }

    /**
     * ChangePhone carries only the current number, not the country code.
     */
    sealed class News {
        data class ChangeComplaintsVariant(val complaints: List<UserComplainDataSource.ComplaintType>) : News()
        data class ChangePhone(val phone: String) : News()
        object GoToEmailSettingsButton : News()
        object Sent : News()
        data class Error(val message: String) : News()
        object GoToBack : News()
    }

    /**
     * The when is exhaustive over the sealed Wish, so a new Wish fails to compile until it is
     * mapped here.
     */
    class WishToAction : Function1<Wish, Action> {
        override fun invoke(wish: Wish): Action =
            when (wish) {
                Wish.ChangeComplaint -> Action.ChangeComplaint
                is Wish.ChangedComplaint -> Action.ChangedComplaint(wish.id)
                Wish.ChangePhone -> Action.ChangePhone
                is Wish.ChangedPhone -> Action.ChangedPhone(wish.code, wish.phone)
                is Wish.ChangeMessage -> Action.ChangeMessage(wish.message)
                Wish.SendComplaint -> Action.SendComplaint
                Wish.ActionAfterResult -> Action.MainActionAfterResult
                Wish.Back -> Action.Exit
                Wish.GoToEmailSettingsButton -> Action.GoToEmailSettingsButton
            }
    }

    /**
     * Network work runs on the io scheduler and its effects arrive on the Android main thread. The
     * just and empty branches emit on the caller's thread.
     */
    class ActorImpl(
        private val repository: SendUserComplaintFeatureRepositoryImpl
    ) : Function2<State, Action, Observable<out Effect>> {

        /**
         * The email and phone flags are read again from the profile on every load.
         */
        private fun loadInitialData(): Observable<Effect> =
            repository.loadComplaintTypes()
                .subscribeOn(Schedulers.io())
                .map<Effect> {
                    // A null data counts as a failed load. Otherwise the profile flags are read
                    // here, on the io thread, at the moment the reasons arrive.
                    val data = it.data
                    if (data != null) {
                        Effect.Initialized(
                            complaints = data,
                            phoneIsVerified = repository.hasProfileFlag(),
                            emailData = State.EmailData(
                                email = repository.getMyProfileText(),
                                isConfirmed = !repository.await_verification()
                            )
                        )
                    } else {
                        // No News is published for this effect; the screen sees the failure only
                        // through Status.Error.
                        Effect.InitializeError(repository.getServiceUnavailableTitle())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                // Also runs on every bootstrapper reload, so the reasons and flags can change
                // while the form is being filled.
                Action.Setup -> loadInitialData()
                // The reasons can be offered only once they are loaded.
                Action.ChangeComplaint ->
                    if (state.complaints != null) Observable.just(Effect.NewsWithoutData) else Observable.empty()
                is Action.ChangedComplaint -> {
                    // With no loaded list or no matching id, nothing is emitted and the chosen
                    // reason stays as it was.
                    val complaint = state.complaints?.firstOrNull { it.id == action.id }
                    if (complaint != null) Observable.just(Effect.ChangedComplaint(complaint)) else Observable.empty()
                }
                // A verified phone is hidden and cannot be changed here.
                Action.ChangePhone ->
                    if (state.phoneData?.isVisible == true) Observable.just(Effect.NewsWithoutData) else Observable.empty()
                is Action.ChangedPhone -> Observable.just(Effect.ChangedPhone(action.code, action.phone))
                is Action.ChangeMessage -> Observable.just(Effect.ChangedMessage(action.message))
                // Both guards are needed: isSendEnabled is only as fresh as the last CheckData,
                // and a null complaint has no id to send. A tap that fails either guard emits
                // nothing, so status does not change.
                Action.SendComplaint -> {
                    val complaint = state.complaint
                    if (complaint != null && state.isSendEnabled) {
                        // Sending is emitted before the request, so status turns Sending at once.
                        // With no PhoneData, both phone fields are sent as empty strings.
                        repository.sendComplaint(
                            userId = state.user.id,
                            complaintId = complaint.id,
                            phoneCode = state.phoneData?.countryCode.orEmpty(),
                            phoneNumber = state.phoneData?.number.orEmpty(),
                            email = state.emailData.email.ifEmpty { null },
                            message = state.message
                        )
                            .subscribeOn(Schedulers.io())
                            .map {
                                // Success gives Sent. A UserError gives its own message, or the
                                // unavailable title when it has none; any other state gives the
                                // unavailable title, which is read on the io thread.
                                when (val result = it.state) {
                                    EntityWrapper.State.Success -> Effect.Sent
                                    is EntityWrapper.State.UserError -> Effect.Error(
                                        result.message ?: repository.getServiceUnavailableTitle()
                                    )
                                    else -> Effect.Error(repository.getServiceUnavailableTitle())
                                }
                            }
                            .startWith(Effect.Sending)
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                // Example: a chosen reason, a confirmed email, message "x" and a visible phone
                // with code "7" but an empty number give false. The same state with the phone
                // hidden gives true. A message of only spaces counts as empty.
                Action.CheckData -> {
                    val phone = state.phoneData
                    val phoneOk = phone == null || !phone.isVisible ||
                        (phone.countryCode.isNotEmpty() && phone.number.isNotEmpty())
                    Observable.just(
                        Effect.AllowSending(
                            state.complaint != null && phoneOk &&
                                state.emailData.isConfirmed && state.message.isNotBlank()
                        )
                    )
                }
                // After a send, back leaves the screen; after a send error the form comes back;
                // when the first load failed it loads again.
                Action.MainActionAfterResult ->
                    when {
                        // This branch must come first, because a Sent state also has complaints;
                        // with the first two branches swapped, the member would stay on the form
                        // instead of getting News.GoToBack.
                        state.status == State.Status.Sent -> Observable.just(Effect.NewsWithoutData)
                        // Resets status to Success without news and keeps the chosen reason, phone
                        // and message.
                        state.complaints != null -> Observable.just(Effect.BackToMain)
                        else -> loadInitialData()
                    }
                // Neither changes state; NewsPublisherImpl uses the action to choose between the
                // settings News and the back News.
                Action.GoToEmailSettingsButton, Action.Exit -> Observable.just(Effect.NewsWithoutData)
            }
    }

    /**
     * Setup runs once at start and again on each news of a changed own profile.
     */
    class BootStrapperImpl(
        private val globalNewsChannel: Observable<GlobalNewsDataSource.GlobalNews>
    ) : Function0<Observable<Action>> {
        /**
         * Setup is emitted first on subscription. The payload of each news item is ignored; only
         * its arrival matters.
         */
        override fun invoke(): Observable<Action> =
            Observable.just<Action>(Action.Setup)
                .mergeWith(globalNewsChannel.map { Action.Setup })
    }

    class ReducerImpl : Function2<State, Effect, State> {
        /**
         * Initialized keeps the chosen reason and the typed message. It creates a visible
         * PhoneData when none exists, then applies phoneIsVerified. ChangedPhone leaves a null
         * PhoneData null.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Initialized -> state.copy(
                    status = State.Status.Success,
                    complaints = effect.complaints,
                    phoneData = (state.phoneData ?: State.PhoneData(isVisible = true))
                        .copy(isVisible = !effect.phoneIsVerified),
                    emailData = effect.emailData
                )
                is Effect.InitializeError -> state.copy(status = State.Status.Error(effect.error))
                is Effect.ChangedComplaint -> state.copy(complaint = effect.complaint)
                is Effect.ChangedPhone -> state.copy(
                    phoneData = state.phoneData?.copy(countryCode = effect.code, number = effect.phone)
                )
                is Effect.ChangedMessage -> state.copy(message = effect.message)
                is Effect.AllowSending -> state.copy(isSendEnabled = effect.allow)
                Effect.Sending -> state.copy(status = State.Status.Sending)
                Effect.Sent -> state.copy(status = State.Status.Sent)
                is Effect.Error -> state.copy(status = State.Status.Error(effect.message))
                Effect.BackToMain -> state.copy(status = State.Status.Success)
                // Returns the same instance, so this effect causes no state change.
                Effect.NewsWithoutData -> state
            }
    }

    /**
     * Every field edit and every reload is followed by CheckData.
     */
    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {
        /**
         * AllowSending is not chained, which avoids a loop: CheckData yields AllowSending, and
         * AllowSending yields nothing further.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            when (effect) {
                is Effect.Initialized,
                is Effect.ChangedComplaint,
                is Effect.ChangedPhone,
                is Effect.ChangedMessage -> Action.CheckData
                else -> null
            }
    }

    /**
     * Only NewsWithoutData, Sent and Error can publish; every other effect gives null.
     */
    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                Effect.NewsWithoutData ->
                    when (action) {
                        // complaints is non-null here, because the actor emits NewsWithoutData for
                        // ChangeComplaint only after a load.
                        Action.ChangeComplaint -> News.ChangeComplaintsVariant(state.complaints.orEmpty())
                        Action.ChangePhone -> News.ChangePhone(state.phoneData?.number.orEmpty())
                        Action.GoToEmailSettingsButton -> News.GoToEmailSettingsButton
                        // MainActionAfterResult reaches this line only from its Sent branch; its
                        // other branches give BackToMain or a reload.
                        Action.Exit, Action.MainActionAfterResult -> News.GoToBack
                        else -> null
                    }
                Effect.Sent -> News.Sent
                is Effect.Error -> News.Error(effect.message)
                else -> null
            }
    }
}
