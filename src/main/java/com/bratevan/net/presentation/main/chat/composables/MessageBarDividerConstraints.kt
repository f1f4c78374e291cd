/*
 * Sizes a composable to cover anchorRef, inset by 1.dp on every side.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MessageBarDividerConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(anchorRef.top, anchorRef.bottom, 1.dp, 1.dp)
            // Bias 0 favors the start edge. With fillToConstraints on both axes, the width and
            // height each equal the anchor's size minus 2.dp.
            linkTo(anchorRef.start, anchorRef.end, 1.dp, 1.dp, bias = 0f)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
