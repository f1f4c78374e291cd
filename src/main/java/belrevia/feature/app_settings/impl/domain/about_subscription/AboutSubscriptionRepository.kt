package belrevia.feature.app_settings.impl.domain.about_subscription

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_settings.impl.domain.about_subscription.models.SubscriptionData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

interface AboutSubscriptionRepository {
    /**
     * Holds the latest known subscription; it starts as NotExist.
     */
    fun getSubscriptionRelay(): BehaviorRelay<SubscriptionData>

    /**
     * The pair is the success flag and the server's message.
     */
    fun cancelSubscription(): Observable<EntityWrapper<Pair<Boolean, String>>>

    fun getGender(): Gender
}
