/*
 * Constraint block that links the item's start and end to the reference's start and end, which
 * centers it across the reference's width. Its top sits 8 dp below the reference's bottom.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
        scope.top.linkTo(reference.bottom, 8.dp)
    }
}
