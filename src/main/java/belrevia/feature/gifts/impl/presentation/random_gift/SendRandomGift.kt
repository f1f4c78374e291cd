/*
 * Composable that shows one randomly chosen gift from the gifts feature, and renders nothing until
 * such a gift exists. It resolves the feature dependencies from the Android context, starts the
 * gifts component and ties a binder to the host lifecycle. It then collects the binder's state
 * flow and passes the current gift to the caller's content.
 */
package belrevia.feature.gifts.impl.presentation.random_gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.gifts.impl.di.GiftsFeatureComponentHolder
import belrevia.feature.gifts.impl.di.GiftsFeatureDependencies
import belrevia.feature.gifts.impl.presentation.random_gift.binder.RandomGiftBinder

@Composable
fun SendRandomGift(
    currentMemberId: Int,
    content: @Composable (
        state: RandomGiftUIData?,
    ) -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The remember call keeps one binder, and so one store binding, for the whole composition. It
    // captures the lifecycle that is present at first composition.
    val binder = remember {
        val dependencies = context.getContextDependencies().getDependencies(GiftsFeatureDependencies::class.java) as GiftsFeatureDependencies
        val component = GiftsFeatureComponentHolder.initComponent(dependencies).api
        RandomGiftBinder(
            store = component.randomGiftStore,
            lifecycle = lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }
    val state = binder.state.collectAsState()

    // While the state is null (loading, error or no store state yet), content is never invoked.
    state.value?.let { gift ->
        content.invoke(gift)
    }
}
