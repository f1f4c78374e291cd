package com.bratevan.net.presentation.main.chat.composables

/** Внутренний обёрточный класс для адаптации лямбды к типу Function0. */
private class RecordInfoAction(private val f: () -> Unit) : Function0<Unit> {
    /**
     * Runs the wrapped lambda on every call and keeps no state of its own.
     */
    override fun invoke() {
        f()
    }
}
