/*
 * Pins a composable to the top-end corner of its ConstraintLayout parent with no margins, as one
 * shared stateless constrainAs block.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.constraintlayout.compose.ConstrainScope

object EditPlaceEndConstraints : (ConstrainScope) -> Unit {
    public override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
