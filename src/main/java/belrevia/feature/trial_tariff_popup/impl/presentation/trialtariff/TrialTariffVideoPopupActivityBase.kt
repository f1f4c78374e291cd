/*
 * Plays one video from a URL in a popup activity, reading through a SimpleCache with a fallback to
 * the default upstream data source, with optional looping, mute and a replay control. Subclasses
 * supply the player view, replay view and sound button, assign simpleCache, and call setVideo,
 * which builds the ExoPlayer. Lifecycle callbacks create and release the player: in onStart and
 * onStop above API M, in onResume and onPause at or below it. Position, URL, looping, sound and
 * mute flags live in fields, so a rebuilt player or a restored activity resumes with the same
 * settings.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import belrevia.feature.popups.R

@Suppress("DEPRECATION")
abstract class TrialTariffVideoPopupActivityBase<E : Any, VM> : TrialTariffPopupActivityBase<E, VM>() {

    /**
     * Null until a player is built and again after releasePlayer; every use goes through a safe
     * call.
     */
    private var player: ExoPlayer? = null
    abstract fun getPlayerView(): PlayerView?
    abstract fun getReplayView(): AppCompatImageView?
    abstract fun getSoundButton(): AppCompatImageView?

    private var volume: Float = 0.0f

    private var looping: Boolean = false
    private var sound: Boolean = false
    private var muted: Boolean = false
    /**
     * Last position captured by releasePlayer, in milliseconds; C.TIME_UNSET means no seek is made
     * when the player is rebuilt.
     */
    private var playerPosition: Long = C.TIME_UNSET
    private var videoUrl: String = ""
    /**
     * Copied into each new player, and checked by startPlayer, so a false value keeps the video
     * paused across resumes.
     */
    private var playWhenReady: Boolean = true

    /**
     * Must be assigned before a player is built with a non-empty URL and a player view, or
     * initializePlayer throws when it reads this property.
     */
    lateinit var simpleCache: SimpleCache

    fun getPlayer() = player

    /**
     * Does nothing and leaves player null when the URL is empty or the subclass has no player
     * view.
     */
    private fun initializePlayer() {
        if (videoUrl.isNotEmpty()) {
            val playerView = getPlayerView()
            if (playerView != null) {
                val dataSourceFactory = CacheDataSource.Factory()
                dataSourceFactory.setCache(simpleCache)
                dataSourceFactory.setUpstreamDataSourceFactory(DefaultDataSource.Factory(this))
                // On a cache error, reads bypass the cache and go to the upstream source rather
                // than failing playback.
                dataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(videoUrl))

                player = ExoPlayer.Builder(this)
                    .build()
                    .apply {
                        // REPEAT_MODE_ONE restarts the same item, so a looping video never reaches
                        // STATE_ENDED and the replay view stays hidden.
                        setRepeatMode(if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
                        playWhenReady = this@TrialTariffVideoPopupActivityBase.playWhenReady
                        setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                        // Inside apply this sets the player's own volume, carrying the mute state
                        // over a release or a restored instance.
                        volume = if (muted) 0f else 1f
                        addListener(object : Player.Listener {
                            // The replay view shows only while playback has ended; any other
                            // state, such as buffering after a replay seek, hides it.
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                if (playbackState == Player.STATE_ENDED) {
                                    getReplayView()?.isVisible = true
                                } else {
                                    getReplayView()?.isVisible = false
                                }
                            }
                        })
                        this.setMediaSource(mediaSource)
                        prepare()
                    }

                // The seek follows prepare so a rebuilt player continues where releasePlayer left
                // off.
                playerPosition.let {
                    if (it != C.TIME_UNSET) player?.seekTo(it)
                }

                this@TrialTariffVideoPopupActivityBase.volume =
                    player?.volume ?: 1.0f

                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                playerView.player = player

                // Only a non-looping video can end, so only it needs the replay click.
                if (!looping) {
                    attachReplayClick()
                }
            }
        }
    }

    /**
     * The listener captures the player built by this initializePlayer call, and each later build
     * attaches a new listener.
     */
    private fun attachReplayClick() {
        val player = player ?: return
        getReplayView()?.setOnClickListener {
            replayOnClick(player, it)
        }
    }

    /**
     * Seeking to 0 leaves STATE_ENDED, and playWhenReady is left as it was, so playback restarts
     * if it was set to play.
     */
    private fun replayOnClick(player: ExoPlayer, view: View) {
        player.seekTo(0)
    }

    /**
     * muted is kept even with no player, so the next build and the saved state pick it up.
     */
    fun unmute() {
        muted = false
        player?.volume = 1f

        getSoundButton()?.setImageResource(R.mipmap.b)
    }

    fun mute() {
        muted = true
        player?.volume = 0f

        getSoundButton()?.setImageResource(R.mipmap.a)
    }

    protected fun pausePlayer() {
        player?.playWhenReady = false
    }

    /**
     * Honours setPlayWhenReady, so a caller that turned autoplay off is not overridden on resume.
     */
    protected fun startPlayer() {
        if (playWhenReady) {
            player?.playWhenReady = true
        }

    }

    /**
     * Stores the current position clamped to the duration: position 12000 ms with duration 10000
     * ms stores 10000. With no player, duration 0 and position C.TIME_UNSET store C.TIME_UNSET.
     * While the duration is still C.TIME_UNSET, any position is larger, so C.TIME_UNSET is stored
     * and no seek follows.
     */
    protected fun releasePlayer() {

        val currentDuration = player?.duration ?: 0L
        val playerPosition = player?.currentPosition ?: C.TIME_UNSET

        playerPosition.let {
            this.playerPosition = it
            if (it > currentDuration) {
                this.playerPosition = currentDuration
            }
        }
        player?.stop()
        player?.release()
        player = null
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    /**
     * The fields let later lifecycle callbacks rebuild the player with the same URL and looping
     * mode.
     */
    protected fun setVideo(videoUrl: String, looping: Boolean, sound: Boolean) {
        this.videoUrl = videoUrl
        this.looping = looping
        this.sound = sound

        initializePlayer()
    }

    /**
     * At or below API M the player is released here, matching its creation in onResume; above M it
     * is only paused and released in onStop.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        getPlayerView()?.onPause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) releasePlayer()
    }

    /**
     * Fields are read before the superclass restores views; if a read throws, the failure is
     * logged to Crashlytics and the fields keep the values set so far.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            playerPosition = savedInstanceState.getLong("playerPosition", C.TIME_UNSET)
            videoUrl = savedInstanceState.getString("videoUrl") ?: ""
            looping = savedInstanceState.getBoolean("looping")
            sound = savedInstanceState.getBoolean("sound")
            muted = savedInstanceState.getBoolean("mute")
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().log("TrialTariffVideoPopupActivityBase case 1")
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Above API M this also builds a player whenever none exists at resume.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) initializePlayer()
        getPlayerView()?.onResume()
        startPlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // Saves the position captured by the last releasePlayer, not the live position of a
            // running player.
            this.putLong("playerPosition", playerPosition)
            this.putString("videoUrl", videoUrl)
            this.putBoolean("looping", looping)
            this.putBoolean("sound", sound)
            this.putBoolean("mute", muted)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
            getPlayerView()?.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            getPlayerView()?.onPause()
            releasePlayer()
        }
    }
}
