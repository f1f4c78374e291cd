/*
 * Declares an MVIKotlin store contract with nested state, two save intents, a Refresh action and a
 * bootstrapper that turns profile-update news into Refresh actions. The bootstrapper's init starts
 * a collection on the io dispatcher, and its dispose cancels that collection.
 */
package belrevia.feature.my_profile_api.domain.profile_block_store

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

interface EditPropertyStore : Store<
    belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent,
    belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.State,
    belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Label> {

    data class State(
        val properties: List<Any>,
        val dictionaryProperties: List<Any>,
        val loadingProperties: List<PropertyId>
    )

    sealed class Intent {
        data class SaveItemsProperty(val propertyId: PropertyId, val ids: List<Int>): Intent()
        data class SaveDateProperty(val propertyId: PropertyId, val date: Long): Intent()
    }

    sealed class Label

    sealed class Action {
        data object Refresh: Action()
    }

    class EditPropertyBootstrapper(
        private val dispatchers: DispatchersProvider,
        private val globalNewsDataSource: GlobalNewsDataSource
    ) : Bootstrapper<Action> {

        /**
         * Holds the running collection so dispose can cancel it. It is null until init runs, so
         * calling dispose before init does nothing.
         */
        private var job: Job? = null

        // Emits Refresh on the main dispatcher whenever the profile data is updated
        override fun init(actionConsumer: (Action) -> Unit) {
            job = CoroutineScope(dispatchers.io).launch {
                globalNewsDataSource.newsFlow().filter { it is UpdatedMyProfileDataNews }.collect {
                    // Each matching news item switches to the main dispatcher before the consumer
                    // is called, so the consumer receives Refresh on main while filtering stays on
                    // io.
                    withContext(dispatchers.main) {
                        Action.Refresh.also(actionConsumer)
                    }
                }
            }
        }

        override fun dispose() {
            job?.cancel()
        }

        /**
         * Emits nothing here; every Refresh comes from the subscription started in init.
         */
        override fun invoke() {}

    }
}
