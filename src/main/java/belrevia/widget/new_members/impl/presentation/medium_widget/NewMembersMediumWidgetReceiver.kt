package belrevia.widget.new_members.impl.presentation.medium_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import belrevia.widget.new_members.impl.enqueueUpdate
import belrevia.widget.new_members.impl.schedulePeriodicUpdate

/**
 * Hosts the medium new members widget. The first widget placed starts the hourly refresh; every
 * update from the launcher also asks for fresh data.
 */
internal class NewMembersMediumWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = NewMembersMediumWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        context.schedulePeriodicUpdate()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        context.enqueueUpdate()
    }
}
