/*
 * Turns one network settings block into the app's SettingsBlock. The block id comes from a fixed
 * set of server ids, a null block title becomes empty, and each setting that has a name becomes a
 * switch, link or text entry.
 */
package belrevia.feature.app_settings.impl.models

import belrevia.core.network.api.domain.models.settings.GetMySettingsResultNetwork
import belrevia.feature.app_settings.api.domain.models.SettingsBlock

/**
 * Maps one block of MemberProfile/GetMySettings. A block whose id the app does not show gives
 * null; settings keep the server's order.
 */
class SettingsBlockMapper : (GetMySettingsResultNetwork.SettingsBlockNetwork) -> SettingsBlock? {

    override fun invoke(network: GetMySettingsResultNetwork.SettingsBlockNetwork): SettingsBlock? {
        // Any server id outside these five returns null from the whole mapping, so the settings of
        // that block are never read.
        val blockId = when (network.blockId) {
            "push_notification_settings" -> SettingsBlock.BlockId.PushNotifications
            "lp_notification_settings" -> SettingsBlock.BlockId.InAppNotifications
            "email_notification_settings" -> SettingsBlock.BlockId.EmailNotifications
            "profile_look_filter" -> SettingsBlock.BlockId.MessagesFilter
            "email_settings" -> SettingsBlock.BlockId.ChangeEmail
            else -> return null
        }
        return SettingsBlock(
            blockId = blockId,
            title = network.blockTitle ?: "",
            settings = network.blockSettings.orEmpty().mapIndexedNotNull { index, setting ->
                val id = setting.name ?: return@mapIndexedNotNull null
                // A setting without a name was dropped on the line above, and a null title becomes
                // empty.
                val title = setting.title ?: ""
                // order is the index in the server list, counted before nameless settings are
                // dropped, so it can have gaps: settings [a, unnamed, c] give orders 0 and 2. A
                // switch is on only when checked is exactly 1. A text entry shows its title when
                // value is null.
                SettingsBlock.Setting(
                    id = id,
                    title = title,
                    type = when (setting.type) {
                        "switch" -> SettingsBlock.Setting.Type.Switch(isChecked = setting.checked == 1)
                        "button", "url" -> SettingsBlock.Setting.Type.Url(url = setting.value ?: "")
                        else -> SettingsBlock.Setting.Type.Text(title = setting.value ?: title)
                    },
                    order = index
                )
            }
        )
    }
}
