/*
 * Builds an MVIKotlin store for a multi-step international-name popup and reports that popup as
 * delivered to the server. The store starts from the profile's gender and the given message.
 * Intents move the step forward or back, or jump to Skip, and the last forward step publishes
 * Finish instead of changing state. Delivery reports run on the application scope and feed their
 * outcome back as Msg values into the markedAsDelivered flag, so after a failed report the next
 * forward or skip intent sends the report again.
 */
package belrevia.feature.my_profile_api.domain.international.popup_international

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupInternationalStoreFactory(
    private val popupId: Long?,
    private val message: String,
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val popupsApiService: PopupsApiService,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope
) {

    /**
     * With autoInit set, the store initializes as soon as it is created, so actions from the
     * bootstrapper reach onAction without an explicit init call.
     */
    fun create(): PopupInternationalStore =
        object : PopupInternationalStore,
            Store<PopupInternationalStore.Intent, PopupInternationalStore.State, PopupInternationalStore.Label> by storeFactory.create(
                name = "PopupInternationalStore",
                autoInit = true,
                initialState = PopupInternationalStore.State(
                    gender = myProfileDataSource.myProfile.gender,
                    popupMessage = message
                ),
                bootstrapper = PopupInternationalStore.PopupInternationalBootstrapper(),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    // Going back from SpeakLanguages or from Skip does nothing, so the first step
                    // and the skip screen have no earlier step.
                    onIntent<PopupInternationalStore.Intent.PreviousStep> {
                        when (state().step) {
                            PopupInternationalStore.State.Step.SpeakLanguages -> Unit
                            PopupInternationalStore.State.Step.AgreedLanguages -> dispatch(
                                Msg.ChangeStep(PopupInternationalStore.State.Step.SpeakLanguages)
                            )

                            PopupInternationalStore.State.Step.InternationalName -> dispatch(
                                Msg.ChangeStep(PopupInternationalStore.State.Step.AgreedLanguages)
                            )

                            PopupInternationalStore.State.Step.Skip -> Unit
                        }
                    }
                    onIntent<PopupInternationalStore.Intent.NextStep> {
                        // The report is re-sent only when the flag equals false, which the reducer
                        // sets after a failed request. A successful report sets it to true and
                        // stops further requests.
                        if (state().markedAsDelivered == false) {
                            markPopupAsShowed()
                        }
                        when (state().step) {
                            PopupInternationalStore.State.Step.SpeakLanguages -> dispatch(
                                Msg.ChangeStep(PopupInternationalStore.State.Step.AgreedLanguages)
                            )

                            PopupInternationalStore.State.Step.AgreedLanguages -> dispatch(
                                Msg.ChangeStep(PopupInternationalStore.State.Step.InternationalName)
                            )

                            // InternationalName and Skip both end the popup by publishing Finish,
                            // leaving the step unchanged.
                            PopupInternationalStore.State.Step.InternationalName -> publish(
                                PopupInternationalStore.Label.Finish
                            )

                            PopupInternationalStore.State.Step.Skip -> publish(
                                PopupInternationalStore.Label.Finish
                            )
                        }
                    }

                    // Skip only moves to the Skip step, so the popup closes on the following
                    // NextStep.
                    onIntent<PopupInternationalStore.Intent.Skip> {
                        if (state().markedAsDelivered == false) {
                            markPopupAsShowed()
                        }
                        dispatch(
                            Msg.ChangeStep(PopupInternationalStore.State.Step.Skip)
                        )
                    }
                    onAction<PopupInternationalStore.Action.MarkPopupAsShowed> {
                        // With no popup id there is nothing to send, so the state is marked
                        // delivered at once.
                        if (popupId != null) markPopupAsShowed() else dispatch(Msg.PopupDelivered)
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.ChangeStep -> copy(step = msg.step)
                        Msg.PopupDelivered -> copy(markedAsDelivered = true)
                        Msg.PopupNotDelivered -> copy(markedAsDelivered = false)
                    }
                }
            ) {}

    // Reports the popup as delivered on the application scope, then records the outcome on the main dispatcher
    private fun CoroutineExecutorScope<PopupInternationalStore.State, Msg, PopupInternationalStore.Action, PopupInternationalStore.Label>.markPopupAsShowed() {
        if (popupId != null) {
            // The request is launched on the application scope on the IO dispatcher, so it does
            // not run inside the store's executor coroutines.
            applicationCoroutineScope.launch(dispatchersProvider.io) {
                val result = popupsApiService.taskPopupDelivered(logId = popupId).toApiResult {}
                // The outcome is dispatched on the main dispatcher, the same one the executor
                // uses. For example, a failed call dispatches PopupNotDelivered, the flag becomes
                // false, and the next NextStep or Skip calls this method again.
                withContext(dispatchersProvider.main) {
                    if (result is ApiResult.Success) dispatch(Msg.PopupDelivered)
                    else dispatch(Msg.PopupNotDelivered)
                }
            }
        }
    }

    /**
     * Msg is private: only this factory's executor produces these values and only its reducer
     * consumes them, each mapping to one field change on State.
     */
    private sealed class Msg {
        data class ChangeStep(val step: PopupInternationalStore.State.Step) : Msg()
        data object PopupDelivered : Msg()
        data object PopupNotDelivered : Msg()
    }
}
