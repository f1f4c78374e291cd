package com.bratevan.net.data.application

import android.content.Context
import belrevia.core.utils.domain.SystemSettingsDataStore

/**
 * The device-side settings, kept in their own preferences file. Gifts are enabled until a caller
 * turns them off.
 */
class SystemSettingsDataStoreFactory(context: Context) : SystemSettingsDataStore {

    private val preferences = context.getSharedPreferences("system_settings", Context.MODE_PRIVATE)

    override fun isGiftsEnabled(): Boolean = preferences.getBoolean(KEY_GIFTS_ENABLED, true)

    override fun setGiftsEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_GIFTS_ENABLED, enabled).apply()
    }

    private companion object {
        const val KEY_GIFTS_ENABLED = "gifts_enabled"
    }
}
