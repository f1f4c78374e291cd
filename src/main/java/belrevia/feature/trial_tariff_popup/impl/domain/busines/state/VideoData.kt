package belrevia.feature.trial_tariff_popup.impl.domain.busines.state

/**
 * The popup's video. isPaused starts false; the reducer pauses it while a transaction or the
 * last-try warning is on screen.
 */
data class VideoData(
    val videoUrl: String,
    val isLoop: Boolean,
    val isMuted: Boolean,
    val isPaused: Boolean = false
) {
    // the designs read the same flags under their own names
    val url: String get() = videoUrl
    val loop: Boolean get() = isLoop
    val isMute: Boolean get() = isMuted
    val mute: Boolean get() = isMuted
    val isSound: Boolean get() = !isMuted
    val sound: Boolean get() = !isMuted
    val isPause: Boolean get() = isPaused
    val pause: Boolean get() = isPaused
}
