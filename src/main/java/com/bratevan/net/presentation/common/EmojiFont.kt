package com.bratevan.net.presentation.common

import androidx.compose.ui.text.font.FontFamily

import com.bratevan.net.BrateVanApplication

import belrevia.core.utils.presentation.common.defaultFontFamily

// Emoji typeface of the application, or the default font family when it is missing
val emojiFontFamily: FontFamily =
    BrateVanApplication.getInstance().emojiTypeface?.let { FontFamily(it) } ?: defaultFontFamily()
