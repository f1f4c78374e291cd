/*
 * Makes an element fill its ConstraintLayout parent. Both axes are linked edge to edge with no
 * margins, and fillToConstraints sizes it to the parent's full width and height.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object VoiceMessageInParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkTo(constrainScope.parent.start, constrainScope.parent.end)
        constrainScope.linkTo(constrainScope.parent.top, constrainScope.parent.bottom)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.fillToConstraints
    }
}
