/*
 * Pins a composable to the parent's start edge and stretches it over the parent's full height.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object EditPlaceRootConstraints : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            // Both vertical edges are linked to the parent, so fillToConstraints makes the height
            // equal the parent's.
            linkTo(parent.top, parent.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
