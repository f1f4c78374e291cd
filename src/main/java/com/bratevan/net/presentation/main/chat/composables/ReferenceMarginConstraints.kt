/*
 * Constraint block that matches the item horizontally to the reference and aligns its bottom with
 * the reference's bottom. Its top is held 12 dp below the parent's top, so the item spans that
 * vertical range.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceMarginConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
        scope.bottom.linkTo(reference.bottom)
        scope.top.linkTo(scope.parent.top, 12.dp)
    }
}
