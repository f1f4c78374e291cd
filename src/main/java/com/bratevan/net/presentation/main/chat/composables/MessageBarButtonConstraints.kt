/*
 * Centers a composable vertically within anchorRef and places its start 8.dp inside anchorRef's
 * start.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MessageBarButtonConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking top and bottom to anchorRef's edges with the default bias of 0.5 centers it.
            linkTo(anchorRef.top, anchorRef.bottom)
            start.linkTo(anchorRef.start, 8.dp)
        }
    }
}
