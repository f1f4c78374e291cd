/*
 * Schedules the widget worker through WorkManager, with every request needing a connected network.
 * Both the one-time job and the hourly periodic job are unique by name. The one-time job uses
 * KEEP, so if work under that name is still pending, a new request is dropped. The periodic job
 * can be updated in place, cancelled and re-enqueued, or cancelled by name. refreshWidget redraws
 * the widget directly without scheduling any work.
 */
@file:JvmName("FavoriteMembersWidgetUpdateWorkerKt")

package belrevia.feature.widget_favorite_members.impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import belrevia.feature.widget_favorite_members.impl.presentation.updateWidget
import java.util.concurrent.TimeUnit

internal fun Context.enqueueUpdate() {
    enqueueOneTimeWork(this, false, "FavoriteMembersDataUpdate")
}

internal fun Context.refreshWidget() {
    updateWidget()
}

private fun enqueueOneTimeWork(
    context: Context,
    updateWidget: Boolean,
    uniqueWorkName: String,
) {
    val inputData = Data.Builder()
        .putBoolean("widget_update_key", updateWidget)
        .build()

    val workRequest = OneTimeWorkRequestBuilder<FavoriteMembersWidgetUpdateWorker>()
        .setInitialDelay(0, TimeUnit.SECONDS)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .setInputData(inputData)
        .build()

    // The listener's runnable is empty and runs on the calling thread, so the enqueue outcome is
    // never inspected.
    context
        .let { WorkManager.getInstance(it).enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, workRequest).result }
        .addListener({}, { command -> command.run() })
}

internal fun Context.updatePeriodicWork() {
    enqueuePeriodicWork(
        context = this,
        workPolicy = ExistingPeriodicWorkPolicy.UPDATE
    )
}

/**
 * CANCEL_AND_REENQUEUE stops any existing instance and starts the hourly schedule afresh, whereas
 * UPDATE changes the existing work while keeping its timing.
 */
internal fun Context.restartPeriodicWork() {
    enqueuePeriodicWork(
        context = this,
        workPolicy = ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE
    )
}

private fun enqueuePeriodicWork(context: Context, workPolicy: ExistingPeriodicWorkPolicy) {
    // No input data is set, so every periodic run takes the worker's data-refresh path rather than
    // the redraw path.
    val periodicWorkRequest = PeriodicWorkRequestBuilder<FavoriteMembersWidgetUpdateWorker>(
        repeatInterval = 1,
        repeatIntervalTimeUnit = TimeUnit.HOURS
    )
        .addTag("PeriodicFavoriteMembersWidgetUpdateWorker")
        .setInitialDelay(0, TimeUnit.SECONDS)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            "PeriodicFavoriteMembersWidgetUpdateWorker",
            workPolicy,
            periodicWorkRequest
        )
        .result
        .addListener({}, { command -> command.run() })
}

@Suppress("Unused")
fun Context.cancelPeriodicUpdate() {
    WorkManager.getInstance(this).cancelUniqueWork("PeriodicFavoriteMembersWidgetUpdateWorker")
}
