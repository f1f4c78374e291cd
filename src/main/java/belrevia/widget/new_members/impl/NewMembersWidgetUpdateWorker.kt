/*
 * Runs in the background and either redraws the new-members widget after fetching fresh items or
 * only reloads cached items, depending on a boolean in its input data. The flag is written by
 * enqueueWork in the sibling scheduling file under the same key string. When a fetch succeeds but
 * some item's photo file is absent on disk, the worker redraws and also queues a data-only run.
 * Every path returns success.
 */
package belrevia.widget.new_members.impl

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import belrevia.widget.new_members.api.domain.NewMembersWidgetDataSource
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus
import belrevia.widget.new_members.impl.presentation.newMembersWidgetSafeUpdate
import java.io.File

class NewMembersWidgetUpdateWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val newMembersWidgetDataSource: NewMembersWidgetDataSource,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing key reads as false; periodic requests carry no input data, so they take the
        // cached-load branch.
        val updateWidget = workerParams.inputData.getBoolean(WIDGET_UPDATE_KEY_PARAM, false)

        if (updateWidget) {
            val status = newMembersWidgetDataSource.fetchItems()

            if (status is NewMembersWidgetStatus.Success) {
                val imagesMissing = status.items.any { item ->
                    val path = item.photoUrl
                    // photoUrl is treated as a local file path; a null or empty value does not
                    // count as missing.
                    !path.isNullOrEmpty() && !File(path).exists()
                }

                if (imagesMissing) {
                    context.newMembersWidgetSafeUpdate()

                    // Some photos are not stored locally yet, so schedule a data update
                    context.enqueueUpdate()
                } else {
                    context.newMembersWidgetSafeUpdate()
                }
            } else {
                // A failed or non-Success fetch still redraws the widget with whatever it already
                // holds.
                context.newMembersWidgetSafeUpdate()
            }
        } else {
            newMembersWidgetDataSource.loadCachedItems()
        }

        return Result.success()
    }

    companion object {

        private const val WIDGET_UPDATE_KEY_PARAM = "widget_update_key"
    }
}
