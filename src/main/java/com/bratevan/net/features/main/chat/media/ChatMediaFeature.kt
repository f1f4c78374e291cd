/*
 * Tracks playback and download status for each chat media message, keyed by message id. User
 * wishes are wrapped unchanged into actions. The actor turns them into commands on the player data
 * source and emits nothing for them. The data source's event stream enters through the
 * bootstrapper as actions, and the actor maps those events to effects, which the reducer applies
 * to an immutable map. A message's state therefore changes only after the data source reports
 * back, never directly from a wish.
 */
package com.bratevan.net.features.main.chat.media

import android.util.Log
import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.data.main.chat.ChatMediaPlayerDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The same data source is used twice: its events stream feeds the bootstrapper and its commands
 * are called by the actor. The feature starts from an empty map.
 */
class ChatMediaFeature(
    chatMediaPlayerDataSource: ChatMediaPlayerDataSource
) : BaseFeature<ChatMediaFeature.Wish, ChatMediaFeature.Action, ChatMediaFeature.Effect, ChatMediaFeature.State, ChatMediaFeature.Wish>(
    initialState = State(),
    bootstrapper = ChatMediaBootstrapper(
        mediaPlayerReciever = chatMediaPlayerDataSource.events
    ),
    wishToAction = WishToAction(),
    actor = ChatMediaActor(chatMediaPlayerDataSource),
    reducer = ChatMediaReducer()
) {

    sealed class Wish {
        data class Download(val id: Long) : Wish()
        data class Play(val id: Long) : Wish()
        data class Pause(val id: Long) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class MediaPlayerEventReceived(val event: ChatMediaPlayerDataSource.Events) : Action()
    }

    sealed class Effect {
        data class InsertToCollection(val id: Long) : Effect()
        data class UpdatePosition(val id: Long, val progress: Float, val progressFormatted: String) : Effect()
        data class DownloadStart(val id: Long) : Effect()
        data class DownloadCompleted(val id: Long) : Effect()
        data class DownloadError(val id: Long, val message: String) : Effect()
        data class Play(val id: Long) : Effect()
        data class Pause(val id: Long) : Effect()
        data class End(val id: Long) : Effect()
        data class Initial(val id: Long, val durationFormatted: String) : Effect()
    }

    /**
     * Map values are nullable because most reducer branches use a safe-call copy. An effect for an
     * id with no entry stores the key with a null value instead of skipping it.
     */
    data class State(
        val intermediateMessagesData: Map<Long, MessageData?> = HashMap()
    ) {
        /**
         * isDownloading defaults to true, so a freshly inserted entry counts as downloading until
         * a DownloadCompleted or DownloadError effect arrives.
         */
        data class MessageData(
            val messageId: Long,
            val isDownloading: Boolean = true,
            val isPlaying: Boolean = false,
            val isDownloadingError: Boolean = false,
            val downloadingErrorMessage: String = "",
            val progress: Float = 0f,
            val progressFormatted: String = "",
            val duration: Int = 0,
            val durationFormatted: String = "",
        )
    }

    /**
     * Every wish maps one-to-one to Execute; no wish is filtered or merged.
     */
    class WishToAction : (Wish) -> Action {
        override fun invoke(wish: Wish): Action {
            return Action.Execute(wish)
        }
    }

    class ChatMediaActor(
        private val dataSource: ChatMediaPlayerDataSource
    ) : Function2<State, Action, Observable<out Effect>> {

        /**
         * Setting the zone to UTC makes the millisecond count format as elapsed time rather than a
         * local clock time, so 83000 ms gives "01:23". Minutes wrap after an hour: 3723000 ms (1h
         * 2m 3s) gives "02:03". A new formatter is built on each call.
         */
        private fun formatDuration(durationMs: Int): String {
            return SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(durationMs.toLong()))
        }

        override fun invoke(state: State, action: Action): Observable<Effect> {
            Log.e("ChatMediaFeature", "ChatMediaActor action ${action}")
            return when (action) {
                is Action.Execute -> {
                    when (val wish = action.wish) {
                        is Wish.Download -> {
                            // Reload is requested only when an entry exists, is non-null and is
                            // not currently downloading. A missing entry, a null entry or one
                            // already downloading does nothing.
                            val messageData = state.intermediateMessagesData[wish.id]
                            messageData?.let {
                                if(!it.isDownloading) {
                                    dataSource.reload(wish.id)
                                }
                            }
                            // No effect is emitted here; download flags change later through
                            // Downloading, ReadyToPlay or Error events.
                            Observable.empty<Effect>()
                        }
                        is Wish.Play -> {
                            // isPlaying is not set here; it flips only when the data source
                            // answers with a Play event.
                            dataSource.play(wish.id)
                            Observable.empty<Effect>()
                        }
                        is Wish.Pause -> {
                            // Like Play, the paused flag arrives later as a Pause event from the
                            // data source.
                            dataSource.pause(wish.id)
                            Observable.empty<Effect>()
                        }
                    }
                }
                is Action.MediaPlayerEventReceived -> {
                    when (val event = action.event) {
                        is ChatMediaPlayerDataSource.Events.Pause -> {
                            Observable.just<Effect>(Effect.Pause(event.key))
                        }
                        is ChatMediaPlayerDataSource.Events.Play -> {
                            Observable.just<Effect>(Effect.Play(event.key))
                        }
                        is ChatMediaPlayerDataSource.Events.End -> {
                            Observable.just<Effect>(Effect.End(event.key))
                        }
                        is ChatMediaPlayerDataSource.Events.ChangePlaybackPosition -> {
                            // Progress is a 0..1 fraction, e.g. msec 30000 of duration 120000
                            // gives 0.25. With float division a zero duration yields NaN (0/0) or
                            // Infinity, not an exception.
                            val progress = (event.msec.toFloat() / (event.duration.toFloat()))
                            Observable.just<Effect>(
                                Effect.UpdatePosition(event.key, progress, formatDuration(event.msec))
                            )
                        }
                        is ChatMediaPlayerDataSource.Events.Downloading -> {
                            Observable.just(Effect.DownloadStart((event.key)))
                        }
                        is ChatMediaPlayerDataSource.Events.ReadyToPlay -> {
                            Observable.just(Effect.DownloadCompleted((event.key)))
                        }
                        is ChatMediaPlayerDataSource.Events.Error -> {
                            Observable.just(Effect.DownloadError((event.key), event.message))
                        }
                        is ChatMediaPlayerDataSource.Events.Added -> {
                            Observable.just(Effect.InsertToCollection((event.key)))
                        }
                        is ChatMediaPlayerDataSource.Events.Initial -> {
                            // Only the formatted duration is carried; the Initial effect has no
                            // field for the raw duration value.
                            Observable.just(Effect.Initial((event.key), formatDuration(event.duration)))
                        }
                        else -> {
                            // Any other event kind produces no effect and leaves state unchanged.
                            Observable.empty<Effect>()
                        }
                    }
                }
            }
        }
    }

    class ChatMediaBootstrapper(
        mediaPlayerReciever : Observable<out ChatMediaPlayerDataSource.Events>
    ) : () -> Observable<Action> {

        private val mediaPlayerEvents = mediaPlayerReciever

        override fun invoke(): Observable<Action> {
            // The feature invokes this once to subscribe to player events. Subscription happens on
            // the IO scheduler, and results are observed on the main thread, so actions reach the
            // actor and reducer there.
            return mediaPlayerEvents
                .subscribeOn(Schedulers.io())
                .map<Action> { event ->
                    Log.e("ChatMediaFeature", "ChatMediaBootstrapper event ${event}")
                    Action.MediaPlayerEventReceived(event)
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

    }

    /**
     * Each branch copies the map into a new HashMap before writing, so the previous State's map is
     * never mutated and old and new states stay distinct.
     */
    class ChatMediaReducer : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when(effect) {
                is Effect.Pause -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Only isPlaying changes; progress and the formatted position are kept, so a
                    // paused item still shows where it stopped.
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        isPlaying = false
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.Play -> {
                    val data = HashMap(state.intermediateMessagesData)
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        isPlaying = true
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.End -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Handled the same as Pause: progress is left at its last reported value and
                    // is not reset to zero.
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        isPlaying = false
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.UpdatePosition -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Both the fraction and the mm:ss text are replaced together, so they always
                    // describe the same player position.
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        progress = effect.progress,
                        progressFormatted = effect.progressFormatted
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.InsertToCollection -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Replaces any existing entry with fresh defaults, discarding prior progress,
                    // error and playing flags.
                    data[effect.id] = State.MessageData(messageId = effect.id)
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.DownloadStart -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Clears the error flag but keeps the previous downloadingErrorMessage text.
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        isDownloading = true,
                        isDownloadingError = false,
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.DownloadCompleted -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Marks the entry ready to play. The error flag is cleared, but any old error
                    // message stays.
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        isDownloading = false,
                        isDownloadingError = false,
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.DownloadError -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Stops the downloading flag and stores the message. A later Download wish can
                    // then call reload because isDownloading is false.
                    data[effect.id] = state.intermediateMessagesData[effect.id]?.copy(
                        isDownloading = false,
                        isDownloadingError = true,
                        downloadingErrorMessage = effect.message
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
                is Effect.Initial -> {
                    val data = HashMap(state.intermediateMessagesData)
                    // Like InsertToCollection, this builds a new entry from defaults, keeping only
                    // the formatted duration, so isDownloading becomes true again and progress
                    // resets.
                    data[effect.id] = State.MessageData(
                        messageId = effect.id,
                        durationFormatted = effect.durationFormatted
                    )
                    state.copy(
                        intermediateMessagesData = data
                    )
                }
            }
        }
    }

}
