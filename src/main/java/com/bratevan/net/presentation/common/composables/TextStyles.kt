package com.bratevan.net.presentation.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.common.emojiFontFamily
import belrevia.core.utils.presentation.common.appFontFamily
import belrevia.core.utils.presentation.common.defaultFontFamily

// Plain body text of the chat rows
val bodyStyle: TextStyle = TextStyle(fontFamily = defaultFontFamily(), fontSize = 16.sp)

// Text made only of emoji, drawn with the emoji typeface
val emojiStyle: TextStyle = TextStyle(fontFamily = emojiFontFamily, fontSize = 22.sp)

// Emoji typeface for single emoji inside other text
val emoji: TextStyle = TextStyle(fontFamily = emojiFontFamily, fontSize = 16.sp)

@Composable
fun defaultTextStyle(): TextStyle = TextStyle(fontFamily = appFontFamily)

@Composable
fun textStyle(): TextStyle = TextStyle(fontFamily = appFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal)

@Composable
fun messageTextStyle(): TextStyle = TextStyle(fontFamily = emojiFontFamily, fontSize = 16.sp)
