package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Mixes anchors from the parent and from two different references. Both references must belong to
 * the same layout.
 */
class ConstrainAfterReference(
    private val reference: ConstrainedLayoutReference,
    private val otherReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e().linkTo(scope.parent.a())
        scope.i().linkTo(reference.b())
        // This link has an 8.dp gap. The other links have none.
        scope.f().linkTo(otherReference.d(), 8.dp)
        scope.q(Dimension.a())
    }
}
