package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The 12.dp margin applies only to the parent link, not to the three links to the reference.
 */
class ReferenceMarginConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.k().linkTo(reference.e())
        scope.e().linkTo(reference.a())
        scope.i().linkTo(reference.d())
        scope.f().linkTo(scope.parent.b(), 12.dp)
    }
}
