/*
 * Returns the UI details of the ViewModel the Compose State currently holds, reading the latest
 * value on every call.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.State

internal class UiDetailsReader(private val viewModelState: State<ViewModel>) :
    () -> ViewModel.UiDetails {
    override fun invoke(): ViewModel.UiDetails {
        return viewModelState.value.uiDetails
    }
}
