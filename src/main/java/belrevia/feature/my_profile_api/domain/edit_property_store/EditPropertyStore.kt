/*
 * Defines an MVIKotlin store contract for editing profile properties. It has intents to open a
 * property, save list or date values and end editing, a state of property lists with an edit flag,
 * and a single Refresh action. The bootstrapper collects global news on the IO dispatcher.
 * Whenever profile data update news arrives, it hands Refresh to the store.
 */
package belrevia.feature.my_profile_api.domain.edit_property_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface EditPropertyStore : Store<EditPropertyStore.Intent, EditPropertyStore.State, EditPropertyStore.Label> {
    sealed class Intent {
        data class EditProperty(val propertyId: PropertyId) : Intent()
        data class SaveItemsProperty(val propertyId: PropertyId, val ids: List<String>) : Intent()
        data class SaveDateProperty(val propertyId: PropertyId, val date: Long) : Intent()
        data object EndOfEdit : Intent()
    }

    data class State(
        val properties: List<Any> = emptyList(),
        val dictionaryProperties: List<Any> = emptyList(),
        val loadingProperties: List<Any> = emptyList(),
        val editMode: Boolean = false
    )

    sealed class Action {
        data object Refresh : Action()
    }

    abstract class Label {
    }

    class EditPropertyBootstrapper(
        private val dispatchersProvider: DispatchersProvider,
        private val globalNewsDataSource: GlobalNewsDataSource
    ) : Bootstrapper<Action> {
        /**
         * Holds the collecting coroutine so that dispose can cancel it; it is null before init and
         * after dispose.
         */
        private var job: Job? = null

        override fun invoke() {
            //do nothing
        }

        // Emits Refresh on the main dispatcher whenever the profile data update news arrives
        override fun init(actionConsumer: (Action) -> Unit) {
            // A new scope is created here, so only the stored job ties the collection's lifetime
            // to dispose.
            job = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource.newsFlow()
                    .filter { news ->
                        news is UpdatedMyProfileDataNews
                    }
                    .collect {
                        // Because collect waits for withContext to return, news items are passed
                        // on one at a time.
                        withContext(dispatchersProvider.main) {
                            actionConsumer(Action.Refresh)
                        }
                    }
            }
        }

        override fun dispose() {
            job?.cancel()
            // Clearing the reference lets a later init start a new job and makes a repeated
            // dispose do nothing.
            job = null
        }
    }
}
