package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Ограничения для размещения индикатора записи по центру по вертикали.
 */
internal object RecordInfoCenteredConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        constrainRecordInfoCentered(scope)
    }

    /**
     * Устанавливает ограничения для центрованного по вертикали размещения элемента.
     *
     * @param constrainScope Область ограничений ConstraintLayout
     */
    private fun constrainRecordInfoCentered(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            constrainScope.parent.start,
            8.dp
        )
        // Linking top and bottom together centres vertically at the default 0.5 bias. With no end
        // link, the horizontal position stays fixed 8dp from parent start.
        constrainScope.linkTo(
            constrainScope.parent.top,
            constrainScope.parent.bottom
        )
    }
}
