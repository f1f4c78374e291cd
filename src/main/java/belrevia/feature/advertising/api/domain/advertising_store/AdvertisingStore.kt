/*
 * Declares the store contract for one ad placement and a bootstrapper that feeds it actions. On
 * init, the bootstrapper starts a coroutine on the io dispatcher that merges two repository flows.
 * Each emission from observeAdItems takes the current ad groups, picks the group for the
 * placement, drops matching promo items and sends SyncPromo. Each ad-group emission sends
 * UpdateAdConfig with the group unchanged. Both actions reach the consumer on the main dispatcher,
 * and dispose cancels the coroutine that init started.
 */
package belrevia.feature.advertising.api.domain.advertising_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface AdvertisingStore :
    Store<AdvertisingStore.Intent, AdvertisingStore.State, AdvertisingStore.Label> {

    /**
     * adGroupItem starts as null and closeable starts as false until the store changes them.
     */
    data class State(
        val adGroupItem: AdGroupEntity.Item? = null,
        val closeable: Boolean = false,
    )

    sealed class Intent {
        data object RouteByPromo : Intent()
    }

    sealed class Action {
        data class SyncPromo(
            val adConfig: AdGroupEntity,
        ) : Action()

        data class UpdateAdConfig(
            val adConfig: AdGroupEntity,
        ) : Action()
    }

    sealed class Label()

    class AdvertisingBootstrapper(
        private val placement: Placement,
        private val advertisingRepository: AdvertisingRepository,
        private val dispatchersProvider: DispatchersProvider,
    ) : Bootstrapper<Action> {
        /**
         * Holds the coroutine started by init; before init it is null, so dispose does nothing.
         */
        private var job: Job? = null

        override fun init(actionConsumer: (Action) -> Unit) {
            // The scope has no parent, so only dispose stops this coroutine.
            job = CoroutineScope(dispatchersProvider.io).launch {
                // merge collects both flows at once, so SyncPromo and UpdateAdConfig can arrive in
                // either order.
                merge(
                    advertisingRepository.observeAdItems().map { promoIds ->
                        val adConfig = advertisingRepository.observeAdGroups().first()
                        // Because this when is used as an expression, it must cover every
                        // Placement.
                        val adGroup = when (placement) {
                            Placement.Contacts -> adConfig.contactListAdGroup
                            Placement.Guests -> adConfig.guestListAdGroup
                            Placement.Likes -> adConfig.likedMeListAdGroup
                            Placement.ProfileBottom -> adConfig.profileBottomAdGroup
                            Placement.ProfileTop -> adConfig.profileTopAdGroup
                            Placement.Sympathy -> adConfig.likeOrNotAdGroup
                        }
                        // Drop promo items whose target is in the observed set
                        val adItems = adGroup.items?.filter { item ->
                            item.type !is AdGroupEntity.Type.Promo || !promoIds.contains(item.type.target)
                        }
                        // Example: with promoIds {5}, a Promo item targeting 5 is dropped and a
                        // non-promo item is kept; a null items list stays null.
                        withContext(dispatchersProvider.main) {
                            actionConsumer.invoke(
                                Action.SyncPromo(
                                    adGroup.copy(items = adItems)
                                )
                            )
                        }
                    },
                    advertisingRepository.observeAdGroups().map { adConfig ->
                        val config = when (placement) {
                            Placement.Contacts -> adConfig.contactListAdGroup
                            Placement.Guests -> adConfig.guestListAdGroup
                            Placement.Likes -> adConfig.likedMeListAdGroup
                            Placement.ProfileBottom -> adConfig.profileBottomAdGroup
                            Placement.ProfileTop -> adConfig.profileTopAdGroup
                            Placement.Sympathy -> adConfig.likeOrNotAdGroup
                        }
                        withContext(dispatchersProvider.main) {
                            actionConsumer.invoke(Action.UpdateAdConfig(config))
                        }
                    }
                ).collect()
            }
        }

        override fun dispose() {
            // The job field is not cleared, so a later init replaces it with a new job.
            job?.cancel()
        }

        /**
         * Does nothing; all the work starts in init.
         */
        override fun invoke() {}
    }
}
