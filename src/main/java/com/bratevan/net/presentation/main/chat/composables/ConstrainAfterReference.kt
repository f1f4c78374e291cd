/*
 * Constraint block that pins the item to the parent's end and sizes its width to its content.
 * Vertically, it sits between otherReference's bottom, with an 8 dp gap, and reference's top.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAfterReference(
    private val reference: ConstrainedLayoutReference,
    private val otherReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(reference.top)
        scope.top.linkTo(otherReference.bottom, 8.dp)
        scope.width = Dimension.wrapContent
    }
}
