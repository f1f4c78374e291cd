/*
 * A ConstrainScope block that puts an element's top 8 dp below anchor's top and spans it
 * horizontally from anchor's end to other's end.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class VoiceMessageInBelowAnchorConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference,
    private val hasExtraSpace: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val margin = 8.dp
        constrainScope.top.linkTo(anchor.top, margin)
        // The end margin is 16 dp when hasExtraSpace is true and 8 dp otherwise, the opposite of
        // the Out variants.
        constrainScope.linkTo(
            start = anchor.end,
            end = other.end,
            startMargin = margin,
            endMargin = if (hasExtraSpace) 16.dp else margin
        )
        // fillToConstraints makes the width fill the gap between the two horizontal links.
        constrainScope.width = Dimension.fillToConstraints
    }
}
