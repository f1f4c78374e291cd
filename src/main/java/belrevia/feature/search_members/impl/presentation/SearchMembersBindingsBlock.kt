/*
 * Wires the fragment to the store when MviKotlin bindings are built: view events go to the store
 * as intents, skipping those without an intent, and every store state comes back as a view model.
 */
package belrevia.feature.search_members.impl.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.feature.search_members.api.domain.SearchMembersStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class SearchMembersBindingsBlock(
    private val fragment: SearchMembersFragment,
    private val store: SearchMembersStore
) : (BindingsBuilder) -> Unit {
    override fun invoke(bb: BindingsBuilder) {
        with(bb) {
            fragment.eventFlow.mapNotNull(eventToIntentMapper) bindTo store
            // Each state is mapped through StateToModel built with the fragment's resources, then
            // written to modelState.
            store.states.map(StateToModel(fragment.resources)) bindTo { model: SearchMembersView.Model ->
                fragment.modelState.value = model
            }
        }
    }
}
