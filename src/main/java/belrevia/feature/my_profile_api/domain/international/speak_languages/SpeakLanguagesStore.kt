/*
 * Declares an MVIKotlin store contract for picking spoken languages. State holds a gender, a short
 * and a full list of string pairs, native and selected ids, and flags for expanding the list and
 * for loading. Intents select an item, expand or collapse the list, or save; labels report success
 * or an error message. The bootstrapper turns each profile-update news event into a Refresh
 * action.
 */
package belrevia.feature.my_profile_api.domain.international.speak_languages

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

interface SpeakLanguagesStore :
    Store<SpeakLanguagesStore.Intent, SpeakLanguagesStore.State, SpeakLanguagesStore.Label> {

    data class State(
        val gender: Gender = Gender.Female,
        val shortLanguagesList: List<Pair<String, String>> = emptyList(),
        val nativeIds: List<String> = emptyList(),
        val shortListIds: List<String> = emptyList(),
        val languagesList: List<Pair<String, String>> = emptyList(),
        val selectedIds: List<String> = emptyList(),
        val showAll: Boolean = false,
        val isLoading: Boolean = false
    )

    sealed class Intent {
        data class SelectItem(val id: String) : Intent()
        data object HideMoreItems : Intent()
        data object ShowMoreItems : Intent()
        data object Save : Intent()
    }

    /**
     * Refresh is the only action here, and the bootstrapper is what sends it.
     */
    sealed class Action {
        data object Refresh : Action()
    }

    sealed class Label {
        data object Success : Label()
        data class Error(val msg: String) : Label()
    }

    class SpeakLanguagesBootstrapper(
        private val dispatchersProvider: DispatchersProvider,
        private val globalNewsDataSource: GlobalNewsDataSource
    ) : Bootstrapper<Action> {
        /**
         * Holds the collecting coroutine so dispose can cancel it; it stays null until init runs.
         */
        private var job: Job? = null

        override fun init(actionConsumer: (Action) -> Unit) {
            // Refresh whenever the user's profile data has been updated elsewhere
            job = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource.newsFlow().filter { it is UpdatedMyProfileDataNews }.collect {
                    // News is collected on the io dispatcher, but each Refresh is handed over on
                    // main.
                    withContext(dispatchersProvider.main) { actionConsumer(Action.Refresh) }
                }
            }
        }

        /**
         * Does nothing; all work starts in init.
         */
        override fun invoke() {}

        override fun dispose() {
            // Before init, job is null, so this call does nothing.
            job?.cancel()
        }
    }
}
