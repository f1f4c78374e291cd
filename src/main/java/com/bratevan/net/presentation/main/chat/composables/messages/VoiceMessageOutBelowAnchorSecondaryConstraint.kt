/*
 * Applies the same constraints as VoiceMessageOutBelowAnchorConstraint: the top sits 8 dp below
 * anchor's top, and the width spans from anchor's end to other's end.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class VoiceMessageOutBelowAnchorSecondaryConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference,
    private val hasExtraSpace: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val margin = 8.dp
        constrainScope.top.linkTo(anchor.top, margin)
        // hasExtraSpace true gives an 8 dp end margin and false gives 16 dp.
        constrainScope.linkTo(
            start = anchor.end,
            end = other.end,
            startMargin = margin,
            endMargin = if (hasExtraSpace) margin else 16.dp
        )
        // fillToConstraints makes the width fill the gap between the two horizontal links.
        constrainScope.width = Dimension.fillToConstraints
    }
}
