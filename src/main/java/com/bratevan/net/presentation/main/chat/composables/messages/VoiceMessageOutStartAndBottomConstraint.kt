/*
 * Builds a ConstraintLayout constraint as a callable object: the element's start lines up with the
 * anchor's start, and its bottom sits 4dp above the other reference's bottom edge.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VoiceMessageOutStartAndBottomConstraint(
    private val anchor: ConstrainedLayoutReference, private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchor.start)
        constrainScope.bottom.linkTo(other.bottom, 4.dp)
    }
}
