package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Внутренний класс для управления таймером записи.
 *
 * Создаёт и управляет таймером, который обновляет время записи каждую секунду.
 * Таймер автоматически отменяется при disposal [DisposableEffectScope].
 *
 * @property state [MutableState] для отображения текущего времени записи
 * @property alpha [MutableState] для управления прозрачностью индикатора
 */
private class RecordInfoTimerEffect(
    private val state: MutableState<String>,
    private val alpha: MutableState<Float>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A fresh counter and start time are made on each entry, so re-running the effect restarts
        // the clock from zero.
        val elapsed = Ref.LongRef()
        val startTime = Date().time

        // Timer() runs tasks on its own non-daemon thread, which stays alive until the timer is
        // cancelled.
        val timer = Timer()

        val format = SimpleDateFormat("m:ss", Locale.getDefault())
        // The formatted value is a duration, so the device time zone offset must not shift it
        format.timeZone = TimeZone.getTimeZone("UTC")

        // The first run has zero delay, so 0:00 shows at once. Later runs follow every 1000 ms.
        timer.schedule(
            RecordInfoTimerTask(
                elapsed,
                startTime,
                format,
                state
            ),
            0L,
            1000L
        )

        alpha.value = 1f

        // Dispose cancels the timer, so no further ticks are scheduled once the effect leaves
        // composition.
        return TimerDisposableResult(timer)
    }
}
