package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Ограничения для размещения индикатора записи слева.
 *
 * @property reference Ссылка на элемент, к концу которого привязывается конец индикатора
 */
internal class RecordInfoConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        constrainRecordInfo(scope)
    }

    /**
     * Устанавливает ограничения для элемента индикатора записи.
     *
     * Позиционирует элемент от начала родителя до конца элемента [reference].
     *
     * @param constrainScope Область ограничений ConstraintLayout
     */
    private fun constrainRecordInfo(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            constrainScope.parent.start,
            4.dp
        )
        // The end links to reference's end with no margin. With start also linked, the indicator
        // is centred between parent start plus 4dp and that end.
        constrainScope.end.linkTo(reference.end)
        // Top and bottom both link to the parent with 4dp, so the indicator is vertically centred
        // with at least 4dp on each side.
        constrainScope.top.linkTo(
            constrainScope.parent.top,
            4.dp
        )
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom,
            4.dp
        )
        // Wrap content keeps the measured size, so the links position the indicator but never
        // stretch it.
        constrainScope.height = Dimension.wrapContent
        constrainScope.width = Dimension.wrapContent
    }
}
