/*
 * Handles the UpdatePromo action by starting a coroutine in the executor scope that passes the
 * action's promo and the scope to the factory's updatePromoStatic.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

internal class UpdatePromoHandler(private val factory: SearchMembersStoreFactory) : Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        SearchMembersStore.Action.UpdatePromo, Unit> {

    override fun invoke(scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, action: SearchMembersStore.Action.UpdatePromo) {
        onUpdatePromo(scope, action)
    }

    fun onUpdatePromo(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        action: SearchMembersStore.Action.UpdatePromo,
    ) {
        // invoke returns as soon as the coroutine is started, before updatePromoStatic completes.
        scope.launch {
            factory.updatePromoStatic(scope, action.promo)
        }
    }

}
