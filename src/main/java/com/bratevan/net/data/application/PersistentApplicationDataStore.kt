package com.bratevan.net.data.application

import java.util.Date

/**
 * Values kept on the device across sessions: the keyboard height of the chat screen, a saved time
 * and the gay data capture flag.
 */
interface PersistentApplicationDataStore {
    fun getTimestamp(): Long

    fun setTimestamp(timestamp: Long)

    fun setTimestamp(date: Date) = setTimestamp(date.time)

    fun getHeight(): Int

    fun setHeight(height: Int)

    fun setEnabledFlag(enabled: Boolean)

    fun getScreenHeight(): Int = getHeight()

    fun setScreenHeight(height: Int) = setHeight(height)

    fun setGayDataCaptureCompleted(completed: Boolean) = setEnabledFlag(completed)
}
