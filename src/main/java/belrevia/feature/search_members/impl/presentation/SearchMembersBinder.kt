package belrevia.feature.search_members.impl.presentation

import belrevia.feature.search_members.api.domain.SearchMembersStore
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.Dispatchers

/**
 * Binds the search screen to its store from the fragment's creation to its destruction: view
 * events become intents, states become the screen model, and a back label leaves the screen.
 */
class SearchMembersBinder internal constructor(
    fragment: SearchMembersFragment,
    store: SearchMembersStore
) {
    init {
        val bindingsBlock = SearchMembersBindingsBlock(fragment, store)
        bind(fragment.essentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY, Dispatchers.Main.immediate) {
            bindingsBlock(this)
            store.labels bindTo { label ->
                if (label is SearchMembersStore.Label.NavigationBack) {
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}
