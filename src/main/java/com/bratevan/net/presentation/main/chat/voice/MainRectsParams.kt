/*
 * Holds the cached bar geometry for the voice visualizer: each bar's (x, y) offset, its (width,
 * height) size, and the pixels of height per unit of amplitude.
 */
package com.bratevan.net.presentation.main.chat.voice

class MainRectsParams(
    val offsets: MutableList<Pair<Float, Float>> = ArrayList(),
    val sizes: MutableList<Pair<Float, Float>> = ArrayList(),
    var heightPerUnitAmplitude: Float = 0f,
)
