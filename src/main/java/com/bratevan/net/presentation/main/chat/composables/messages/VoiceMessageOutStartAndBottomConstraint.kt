package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Pins this element's start to the first reference's start, and its bottom 4dp above the second
 * reference's bottom.
 */
internal class VoiceMessageOutStartAndBottomConstraint(
    private val constrainedLayoutReference: ConstrainedLayoutReference, private val constrainedLayoutReference2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainedLayoutReference.start)
        constrainScope.bottom.linkTo(constrainedLayoutReference2.bottom, 4.dp)
    }
}
