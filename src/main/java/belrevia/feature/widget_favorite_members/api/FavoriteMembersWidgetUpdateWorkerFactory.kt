/*
 * Supplies WorkManager's worker creation for the widget's update worker, whose constructor needs
 * the data source besides the context and parameters that WorkManager passes; the internal
 * constructor keeps making this factory inside its module.
 */
package belrevia.feature.widget_favorite_members.api

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import belrevia.feature.widget_favorite_members.impl.FavoriteMembersWidgetUpdateWorker
import belrevia.feature.widget_favorite_members.impl.domain.FavoriteMembersWidgetDataSource

/**
 * Builds the widget's update worker with its data source; any other worker class is left to the
 * next factory.
 */
class FavoriteMembersWidgetUpdateWorkerFactory internal constructor(
    private val favoriteMembersWidgetDataSource: FavoriteMembersWidgetDataSource
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        when (workerClassName) {
            // Matches the exact fully qualified name, so a subclass of the worker is not built
            // here.
            FavoriteMembersWidgetUpdateWorker::class.java.name ->
                FavoriteMembersWidgetUpdateWorker(appContext, workerParameters, favoriteMembersWidgetDataSource)
            else -> null
        }
}
