/*
 * Centers a composable vertically on anchorRef and places its end 16.dp before parentRef's start,
 * so it sits just ahead of parentRef on the same row.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MessageBarIconConstraints(
    private val anchorRef: ConstrainedLayoutReference,
    private val parentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchorRef.top)
            bottom.linkTo(anchorRef.bottom)
            // The margin is measured from parentRef's start edge, not from the parent layout.
            end.linkTo(parentRef.start, 16.dp)
        }
    }
}
