/*
 * Schedules the update worker through WorkManager. One-time runs are unique by name, and periodic
 * runs are unique by name and carry a matching tag. All of them require a connected network. The
 * one-time path always sends the redraw flag as false, so these runs only refresh data.
 * refreshWidget redraws directly without going through the worker.
 */
package belrevia.widget.new_members.impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import belrevia.widget.new_members.impl.presentation.newMembersWidgetUpdate
import java.util.concurrent.TimeUnit

internal fun Context.enqueueUpdate() {
    // Because the policy is KEEP, a call while a run with this name is still pending or running is
    // ignored, so repeated missing-photo checks do not queue duplicates.
    enqueueWork(
        updateWidget = false,
        uniqueWorkName = "NewMembersDataUpdate",
    )
}

internal fun Context.refreshWidget() {
    newMembersWidgetUpdate()
}

// updateWidget tells the worker whether to redraw the widget or only refresh its data
private fun Context.enqueueWork(updateWidget: Boolean, uniqueWorkName: String) {
    val inputData = Data.Builder()
        .putBoolean("widget_update_key", updateWidget)
        .build()
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val workRequest = OneTimeWorkRequestBuilder<NewMembersWidgetUpdateWorker>()
        .setInitialDelay(0, TimeUnit.SECONDS)
        .setConstraints(constraints)
        .setInputData(inputData)
        .build()

    WorkManager.getInstance(this)
        .enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.KEEP,
            workRequest,
        )
        .result
        .addListener(::onOneTimeEnqueued, Runnable::run)
}

private fun onOneTimeEnqueued() = Unit

internal fun Context.schedulePeriodicUpdate() {
    // UPDATE keeps an existing periodic run and its schedule while applying the new spec.
    // restartPeriodicUpdate instead cancels it and starts over with zero initial delay.
    enqueuePeriodic(policy = ExistingPeriodicWorkPolicy.UPDATE)
}

internal fun Context.restartPeriodicUpdate() {
    enqueuePeriodic(policy = ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE)
}

private fun Context.enqueuePeriodic(policy: ExistingPeriodicWorkPolicy) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    // Hourly is the repeat interval, and no input data is attached here.
    val workRequest = PeriodicWorkRequestBuilder<NewMembersWidgetUpdateWorker>(
        repeatInterval = 1,
        repeatIntervalTimeUnit = TimeUnit.HOURS,
    )
        .addTag("PeriodicNewMembersWidgetUpdateWorker")
        .setInitialDelay(0, TimeUnit.SECONDS)
        .setConstraints(constraints)
        .build()

    WorkManager.getInstance(this)
        .enqueueUniquePeriodicWork(
            "PeriodicNewMembersWidgetUpdateWorker",
            policy,
            workRequest,
        )
        .result
        .addListener(
            ::onPeriodicEnqueued,
            Runnable::run,
        )
}

private fun onPeriodicEnqueued() = Unit

internal fun Context.cancelPeriodicUpdate() {
    // The tag equals the unique name used in enqueuePeriodic, so this cancels work scheduled by
    // either policy.
    WorkManager.getInstance(this).cancelAllWorkByTag("PeriodicNewMembersWidgetUpdateWorker")
}
