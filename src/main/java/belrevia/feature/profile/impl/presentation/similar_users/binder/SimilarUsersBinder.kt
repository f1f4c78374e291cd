/*
 * Connects the similar-users store to the UI while the lifecycle is started. UI events pass
 * through a one-slot channel and eventToIntent to become store intents. Each store state is mapped
 * into SimilarUserUIData and published on uiState. The binding is set up in init, so the lifecycle
 * passed at construction is the one it follows.
 */
package belrevia.feature.profile.impl.presentation.similar_users.binder

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.profile.R
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStore
import belrevia.feature.profile.impl.presentation.similar_users.SimilarUserItemData
import belrevia.feature.profile.impl.presentation.similar_users.SimilarUserUIData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow

internal class SimilarUsersBinder(
    private val store: SimilarUsersStore,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {

    /**
     * Holds one event until the binding collects it, so the Init that the block sends as it enters
     * composition, before the binding has started collecting, still reaches the store.
     */
    private val eventFlow = Channel<Event>(capacity = 1)

    /**
     * Starts with a default SimilarUserUIData so collectors have a value before the store emits
     * its first state.
     */
    val uiState = MutableStateFlow(SimilarUserUIData())

    init {
        // With START_STOP, both bindings collect only between onStart and onStop on the main
        // dispatcher, and at most one event dispatched while stopped waits in the channel.
        bind(
            lifecycle.asEssentyLifecycle(),
            BinderLifecycleMode.START_STOP,
            dispatchersProvider.main
        ) {
            // Event -> Intent
            eventFlow.receiveAsFlow().mapNotNull(eventToIntent) bindTo store

            //State -> UiState
            store.states bindTo { state ->
                uiState.emit(
                    SimilarUserUIData(
                        similarUsers = state.similarUsers?.map { item ->
                            SimilarUserItemData(
                                username = item.username,
                                placeholderSilhouetteResId = when (item.gender) {
                                    // This when has no else branch, so any new Gender value needs
                                    // its own drawable here.
                                    Gender.Male -> R.drawable.c
                                    Gender.Female -> R.drawable.d
                                },
                                gender = item.gender,
                                title = "${item.name}, ${item.age}",
                                photoUrls = if (item.isHighlighted) {
                                    // Highlighted users get every photo, and others get a
                                    // one-element list holding the thumbnail, while photoCounter
                                    // still reports numberOfPhotos.
                                    item.photoUrls
                                } else {
                                    listOf(item.thumbPhotoUrl)
                                },
                                photoCounter = item.numberOfPhotos,
                                isVerified = item.isVerified,
                                isFavorite = item.isFavorite,
                                isOnline = item.isOnline,
                            )
                        }
                    )
                )
            }
        }
    }

    fun dispatch(event: Event) {
        // With capacity 1, trySend fails while an earlier event is still uncollected, and its
        // result is ignored, so the newer event is dropped.
        eventFlow.trySend(event)
    }

}
