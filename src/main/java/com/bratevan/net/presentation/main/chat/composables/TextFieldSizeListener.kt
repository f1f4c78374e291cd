package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * Внутренний обёрточный класс для адаптации лямбды к типу Function1.
 * Сохраняет полученный размер поля ввода в состояние.
 */
private class TextFieldSizeListener(private val state: MutableState<IntSize>) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        // Each reported size overwrites the previous one, so only the latest measurement is kept.
        state.value = size
    }
}
