/*
 * Centers a composable vertically on anchorRef and bounds it horizontally from anchorRef's start
 * to 12.dp before the parent end.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MessageBarSendConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchorRef.top)
            bottom.linkTo(anchorRef.bottom)
            // Start and end are both linked while the width keeps its default, so the composable
            // is centered between those edges.
            start.linkTo(anchorRef.start)
            end.linkTo(parent.end, 12.dp)
        }
    }
}
