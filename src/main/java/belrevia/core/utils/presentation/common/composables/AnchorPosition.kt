package belrevia.core.utils.presentation.common.composables

/**
 * Условное положение всплывающего окна
 */
sealed class AnchorPosition {
    /**
     * Всплывающее окно находится под кнопкой: ▼ | frame
     */
    data object Bottom : AnchorPosition()

    /**
     * Всплывающее окно находится над кнопкой: frame | ▲
     */
    data object Top : AnchorPosition()
}
