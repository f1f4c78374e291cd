/*
 * Defines the contract for a store where the user picks languages and saves them. Intents either
 * select an id or save. State holds the gender, the available languages, the selected ids and a
 * loading flag. Labels report success or an error message. The nested bootstrapper watches
 * app-wide news and emits a Refresh action each time an UpdatedMyProfileDataNews item arrives.
 */
package belrevia.feature.my_profile_api.domain.international.agreed_languages

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter

interface AgreedLanguagesStore : Store<AgreedLanguagesStore.Intent, AgreedLanguagesStore.State, AgreedLanguagesStore.Label> {

    sealed class Intent {
        data class SelectItem(val id: String) : Intent()
        data object Save : Intent()
    }

    data class State(
        val gender: Gender = Gender.Female,
        val languagesList: List<LanguageItem> = listOf(),
        val selectedIds: List<String> = listOf(),
        val isLoading: Boolean = false,
    ) {
        /**
         * LanguageItem is a plain class rather than a data class, so two items with equal fields
         * still compare unequal unless they are the same instance.
         */
        class LanguageItem(val id: String, val title: String, val isPersistent: Boolean)
    }

    sealed class Label {
        data class Error(val msg: String) : Label()
        data object Success : Label()
    }

    sealed class Action {
        data object Refresh : Action()
    }

    class SpeakLanguagesBootstrapper(
        private val dispatchersProvider: DispatchersProvider,
        private val globalNewsDataSource: GlobalNewsDataSource
    ) : Bootstrapper<Action> {
        /**
         * Holds the collecting coroutine started in init so that dispose can cancel it; it is null
         * until init runs.
         */
        private var job: Job? = null

        /**
         * All work starts in init; invoke does nothing and dispose cancels the collection.
         */
        override fun invoke() {}

        override fun dispose() {
            job?.cancel()
        }

        // Emits Refresh on the main dispatcher whenever the profile data has been updated.
        override fun init(actionConsumer: (Action) -> Unit) {
            // The new scope is not stored anywhere, so job is the only handle that stops this
            // collection.
            job = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource
                    .newsFlow()
                    .filter { it is UpdatedMyProfileDataNews }
                    .collect {
                        // Collection runs on the io dispatcher, but actionConsumer is always
                        // called on the main dispatcher.
                        withContext(dispatchersProvider.main) {
                            actionConsumer(Action.Refresh)
                        }
                    }
            }
        }
    }
}
