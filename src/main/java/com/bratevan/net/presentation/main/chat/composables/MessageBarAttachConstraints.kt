/*
 * Centers a composable vertically on anchorRef by linking both its top and bottom to that
 * reference, and pins its end 12.dp from the parent end.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MessageBarAttachConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchorRef.top)
            bottom.linkTo(anchorRef.bottom)
            end.linkTo(parent.end, 12.dp)
        }
    }
}
