/*
 * Builds an MVIKotlin store for showing and editing the user's profile properties. Its state
 * starts from the data source's profile properties and property dictionary. The bootstrapper,
 * built from the news data source, emits actions. A Refresh action re-reads both lists on the io
 * dispatcher and dispatches them on main. Save intents collect a save flow: Loading adds the
 * property id to loadingProperties, and an error or success removes it. Edit intents either open a
 * routing screen or set editMode.
 */
package belrevia.feature.my_profile_api.domain.edit_property_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.toDateString
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Action
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.EditPropertyBootstrapper
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent.EditProperty
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent.EndOfEdit
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent.SaveDateProperty
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent.SaveItemsProperty
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Label
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.State
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the store's dependencies; each create call builds a separate store over the same data
 * source and routing.
 */
class EditPropertyStoreFactory(
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalRouting: GlobalRouting,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * autoInit = true makes the store initialise itself on creation, so the bootstrapper starts
     * without an explicit init call.
     */
    fun create(): EditPropertyStore =
        object :
            EditPropertyStore,
            Store<Intent, State, Label> by storeFactory.create(
                name = "EditPropertyStore",
                autoInit = true,
                initialState = State(myProfileDataSource.myProfile.properties, myProfileDataSource.properties),
                bootstrapper =
                    EditPropertyBootstrapper(dispatchersProvider, globalNewsDataSource),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    // The selected ids are passed through unchanged as the saved values.
                    onIntent<SaveItemsProperty> { saveMyProfileProperties(it.propertyId, it.ids) }
                    onIntent<SaveDateProperty> {
                        // A date is saved as a one-element list holding its toDateString form.
                        saveMyProfileProperties(it.propertyId, listOf(it.date.toDateString()))
                    }
                    onIntent<EditProperty> {
                        // Three ids open dedicated screens and AboutYourselfInternational does
                        // nothing; every other id switches the store into in-place edit mode.
                        when (it.propertyId) {
                            PropertyId.Language -> globalRouting.openSpeakLanguages()
                            PropertyId.AgreeLanguagesInternational -> globalRouting.openAgreedLanguages()
                            PropertyId.NameInternational -> globalRouting.openNameInternational()
                            PropertyId.AboutYourselfInternational -> {
                            }
                            else -> dispatch(Msg.EnableEditMode)
                        }
                    }
                    // Leaves edit mode; the reducer only flips the flag and keeps properties as
                    // they are.
                    onIntent<EndOfEdit> { dispatch(Msg.DisableEditMode) }
                    onAction<Action.Refresh> {
                        // Both lists are read on io, and dispatch is then called back on main,
                        // because MVIKotlin expects messages to be dispatched on the main thread.
                        launch(dispatchersProvider.io) {
                            val properties = myProfileDataSource.myProfile.properties
                            val dictionaryProperties = myProfileDataSource.properties
                            withContext(dispatchersProvider.main) {
                                dispatch(Msg.UpdateProperties(properties, dictionaryProperties))
                            }
                        }
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.StartOfLoading -> copy(
                            loadingProperties = ArrayList(loadingProperties).apply {
                                // Adds to a fresh copy so the previous State's list is never
                                // mutated. Duplicates are allowed: two Loading emissions for id A
                                // give [A, A].
                                add(
                                    msg.propertyId,
                                )
                            },
                        )
                        is Msg.EndOfLoading -> copy(
                            loadingProperties = ArrayList(loadingProperties).apply {
                                // remove drops only the first match, so [A, A] becomes [A].
                                remove(msg.propertyId)
                            },
                        )
                        is Msg.UpdateProperties -> copy(
                            properties = msg.properties,
                            dictionaryProperties = msg.dictionaryProperties,
                        )
                        Msg.DisableEditMode -> copy(editMode = false)
                        Msg.EnableEditMode -> copy(editMode = true)
                        // Error yields an equal copy, leaving the state unchanged.
                        Msg.Error -> copy()
                    }
                },
            ) {}

    /**
     * Defined on the executor scope so it can use that scope's launch and dispatch.
     */
    private fun CoroutineExecutorScope<State, Msg, Action, Label>.saveMyProfileProperties(
        propertyId: PropertyId,
        ids: List<String>,
    ) {
        launch(dispatchersProvider.io) {
            // The first parameter keeps its default value
            myProfileDataSource.saveMyProfileProperties(propertyId = propertyId, values = ids).collect {
                // Each result is handled on main so that dispatch runs on the store's thread.
                withContext(dispatchersProvider.main) {
                    when (it) {
                        // Marks this property as saving until an error or success result arrives.
                        ApiResult.Loading -> {
                            dispatch(Msg.StartOfLoading(propertyId))
                        }
                        is ApiResult.NetworkError,
                        is ApiResult.ServiceError -> {
                            // Network and service errors only clear the loading mark; no message
                            // is dispatched for the failure itself.
                            dispatch(Msg.EndOfLoading(propertyId))
                        }
                        is ApiResult.Success -> {
                            // On success the saved values are not written into State here, so
                            // properties change only on a later Refresh.
                            dispatch(Msg.EndOfLoading(propertyId))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
