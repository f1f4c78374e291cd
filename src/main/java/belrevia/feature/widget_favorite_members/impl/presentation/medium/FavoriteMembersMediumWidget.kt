/*
 * Renders a medium home-screen widget with Glance, choosing a loading, favorites-list or error
 * layout from the widget's stored FavoritesWidgetStatus. provideGlance composes Content, which
 * first records the current size through getSize and then draws the layout inside a context
 * switched to the resolved locale. Taps open the app or a member profile through throttled helpers
 * that read and replace the two target-id fields, while the service-error retry enqueues an update
 * instead.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.medium

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import belrevia.core.utils.createLocalizedContext
import belrevia.core.utils.presentation.common.resolveLocale
import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.impl.data.FavoritesWidgetStateDefinition
import belrevia.feature.widget_favorite_members.impl.enqueueUpdate
import belrevia.feature.widget_favorite_members.impl.presentation.common.openAppWithThrottle
import belrevia.feature.widget_favorite_members.impl.presentation.common.openProfileWithThrottle
import belrevia.feature.widget_favorite_members.impl.presentation.medium.auth.Auth
import belrevia.feature.widget_favorite_members.impl.presentation.medium.error.Error
import belrevia.feature.widget_favorite_members.impl.presentation.medium.loading.Loading

class FavoriteMembersMediumWidget : GlanceAppWidget() {

    /**
     * Supplies the value read as LocalState in Content, so it must hold a FavoritesWidgetStatus or
     * the cast there throws.
     */
    override val stateDefinition: GlanceStateDefinition<*> = FavoritesWidgetStateDefinition

    /**
     * Exact mode composes for the widget's actual size, which is what LocalSize reports to
     * getSize.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * Last size accepted by getSize, which stays at zero until a size passes the screen check.
     */
    private var widgetSize = DpSize(0.dp, 0.dp)

    /**
     * Each throttled helper gets the last stored id and a setter for a new one; loading, list and
     * error taps share this field, while profile taps use editTargetId.
     */
    private var actionTargetId = 0L
    private var editTargetId = 0L

    @Composable
    private fun Content() {
        // The size holder is shared by every medium widget, so the size is taken from this
        // widget's LocalSize right before its content reads it, also when only this content
        // recomposes after a state change.
        getSize(LocalContext.current, LocalSize.current)

        // Resolved from the outer context before LocalContext is replaced, so every getString
        // below uses this locale.
        val locale = LocalContext.current.resolveLocale()
        val status = LocalState.current as FavoritesWidgetStatus
        CompositionLocalProvider(LocalContext provides LocalContext.current.createLocalizedContext(locale)) {
            val context = LocalContext.current
            when (status) {
                is FavoritesWidgetStatus.Loading -> Loading { context.openAppWithThrottle(actionTargetId) { actionTargetId = it } }
                is FavoritesWidgetStatus.Success -> Auth(
                    status.items,
                    { context.openAppWithThrottle(actionTargetId) { actionTargetId = it } },
                    { id -> context.openProfileWithThrottle(editTargetId, id) { editTargetId = it } },
                )
                is FavoritesWidgetStatus.NotResult -> Error(
                    status.message.ifEmpty { context.getString(R.string.c) }
                ) {
                    context.openAppWithThrottle(actionTargetId) { actionTargetId = it }
                }
                is FavoritesWidgetStatus.ServiceError -> Error(
                    status.message.ifEmpty { context.getString(R.string.a) }
                ) { context.enqueueUpdate() }
                FavoritesWidgetStatus.NeedAuth -> Error(context.getString(R.string.b)) {
                    context.openAppWithThrottle(actionTargetId) { actionTargetId = it }
                }
            }
        }
    }

    // Keeps the size only when it fits on the screen
    private fun getSize(context: Context, size: DpSize) {
        val displayMetrics = context.resources.displayMetrics
        // Pixels divided by density give dp, e.g. 1080 px at density 3.0 is 360 dp, so a reported
        // width of 400 dp is skipped.
        val maxWidth = displayMetrics.widthPixels / displayMetrics.density
        val maxHeight = displayMetrics.heightPixels / displayMetrics.density

        if (size.width <= maxWidth.dp && size.height <= maxHeight.dp) {
            widgetSize = size
            MediumCorrectSizeHolder.updateSizes(context, size.width, size.height)
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        provideContent {
            // provideContent recomposes Content whenever the stored state changes.
            Content()
        }
    }

}
