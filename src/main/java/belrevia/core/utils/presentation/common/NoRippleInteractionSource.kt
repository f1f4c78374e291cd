/*
 * An interaction source that throws away every interaction and exposes an empty flow, so
 * indications never see presses.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {

    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {
        // Do nothing
    }

    /**
     * Reports success without storing anything.
     */
    override fun tryEmit(interaction: Interaction) = true
}
