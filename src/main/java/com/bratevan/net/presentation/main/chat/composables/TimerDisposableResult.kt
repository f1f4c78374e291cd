package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

/**
 * Обёртка для таймера, реализующая интерфейс [DisposableEffectResult].
 *
 * Гарантирует отмену таймера при удалении из композиции.
 *
 * @property timer Таймер для отмены
 */
class TimerDisposableResult(private val timer: Timer) : DisposableEffectResult {
    override fun dispose() {
        // Stops all future runs on this timer. A run already executing still completes.
        timer.cancel()
    }
}
