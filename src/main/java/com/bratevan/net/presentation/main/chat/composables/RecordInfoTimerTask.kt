package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Класс, выполняющий задачу таймера.
 *
 * Обновляет время записи каждую секунду, пока таймер не будет отменён.
 *
 * @property elapsed [Ref] для хранения прошедшего времени в миллисекундах
 * @property startTime Время старта записи в миллисекундах (Unix timestamp)
 * @property format [SimpleDateFormat] для форматирования времени
 * @property state [MutableState] для сохранения текущего времени
 */
class RecordInfoTimerTask(
    private val elapsed: Ref.LongRef,
    private val startTime: Long,
    private val format: SimpleDateFormat,
    private val state: MutableState<String>
) : TimerTask() {
    override fun run() {
        // The counter grows by exactly 1000 per run, whatever the actual delay between runs.
        elapsed.element += 1000L

        // The shown time comes from the wall clock, not the counter, so late runs add no drift.
        // For example, 65000 ms formats as 1:05.
        val nowTime = Date().time - startTime
        val dateText = format.format(Date(nowTime))

        state.value = dateText
    }
}
