package com.bratevan.net.presentation.main.chat.composables.emoji

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.runtime.Composable

private val backspaceIcon = @Composable { Icon(imageVector = Icons.Outlined.Backspace, contentDescription = null) }
