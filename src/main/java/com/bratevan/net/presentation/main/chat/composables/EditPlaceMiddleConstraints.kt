/*
 * Places a composable between two references horizontally and just below a third, stretching it to
 * fill the gap between them.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EditPlaceMiddleConstraints(
    private val topRef: ConstrainedLayoutReference,
    private val middleRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Start links to topRef's end and end to middleRef's start, each with an 8.dp margin;
            // with fillToConstraints the width is the space left between them.
            linkTo(topRef.end, middleRef.start, 8.dp, 8.dp)
            // Top sits 1.dp under bottomRef and bottom 4.dp above the parent bottom.
            top.linkTo(bottomRef.bottom, 1.dp)
            bottom.linkTo(parent.bottom, 4.dp)
            width = Dimension.fillToConstraints
        }
    }
}
