/*
 * Refreshes all placed medium and large favorite-members widgets. updateWidget starts a
 * fire-and-forget coroutine on the default dispatcher, and that coroutine runs updateWidgetsSafely
 * to call Glance's updateAll for each widget type in turn.
 */
package belrevia.feature.widget_favorite_members.impl.presentation

import android.content.Context
import androidx.glance.appwidget.updateAll
import belrevia.feature.widget_favorite_members.impl.presentation.large.FavoriteMembersLargeWidget
import belrevia.feature.widget_favorite_members.impl.presentation.medium.FavoriteMembersMediumWidget
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun Context.updateWidget() {
    val handler = CoroutineExceptionHandler { _, exception ->
        println("Handle $exception in CoroutineExceptionHandler")
    }
    // A fresh SupervisorJob scope on each call is tied to no lifecycle, so the update outlives the
    // caller; the handler only prints exceptions that escape the launched block.
    val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + handler
    )
    coroutineScope.launch {
        this@updateWidget.updateWidgetsSafely()
    }
}

// A failure while updating the medium widget also skips the large one.
suspend fun Context.updateWidgetsSafely() {
    try {
        FavoriteMembersMediumWidget().updateAll(this)
        FavoriteMembersLargeWidget().updateAll(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
