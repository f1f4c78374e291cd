/*
 * Runs a trial-subscription popup as an MVICore feature. UI wishes map one-to-one to actions, and
 * the bootstrapper adds one initial-load action chosen from the current popup's design id. The
 * actor turns actions into effects, and ReducerImpl folds each effect into State.
 * NewsPublisherImpl turns a few effects into one-off News for the screen, such as a transaction
 * result, closing the popup or a native last-try warning. The starting State is built from the
 * current popup and the user's profile before any action runs, with per-field defaults when no
 * popup is current.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines

import android.util.Log

import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.element.WishToAction
import com.badoo.mvicore.feature.BaseFeature

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.CommonData
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.ReviewsData
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State.TariffData
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State.WarningType
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.VideoData

import io.reactivex.Observable

import java.util.Date

/**
 * initialState is evaluated once, during construction. The bootstrapper queries popupDataStore
 * again on its own, so each reads whatever popup the store holds at the moment of its call.
 */
class TrialTariffPopupFeature(
    popupDataStore: PopupDataStore,
    private val myProfileDataSource: MyProfileDataSource,
    actor: ActorImpl
) : BaseFeature<TrialTariffPopupFeature.Wish, TrialTariffPopupFeature.Action, TrialTariffPopupFeature.Effect, State, TrialTariffPopupFeature.News>(
    initialState = initialState(popupDataStore, myProfileDataSource),
    wishToAction = TrialTariffWishToAction(),
    bootstrapper = BootstrapperImpl(popupDataStore = popupDataStore),
    actor = actor,
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * User intents. TrialTariffWishToAction turns each one into the Action of the same name, so
     * there is no Wish for any of the initial-load actions.
     */
    sealed class Wish {
        object GetSubscription : Wish()
        object MarkPopupAsDelivery : Wish()
        object SelectAndGetTrialSubscription : Wish()
        object TryClosePopup : Wish()
        object MuteVideo : Wish()
        object PauseVideo : Wish()
        object PlayVideo : Wish()
        object SelectFirstSubscription : Wish()
        object SelectSecondSubscription : Wish()
        object SelectThirdSubscription : Wish()
    }

    /**
     * Results produced by the actor. ReducerImpl handles every subclass. NewsPublisherImpl
     * additionally turns TransactionError, TransactionSuccess, ClosePopup and, for native warnings
     * only, ShowLastTryWarning into News.
     */
    sealed class Effect {
        object InitialDataLoading : Effect()
        /**
         * Single-tariff result: the reducer puts tariffData into both firstTariffData and
         * selectedTariffData and stores the reviews next to the trial tariff.
         */
        data class InitialDataSuccess(
            val tariffData: TariffData,
            val trialTariffData: TariffData?,
            val reviewsData: ReviewsData?,
            val offerEndDate: Long?,
            val warningType: WarningType
        ) : Effect()


        /**
         * Like InitialDataSuccess, but the reducer also stores onBoardData and offerEndDate in
         * State. It carries no reviews.
         */
        data class InitialDataWithOnBoardSuccess(
            val tariffData: TariffData,
            val trialTariffData: TariffData?,
            val offerEndDate: Long?,
            val warningType: WarningType,
            val onBoardData: List<IabOnBoardModel>
        ) : Effect()

        /**
         * Fills all three tariff slots at once. selectedTariffData is nullable and stored as
         * given, so a null leaves nothing selected until a Select effect runs.
         */
        data class InitialDataAllTariffWithVideoSuccess(
            val firstTariffData: TariffData,
            val secondTariffData: TariffData,
            val thirdTariffData: TariffData,
            val selectedTariffData: TariffData?,
            val trialTariffData: TariffData?,
            val warningType: WarningType,
            val reviewsData: ReviewsData?,
            val videoData: VideoData?,
            val onBoardData: List<IabOnBoardModel>
        ) : Effect()

        /**
         * Single-tariff result that also stores videoData. The mute, pause and play effects later
         * change that videoData through copy.
         */
        data class InitialDataWithVideoSuccess(
            val tariffData: TariffData,
            val trialTariffData: TariffData?,
            val warningType: WarningType,
            val videoData: VideoData?
        ) : Effect()
        /**
         * The reducer keeps throwable.message as errorMessage, or an empty string when the message
         * is null, and sets isError.
         */
        data class InitialDataError(val throwable: Throwable) : Effect()
        object TransactionLoading : Effect()
        object TransactionSuccess : Effect()
        /**
         * The message is passed unchanged into News.TransactionError.
         */
        data class TransactionError(val message: String) : Effect()
        object TransactionCancelled : Effect()
        object ClosePopup : Effect()
        object MarkPopupAsDeliverySuccess : Effect()
        object MarkPopupAsDeliveryError : Effect()
        /**
         * The reducer pauses the video and marks the warning as shown. warningType decides whether
         * the warning surfaces through State or through News.
         */
        object ShowLastTryWarning : Effect()
        /**
         * MuteVideo and UnMuteVideo only flip isMuted on the current videoData. When no video was
         * loaded, videoData stays null.
         */
        object MuteVideo : Effect()
        object UnMuteVideo : Effect()
        object PauseVideo : Effect()
        object PlayVideo : Effect()
        object SelectFirstSubscription : Effect()
        object SelectSecondSubscription : Effect()
        object SelectThirdSubscription : Effect()
        object SelectAndGetTrialSubscription : Effect()
    }

    /**
     * Actions reach the actor from two sources: wishes, through TrialTariffWishToAction, and the
     * four GetInitialData variants, which only BootstrapperImpl emits.
     */
    sealed class Action {
        object GetInitialData : Action()
        object GetInitialDataWithVideo : Action()
        object GetInitialDataWithOnBoard : Action()
        object GetInitialDataAllTariffWithVideo : Action()
        object GetSubscription : Action()
        object SelectAndGetTrialSubscription : Action()
        object TryClosePopup : Action()
        object MarkPopupAsDelivery : Action()
        object MuteVideo : Action()
        object PauseVideo : Action()
        object PlayVideo : Action()
        object SelectFirstSubscription : Action()
        object SelectSecondSubscription : Action()
        object SelectThirdSubscription : Action()
    }

    /**
     * One-off events for the screen. Unlike State, a News value is delivered once per emitting
     * effect.
     */
    sealed class News {
        object TransactionSuccess : News()
        data class TransactionError(val message: String) : News()
        object ClosePopup : News()
        /**
         * gender comes from commonData. trialDays comes from the trial tariff, or 0 when there is
         * none.
         */
        data class ShowLastTryWarning(
            val gender: Gender,
            val trialDays: Int
        ) : News()
    }

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Every video branch uses videoData?.copy, so a null videoData stays null.
         * TransactionLoading pauses the video and clears isLastTryWarning. TransactionSuccess,
         * TransactionCancelled and TransactionError all set isPaused back to false, whether or not
         * the user had paused before the purchase started. Only TransactionSuccess sets
         * isTransactionSuccess, and only TransactionError raises isError.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.InitialDataLoading -> state.copy(
                isLoading = true
            )
            is Effect.InitialDataSuccess -> state.copy(
                isLoading = false,
                warningType = effect.warningType,
                firstTariffData = effect.tariffData,
                selectedTariffData = effect.tariffData,
                trialTariffData = effect.trialTariffData,
                reviewsData = effect.reviewsData
            )
            is Effect.InitialDataWithOnBoardSuccess -> state.copy(
                isLoading = false,
                warningType = effect.warningType,
                firstTariffData = effect.tariffData,
                selectedTariffData = effect.tariffData,
                trialTariffData = effect.trialTariffData,
                onBoardData = effect.onBoardData,
                offerEndDate = effect.offerEndDate
            )
            is Effect.InitialDataWithVideoSuccess -> state.copy(
                isLoading = false,
                warningType = effect.warningType,
                firstTariffData = effect.tariffData,
                selectedTariffData = effect.tariffData,
                trialTariffData = effect.trialTariffData,
                videoData = effect.videoData
            )
            is Effect.InitialDataAllTariffWithVideoSuccess -> state.copy(
                isLoading = false,
                warningType = effect.warningType,
                firstTariffData = effect.firstTariffData,
                secondTariffData = effect.secondTariffData,
                thirdTariffData = effect.thirdTariffData,
                selectedTariffData = effect.selectedTariffData,
                trialTariffData = effect.trialTariffData,
                onBoardData = effect.onBoardData,
                videoData = effect.videoData,
                reviewsData = effect.reviewsData
            )
            is Effect.InitialDataError -> state.copy(
                isLoading = false,
                isError = true,
                errorMessage = effect.throwable.message ?: ""
            )
            is Effect.TransactionLoading -> state.copy(
                isTransactionLoading = true,
                videoData = state.videoData?.copy(isPaused = true),
                isLastTryWarning = false
            )
            is Effect.TransactionSuccess -> state.copy(
                isTransactionLoading = false,
                isTransactionSuccess = true,
                videoData = state.videoData?.copy(isPaused = false)
            )
            is Effect.TransactionCancelled -> state.copy(
                isTransactionLoading = false,
                videoData = state.videoData?.copy(isPaused = false)
            )
            is Effect.TransactionError -> state.copy(
                isTransactionLoading = false,
                isError = true,
                videoData = state.videoData?.copy(isPaused = false)
            )
            is Effect.MarkPopupAsDeliverySuccess -> state.copy(
                isDelivered = true
            )
            is Effect.MarkPopupAsDeliveryError -> state
            is Effect.ShowLastTryWarning -> {
                // Native warnings are shown through News.ShowLastTryWarning instead of state.
                // isLastTryWarning therefore stays false here, and only other warning types raise
                // it. The video is paused and the warning counted as shown in both branches.
                if (state.warningType == WarningType.Native) {
                    state.copy(
                        videoData = state.videoData?.copy(isPaused = true),
                        isLastTryWarning = false,
                        isLastTryWarningShown = true
                    )
                } else {
                    state.copy(
                        videoData = state.videoData?.copy(isPaused = true),
                        isLastTryWarning = true,
                        isLastTryWarningShown = true
                    )
                }
            }
            is Effect.MuteVideo -> state.copy(
                videoData = state.videoData?.copy(isMuted = true)
            )
            is Effect.UnMuteVideo -> state.copy(
                videoData = state.videoData?.copy(isMuted = false)
            )
            is Effect.PauseVideo -> state.copy(
                videoData = state.videoData?.copy(isPaused = true)
            )
            is Effect.PlayVideo -> state.copy(
                videoData = state.videoData?.copy(isPaused = false)
            )
            is Effect.SelectFirstSubscription -> {
                // apply sets isSelected on the tariff objects the current State already holds and
                // returns those same objects. Because state.copy is shallow, the previous State
                // observes the new flags too. Here the first slot becomes selected, the other two
                // are cleared, and selectedTariffData points at the first.
                val newFirstTariff = state.firstTariffData.apply { isSelected = true }
                val newSecondTariff = state.secondTariffData.apply { isSelected = false }
                val newThirdTariff = state.thirdTariffData.apply { isSelected = false }
                state.copy(
                    selectedTariffData = newFirstTariff,
                    firstTariffData = newFirstTariff,
                    secondTariffData = newSecondTariff,
                    thirdTariffData = newThirdTariff
                )
            }

            is Effect.SelectSecondSubscription -> {
                // Same in-place pattern as the first-slot branch: the second slot is marked
                // selected, the first and third are cleared, and selectedTariffData points at the
                // second.
                val newSecondTariff = state.secondTariffData.apply { isSelected = true }
                val newFirstTariff = state.firstTariffData.apply { isSelected = false }
                val newThirdTariff = state.thirdTariffData.apply { isSelected = false }
                state.copy(
                    selectedTariffData = newSecondTariff,
                    firstTariffData = newFirstTariff,
                    secondTariffData = newSecondTariff,
                    thirdTariffData = newThirdTariff
                )
            }

            is Effect.SelectThirdSubscription -> {
                // Same in-place pattern again, with the third slot selected and the first two
                // cleared.
                val newThirdTariff = state.thirdTariffData.apply { isSelected = true }
                val newFirstTariff = state.firstTariffData.apply { isSelected = false }
                val newSecondTariff = state.secondTariffData.apply { isSelected = false }
                state.copy(
                    selectedTariffData = newThirdTariff,
                    firstTariffData = newFirstTariff,
                    secondTariffData = newSecondTariff,
                    thirdTariffData = newThirdTariff
                )
            }

            // Re-applies the current selection flags to the three slots without changing which
            // tariff is chosen. When selectedTariffData is null, the state is returned unchanged.
            Effect.SelectAndGetTrialSubscription -> {
                Log.e("ReducerImpl", "SelectAndGetTrialSubscription")
                state.selectedTariffData?.let { selectedTariffData ->
                    Log.e("ReducerImpl", "SelectAndGetTrialSubscription 1")
                    // A slot is flagged only when it is equal by == to the current selection. For
                    // example, with the second tariff selected the flags become false, true,
                    // false.
                    val newFirstTariff =
                        state.firstTariffData.apply { isSelected = selectedTariffData == state.firstTariffData }
                    val newSecondTariff =
                        state.secondTariffData.apply { isSelected = selectedTariffData == state.secondTariffData }
                    val newThirdTariff =
                        state.thirdTariffData.apply { isSelected = selectedTariffData == state.thirdTariffData }
                    state.copy(
                        selectedTariffData = selectedTariffData,
                        firstTariffData = newFirstTariff,
                        secondTariffData = newSecondTariff,
                        thirdTariffData = newThirdTariff
                    )
                } ?: state
            }
            is Effect.ClosePopup -> state
        }

    }

    /**
     * Emits News only for the effects listed below. Every other effect, including
     * TransactionCancelled and all video and selection effects, yields null and reaches the view
     * only through State.
     */
    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.TransactionError -> News.TransactionError(effect.message)
            is Effect.TransactionSuccess -> News.TransactionSuccess
            is Effect.ShowLastTryWarning -> {
                // Reads warningType from the state passed in alongside the effect, the same field
                // the reducer checks, so the reducer and the publisher take the same branch.
                if (state.warningType == WarningType.Native) {
                    News.ShowLastTryWarning(
                        gender = state.commonData.gender,
                        trialDays = state.trialTariffData?.trialDays ?: 0
                    )
                } else null
            }
            is Effect.ClosePopup -> News.ClosePopup
            else -> null
        }
    }

    /**
     * The when has no else branch, so adding a Wish subclass fails to compile until it is mapped
     * here.
     */
    class TrialTariffWishToAction : WishToAction<Wish, Action> {
        override fun invoke(wish: Wish): Action = when (wish) {
            is Wish.GetSubscription -> Action.GetSubscription
            is Wish.SelectAndGetTrialSubscription -> Action.SelectAndGetTrialSubscription
            is Wish.TryClosePopup -> Action.TryClosePopup
            is Wish.MarkPopupAsDelivery -> Action.MarkPopupAsDelivery
            is Wish.MuteVideo -> Action.MuteVideo
            is Wish.PauseVideo -> Action.PauseVideo
            is Wish.PlayVideo -> Action.PlayVideo
            is Wish.SelectFirstSubscription -> Action.SelectFirstSubscription
            is Wish.SelectSecondSubscription -> Action.SelectSecondSubscription
            is Wish.SelectThirdSubscription -> Action.SelectThirdSubscription
        }
    }

    /**
     * Emits exactly one action and completes. Design ids come in groups sharing a loader, such as
     * 1 and 10. For example, design 41 yields GetInitialDataAllTariffWithVideo, while design 5
     * falls to else and yields GetInitialData. A missing popup or design id also yields
     * GetInitialData.
     */
    class BootstrapperImpl(
        private val popupDataStore: PopupDataStore
    ) : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            // Logs the bootstrap time in epoch milliseconds at error level on every invocation.
            Log.e("Bootstrapper", Date().time.toString())
            // The popup design id decides which initial data is loaded
            return popupDataStore.getCurrentPopup()
                ?.designId
                ?.let { designId ->
                    when (designId) {
                        1, 10 -> Observable.just(Action.GetInitialDataWithOnBoard)
                        2, 20 -> Observable.just(Action.GetInitialData)
                        // Groups 3/30 and 4/40 both load the single-tariff video data.
                        3, 30 -> Observable.just(Action.GetInitialDataWithVideo)
                        4, 40 -> Observable.just(Action.GetInitialDataWithVideo)
                        // 50 is listed explicitly but resolves to the same action as the else
                        // branch.
                        50 -> Observable.just(Action.GetInitialData)
                        60 -> Observable.just(Action.GetInitialDataWithOnBoard)
                        // Only these four ids load all three tariffs with video.
                        31, 41, 51, 71 -> Observable.just(Action.GetInitialDataAllTariffWithVideo)
                        else -> Observable.just(Action.GetInitialData)
                    }
                } ?: Observable.just(Action.GetInitialData)
        }
    }

    companion object {
        /**
         * Each field calls getCurrentPopup() again rather than reading it once. Defaults apply per
         * field: designId 0, lossWarningType None, null logId, counter and title, and an empty
         * flyFaces list. popupType takes the user type only when the popup type is Subscription,
         * and falls back to ForOldUser otherwise. gay is true whenever the profile has gayData.
         */
        private fun initialState(
            popupDataStore: PopupDataStore,
            myProfileDataSource: MyProfileDataSource
        ) = State(
            isLoading = true,
            commonData = CommonData(
                logId = popupDataStore.getCurrentPopup()?.logId,
                designId = popupDataStore.getCurrentPopup()?.designId ?: 0,
                lossWarningType = popupDataStore.getCurrentPopup()?.lossWarningType
                    ?: PopupItem.LossWarningType.None,
                popupType = (popupDataStore.getCurrentPopup()?.popupType
                        as? PopupItem.PopupType.Subscription)?.userType
                        ?: PopupItem.PopupType.Subscription.UserType.ForOldUser,
                firstName = myProfileDataSource.myProfile.firstName,
                gender = myProfileDataSource.myProfile.gender,
                gay = myProfileDataSource.myProfile.gayData != null
            ),
            counterCount = popupDataStore.getCurrentPopup()?.extra?.counterData?.count,
            title = popupDataStore.getCurrentPopup()?.extra?.title,
            flyFaces = popupDataStore.getCurrentPopup()?.extra?.flyFaces ?: arrayListOf()
        )
    }
}
