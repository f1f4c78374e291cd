/*
 * Constraint block that stretches the item across the parent's full width between its start and
 * end. It anchors the item to the parent's bottom and lets its height wrap the content.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class MessageBarRootConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
