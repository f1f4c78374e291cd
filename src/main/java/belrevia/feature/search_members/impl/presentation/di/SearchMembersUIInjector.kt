/*
 * Builds the fragment's injection component from the dependencies its host supplies. It then
 * injects a binder that connects the fragment to the shared search store. The fragment is passed
 * as the store's owner, so a later clear from that fragment releases the store only while no newer
 * fragment has taken it.
 */
package belrevia.feature.search_members.impl.presentation.di

import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.search_members.impl.di.SearchMembersDependencies
import belrevia.feature.search_members.impl.di.SearchMembersStoreComponent
import belrevia.feature.search_members.impl.presentation.SearchMembersBinder
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment_MembersInjector

/**
 * Builds what the search fragment injects: a binder of the fragment to the shared search store.
 */
object SearchMembersUIInjector {

    fun getComponent(fragment: SearchMembersFragment): Component {
        // The cast throws if the lookup yields null or an object of another type.
        val dependencies = fragment.getFragmentDependencies()
            .getDependencies(SearchMembersDependencies::class.java) as SearchMembersDependencies
        return Component(fragment, dependencies)
    }

    class Component internal constructor(
        private val fragment: SearchMembersFragment,
        private val dependencies: SearchMembersDependencies
    ) {
        /**
         * Each call makes a new binder, while the store is built only on first use.
         */
        fun inject(searchMembersFragment: SearchMembersFragment) {
            SearchMembersFragment_MembersInjector.injectBinder(
                searchMembersFragment,
                SearchMembersBinder(fragment, SearchMembersStoreComponent.getStore(dependencies, fragment))
            )
        }
    }
}
