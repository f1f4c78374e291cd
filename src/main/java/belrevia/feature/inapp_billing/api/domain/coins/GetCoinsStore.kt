/*
 * Declares the MVIKotlin store contract for a coins screen: UI intents, internal actions, one-off
 * labels for navigation and messages, and the screen state. The bootstrapper sends Init first. It
 * then merges profile updates with rewarded-ad status events on the io dispatcher and delivers
 * each resulting action on the main dispatcher. The job is kept only so that dispose can cancel
 * that collection.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface GetCoinsStore :
    Store<GetCoinsStore.Intent, GetCoinsStore.State, GetCoinsStore.Label> {
    sealed class Intent {
        data object Exit : Intent()
        data object OpenPayLink : Intent()
        data object HideRewardedNotify : Intent()
        data class BuyCoins(val planId: Int) : Intent()
        data class ChangeGetCoinsVariant(val getCoinsVariant: State.GetCoinsVariant) : Intent()
        data class GetFreeCoins(val freeCoinsPayway: FreeCoinsPayway) : Intent()

    }

    sealed class Action {
        data object Init : Action()
        data class ChangeVideoRewardedStatus(val status: BaseRewardedAd.Status) : Action()

        data class ChangeChatStatus(val chatIsOpen: Boolean) : Action()
    }


    sealed class Label {
        data object NavigationBack : Label()
        data object BuySuccessMessage : Label()
        data object NavigationDailyRewards : Label()
        data object NavigationMyPhoto : Label()
        data object NavigationInviteFriends : Label()
        data object NavigationGameOfSympathy : Label()
        data object NavigationWheelOfFortune : Label()
        data class OpenLink(val url: String) : Label()
        data class PopupMessage(val message: String): Label()
    }

    /**
     * Only gender, lookGender and chatForCoins must be supplied. By default the screen starts on
     * the Buy variant with native payment data holding an empty list, every loading and error flag
     * false, and no rewarded notification.
     */
    data class State(
        val gender: Gender,
        val lookGender: Gender,
        val chatForCoins: Boolean,
        val currentGetCoinsVariant: GetCoinsVariant = GetCoinsVariant.Buy,
        val coinsPaymentData: CoinsPaymentData = CoinsPaymentData.Native(emptyList()),
        val isLoading: Boolean = false,
        val buyCoinsLoading: Boolean = false,
        val networkError: Boolean = false,
        val rewardedId: Int? = null,
        val freeCoinsPaywaysLoading: Boolean = false,
        val freeCoinsPayways: List<FreeCoinsPayway> = emptyList(),
        val rewardedNotifyData: RewardedNotifyData? = null,
    ) {
        sealed class GetCoinsVariant {
            data object Buy : GetCoinsVariant()
            data object Free : GetCoinsVariant()
        }

        /**
         * This is a plain class rather than a data class, so two instances with equal fields still
         * compare as different by reference.
         */
        class RewardedNotifyData(val message: String, val reward: Int, val inWalletCoins: Int)
    }

    class GetCoinsBootstrapper(
        private val myProfileDataSource: MyProfileDataSource,
        private val rewardedKey:Long,
        private val dispatchersProvider: DispatchersProvider
    ) : Bootstrapper<Action> {
        /**
         * This stays null until init runs, so calling dispose earlier does nothing because of the
         * safe call.
         */
        private var job: Job? = null

        // Forwards profile chat status and this rewarded ad's status changes to the store on the main dispatcher
        override fun init(actionConsumer: (Action) -> Unit) {
            // Init is sent synchronously before any observation starts, so the store always sees
            // it before any chat or video status action.
            actionConsumer(Action.Init)
            // The scope is not tied to the store's lifecycle, so dispose is the only way to stop
            // this collection.
            job = CoroutineScope(dispatchersProvider.io).launch {
                // Both flows are collected concurrently. The bare collect only drives the map side
                // effects, which return Unit.
                merge(
                    myProfileDataSource.observeChanges().map { myProfile ->
                        if (myProfile != null) {
                            withContext(dispatchersProvider.main) {
                                actionConsumer(Action.ChangeChatStatus(myProfile.isAllowChatForCoins))

                            }
                        }
                    },

                    AdvertisingHolder.observeStatus()
                        .filter { it.key == rewardedKey }
                        .map {
                            withContext(dispatchersProvider.main) {
                                actionConsumer(Action.ChangeVideoRewardedStatus(it))
                            }
                        }
                ).collect()
            }
        }

        override fun dispose() {
            // Cancelling ends both merged flows at once.
            job?.cancel()
        }

        /**
         * This does nothing; all startup work happens in init.
         */
        override fun invoke() {}
    }
}
