/*
 * Handles the GetAbonement intent by reading the profile on the IO dispatcher. Only when its
 * subscription option is PaidClose does it publish the NavigationGetAbonement label; any other
 * option does nothing.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GetAbonementHandler(
    private val factory: WheelFortuneStoreFactory,
) {

    fun getAbonement(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        intent: WheelFortuneStore.Intent.GetAbonement,
    ) {
        scope.launch(factory.dispatchers.io) {
            if (factory.myProfileDataSource.myProfile.subscriptionsOption == SubscriptionsOption.PaidClose) {
                // The label is published from the main dispatcher, so the coroutine switches back
                // from IO first.
                withContext(factory.dispatchers.main) {
                    scope.publish(WheelFortuneStore.Label.NavigationGetAbonement)
                }
            }
        }
    }
}
