/*
 * Holds a display title and an online/offline flag, which default to empty text and Offline, and
 * supports Java serialization.
 */
package belrevia.core.utils.domain.models.profile

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class OnlineStatus(
    val title: String = "",
    val status: Status = Status.Offline
) : Serializable {
    sealed class Status : Serializable {
        data object Online : Status()
        data object Offline : Status()
    }
}
