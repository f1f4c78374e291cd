/*
 * Renders the large new-members home-screen widget with Glance, choosing a loading, error or list
 * layout from the status stored through MembersWidgetStateDefinition. provideGlance hands
 * composition to Content. Content first records the widget's exact size in the shared size holder,
 * then wraps the tree in a context rebuilt for the resolved locale. Taps go to cooldown-guarded
 * helpers that open the app or a member profile, except in the service-error layout, where a tap
 * queues a fresh update.
 */
package belrevia.widget.new_members.impl.presentation.large_widget

import android.content.Context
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
import belrevia.widget.new_members.impl.presentation.large_widget.auth.AuthLarge
import belrevia.widget.new_members.impl.presentation.large_widget.error.ErrorLarge
import belrevia.widget.new_members.impl.presentation.large_widget.loading.LoadingLarge

internal class NewMembersLargeWidget : GlanceAppWidget() {

    /**
     * Exact mode makes Glance compose for the widget's actual size, so LocalSize in Content is the
     * real size rather than one picked from a declared set.
     */
    override val sizeMode: SizeMode = SizeMode.Exact
    override val stateDefinition: GlanceStateDefinition<*> = MembersWidgetStateDefinition

    /**
     * These hold the last values the cooldown helpers pass back through their callbacks. They
     * start at 0 and live only in this widget object, not in the Glance state.
     */
    private var selectedUserId: Long = 0
    private var selectedChatId: Long = 0

    @Composable
    private fun Content() {
        // The size holder is shared by every large widget, so the sizes are calculated from this
        // widget's LocalSize right before its content reads them, also when only this content
        // recomposes after a state change.
        saveWidgetSize(LocalContext.current, LocalSize.current)

        val localized = LocalContext.current.resolveLocale()
        // Each change of the stored status recomposes this content into a different branch of the
        // when below.
        val updateServiceStatus = currentState<NewMembersWidgetStatus>()

        CompositionLocalProvider(
            LocalContext provides LocalContext.current.createLocalizedContext(localized),
        ) {
            // This is read inside the provider, so it is the localized context. Strings taken from
            // the outer context would ignore the resolved locale.
            val context = LocalContext.current

            when (updateServiceStatus) {
                NewMembersWidgetStatus.NeedAuth -> {
                    ErrorLarge(
                        message = context.getString(R.string.b),
                        onClickWidget = {
                            context.launchAppIfCooldownElapsed(selectedUserId) { selectedUserId = it }
                        }
                    )
                }

                NewMembersWidgetStatus.Loading -> {
                    LoadingLarge(
                        onClickWidget = {
                            context.launchAppIfCooldownElapsed(selectedUserId) { selectedUserId = it }
                        }
                    )
                }

                is NewMembersWidgetStatus.NotResult -> {
                    // An empty status message falls back to a resource string, and a non-empty one
                    // is shown as is.
                    ErrorLarge(
                        message = updateServiceStatus.message.ifEmpty { context.getString(R.string.c) },
                        onClickWidget = {
                            context.launchAppIfCooldownElapsed(selectedUserId) { selectedUserId = it }
                        }
                    )
                }

                is NewMembersWidgetStatus.ServiceError -> {
                    // Unlike every other branch, a tap here calls enqueueUpdate instead of
                    // launching the app.
                    ErrorLarge(
                        message = updateServiceStatus.message.ifEmpty { context.getString(R.string.a) },
                        onClickWidget = { context.enqueueUpdate() }
                    )
                }

                is NewMembersWidgetStatus.Success -> {
                    // Item taps pass the item's guid along with selectedChatId, which is tracked
                    // apart from the selectedUserId used for whole-widget taps.
                    AuthLarge(
                        items = updateServiceStatus.items,
                        onClickWidget = {
                            context.launchAppIfCooldownElapsed(selectedUserId) { selectedUserId = it }
                        },
                        onClickItem = { guid ->
                            context.openProfileIfCooldownElapsed(selectedChatId, guid) { selectedChatId = it }
                        }
                    )
                }
            }
        }
    }

    // Stores the size only when it fits within the screen bounds.
    private fun saveWidgetSize(context: Context, value: DpSize) {
        // Dividing pixels by density gives the screen size in dp. For example, 1080 px at density
        // 2.625 is about 411.4 dp, so a reported width of 420 dp fails the check and the holder
        // keeps its earlier sizes.
        val metrics = context.resources.displayMetrics
        val maxWidth = metrics.widthPixels / metrics.density
        val maxHeight = metrics.heightPixels / metrics.density

        if (value.width <= maxWidth.dp && value.height <= maxHeight.dp) {
            widgetSize = value
            LargeCorrectSizeHolder.calculateSizes(
                context = context,
                width = value.width,
                height = value.height,
            )
        }
    }

    private var widgetSize: DpSize = DpSize(0.dp, 0.dp)

    /**
     * provideContent supplies LocalSize, LocalContext and currentState for this widget id to
     * Content.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }
}
