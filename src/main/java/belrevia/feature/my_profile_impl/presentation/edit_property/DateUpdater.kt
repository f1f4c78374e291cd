/*
 * Callback that stores each millisecond value it receives in the shared dateMillis state; invoking
 * it equals calling updateDate.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableLongState

internal class DateUpdater(
    private val dateMillis: MutableLongState,
) : (Long) -> Unit {
    fun updateDate(millis: Long) {
        dateMillis.longValue = millis
    }

    override fun invoke(millis: Long) {
        updateDate(millis)
    }
}
