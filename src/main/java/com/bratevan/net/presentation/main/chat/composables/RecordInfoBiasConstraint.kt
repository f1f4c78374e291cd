package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Ограничения для размещения индикатора записи со смещением.
 *
 * @property reference Ссылка на иконку записи
 * @property visible Флаг видимости индикатора
 */
internal class RecordInfoBiasConstraint(
    private val reference: ConstrainedLayoutReference,
    private val visible: Boolean
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        constrainRecordInfoBias(scope)
    }

    /**
     * Устанавливает ограничения для элемента с возможностью смещения.
     *
     * Если элемент видим, он отодвигается вправо (bias = 1.0).
     * Если не видим, центрируется (bias = 0.5).
     *
     * @param constrainScope Область ограничений ConstraintLayout
     */
    private fun constrainRecordInfoBias(constrainScope: ConstrainScope) {
        // The span runs from reference's end to parent end minus 8dp. Bias 1 pins the element to
        // that span's right edge and 0.5 centres it, so toggling visible moves it.
        constrainScope.linkTo(
            reference.end,
            constrainScope.parent.end,
            endMargin = 8.dp,
            bias = if (visible) 1f else 0.5f
        )
        constrainScope.linkTo(
            constrainScope.parent.top,
            constrainScope.parent.bottom
        )
    }
}
