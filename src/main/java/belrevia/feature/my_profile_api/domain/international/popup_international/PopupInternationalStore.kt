/*
 * Contract for an MVIKotlin store driving a stepwise popup: Skip, NextStep and PreviousStep
 * intents come in, state carries gender, message, current step and a nullable delivered flag, and
 * Finish is the sole label.
 */
package belrevia.feature.my_profile_api.domain.international.popup_international

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.domain.models.Gender

interface PopupInternationalStore : Store<PopupInternationalStore.Intent, PopupInternationalStore.State, PopupInternationalStore.Label> {

    sealed class Intent {
        data object Skip : Intent()
        data object NextStep : Intent()
        data object PreviousStep : Intent()
    }

    /**
     * A fresh state starts at SpeakLanguages, with markedAsDelivered null rather than false.
     */
    data class State(
        val gender: Gender,
        val popupMessage: String,
        val step: Step = Step.SpeakLanguages,
        val markedAsDelivered: Boolean? = null

    ) {

        sealed class Step {
            data object SpeakLanguages : Step()
            data object AgreedLanguages : Step()
            data object InternationalName : Step()
            data object Skip : Step()
        }
    }

    sealed class Label {
        data object Finish : Label()
    }

    sealed class Action {
        data object MarkPopupAsShowed : Action()
    }

    class PopupInternationalBootstrapper : Bootstrapper<Action> {
        override fun invoke() = Unit

        override fun dispose() = Unit

        /**
         * Called when the store starts; emits the single MarkPopupAsShowed action, while invoke
         * and dispose do nothing.
         */
        override fun init(actionConsumer: (Action) -> Unit) {
            actionConsumer(Action.MarkPopupAsShowed)
        }
    }

}
