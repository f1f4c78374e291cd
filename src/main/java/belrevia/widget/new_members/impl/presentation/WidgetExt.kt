/*
 * Redraws every placed instance of both widget sizes; newMembersWidgetSafeUpdate suspends while
 * Glance updates the medium and then the large widget, and newMembersWidgetUpdate launches it
 * without waiting from non-suspending code.
 */
package belrevia.widget.new_members.impl.presentation

import android.content.Context
import androidx.glance.appwidget.updateAll
import belrevia.widget.new_members.impl.presentation.large_widget.NewMembersLargeWidget
import belrevia.widget.new_members.impl.presentation.medium_widget.NewMembersMediumWidget
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

suspend fun Context.newMembersWidgetSafeUpdate() {
    try {
        // Both updates share one try, so an exception from the medium update skips the large
        // update.
        NewMembersMediumWidget().updateAll(this)
        NewMembersLargeWidget().updateAll(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.newMembersWidgetUpdate() {
    // Uncaught failures are only printed; the scope is new and its Job is not kept, so callers
    // cannot cancel or await this launch.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        println("Handle $throwable in CoroutineExceptionHandler")
    }
    CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler).launch {
        newMembersWidgetSafeUpdate()
    }
}
