/*
 * Keeps the current subscription state in a relay that starts as NotExist and is refreshed from
 * the payments API. It refreshes once at construction when a token is present, and again on every
 * UpdatedMyProfileDataNews event. Responses are mapped into EntityWrapper values, and only
 * non-null data is pushed into the relay, on the main thread. Cancelling returns a success flag
 * and alert message, and on success resets the relay to NotExist through the main looper.
 */
package belrevia.feature.app_settings.impl.data

import android.os.Handler
import android.os.Looper

import com.jakewharton.rxrelay2.BehaviorRelay

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.core.network.api.member_payments.models.CurrentSubscriptionNetwork
import belrevia.core.utils.parseDate
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.app_settings.impl.domain.about_subscription.models.SubscriptionData
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AboutSubscriptionRepositoryImpl(
    private val memberPaymentsApi: MemberPaymentsApiService,
    userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    globalNewsDataSource: GlobalNewsDataSource
) :
    AboutSubscriptionRepository {

    /**
     * BehaviorRelay replays its latest value to new subscribers, so observers see NotExist until a
     * fetch delivers data.
     */
    private val subscriptionRelay = BehaviorRelay.createDefault<SubscriptionData>(SubscriptionData.NotExist)

    override fun getSubscriptionRelay(): BehaviorRelay<SubscriptionData> = subscriptionRelay

    init {

        // Reload the subscription info whenever the profile data is updated
        globalNewsDataSource.observeNews()
            .filter { it is UpdatedMyProfileDataNews }
            .flatMap {
                // The token is checked on each event rather than once, so a later login is
                // honoured; with no token the event produces nothing and the relay keeps its
                // value.
                if (userAppPreferencesDataSource.token.isNullOrEmpty())
                    Observable.empty<EntityWrapper<SubscriptionData>>()
                else getSubscriptionInfo()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Wrappers whose data is null leave the relay unchanged, so a failed refresh keeps
                // the last known state instead of clearing it.
                it.data?.let<SubscriptionData, Unit> {
                    subscriptionRelay.accept(it)
                }
            }
            .subscribe()

        // Initial fetch at construction, under the same non-empty token rule as the news handler.
        if (!userAppPreferencesDataSource.token.isNullOrEmpty()) getSubscriptionInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                it.data?.let<SubscriptionData, Unit> {
                    subscriptionRelay.accept(it)
                }
            }
            .subscribe()
    }

    /**
     * Emits a wrapper holding whether the cancellation succeeded and the server alert message,
     * which is empty when absent.
     */
    override fun cancelSubscription(): Observable<EntityWrapper<Pair<Boolean, String>>> {

        val resultMap: (StatusResponseNetwork) -> EntityWrapper<Pair<Boolean, String>> =
            { network ->
                @Suppress("UNCHECKED_CAST")
                ResponseToWrapperHandler.fromResponseWith(network, data = { statusResponse ->
                    val isSuccess = statusResponse.isSuccess
                    val alertMessage = statusResponse.alertMessage ?: ""
                    if (isSuccess)
                        Handler(Looper.getMainLooper()).post { subscriptionRelay.accept(SubscriptionData.NotExist) }
                    Pair(isSuccess, alertMessage)
                }) as EntityWrapper<Pair<Boolean, String>>
            }

        // Errors are printed and turned into a wrapper, so an API failure reaches the caller as a
        // value rather than as onError.
        val resultErrorMap: (Throwable) -> EntityWrapper<Pair<Boolean, String>> =
            { error ->
                error.printStackTrace()
                ResponseToWrapperHandler.fromThrowable(error)
            }

        return memberPaymentsApi.cancelCurrentSubscription()
            .map(resultMap)
            .onErrorReturn(resultErrorMap)
    }

    override fun getGender(): Gender {
        return myProfileDataSource.myProfile.gender
    }

    /**
     * Fetches the current subscription and maps it to Exist or NotExist; errors become wrappers
     * the same way as in cancelSubscription.
     */
    fun getSubscriptionInfo(): Observable<EntityWrapper<SubscriptionData>> {

        val infoMap: (CurrentSubscriptionNetwork) -> EntityWrapper<SubscriptionData> =
            { network ->
                @Suppress("UNCHECKED_CAST")
                ResponseToWrapperHandler.fromResponseWith(network, data = { _ ->
                    val subscription = network.subscription
                    val status = subscription?.status
                    if (network.isSuccess && network.subscriptionExists == 1 &&
                        subscription != null && status == 1
                    ) {
                        val title = network.subscription?.title ?: ""
                        val expiryTime = network.subscription?.expiryTime
                        // A missing expiry time, or a null result from parsing it, gives 0L as the
                        // expiry date.
                        val date = expiryTime?.parseDate("yyyy-MM-dd HH:mm:ss") ?: 0L
                        SubscriptionData.Exist(title, date)
                    } else {
                        SubscriptionData.NotExist
                    }
                }) as EntityWrapper<SubscriptionData>
            }

        val infoErrorMap: (Throwable) -> EntityWrapper<SubscriptionData> =
            { error ->
                error.printStackTrace()
                ResponseToWrapperHandler.fromThrowable(error)
            }

        return memberPaymentsApi.getCurrentSubscription()
            .map(infoMap)
            .onErrorReturn(infoErrorMap)
    }
}
