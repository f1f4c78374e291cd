/*
 * Keeps one MediaPlayer per Long key and reports everything that happens to it as Events on the
 * relay. The add method stores the url and whether it is local, builds a player and prepares it in
 * the background. The player's listeners then emit Initial and ReadyToPlay, either once it is
 * prepared (local source) or once buffering reaches 100 (remote source). The play method pauses
 * any player that is playing, then starts the chosen one along with a 20 ms position timer; pause
 * and completion stop that timer. All the maps share the same keys, so add must come before play,
 * pause or reload.
 */
package com.bratevan.net.data.main.chat

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.jakewharton.rxrelay2.PublishRelay
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

/**
 * Class for store chat playback-related data.
 */
class ChatMediaPlayerDataSource {

    /**
     * Every event carries the key of the player it concerns, so subscribers can tell the players
     * apart.
     */
    sealed class Events protected constructor(open val key: Long) {
        data class Initial(override val key: Long, val duration: Int) :
                Events(key)

        data class Added(override val key: Long) : Events(key)
        data class Downloading(override val key: Long) : Events(key)
        data class ReadyToPlay(override val key: Long) : Events(key)
        data class Play(override val key: Long, val msec: Int) : Events(key)
        data class Pause(override val key: Long, val msec: Int) : Events(key)
        data class End(override val key: Long) : Events(key)
        data class Error(override val key: Long, val message: String) : Events(key)
        data class ChangePlaybackPosition(override val key: Long,
                                          val msec: Int,
                                          val duration: Int) : Events(key)

        /**
         * SeekTo is not a data class and has mutable key and msec, so equals, hashCode and
         * toString are written by hand over those two fields; it passes 0 to the base key and then
         * overrides it with its own var.
         */
        class SeekTo protected constructor() : Events(0) {
            override var key: Long = 0L
            var msec: Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is SeekTo) {
                    return false
                }
                if (key != other.key) {
                    return false
                }
                return msec == other.msec
            }

            override fun hashCode(): Int {
                // Example: key 2 and msec 5 give 2 * 31 + 5 = 67.
                return key.hashCode() * 31 + msec
            }

            override fun toString(): String {
                return "SeekTo(key=$key, msec=$msec)"
            }
        }
    }

    /**
     * Only players is a concurrent map; timers keeps a null entry for a key once its timer has
     * been stopped.
     */
    private val players = ConcurrentHashMap<Long, MediaPlayer>()
    private val timers = HashMap<Long, Timer?>()
    private val urls = HashMap<Long, String>()
    private val urlsAreLocal = HashMap<Long, Boolean>()

    // Events come from the main thread and from the timers' threads, so the relay is serialized.
    val events = PublishRelay.create<Events>().toSerialized()

    private fun releasePlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.release()
    }

    /**
     * If setDataSource throws, the half-built player is released, an Error is emitted and null is
     * returned, so the caller never stores it.
     */
    private fun createPlayer(key: Long, url: String, urlIsLocal: Boolean): MediaPlayer? {
        val mediaPlayer = MediaPlayer()

        mediaPlayer.setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build())

        try {
            mediaPlayer.setDataSource(url)
        } catch (e: Exception) {
            releasePlayer(mediaPlayer)
            events.accept(Events.Error(key, "error: ${e.message}"))
            return null
        }
        mediaPlayer.setOnErrorListener { mp, what, extra -> handleError(key, mp, what, extra) }
        mediaPlayer.setOnCompletionListener { mp -> handleCompletion(key, mp, mediaPlayer) }
        mediaPlayer.setOnBufferingUpdateListener { mp, percent -> handleBufferingUpdate(key, mp, percent) }
        mediaPlayer.setOnPreparedListener { mp -> handlePrepared(urlIsLocal, key, mp) }
        return mediaPlayer
    }

    /**
     * Returning true tells MediaPlayer that the error was handled, so the completion listener is
     * not called for it as well.
     */
    private fun handleError(key: Long, mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        stopTimer(key)
        events.accept(Events.Error(key, "what [$what] extra [$extra]"))
        return true
    }

    private fun handleCompletion(key: Long, mp: MediaPlayer, mediaPlayer: MediaPlayer) {
        stopTimer(key)

        // A final position equal to the duration lets a progress display finish at full, and the
        // seek to 0 makes the next play start from the beginning.
        events.accept(Events.ChangePlaybackPosition(key, mediaPlayer.duration, mediaPlayer.duration))
        events.accept(Events.End(key))

        mp.seekTo(0)
    }

    private fun handleBufferingUpdate(key: Long, mp: MediaPlayer?, percent: Int) {
        // Remote sources are announced ready only at full buffering; smaller percentages emit
        // nothing.
        if (percent == 100) {
            events.accept(Events.Initial(key, mp!!.duration))
            events.accept(Events.ReadyToPlay(key))
        }
    }

    private fun handlePrepared(urlIsLocal: Boolean, key: Long, mp: MediaPlayer?) {
        if (urlIsLocal) {
            events.accept(Events.Initial(key, mp!!.duration))
            events.accept(Events.ReadyToPlay(key))
        }
    }

    private fun startTimer(key: Long) {
        val mp = players[key]
        if (mp != null) {
            val timer = Timer()
            // The player is not read on each tick: the position is counted forward from the
            // starting point. Starting at 1000 ms, the ticks emit 1000, 1020, 1040 and so on,
            // every 20 ms from the moment the timer starts.
            var msec = mp.currentPosition
            val duration = mp.duration
            timer.schedule(object : TimerTask() {
                override fun run() {
                    events.accept(Events.ChangePlaybackPosition(key, msec, duration))
                    msec += 20
                }
            }, 0, 20)
            timers[key] = timer
        }
    }

    private fun stopTimer(key: Long) {
        val timer = timers[key]
        if (timer != null) {
            timer.cancel()
            // Cancelling stops future runs, purge drops the cancelled task, and the null entry
            // marks the key as having no running timer.
            timer.purge()
            timers[key] = null
        }
    }

    fun add(key: Long, url: String, urlIsLocal: Boolean) {
        // A key that already has a player is ignored. If createPlayer fails, the key never enters
        // players, so a later add with the same key tries again, even though Added and Error have
        // already been emitted.
        if (!players.containsKey(key)) {
            urls[key] = url
            urlsAreLocal[key] = urlIsLocal
            events.accept(Events.Added(key))
            val mediaPlayer = createPlayer(key, url, urlIsLocal)
            if (mediaPlayer != null) {
                players[key] = mediaPlayer
                events.accept(Events.Downloading(key))
                try {
                    mediaPlayer.prepareAsync()
                } catch (e: Exception) {
                    events.accept(Events.Error(key, "error: ${e.message}"))
                }
            }
        }
    }

    fun releaseAll() {
        for ((key, value) in players) {
            stopTimer(key)
            releasePlayer(value)
        }
    }

    /**
     * The old player is released before a new one is built from the stored url; if the key was
     * never added, there is no url and nothing is created.
     */
    fun reload(key: Long) {
        stopTimer(key)
        val mediaPlayer = players[key]
        if (mediaPlayer != null) {
            releasePlayer(mediaPlayer)
        }

        val url = urls[key]
        if (url != null) {
            // A reloaded source keeps the kind it was added with, so a local one is announced ready
            // from onPrepared and a remote one once buffering reaches 100.
            val player = createPlayer(key, url, urlIsLocal = urlsAreLocal[key] == true)
            if (player != null) {
                players[key] = player
                events.accept(Events.Downloading(key))
                try {
                    player.prepareAsync()
                } catch (e: Exception) {
                    events.accept(Events.Error(key, "error: ${e.message}"))
                }
            }
        }
    }

    fun pause(key: Long) {
        val mediaPlayer = players[key]
        if (mediaPlayer != null) {
            try {
                // Only a playing player is paused, and its position is read before pausing so the
                // Pause event carries the point where it stopped.
                if (mediaPlayer.isPlaying) {
                    val msec = mediaPlayer.currentPosition

                    stopTimer(key)
                    mediaPlayer.pause()
                    events.accept(Events.Pause(key, msec))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun play(key: Long) {
        // Every playing player is paused first, including the requested one, so at most one plays
        // at a time; a player that is already playing is paused and then started again from the
        // same position.
        for ((key1, value) in players) {
            try {
                if (value.isPlaying) {
                    pause(key1)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }
        val mediaPlayer = players[key]
        if (mediaPlayer != null) {
            try {
                // The timer starts before the player does, so a failing start is caught and its
                // timer stopped before the Error event is sent.
                startTimer(key)
                mediaPlayer.start()
                events.accept(Events.Play(key, mediaPlayer.currentPosition))
            } catch (e: Exception) {
                stopTimer(key)
                events.accept(Events.Error(key, "error: ${e.message}"))
            }

        }
    }

    companion object {
        private val TAG = ChatMediaPlayerDataSource::class.java.simpleName
    }
}
