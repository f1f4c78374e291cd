/*
 * Builds an MVIKotlin store for choosing the spoken languages on the user's profile and saving
 * them. The initial state is derived once from the profile's speakLanguageProperty. Intents either
 * go through the executor, which turns them into Msg values for the reducer, or start a save whose
 * result flow comes back as loading messages and Success or Error labels. The reducer is the only
 * place state changes, and every dispatch and publish happens on the main dispatcher.
 */
package belrevia.feature.my_profile_api.domain.international.speak_languages

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.utils.ExperimentalMviKotlinApi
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
 * Holds the dependencies shared by stores; each create call builds a new, independent store.
 */
internal class SpeakLanguagesStoreFactory(
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope
) {

    /**
     * Every id is turned into a String so that intents compare against the state with plain
     * strings. For example, items A (short list, selected), B (not short list, selected) and C
     * (neither) give selectedIds [A, B], shortListIds [A], shortLanguagesList [A, B] and
     * languagesList [A, B, C].
     */
    @OptIn(ExperimentalMviKotlinApi::class)
    fun create(): SpeakLanguagesStore =
        object : SpeakLanguagesStore,
            Store<SpeakLanguagesStore.Intent, SpeakLanguagesStore.State, SpeakLanguagesStore.Label> by storeFactory.create(
                name = "SpeakLanguagesStore",
                autoInit = true,
                initialState = myProfileDataSource.myProfile.speakLanguageProperty.let { property ->
                    SpeakLanguagesStore.State(
                        selectedIds = property
                            .items.filter { it.isSelected }.map { it.id.toString() },
                        shortLanguagesList = property
                            .items.filter { it.inShortList }
                            .plus(property.items.filter { !it.inShortList && it.isSelected })
                            .map { it.id.toString() to it.title },
                        nativeIds = property
                            .nativeItems.map { it.id.toString() },
                        shortListIds = property
                            .items.filter { it.inShortList }.map { it.id.toString() },
                        languagesList = property
                            .items.map { it.id.toString() to it.title },
                        gender = myProfileDataSource.myProfile.gender,
                    )
                },
                bootstrapper = SpeakLanguagesStore.SpeakLanguagesBootstrapper(
                    dispatchersProvider, globalNewsDataSource
                ),
                executorFactory = coroutineExecutorFactory<
                    SpeakLanguagesStore.Intent,
                    SpeakLanguagesStore.Action,
                    SpeakLanguagesStore.State,
                    Msg,
                    SpeakLanguagesStore.Label>(
                    dispatchersProvider.main
                ) {
                    onIntent<SpeakLanguagesStore.Intent.SelectItem> {
                        // The new lists are computed on the main thread from the state read here.
                        // The result is sent through the main dispatcher, because MVIKotlin
                        // expects dispatch on the main thread.
                        launch {
                            // Native languages are never toggled
                            if (!state().nativeIds.contains(it.id)) {
                                // The list starts as the current short list and is replaced only
                                // when the toggled id is outside the base short list.
                                var shortLanguagesList: List<Pair<String, String>> =
                                    state().shortLanguagesList
                                // The branch depends on whether the id is already selected, so the
                                // same intent both selects and deselects.
                                val selectedIds = if (state().selectedIds.contains(it.id)) {
                                    if (state().shortListIds.contains(it.id).not()) {
                                        // Deselecting an item that was shown only because it was
                                        // selected removes its pair from the visible list. Base
                                        // short-list items stay visible even when unselected.
                                        shortLanguagesList = state().shortLanguagesList.mapNotNull { shortLanguage ->
                                            if (shortLanguage.first == it.id) null else shortLanguage
                                        }
                                    }
                                    state().selectedIds.minus(it.id)
                                } else {
                                    // Selecting an item outside the base short list appends its
                                    // (id, title) pair from languagesList. Selecting C from the
                                    // example above gives selectedIds [A, B, C] and
                                    // shortLanguagesList [A, B, C]. If the id is not found, only
                                    // selectedIds changes.
                                    if (state().shortListIds.contains(it.id).not()) {
                                        val newItem = state().languagesList.find { language ->
                                            language.first == it.id
                                        }
                                        newItem?.let { item ->
                                            shortLanguagesList = state().shortLanguagesList.plus(item)
                                        }
                                    }
                                    // No duplicate can be added here, because this branch runs
                                    // only when the id is absent.
                                    state().selectedIds.plus(it.id)
                                }
                                // Both lists travel in one message, so the reducer applies them
                                // together and the selection and visible list never disagree.
                                withContext(dispatchersProvider.main) {
                                    dispatch(
                                        Msg.UpdateSelectedItems(
                                            selectedIds,
                                            shortLanguagesList
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Only flips the showAll flag; the lists are not touched.
                    onIntent<SpeakLanguagesStore.Intent.ShowMoreItems> {
                        dispatch(Msg.ShowMoreItems)
                    }
                    onIntent<SpeakLanguagesStore.Intent.HideMoreItems> {
                        dispatch(Msg.HideMoreItems)
                    }
                    // Saves the selection held at the moment of the intent, so later toggles are
                    // not part of that request.
                    onIntent<SpeakLanguagesStore.Intent.Save> {
                        save(
                            state().selectedIds
                        )
                    }

                    // The bootstrapper's Refresh action is accepted but changes nothing.
                    onAction<SpeakLanguagesStore.Action.Refresh> {}
                },

                reducer = { msg ->
                    when (msg) {
                        is Msg.UpdateSelectedItems -> copy(
                            selectedIds = msg.items,
                            shortLanguagesList = msg.shortLanguagesList
                        )

                        // isLoading is driven only by the save flow's results.
                        Msg.LoadingEnd -> copy(isLoading = false)
                        Msg.LoadingStart -> copy(isLoading = true)

                        Msg.HideMoreItems -> copy(showAll = false)
                        Msg.ShowMoreItems -> copy(showAll = true)
                    }
                },
            ) {}

    /**
     * Defined as an extension on the executor scope so the save can dispatch messages and publish
     * labels.
     */
    private fun CoroutineExecutorScope<SpeakLanguagesStore.State, Msg, SpeakLanguagesStore.Action, SpeakLanguagesStore.Label>.save(
        items: List<String>
    ) {
        // Runs in applicationCoroutineScope on the io dispatcher rather than in the executor's own
        // scope, so its lifetime follows that scope and not this store's executor.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            myProfileDataSource.saveMyProfileProperties(
                propertyId = PropertyId.Language,
                values = items
            ).collect { result ->
                withContext(dispatchersProvider.main) {
                    // Each emitted result switches to the main dispatcher before touching the
                    // store.
                    when (result) {
                        ApiResult.Loading -> {
                            dispatch(Msg.LoadingStart)
                        }

                        is ApiResult.NetworkError -> {
                            // Every final result clears isLoading before the label is published,
                            // so observers see loading end first.
                            dispatch(Msg.LoadingEnd)
                            // A network error publishes an Error label that does not use any
                            // message from the result.
                            publish(SpeakLanguagesStore.Label.Error(""))
                        }

                        is ApiResult.ServiceError -> {
                            dispatch(Msg.LoadingEnd)
                            // A service error forwards the message carried by the result.
                            publish(SpeakLanguagesStore.Label.Error(result.message))
                        }

                        is ApiResult.Success -> {
                            dispatch(Msg.LoadingEnd)
                            // Success publishes a label only; the state keeps the saved selection
                            // as it is.
                            publish(SpeakLanguagesStore.Label.Success)
                        }
                    }
                }
            }
        }
    }
}
