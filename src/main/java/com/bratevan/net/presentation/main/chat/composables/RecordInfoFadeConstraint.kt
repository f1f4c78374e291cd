package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Ограничения для размещения индикатора записи со смещением, зависящим от прозрачности.
 *
 * @property reference Ссылка на элемент, после которого размещается индикатор
 * @property alpha Текущее значение прозрачности ([State])
 */
internal class RecordInfoFadeConstraint(
    private val reference: ConstrainedLayoutReference,
    private val alpha: State<Float>
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        constrainRecordInfoFade(scope)
    }

    /**
     * Устанавливает ограничения для элемента с эффектом затухания.
     *
     * Позиция по горизонтали определяется прозрачностью:
     * - При alpha = 1.0 элемент прижат к началу (bias = 0.0)
     * - При alpha = 0.0 элемент прижат к правому краю (bias = 1.0)
     *
     * @param constrainScope Область ограничений ConstraintLayout
     */
    private fun constrainRecordInfoFade(constrainScope: ConstrainScope) {
        // Alpha is read whenever the constraints are applied. Bias is 1 minus alpha, so alpha 0.25
        // gives bias 0.75, three quarters of the way toward parent end.
        constrainScope.linkTo(
            reference.end,
            constrainScope.parent.end,
            bias = 1f - alpha.value
        )
        constrainScope.linkTo(
            constrainScope.parent.top,
            constrainScope.parent.bottom
        )
        // Wrap content width keeps the element from filling the span, which leaves the bias room
        // to move it.
        constrainScope.width = Dimension.wrapContent
    }
}
