package com.bratevan.net.presentation.main.chat.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Positions the scope only against the parent, so it does not depend on any other layout
 * reference.
 */
class MessageBarRootConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.k().linkTo(scope.parent.e())
        scope.e().linkTo(scope.parent.a())
        scope.i().linkTo(scope.parent.d())
        // The two Dimension calls set independent properties, so their order does not matter.
        scope.q(Dimension.b())
        scope.p(Dimension.a())
    }
}
