package belrevia.feature.activity_manager.impl.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.QuarantineNews
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Gives the tracked activities to other modules, and follows the quarantine state: while the
 * member is in quarantine the quarantine activity is shown, and it is closed when that ends.
 */
class ActivityManagerDataSourceImpl(
    private val context: Context,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    globalNewsDataSource: GlobalNewsDataSource,
    private val mainActivityClass: Class<out Activity>,
    private val quarantineActivityClass: Class<out Activity>,
) : ActivityManagerDataSource {

    // Lives as long as the process, like this data source.
    private val quarantineSubscription: Disposable = globalNewsDataSource.observeNews()
        .ofType(QuarantineNews::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { news ->
            if (news.inQuarantine) openQuarantine() else closeQuarantine()
        }

    override fun getActivityLifecycleProcessing(): ActivityLifecycleProcessing = activityLifecycleProcessing

    override fun getCurrentActivity(): BelreviaActivityBase? =
        activityLifecycleProcessing.resumedActivity as? BelreviaActivityBase

    override fun getBelreviaActivity(): BelreviaActivityBase? =
        activityLifecycleProcessing.mainActivity as? BelreviaActivityBase

    /**
     * Does nothing while a quarantine activity is alive, so repeated news opens one screen.
     */
    private fun openQuarantine() {
        if (activityLifecycleProcessing.activities.any { quarantineActivityClass.isInstance(it) }) return
        val starter = activityLifecycleProcessing.resumedActivity
        if (starter != null) {
            starter.startActivity(Intent(starter, quarantineActivityClass))
        } else {
            // No activity to start from: a new task is needed from the application context.
            context.startActivity(
                Intent(context, quarantineActivityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Finishes every quarantine activity; with no main activity left, the main one is opened.
     */
    private fun closeQuarantine() {
        val quarantined = activityLifecycleProcessing.activities.filter { quarantineActivityClass.isInstance(it) }
        if (quarantined.isEmpty()) return
        if (activityLifecycleProcessing.mainActivity == null) {
            quarantined.first().startActivity(Intent(quarantined.first(), mainActivityClass))
        }
        quarantined.forEach { it.finish() }
    }
}
