/*
 * Renders the large favorite-members home-screen widget with Glance, choosing a layout from the
 * stored FavoritesWidgetStatus. Each composition first pushes the widget's exact size to
 * LargeCorrectSizeHolder, but only when it fits the display. It then swaps LocalContext for a
 * context localized to the resolved locale, so every string lookup below uses that language.
 * Success shows Auth, ServiceError retries by enqueuing an update, and the other statuses open the
 * app through throttled helpers whose callbacks store the new timestamps in this instance's
 * fields.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.large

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
import belrevia.core.utils.createLocalizedContext
import belrevia.core.utils.presentation.common.resolveLocale
import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.impl.data.FavoritesWidgetStateDefinition
import belrevia.feature.widget_favorite_members.impl.enqueueUpdate
import belrevia.feature.widget_favorite_members.impl.presentation.common.openAppWithThrottle
import belrevia.feature.widget_favorite_members.impl.presentation.common.openProfileWithThrottle
import belrevia.feature.widget_favorite_members.impl.presentation.large.auth.Auth
import belrevia.feature.widget_favorite_members.impl.presentation.large.error.Error
import belrevia.feature.widget_favorite_members.impl.presentation.large.loading.Loading

internal class FavoriteMembersLargeWidget : GlanceAppWidget() {

    /**
     * Exact mode composes the content for each size the host reports, so LocalSize is the real
     * widget size rather than a bucket.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    /**
     * currentState reads the FavoritesWidgetStatus kept by this definition, and a state change
     * recomposes Content.
     */
    override val stateDefinition = FavoritesWidgetStateDefinition

    /**
     * One timestamp shared by every app-open click across all statuses, so throttling spans them;
     * it starts at 0.
     */
    private var lastOpenTime = 0L
    /**
     * Kept apart from lastOpenTime so profile clicks and app-open clicks throttle independently.
     */
    private var lastProfileTime = 0L

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }

    @Composable
    private fun Content() {
        // The size holder is shared by every large widget, so the size is updated from this
        // widget's LocalSize right before its content reads it, also when only this content
        // recomposes after a state change.
        updateSize(LocalContext.current, LocalSize.current)

        // Resolved from the unlocalized outer context, before the provider below replaces it.
        val currentLanguageCode = LocalContext.current.resolveLocale()

        val status: FavoritesWidgetStatus = currentState<FavoritesWidgetStatus>()

        CompositionLocalProvider(
            LocalContext provides LocalContext.current.createLocalizedContext(currentLanguageCode)
        ) {
            // This is the localized context, so the getString calls in each branch return text in
            // the resolved language.
            val context = LocalContext.current

            when (status) {
                is FavoritesWidgetStatus.Success -> Auth(
                    items = status.items,
                    onClickWidget = {
                        context.openAppWithThrottle(lastOpenTime) {
                            lastOpenTime = it
                        }
                    },
                    onClickItem = { deeplink ->
                        if (deeplink != null) context.openProfileWithThrottle(lastProfileTime, deeplink) {
                            lastProfileTime = it
                        }
                    }
                )

                FavoritesWidgetStatus.Loading -> Loading {
                    context.openAppWithThrottle(lastOpenTime) {
                        lastOpenTime = it
                    }
                }

                FavoritesWidgetStatus.NeedAuth -> Error(context.getString(R.string.favorite_members_widget_need_auth)) {
                    context.openAppWithThrottle(lastOpenTime) {
                        lastOpenTime = it
                    }
                }

                is FavoritesWidgetStatus.ServiceError -> Error(
                    message = status.message.ifEmpty {
                        context.getString(R.string.favorite_members_widget_service_error)
                    }
                ) {
                    // The click requests a data refresh instead of opening the app, and it is not
                    // throttled.
                    context.enqueueUpdate()
                }

                is FavoritesWidgetStatus.NotResult -> {
                    val localMessage = status.message.ifEmpty {
                        context.getString(R.string.favorite_members_widget_no_result)
                    }

                    Error(localMessage) {
                        context.openAppWithThrottle(lastOpenTime) {
                            lastOpenTime = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Last accepted size. It stays DpSize.Zero until a size passes the screen check.
     */
    private var size: DpSize = DpSize.Zero

    // Only accepts sizes that fit on the screen.
    private fun updateSize(
        context: Context,
        size: DpSize
    ) {
        // Pixels divided by density give dp; for example, 1080 px at density 2.625 gives about
        // 411.4 dp.
        val widthDp = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).dp
        val heightDp =
            (context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density).dp

        // A reported width of 500 dp on a 411 dp screen returns here, so both this field and the
        // holder keep their previous values.
        if (size.width > widthDp) return
        if (size.height > heightDp) return

        this.size = size

        // The shared holder is updated only after both checks pass, so it never receives an
        // oversized layout.
        LargeCorrectSizeHolder.updateLayout(context, size.width, size.height)
    }
}
