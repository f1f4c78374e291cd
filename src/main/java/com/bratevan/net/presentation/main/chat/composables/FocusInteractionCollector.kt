package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Внутренний класс для обработки событий фокуса в поле ввода.
 *
 * Адаптирует лямбды в [FlowCollector] для сбора событий взаимодействия.
 *
 * @property onUnfocus Callback при потере фокуса
 * @property onFocus Callback при получении фокуса
 */
private class FocusInteractionCollector(
    private val onUnfocus: () -> Unit,
    private val onFocus: () -> Unit
) : FlowCollector<Interaction> {

    /**
     * Callbacks run inside emit, so a slow callback delays handling of the next interaction.
     */
    override suspend fun emit(value: Interaction) {
        onInteraction(value)
    }

    /**
     * Обрабатывает события взаимодействия.
     *
     * Различает типы событий:
     * - [FocusInteraction.Unfocus] - потеря фокуса
     * - [FocusInteraction.Focus] - получение фокуса
     *
     * @param interaction Событие взаимодействия
     */
    private suspend fun onInteraction(interaction: Interaction) {
        // Only Focus and Unfocus are acted on. Press, hover and other interactions from the same
        // source are ignored.
        if (interaction is FocusInteraction.Unfocus) {
            onUnfocus()
        } else if (interaction is FocusInteraction.Focus) {
            onFocus()
        }
    }
}
