package belrevia.feature.widget_favorite_members.impl.presentation.large

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import belrevia.feature.widget_favorite_members.impl.enqueueUpdate
import belrevia.feature.widget_favorite_members.impl.updatePeriodicWork

/**
 * Hosts the large favourite members widget. The first widget placed starts the hourly refresh;
 * every update from the launcher also asks for fresh data.
 */
internal class FavoriteMembersLargeWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = FavoriteMembersLargeWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        context.updatePeriodicWork()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        context.enqueueUpdate()
    }
}
