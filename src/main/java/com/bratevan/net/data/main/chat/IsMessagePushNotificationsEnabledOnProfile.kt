/*
 * Reports whether message push notifications are on, reading the Switch setting
 * "mobile_app_notification" from a successful settings wrapper. It defaults to true on failure,
 * when the setting is missing or when the setting is not a switch.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_settings.api.domain.models.SettingsBlock

internal object IsMessagePushNotificationsEnabledOnProfile : (EntityWrapper<*>) -> Boolean {
    override fun invoke(it: EntityWrapper<*>): Boolean =
        if (it.state.isSuccess) {
            (it.data as SettingsBlock?)?.settings?.firstOrNull {
                it.id == "mobile_app_notification"
            }?.let {
                (it.type as? SettingsBlock.Setting.Type.Switch)?.isChecked
            } ?: true
        } else {
            true
        }
}
