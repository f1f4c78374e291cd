/*
 * Builds an MVIKotlin store that holds the ad item chosen for one placement and whether it can be
 * closed. The bootstrapper receives the placement and repository and emits actions. The executor
 * turns those actions into ChangeAdConfig messages, which the reducer copies into State. SyncPromo
 * work runs on the io dispatcher but dispatches on main, and the RouteByPromo intent acts on
 * whatever promo is currently in state.
 */
package belrevia.feature.advertising.api.domain.advertising_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore.Action
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore.AdvertisingBootstrapper
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore.Intent
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore.Label
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore.State
import belrevia.feature.advertising.api.domain.routePromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies are fixed per factory, so every store it creates serves the same placement and
 * shares the same repository, profile source and router.
 */
class AdvertisingStoreFactory(
    private val placement: Placement,
    private val storeFactory: StoreFactory,
    private val advertisingRepository: AdvertisingRepository,
    private val myProfileDataSource: MyProfileDataSource,
    private val promoRouter: PromoRouter,
    private val dispatchersProvider: DispatchersProvider,
) {
    /**
     * Each call builds a new store instance; the anonymous object only adds the AdvertisingStore
     * type on top of the delegated store.
     */
    fun create(): AdvertisingStore =
        object : AdvertisingStore, Store<Intent, State, Label> by storeFactory.create(
            name = "AdvertisingStore",
            initialState = State(),
            bootstrapper = AdvertisingBootstrapper(
                placement = placement,
                advertisingRepository = advertisingRepository,
                dispatchersProvider = dispatchersProvider
            ),
            executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                // Replaces the item unconditionally; closeable is true only when the profile's
                // subscriptions option is PaidClose, and false for any other option.
                onAction<Action.UpdateAdConfig> { action ->
                    dispatch(
                        Msg.ChangeAdConfig(
                            item = action.adConfig.pickItem(),
                            closeable = myProfileDataSource.myProfile.subscriptionsOption is SubscriptionsOption.PaidClose
                        )
                    )
                }
                onAction<Action.SyncPromo> { action ->
                    launch(dispatchersProvider.io) {
                        // Only a current promo item can be swapped here: when the item is null or
                        // not a promo, the action does nothing.
                        state().adGroupItem?.type.let { type ->
                            if (type is AdGroupEntity.Type.Promo) {
                                val target = (state().adGroupItem?.type as AdGroupEntity.Type.Promo).target
                                // Keep the current promo while the synced config still contains its target
                                val hasPromo =
                                    action.adConfig.items?.filter { it.type is AdGroupEntity.Type.Promo }
                                        ?.map { it.type as AdGroupEntity.Type.Promo }?.any { it.target == target }
                                // A null items list leaves hasPromo null, which is not true, so
                                // the item is still replaced; for example, a current target A with
                                // synced targets B and C also gets replaced.
                                if (hasPromo == true) return@launch
                                // The state update is dispatched on the main dispatcher the
                                // executor was built with, not from the io coroutine.
                                withContext(dispatchersProvider.main) {
                                    dispatch(
                                        Msg.ChangeAdConfig(
                                            item = action.adConfig.pickItem(),
                                            closeable = myProfileDataSource.myProfile.subscriptionsOption is SubscriptionsOption.PaidClose
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Ignored unless the current item is a promo.
                onIntent<Intent.RouteByPromo> {
                    state().adGroupItem?.type?.let { type ->
                        if (type is AdGroupEntity.Type.Promo) {
                            // Routing happens before the repository is told about the target, and
                            // both use the same target read from state.
                            promoRouter.routePromoTarget(type.target)
                            advertisingRepository.applyPromoTarget(type.target)
                        }
                    }
                }
            },
            reducer = { msg: Msg ->
                when (msg) {
                    is Msg.ChangeAdConfig -> copy(adGroupItem = msg.item, closeable = msg.closeable)
                }
            }
        ) {
        }
}
