package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState

/**
 * Вспомогательный класс для проверки состояния записи сообщения.
 *
 * Используется для определения, находится ли MessageBar в режиме записи голосового сообщения.
 *
 * @property mode Текущий режим MessageBar
 * @property state [MutableState] с текстом сообщения
 */
private class RecordModeCheck(
    private val mode: MessageBarMode,
    private val state: MutableState<String>
) : Function0<Boolean> {

    /**
     * Проверяет, находится ли MessageBar в режиме записи.
     *
     * Режим записи активен, когда:
     * - Поле ввода текста пустое
     * - Текущий режим - [MessageBarMode.Default]
     *
     * @return `true` если MessageBar находится в режиме записи, `false` в противном случае
     */
    override fun invoke(): Boolean {
        // The text state is checked on each call, not at construction, so edits show up on the
        // next call. Any mode other than Default gives false, even with empty text.
        return state.value.isEmpty() && mode is MessageBarMode.Default
    }
}
