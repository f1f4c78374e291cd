/*
 * Builds an MVIKotlin store for editing profile properties. At creation the bootstrapper sends a
 * refresh action, which reads the profile's properties and the property groups from the data
 * source and hands both to the reducer in one message. Both save intents go through a shared
 * helper that collects the data source's save flow on the IO dispatcher and turns each result into
 * a start-of-loading or end-of-loading message for that property on the main dispatcher.
 */
package belrevia.feature.my_profile_api.domain.profile_block_store

import android.util.Log
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.toDateString
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Action
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Label
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.State
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EditPropertyStoreFactory(
    private val dataSource: MyProfileDataSource,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Each call creates a separate store with its own state and its own initial refresh.
     */
    fun create(storeFactory: StoreFactory): EditPropertyStore =
        object : EditPropertyStore, Store<Intent, State, Label> by storeFactory.create(
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Action.Refresh),
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label> {
                // Item selections are saved as the list of their ids.
                onIntent<Intent.SaveItemsProperty> {
                    saveProperties(this, it.propertyId, it.ids)
                }

                onIntent<Intent.SaveDateProperty> {
                    Log.e("EditPropertyStore", "onIntent<Intent.SaveDateProperty> ${it.date}")
                    // A date is saved through the same path as items, as a one-element list
                    // holding its string form.
                    saveProperties(this, it.propertyId, listOf(it.date.toDateString()))
                }

                // Loads the profile's properties off the main thread, then publishes them on it
                onAction<Action.Refresh> {
                    launch(dispatchersProvider.io) {
                        val profile = dataSource.myProfile.properties
                        val propertyGroup = dataSource.properties
                        withContext(dispatchersProvider.main) {
                            dispatch(Msg.UpdateProperties(profile, propertyGroup))
                        }
                    }
                }
            },
            reducer = ReducerImpl,
        ) {}

    /**
     * Takes the executor scope as a parameter because it is called from outside the executor
     * builder, and it needs that scope to launch and dispatch.
     */
    private fun saveProperties(
        scope: CoroutineExecutorScope<State, Msg, Action, Label>,
        propertyId: PropertyId,
        ids: List<String>,
    ) {
        scope.launch(dispatchersProvider.io) {
            val flow = dataSource.saveMyProfileProperties(propertyId = propertyId, values = ids)
            flow.collect {
                // Messages go to the store on the main dispatcher, the same one the refresh action
                // uses to publish its data.
                withContext(dispatchersProvider.main) {
                    when (it) {
                        // Network errors, service errors and success all end loading for the
                        // property, so no outcome leaves it marked as loading.
                        ApiResult.Loading -> scope.dispatch(Msg.StartOfLoading(propertyId))
                        is ApiResult.NetworkError,
                        is ApiResult.ServiceError,
                        -> scope.dispatch(Msg.EndOfLoading(propertyId))
                        is ApiResult.Success -> scope.dispatch(Msg.EndOfLoading(propertyId))
                    }
                }
            }
        }
    }
}
