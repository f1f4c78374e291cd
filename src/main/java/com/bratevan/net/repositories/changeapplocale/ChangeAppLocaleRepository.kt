/*
 * Builds a language-selection Setting from the locales held by AppLocaleState, with the current
 * locale checked, and passes locale changes and notification-channel rebuilds through to their
 * stores.
 */
package com.bratevan.net.repositories.changeapplocale

import com.bratevan.net.data.applocale.AppLocaleState
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore

import belrevia.core.utils.ConstantManager
import belrevia.core.utils.rest.models.setting.BlockSetting
import belrevia.core.utils.rest.models.setting.Setting

import date123.me.dating.app.R

class ChangeAppLocaleRepository(
    private val appLocaleState: AppLocaleState,
    private val pushNotificationChannelsDataStore: PushNotificationChannelsDataStore
) {

    fun buildLanguageSetting(): Setting {
        val locale = appLocaleState.getCurrentLocale()
        val locales = appLocaleState.getLocales().entries
        // Each map entry becomes a checkbox block (value first, then key), checked only when its
        // key equals the current locale; its index is its position in the map's iteration order,
        // so the second entry gets 1.
        val blocks =
            locales.mapIndexed { index, entry ->
                BlockSetting(
                    entry.value,
                    entry.key,
                    "checkbox",
                    entry.key == locale,
                    index
                )
            }
        return Setting(
            ConstantManager.settingsScreenNames[R.string.setting_button_select_language] as String?,
            null,
            blocks
        )
    }

    fun setLocale(locale: String) {
        appLocaleState.setLocale(locale)
    }

    fun refreshNotificationChannels() {
        // Existing channels are deleted before the new ones are created.
        pushNotificationChannelsDataStore.deleteChannels()
        pushNotificationChannelsDataStore.createChannels()
    }
}
