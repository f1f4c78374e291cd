/*
 * Shows a Glance app widget whose content depends on the NewMembersWidgetStatus stored through
 * MembersWidgetStateDefinition: a member list, an error panel or a loading view. provideGlance
 * hands composition to Content. Content first checks the reported size against the screen and
 * stores it in MediumCorrectSizeHolder. It then renders under a context localized to the resolved
 * locale, so string lookups follow that locale. Clicks go through cooldown helpers, and the value
 * each helper hands back is kept for the next click.
 */
package belrevia.widget.new_members.impl.presentation.medium_widget

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import belrevia.core.utils.createLocalizedContext
import belrevia.core.utils.presentation.common.resolveLocale
import belrevia.widget.new_members.R
import belrevia.widget.new_members.api.domain.MembersWidgetStateDefinition
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus
import belrevia.widget.new_members.impl.enqueueUpdate
import belrevia.widget.new_members.impl.presentation.common.launchAppIfCooldownElapsed
import belrevia.widget.new_members.impl.presentation.common.openProfileIfCooldownElapsed
import belrevia.widget.new_members.impl.presentation.medium_widget.auth.AuthMedium
import belrevia.widget.new_members.impl.presentation.medium_widget.error.ErrorMedium
import belrevia.widget.new_members.impl.presentation.medium_widget.loading.Loading

internal class NewMembersMediumWidget : GlanceAppWidget() {

    /**
     * Exact mode makes Glance compose for each size the host reports, so LocalSize carries the
     * real bounds that applyWidgetSize checks.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override val stateDefinition: GlanceStateDefinition<*> = MembersWidgetStateDefinition

    /**
     * Passed to every app-launch helper call (whole widget, NotResult, NeedAuth, Loading) and
     * replaced by the value the helper returns through its callback.
     */
    private var selectedSize: Long = 0L
    /**
     * Same pattern as selectedSize, but used only for clicks on individual members, so item clicks
     * and app launches are tracked separately.
     */
    private var selectedCount: Long = 0L
    private var widgetSize: DpSize = DpSize(0.dp, 0.dp)

    @Composable
    private fun Content() {
        // The size holder is shared by every medium widget, so the size is checked and saved from
        // this widget's LocalSize right before its content reads it, also when only this content
        // recomposes after a state change.
        applyWidgetSize(LocalContext.current, LocalSize.current)

        // The locale is resolved from the unlocalized context, before the provider below replaces
        // LocalContext.
        val locale = LocalContext.current.resolveLocale()
        val mediumWidgetStatus =
            currentState<NewMembersWidgetStatus>()
        CompositionLocalProvider(LocalContext provides LocalContext.current.createLocalizedContext(locale)) {
            // Captured here so the click lambdas, which run outside composition, still use the
            // localized context for strings and launches.
            val currentContext = LocalContext.current
            // An empty message from ServiceError or NotResult falls back to a resource string.
            // Only ServiceError retries by enqueueing an update; NotResult opens the app instead.
            when (mediumWidgetStatus) {
                is NewMembersWidgetStatus.Success ->
                    AuthMedium(
                        items = mediumWidgetStatus.items,
                        onClickWidget = {
                            currentContext.launchAppIfCooldownElapsed(selectedSize) { selectedSize = it }
                        },
                        onClickItem = { userId ->
                            currentContext.openProfileIfCooldownElapsed(selectedCount, userId) {
                                selectedCount = it
                            }
                        }
                    )

                is NewMembersWidgetStatus.ServiceError ->
                    ErrorMedium(
                        message = mediumWidgetStatus.message.ifEmpty { currentContext.getString(R.string.a) },
                    ) {currentContext.enqueueUpdate()}

                is NewMembersWidgetStatus.NotResult ->
                    ErrorMedium(
                        message = mediumWidgetStatus.message.ifEmpty { currentContext.getString(R.string.c) },
                    ) { currentContext.launchAppIfCooldownElapsed(selectedSize) { selectedSize = it } }

                // NeedAuth carries no message, so its text always comes from resources.
                NewMembersWidgetStatus.NeedAuth ->
                    ErrorMedium(currentContext.getString(R.string.b)) {
                        currentContext.launchAppIfCooldownElapsed(selectedSize) { selectedSize = it }
                    }

                NewMembersWidgetStatus.Loading ->
                    Loading { currentContext.launchAppIfCooldownElapsed(selectedSize) { selectedSize = it } }

                else -> {}
            }
        }
    }

    /**
     * Example: a 1080 by 2340 px screen at density 2.625 gives limits of about 411.4 by 891.4 dp.
     * A reported width of 420 dp returns early, and nothing is saved.
     */
    private fun applyWidgetSize(context: Context, value: DpSize) {
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val density = displayMetrics.density
        val maxWidthDp = (widthPixels/density).dp
        val heightPixels = displayMetrics.heightPixels
        val maxHeightDp = (heightPixels/density).dp

        Log.e(
            "NewMembersMediumWidget",
            "${value.width} " + "${value.height}",
        )

        // Sizes larger than the screen are ignored
        if (value.width > maxWidthDp || value.height > maxHeightDp) {
            return
        }

        widgetSize = value

        Log.e("NewMembersMediumWidget", "apply " + "${value.width} " + "${value.height}")
        // Reached only when both dimensions fit within the screen limits.
        MediumCorrectSizeHolder.saveSize(
            context = context,
            width = value.width,
            height = value.height
        )
    }

    /**
     * provideContent keeps the composition alive, so state updates recompose Content and rerun the
     * size check.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) = provideContent {
        Content()
    }

}
