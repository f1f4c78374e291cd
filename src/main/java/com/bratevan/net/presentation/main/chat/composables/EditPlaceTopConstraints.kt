/*
 * Places a composable 4.dp below the parent top, horizontally between two references, as a
 * constrainAs block.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EditPlaceTopConstraints(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // 8.dp margins on each side; with fillToConstraints the width is the space left
            // between topRef's end and bottomRef's start.
            linkTo(topRef.end, bottomRef.start, 8.dp, 8.dp)
            top.linkTo(parent.top, 4.dp)
            width = Dimension.fillToConstraints
        }
    }
}
