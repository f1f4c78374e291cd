package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places this element's end 12dp before the first reference's start, centered vertically within
 * the second reference's top and bottom.
 */
internal class VoiceMessageOutBeforeAnchorConstraint(
    private val constrainedLayoutReference: ConstrainedLayoutReference, private val constrainedLayoutReference2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainedLayoutReference.start, 12.dp)
        constrainScope.linkTo(top = constrainedLayoutReference2.top, bottom = constrainedLayoutReference2.bottom)
    }
}
