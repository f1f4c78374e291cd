/*
 * Supplies the invite store to StoreComponent. createInstance assembles the Dagger component and
 * then calls the module's provider itself. createStores reports that store as the single one this
 * holder manages. InviteFriendsUIInjector asks for it through getInstance.
 */
package belrevia.feature.daily_reward.impl.di.invite

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore

/**
 * Keeps the invite store across configuration changes until the screen is gone for good.
 */
object InviteFriendsStoreComponent : StoreComponent<InviteFriendStore, InviteFriendsDependencies>() {

    override fun createInstance(dependencies: InviteFriendsDependencies): InviteFriendStore {
        // This module instance goes into the component and is then called directly. The store is
        // therefore built from the component's getters, not requested from the graph.
        val module = InviteFriendsModule()
        val component = DaggerInviteFriendsComponent.builder()
            .dependencies(dependencies)
            .module(module)
            .build()
        return module.provideInviteFriendStore(
            dispatchersProvider = component.getDispatchersProvider(),
            freeCoinsRepository = component.getFreeCoinsRepository(),
            myProfileDataSource = component.getMyProfileDataSource(),
        )
    }

    /**
     * The instance is itself the only store.
     */
    override fun createStores(instance: InviteFriendStore): Array<Store<*, *, *>> = arrayOf(instance)

    /**
     * Drops the store and disposes it.
     */
    fun reset() = destroy()
}
