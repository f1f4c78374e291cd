/*
 * Defines a rewarded ad bound to an activity, shown either plainly or with an optional dismiss
 * callback. Its lifecycle is modelled twice, as sealed Status values and as OnChangeStatus
 * callbacks, and each of them is tagged with a Long key.
 */
package belrevia.feature.advertising.impl.presentation

import belrevia.core.utils.presentation.common.BelreviaActivityBase

abstract class BaseRewardedAd(private val activity: BelreviaActivityBase) {
    /**
     * Public and mutable, starting at 0L; it holds the key that Status values and callbacks carry.
     */
    var currentKey: Long = 0L

    abstract fun show()
    abstract fun showWithDismissAction(dismissAction: (() -> Unit)?)

    sealed class Status(open val key: Long) {
        data class Idle(override val key: Long) : Status(key)
        data class Loading(override val key: Long) : Status(key)
        data class Ready(override val key: Long) : Status(key)
        data class Watching(override val key: Long) : Status(key)
        data class FailedLoad(override val key: Long, val code: String, val message: String) : Status(key)
        data class Watched(override val key: Long) : Status(key)
        // Dismissal holds the reward flag itself, whereas OnChangeStatus reports the reward
        // through the separate onRewardGranted.
        data class Dismissed(override val key: Long, val reward: Boolean) : Status(key)

    }

    interface OnChangeStatus {

        fun onIdle(key: Long)

        fun onLoading(key: Long)

        fun onReady(key: Long)

        fun onWatching(key: Long)

        fun onFailedLoad(key: Long, code: String, message: String)

        fun onWatched(key: Long)

        fun onDismissed(key: Long)

        fun onRewardGranted(key: Long)
    }
}
