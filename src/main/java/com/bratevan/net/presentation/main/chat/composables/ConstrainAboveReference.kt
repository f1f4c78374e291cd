/*
 * Constraint block that centers the item horizontally between the reference's start and end and
 * places its bottom 8 dp above the reference's bottom.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAboveReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(reference.start, reference.end)
        scope.bottom.linkTo(reference.bottom, 8.dp)
    }
}
