package belrevia.widget.new_members.api

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import belrevia.widget.new_members.api.domain.NewMembersWidgetDataSource
import belrevia.widget.new_members.impl.NewMembersWidgetUpdateWorker

/**
 * Builds the widget's update worker with its data source; any other worker class is left to the
 * next factory.
 */
class NewMembersWidgetUpdateWorkerFactory(
    private val newMembersWidgetDataSource: NewMembersWidgetDataSource
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        when (workerClassName) {
            NewMembersWidgetUpdateWorker::class.java.name ->
                NewMembersWidgetUpdateWorker(appContext, workerParameters, newMembersWidgetDataSource)
            else -> null
        }
}
