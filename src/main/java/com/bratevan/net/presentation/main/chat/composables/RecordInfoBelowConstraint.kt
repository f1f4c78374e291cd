package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Ограничения для размещения индикатора записи после элемента.
 *
 * @property reference Ссылка на элемент для выравнивания по горизонтали
 */
internal class RecordInfoBelowConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        constrainRecordInfoBelow(scope)
    }

    /**
     * Устанавливает ограничения для элемента.
     *
     * Выравнивание по горизонтали идёт относительно конца элемента [reference],
     * а вертикально - по центру родителя.
     *
     * @param constrainScope Область ограничений ConstraintLayout
     */
    private fun constrainRecordInfoBelow(constrainScope: ConstrainScope) {
        // Horizontally only the start is linked, so the element sits 3dp past reference's end and
        // extends rightwards. Vertically it is centred between parent top and bottom.
        constrainScope.start.linkTo(
            reference.end,
            3.dp
        )
        constrainScope.linkTo(
            constrainScope.parent.top,
            constrainScope.parent.bottom
        )
    }
}
