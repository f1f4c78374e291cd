/*
 * Builds a ConstraintLayout constraint as a callable object: the element's end lines up with the
 * anchor's end with no margin, and its bottom lines up with the other reference's bottom.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VoiceMessageOutEndAndBottomConstraint(
    private val anchor: ConstrainedLayoutReference, private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(anchor.end)
        constrainScope.bottom.linkTo(other.bottom)
    }
}
