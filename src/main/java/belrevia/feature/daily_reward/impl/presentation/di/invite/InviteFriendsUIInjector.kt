/*
 * Wires the invite-friends fragment. component reads the host's dependencies from the fragment's
 * context. inject builds an InviteFriendsBinder from the store in InviteFriendsStoreComponent, the
 * router, the fragment's lifecycle and the main dispatcher, then sets the binder on the fragment.
 * component needs an attached fragment, because requireContext throws otherwise.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsStoreComponent
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsBinder
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment

internal object InviteFriendsUIInjector {

    /**
     * The store is taken from InviteFriendsStoreComponent, made once and kept until the fragment
     * resets it; each call makes a new UI component for the given fragment.
     */
    fun component(fragment: InviteFriendsFragment): Component {
        // The cast throws if the returned object is null or is not an InviteFriendsDependencies.
        val dependencies = fragment.requireContext()
            .getContextDependencies()
            .getDependencies(InviteFriendsDependencies::class.java) as InviteFriendsDependencies
        return Component(dependencies)
    }

    /**
     * Each inject call makes a new binder, and that binder registers its bindings on the
     * fragment's lifecycle inside its own init.
     */
    class Component(private val dependencies: InviteFriendsDependencies) {
        fun inject(fragment: InviteFriendsFragment) {
            fragment.binder = InviteFriendsBinder(
                fragment = fragment,
                store = InviteFriendsStoreComponent.getInstance(dependencies),
                router = dependencies.getInviteFriendsRouter(),
                lifecycle = fragment.lifecycle,
                dispatchersProvider = dependencies.getDispatchersProvider(),
            )
        }
    }
}
