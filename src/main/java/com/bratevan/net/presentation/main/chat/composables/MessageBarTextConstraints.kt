/*
 * Places a composable above anchorRef and matches it horizontally, as a constrainAs block.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MessageBarTextConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Vertically it is bounded by the parent top and anchorRef's top, 8.dp from each.
            // Horizontally its edges match anchorRef, so fillToConstraints gives it anchorRef's
            // width.
            linkTo(parent.top, anchorRef.top, 8.dp, 8.dp)
            linkTo(anchorRef.start, anchorRef.end, 0.dp, 0.dp)
            width = Dimension.fillToConstraints
        }
    }
}
