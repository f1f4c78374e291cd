/*
 * Connects an InAppReviewStore to the screen. Events passed to dispatch go through eventToIntent,
 * and any null result is dropped before the rest reach the store. Store states are turned into
 * UiData and emitted on state, and store labels are re-emitted on labels. Intents and states are
 * bound while the lifecycle is started. Labels are bound only while it is resumed.
 */
package belrevia.feature.inapp_review.impl.presentation

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

class InAppReviewBinder(
    private val store: InAppReviewStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider,
) {
    /**
     * With no collector, such as before start or after stop, an event is dropped. The single extra
     * slot holds one event while the collector is busy.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val state: MutableStateFlow<UiData> = MutableStateFlow(UiData())
    val labels: MutableSharedFlow<InAppReviewStore.Label> = MutableSharedFlow(extraBufferCapacity = 1)

    init {
        val essentyLifecycle = lifecycle.asEssentyLifecycle()

        // START_STOP runs this block from onStart to onStop, so state stops updating once the
        // lifecycle is stopped.
        bind(essentyLifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            events.mapNotNull(eventToIntent) bindTo store

            store.states bindTo { storeState ->
                val type = when (storeState.step) {
                    is InAppReviewStore.State.Step.Rating -> {
                        UiData.Type.Rating(
                            titleResId = when (storeState.gender) {
                                Gender.Female -> R.string.in_app_review_rating_title_female
                                Gender.Male -> R.string.in_app_review_rating_title_male
                            },
                            messageResId = when (storeState.gender) {
                                Gender.Female -> R.string.in_app_review_rating_message_female
                                Gender.Male -> R.string.in_app_review_rating_message_male
                            },
                            rating = (storeState.step as InAppReviewStore.State.Step.Rating).rating,
                            confirmButtonEnabled = (storeState.step as InAppReviewStore.State.Step.Rating).rating > 0,
                            skipButtonVisible = storeState.isAllowSkip,
                        )
                    }
                    is InAppReviewStore.State.Step.Review -> {
                        // For example, a 14-character message disables sending, and so does a
                        // 20-character one while loading is true.
                        UiData.Type.Review(
                            message = (storeState.step as InAppReviewStore.State.Step.Review).message,
                            // Sending requires a message of at least 15 characters and no request in progress
                            sendButtonEnabled = (storeState.step as InAppReviewStore.State.Step.Review).message.length >= 15 &&
                                !(storeState.step as InAppReviewStore.State.Step.Review).loading,
                            isLoading = (storeState.step as InAppReviewStore.State.Step.Review).loading
                        )
                    }
                    InAppReviewStore.State.Step.Silent -> {
                        // The Silent step shows nothing, the same as the initial UiData().
                        UiData.Type.Hidden
                    }
                }

                // UiData is not a data class, so each new instance counts as a change and is never
                // conflated with the previous one.
                state.emit(
                    UiData(type = type)
                )
            }
        }

        // Labels are forwarded only between resume and pause, so UI reactions run only while the
        // screen is resumed.
        bind(essentyLifecycle, BinderLifecycleMode.RESUME_PAUSE, dispatchersProvider.main) {
            store.labels bindTo { label ->
                labels.emit(label)
            }
        }
    }

    /**
     * tryEmit never suspends. It returns false and drops the event when the single buffer slot is
     * already full.
     */
    fun dispatch(event: Event) {
        events.tryEmit(event)
    }
}
