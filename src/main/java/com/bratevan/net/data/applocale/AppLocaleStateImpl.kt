/*
 * Exposes the app's current locale code and lets it be changed at runtime. Each read of localeCode
 * takes the device default language, maps it to a supported language and asks the application's
 * locale repository for the matching server name. Changing the locale saves it, sets the JVM
 * default, notifies the application, recreates activities and broadcasts profile and settings
 * updates. Later reads of localeCode therefore follow the new default.
 */
package com.bratevan.net.data.applocale

import com.bratevan.net.ActivityLifecycleProcessing
import com.bratevan.net.BuildConfig
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.events.UpdateSettingsEvent
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.prefs.PersistentDataPreferences_
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class AppLocaleStateImpl(
    private val application: BrateVanApplication,
    private val userCommand: UserCommand?,
    private val persistentDataPreferences: PersistentDataPreferences_,
    private val globalNewsDataSource: GlobalNewsDataSource
) : AppLocaleState {

    /**
     * The !! assertion throws when the repository returns null for the chosen language.
     */
    private val serverLocaleName: String
        get() = BrateVanApplication.getInstance()
            .localeRepository.getServerLocaleName(this.supportedLanguage)!!

    // Device language if the app supports it, otherwise English
    private val supportedLanguage: String
        get() {
            // A default language of "iw" is replaced with "he" before the supported-list check.
            // For example, a default of "iw" gives "he", which is kept only if "he" is in
            // BuildConfig.supportedLocales.
            val language = Locale.getDefault().language.takeIf { it != "iw" } ?: "he"
            return if (language in BuildConfig.supportedLocales.toList()) language else "en"
        }

    override val localeCode: String
        get() = serverLocaleName

    override fun setAppLocale(locale: String) {
        persistentDataPreferences.localePreference.setLocale(locale)
        // Setting the default here changes what supportedLanguage reads, so localeCode reflects
        // the new locale on its next read.
        Locale.setDefault(Locale(locale))
        BrateVanApplication.getInstance().onLocaleChanged()
        ActivityLifecycleProcessing.recreateActivities()
        globalNewsDataSource.sendNews(NeedUpdateMyProfileDataNews(true))
        EventBus.getDefault().post(UpdateSettingsEvent())
    }

    /**
     * Throws a NullPointerException when userCommand is null or returns null commands.
     */
    override val commandMap: Map<String, String>
        get() = userCommand?.getCommands()!!

}
