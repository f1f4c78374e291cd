/*
 * Runs the widget job in two modes, chosen by the boolean input under "widget_update_key". When it
 * is false, the job only refreshes the data source. When it is true, the job reads the stored
 * status and redraws the widgets. If a Success status lists a photo path whose file no longer
 * exists, it also queues a one-time data refresh so the missing images get cached again.
 */
package belrevia.feature.widget_favorite_members.impl

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.impl.domain.FavoriteMembersWidgetDataSource
import belrevia.feature.widget_favorite_members.impl.presentation.updateWidgetsSafely
import java.io.File

internal class FavoriteMembersWidgetUpdateWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val favoriteMembersWidgetDataSource: FavoriteMembersWidgetDataSource
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val updateWidget = workerParams.inputData.getBoolean("widget_update_key", false)
        // A missing key reads as false, so a job with no input data takes this refresh-only path.
        if (!updateWidget) {
            favoriteMembersWidgetDataSource.refreshData()
            return Result.success()
        }

        val status = favoriteMembersWidgetDataSource.fetchStatus()
        if (status is FavoritesWidgetStatus.Success) {
            // A cached member image was removed: redraw and fetch the data again
            val hasBrokenImages = status.items.any { item ->
                !item.photoUrl.isNullOrEmpty() && !File(item.photoUrl).exists()
            }
            if (hasBrokenImages) {
                context.updateWidgetsSafely()
                context.enqueueUpdate()
                return Result.success()
            }
        }

        context.updateWidgetsSafely()

        return Result.success()
    }

    companion object
}
