/*
 * A settings block groups settings under a BlockId and a title; each setting's Type is a URL, a
 * text or a switch.
 */
package belrevia.feature.app_settings.api.domain.models

data class SettingsBlock(
    val blockId: BlockId,
    val title: String,
    val settings: List<Setting>
) {

    sealed class BlockId {
        object PushNotifications : BlockId()
        object InAppNotifications : BlockId()
        object EmailNotifications : BlockId()
        object MessagesFilter : BlockId()
        object ChangeEmail : BlockId()
    }

    data class Setting(
        val id: String,
        val title: String,
        val type: Type,
        private val order: Int
    ) {
        sealed class Type {
            data class Url(private val url: String) : Type()
            data class Text(val title: String) : Type()
            /**
             * isChecked is a var, so a Switch can be flipped in place, which also changes its
             * equals and hashCode.
             */
            data class Switch(var isChecked: Boolean) : Type()
        }
    }
}
