/*
 * Function object that returns the chat state of whatever ViewModel the Compose State holds at the
 * moment of the call.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.State

import com.bratevan.net.presentation.main.chat.composables.ChatState

internal class ChatStateReader(private val viewModelState: State<ViewModel>) :
    () -> ChatState {
    override fun invoke(): ChatState {
        return viewModelState.value.chatState
    }
}
