/*
 * Ties an RxJava disposable to a Compose DisposableEffect, disposing it when the effect leaves
 * composition or restarts.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.DisposableEffectResult

import io.reactivex.disposables.Disposable

class DisposeOnEffectExit(private val disposable: Disposable) : DisposableEffectResult {
    override fun dispose() {
        disposable.dispose()
    }
}
