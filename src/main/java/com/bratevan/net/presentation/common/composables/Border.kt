/*
 * Pairs a stroke width in Dp with a Compose Color as one immutable value.
 */
package com.bratevan.net.presentation.common.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(val width: Dp, val color: Color)
