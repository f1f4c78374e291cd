/*
 * Contract the application object exposes to code in this module, covering network, session,
 * launch, locale, navigation and notification state. setInteropNotificationsEnabled reaches it by
 * checking applicationContext against this type, so its members are only usable when the running
 * Application implements it.
 */
package belrevia.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import belrevia.core.utils.database.restlogging.JustRestRequestsDao
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.NotificationDataModel
import kotlin.jvm.functions.Function1
import retrofit2.Retrofit

interface InteropLegacyApplication {
    val isFirstLaunch: Boolean
    val retrofit: Retrofit
    /**
     * The type parameter is chosen by the caller, and the result is nullable when nothing matching
     * is held.
     */
    fun <T : Any> getCachedData(): T?
    fun <T : Any> getSessionData(): T?
    fun setSaveLogin(saveLogin: Boolean)
    fun setLastActiveTime(time: Long)
    val appVersion: String
    val launchCount: Int
    val isUserLoggedIn: Boolean
    val authToken: String?
    val clientUdid: String
    val restRequestsDao: JustRestRequestsDao
    /**
     * Takes a callback that receives a nullable Activity.
     */
    fun runAfterResume(onActionsAfterResume: Function1<Activity?, Unit?>)
    var notificationData: NotificationDataModel?
    var deepLinkingData: DeepLinkingDataModel?

    fun openBoldMemberInfoFragment(boldMemberInfoFragment: Fragment)
    fun openBoldMemberDialogFragment(boldMemberDialogFragment: Fragment)
    fun openBoldMemberConfirmFragment(boldMemberConfirmFragment: Fragment)
    /**
     * Called from setInteropNotificationsEnabled, which DisableInnerNotifications uses to turn
     * notifications off on entry and back on at disposal.
     */
    fun setNotificationsEnabled(enabled: Boolean)

    fun getCurrentActivity(): Activity?

    fun getLanguageCode(): String
    fun getCountryCode(): String

}
