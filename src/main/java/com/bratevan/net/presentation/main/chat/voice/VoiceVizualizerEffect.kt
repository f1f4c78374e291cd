/*
 * Runs as a Compose DisposableEffect that creates a MediaPlayer configured for media playback,
 * prepares it asynchronously from a fixed data source, and starts it once preparation finishes.
 * When the effect is disposed, the player is released. Each invocation builds its own player, so
 * the single shared instance holds no state between uses.
 */
package com.bratevan.net.presentation.main.chat.voice

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class VoiceVizualizerEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val mediaPlayer = MediaPlayer()
        val build = AudioAttributes
            .Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        mediaPlayer.setAudioAttributes(build)
        mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            onBufferingUpdate(mp, percent)
        }
        // The companion hook runs before playback starts.
        mediaPlayer.setOnPreparedListener { mp ->
            onPrepared(mp)
            mp.start()
        }
        mediaPlayer.setOnSeekCompleteListener { mp ->
            onSeekComplete(mp)
        }
        mediaPlayer.setDataSource("http://........")
        // prepareAsync() returns at once; start() is only valid once prepared, so it runs from
        // the prepared listener.
        mediaPlayer.prepareAsync()

        // Releasing in dispose frees the player and ends any playback when the calling composable
        // leaves composition.
        return object : DisposableEffectResult {
            override fun dispose() {
                mediaPlayer.release()
            }
        }
    }

    companion object {
        /**
         * Shared by every caller; this is safe because invoke keeps all of its state in local
         * variables.
         */
        val instance = VoiceVizualizerEffect()

        private fun onBufferingUpdate(mediaPlayer: MediaPlayer, percent: Int) {}

        private fun onPrepared(mediaPlayer: MediaPlayer) {}

        private fun onSeekComplete(mediaPlayer: MediaPlayer) {}
    }
}
