/*
 * Sends app activity to analytics and the backend. At construction it subscribes to the global
 * news flow in the application scope. In-app update alert news becomes a member API call, and a
 * fixed set of analytics events becomes user API trigger events. Its public methods log
 * registration and login directly to AppsFlyer and Firebase Analytics, each setting the AppsFlyer
 * customer user ID before logging.
 */
package belrevia.feature.event_logging.impl.data

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.toKey
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.app_events.api.news.ConfirmInAppUpdateNews
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.event_logging.api.domain.toTriggerEvent

import kotlinx.coroutines.launch

class EventLoggingDataSourceImpl(
    private val context: Context,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val memberApiService: MemberApiService,
    private val userApiService: UserApiService,
    private val dispatchersProvider: DispatchersProvider,
    private val coroutineScope: ApplicationCoroutineScope,
) : EventLoggingDataSource {

    /**
     * Collection starts as soon as the instance is built and runs for the life of the application
     * scope, on the IO dispatcher. Update-alert news gets its own coroutine, so collection does
     * not wait for that request. Analytics news is handled inline, so the next item is only taken
     * after its request returns.
     */
    init {
        coroutineScope.launch(dispatchersProvider.io) {
            globalNewsDataSource.newsFlow().collect { news ->
                if (news is ConfirmInAppUpdateNews) {
                    confirmAppUpdateAlert(news.type)
                } else if (news is AnalyticsEventNews) {
                    handleAnalyticsEvent(news.analyticsEvent)
                }
            }
        }
    }

    /**
     * Maps each alert type to a fixed snake_case string, for example HardAlertDecline to
     * "hard_alert_decline", and sends it in a separate coroutine. The when is an expression, so a
     * new Type constant without a branch will not compile.
     */
    private fun confirmAppUpdateAlert(type: ConfirmInAppUpdateNews.Type) {
        coroutineScope.launch(dispatchersProvider.io) {
            val typeString = when (type) {
                ConfirmInAppUpdateNews.Type.SoftAlertShow -> "soft_alert_show"
                ConfirmInAppUpdateNews.Type.HardAlertShow -> "hard_alert_show"
                ConfirmInAppUpdateNews.Type.SoftAlertStarted -> "soft_alert_started"
                ConfirmInAppUpdateNews.Type.HardAlertStarted -> "hard_alert_started"
                ConfirmInAppUpdateNews.Type.SoftAlertDecline -> "soft_alert_decline"
                ConfirmInAppUpdateNews.Type.HardAlertDecline -> "hard_alert_decline"
                ConfirmInAppUpdateNews.Type.SoftAlertFinished -> "soft_alert_finished"
                ConfirmInAppUpdateNews.Type.HardAlertFinished -> "hard_alert_finished"
            }
            memberApiService.taskConfirmAppUpdateAlert(customEvent = typeString)
        }
    }

    private suspend fun handleAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        // Only these events are sent to the server as trigger events
        if (analyticsEvent == AnalyticsEvent.ClickAddFavoriteButton ||
            analyticsEvent == AnalyticsEvent.ClickGetDailyRewardButton ||
            analyticsEvent == AnalyticsEvent.ClickGetSpinnerRewardButton ||
            analyticsEvent == AnalyticsEvent.CompletePolls ||
            analyticsEvent == AnalyticsEvent.ViewMutualSympathyGame ||
            analyticsEvent == AnalyticsEvent.ViewMutualSympathyProfile
        ) {
            // An event with no trigger mapping ends here without any request. The converted result
            // of the call below is not used, so a failed request does not reach the news
            // collector.
            val triggerEvent = analyticsEvent.toTriggerEvent() ?: return
            val networkResult = userApiService.taskSendAppReviewEventInstantly(triggerEvent = triggerEvent)
            networkResult.toApiResult { }
        }
    }

    /**
     * Returns an empty string when AppsFlyer has no UID for this context.
     */
    override fun getUserId() = AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()

    override fun logSocialNetworkEvent(
        userId: String,
        genders: Pair<Gender, Gender>,
        socialNetwork: SocialNetworks?
    ) {
        // One map and one bundle carry two events in turn: first a registration event with the
        // gender of genders.first and the social network key, then an event named after the gender
        // pair.
        val evenValue = hashMapOf<String, Any?>()
        val bundle = Bundle()
        // Set before logging, so both AppsFlyer events below are attributed to userId.
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        when (genders.first) {
            Gender.Female -> {
                evenValue["dt_gender"] = "female"
                bundle.putString("gender", "female")
            }

            Gender.Male -> {
                evenValue["dt_gender"] = "male"
                bundle.putString("gender", "male")
            }
        }
        socialNetwork?.let {
            // AppsFlyer gets an empty string when toKey returns null, while the bundle gets
            // toKey's result unchanged. When socialNetwork is null, neither key is added.
            evenValue["dt_social_network_name"] = it.toKey() ?: ""
            bundle.putString("social_network_name", socialNetwork.toKey())
        }
        AppsFlyerLib.getInstance().logEvent(
            context,
            "af_complete_registration",
            evenValue
        )
        FirebaseAnalytics.getInstance(context)
            .logEvent("sign_up", bundle)

        // Cleared so the first event's gender keys are not carried into the second event, which
        // only holds the social network name.
        evenValue.clear()
        bundle.clear()

        // Combines both genders, first then second. For example, (Male, Female) gives
        // "registration_m_f", one of four possible names.
        val eventName = when (genders.first) {
            Gender.Female -> {
                when (genders.second) {
                    Gender.Female -> "registration_f_f"
                    Gender.Male -> "registration_f_m"
                }
            }

            Gender.Male -> {
                when (genders.second) {
                    Gender.Female -> "registration_m_f"
                    Gender.Male -> "registration_m_m"
                }
            }
        }
        socialNetwork?.let {
            evenValue["dt_social_network_name"] = it.toKey() ?: ""
            bundle.putString("social_network_name", socialNetwork.toKey())
        }
        AppsFlyerLib.getInstance().logEvent(
            context,
            eventName,
            evenValue
        )
        FirebaseAnalytics.getInstance(context)
            .logEvent(eventName, bundle)
    }

    /**
     * Sends the same id and name to both services, with dt_-prefixed keys for AppsFlyer and plain
     * keys for Firebase.
     */
    override fun logUserNameEvent(userId: String, name: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        AppsFlyerLib.getInstance().logEvent(
            context,
            "af_login",
            hashMapOf<String, Any?>(
                "dt_id" to userId,
                "dt_name" to name,
            )
        )
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "login",
                Bundle().apply {
                    putString("id", userId)
                    putString("name", name)
                }
            )
    }

}
