/*
 * A ConstrainScope block that aligns an element's end with anchor's end and its bottom with
 * other's bottom, both with no margin.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VoiceMessageInEndAndBottomConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(anchor.end)
        constrainScope.bottom.linkTo(other.bottom)
    }
}
