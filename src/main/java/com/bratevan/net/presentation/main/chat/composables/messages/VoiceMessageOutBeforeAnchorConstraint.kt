/*
 * Builds a ConstraintLayout constraint as a callable object: the element's end sits 12dp before
 * the anchor's start, and it is centered vertically between the top and bottom of the other
 * reference.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VoiceMessageOutBeforeAnchorConstraint(
    private val anchor: ConstrainedLayoutReference, private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(anchor.start, 12.dp)
        constrainScope.linkTo(top = other.top, bottom = other.bottom)
    }
}
