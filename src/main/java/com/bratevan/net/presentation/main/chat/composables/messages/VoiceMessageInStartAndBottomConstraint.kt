/*
 * A ConstrainScope block that aligns an element's start with anchor's start and sets its bottom 4
 * dp above other's bottom.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VoiceMessageInStartAndBottomConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchor.start)
        // This bottom margin is the difference from the end-and-bottom variant, which uses none.
        constrainScope.bottom.linkTo(other.bottom, 4.dp)
    }
}
