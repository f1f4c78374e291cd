/*
 * MVIKotlin store contract for editing an international name. Intents carry name edits and refresh
 * or save requests. State holds the name with its country, validity and loading flags, and Labels
 * are one-off success or error events. The bootstrapper emits a single Init action.
 */
package belrevia.feature.my_profile_api.domain.international.name_international

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.feature.my_profile_api.domain.international.name_international.models.NameInternationalData

interface NameInternationalStore :
    Store<NameInternationalStore.Intent, NameInternationalStore.State, NameInternationalStore.Label> {

    sealed class Intent {
        data class OnChangeName(val name: String): Intent()
        object Refresh : Intent()
        object Save : Intent()
    }

    /**
     * The name has no default, so every State must be built with one. Country defaults to Eng and
     * initStatus starts as Loading.
     */
    data class State(
        val country: NameInternationalData.NameInternationalCountry =
            NameInternationalData.NameInternationalCountry.Eng,
        val name: String,
        val nameIsCorrect: Boolean = false,
        val initStatus: InitStatus = InitStatus.Loading,
        val isLoading: Boolean = false
    ) {
        sealed class InitStatus {
            object Loading : InitStatus()
            object Success : InitStatus()
            data class Error(val message: String?) : InitStatus()
        }
    }

    sealed class Label {
        object Success : Label()
        data class Error(val msg: String) : Label()
    }

    sealed class Action {
        object Init: Action()
    }

    class BootstrapperImpl: Bootstrapper<Action> {
        /**
         * Sends Init to the consumer straight away during init. Dispose and invoke do nothing.
         */
        override fun init(actionConsumer: (Action) -> Unit) {
            actionConsumer(Action.Init)
        }

        override fun dispose() {}
        override fun invoke() {}
    }
}
