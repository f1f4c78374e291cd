package com.bratevan.net.presentation.main.chat.composables

/**
 * Режимы работы компонента [MessageBar].
 *
 * Определяет различные состояния UI в зависимости от контекста:
 * - По умолчанию (с голосом)
 * - Без голоса
 * - Режим редактирования
 */
sealed class MessageBarMode {
    /**
     * Режим по умолчанию: голосовые сообщения включены.
     *
     * @property maxVoiceRecordDuration Максимальное время записи
     */
    data class Default(val maxVoiceRecordDuration: Long) : MessageBarMode()

    /**
     * Режим без голосовых сообщений.
     */
    data object WithoutVoice : MessageBarMode()

    /**
     * Режим редактирования: отображается цитируемое сообщение.
     *
     * @property quote Текст цитируемого сообщения
     */
    data class Edit(val quote: String) : MessageBarMode()
}
