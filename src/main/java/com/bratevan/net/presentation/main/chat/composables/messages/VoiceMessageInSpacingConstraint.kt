/*
 * A ConstrainScope block that starts an element 8 dp from anchor's start when compact and 16 dp
 * otherwise. It centres the element vertically between anchor's top and bottom.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VoiceMessageInSpacingConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val compact: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchor.start, if (compact) 8.dp else 16.dp)
        constrainScope.linkTo(anchor.top, anchor.bottom)
    }
}
