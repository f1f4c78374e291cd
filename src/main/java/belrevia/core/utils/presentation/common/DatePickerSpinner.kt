/*
 * Embeds a platform spinner-style DatePicker in Compose and reports each date the user picks,
 * passed through startOfDay, as a Date.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.widget.DatePicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import belrevia.core.utils.R
import belrevia.core.utils.startOfDay
import java.util.Calendar
import java.util.Date

@Composable
fun DatePickerSpinner(
    modifier: Modifier = Modifier,
    minDate: Long? = null,
    maxDate: Long? = null,
    dateMillis: Long,
    onChangeDateTime: (Date) -> Unit
) {
    // factory runs once to build the themed picker with the optional bounds, so minDate and
    // maxDate are read only at creation. update runs on every recomposition with changed arguments
    // and re-initializes the shown date and listener from dateMillis.
    AndroidView(
        modifier = modifier,
        factory = { context: Context ->
            val contextThemeWrapper =
                ContextThemeWrapper(context, R.style.DatePickerSpinnerTheme)
            val datePicker = DatePicker(contextThemeWrapper, null, 0)
            datePicker.calendarViewShown = false
            minDate?.let { datePicker.minDate = minDate }
            maxDate?.let { datePicker.maxDate = maxDate }
            datePicker
        },
        update = { datePicker ->
            val calendar = Calendar.getInstance()
            calendar.time = Date(dateMillis)
            datePicker.init(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
            ) { datePickerView, year, month, dayOfMonth ->
                val cal = Calendar.getInstance()
                // month is zero-based, as in Calendar, and set keeps the current time of day,
                // which the startOfDay call on the next lines is applied to before the Date is
                // reported.
                cal.set(year, month, dayOfMonth)
                val date = cal.time
                onChangeDateTime(Date(date.startOfDay()))
            }
        }
    )
}
