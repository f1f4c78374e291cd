/*
 * Closed list of settings categories; because the class is sealed, a when expression over it needs
 * no else branch once all ten objects are covered.
 */
package belrevia.feature.app_settings.api.domain.models

sealed class SettingsCategory {
    object PushNotifications : SettingsCategory()
    object InAppNotifications : SettingsCategory()
    object EmailNotifications : SettingsCategory()
    object AboutProfile : SettingsCategory()
    object AppSetings : SettingsCategory()
    object ChangeEmail : SettingsCategory()
    object ChangePassword : SettingsCategory()
    object RateApp : SettingsCategory()
    object Exit : SettingsCategory()
    object MessagesFilter : SettingsCategory()
}
