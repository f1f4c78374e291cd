/*
 * Builds a store for choosing agreed languages, seeded once from the profile's language property
 * and gender at creation. Select intents toggle ids in the selection, except for items marked
 * persistent. A save intent sends the current selection through the profile data source. Each
 * result of that save sets the loading flag and publishes a success or error label. Dispatching
 * and publishing run on the main dispatcher, and the save itself on the io dispatcher.
 */
package belrevia.feature.my_profile_api.domain.international.agreed_languages

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isPopup is passed unchanged to every save request.
 */
internal class AgreedLanguagesStoreFactory(
    private val storeFactory: StoreFactory,
    private val isPopup: Boolean,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope
) {
    /**
     * Each call builds a new store whose initial state comes from the profile at that moment, so
     * later profile changes do not reach an existing store.
     */
    fun create(): AgreedLanguagesStore =
        object : AgreedLanguagesStore,
            Store<AgreedLanguagesStore.Intent, AgreedLanguagesStore.State, AgreedLanguagesStore.Label> by
            storeFactory.create(
                name = "AgreedLanguagesStore",
                autoInit = true,
                initialState = myProfileDataSource.myProfile.agreeSpeakLanguageProperty.let { property ->
                    AgreedLanguagesStore.State(
                        gender = myProfileDataSource.myProfile.gender,
                        selectedIds = property.items
                            .filter { it.isSelected }.map { it.id },
                        languagesList = property.items.map {
                            // Items keep only id, title and persistence; whether an item is chosen
                            // lives in selectedIds, derived from the property's isSelected flags.
                            AgreedLanguagesStore.State.LanguageItem(
                                id = it.id,
                                title = it.title,
                                isPersistent = it.isPersistent
                            )
                        }
                    )
                },
                bootstrapper = AgreedLanguagesStore.SpeakLanguagesBootstrapper(
                    dispatchersProvider,
                    globalNewsDataSource
                ),
                executorFactory = coroutineExecutorFactory (dispatchersProvider.main) {
                    // An id that matches no list item gives null, which is not true, so it is
                    // still toggled; only items with isPersistent true are skipped.
                    onIntent<AgreedLanguagesStore.Intent.SelectItem> {intent ->
                        if (state().languagesList.firstOrNull { it.id == intent.id }?.isPersistent != true) {
                            launch(dispatchersProvider.main) {
                                // Toggles the id. For example, if selectedIds is [1, 3], id 3 gives
                                // [1] and id 2 gives [1, 3, 2].
                                val selectedItems =
                                    if (state().selectedIds.contains(intent.id)) {
                                        state().selectedIds.minus(intent.id)
                                    } else {
                                        state().selectedIds.plus(intent.id)
                                    }

                                withContext(dispatchersProvider.main) {
                                    dispatch(Msg.UpdateSelectedItems(selectedItems))
                                }
                            }
                        }
                    }
                    // The selection is read when the intent arrives, so later toggles do not
                    // change a save already started.
                    onIntent<AgreedLanguagesStore.Intent.Save> {
                        save(
                            agreedLanguageFilters = state().selectedIds
                        )
                    }
                    // Refresh actions are accepted but change neither state nor labels.
                    onAction<AgreedLanguagesStore.Action.Refresh> { }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.UpdateSelectedItems -> copy(
                            selectedIds = msg.items
                        )
                        // Every finished result ends the loading state, whether it succeeded or
                        // failed.
                        Msg.LoadingEnd -> copy(
                            isLoading = false
                        )
                        Msg.LoadingStart -> copy(
                            isLoading = true
                        )
                    }
                }
            ) {}

    /**
     * Collects the save flow and maps each emitted result to a state message and, for final
     * results, a label.
     */
    private fun CoroutineExecutorScope<AgreedLanguagesStore.State, Msg, AgreedLanguagesStore.Action, AgreedLanguagesStore.Label>.save(
        agreedLanguageFilters: List<String>,
    ) {
        // Runs in the application scope rather than in the executor's own scope, so the request's
        // lifetime follows that scope.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            myProfileDataSource.saveMyProfileProperties(
                isPopup,
                PropertyId.AgreeLanguagesInternational,
                agreedLanguageFilters
            ).collect { result ->
                withContext(dispatchersProvider.main) {
                    // Dispatch and publish are moved back to the main dispatcher, which the
                    // executor was built on.
                    when (result) {
                        // Loading only raises the flag; no label is published for it.
                        ApiResult.Loading -> dispatch(Msg.LoadingStart)
                        is ApiResult.NetworkError -> {
                            dispatch(Msg.LoadingEnd)
                            // A network error publishes an error label without any message taken
                            // from the result.
                            publish(AgreedLanguagesStore.Label.Error(""))
                        }
                        is ApiResult.Success ->  {
                            dispatch(Msg.LoadingEnd)
                            publish(AgreedLanguagesStore.Label.Success)
                        }
                        is ApiResult.ServiceError -> {
                            dispatch(Msg.LoadingEnd)
                            // A service error passes the result's own message on to the label.
                            publish(AgreedLanguagesStore.Label.Error(result.message))
                        }
                    }
                }
            }
        }
    }
}
