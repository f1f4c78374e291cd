/*
 * Handles the EnableLocation intent by dispatching a single RequestLocationResolve message through
 * the store executor scope, without reading or changing state itself.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object EnableLocationHandler : Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        SearchMembersStore.Intent.EnableLocation, Unit> {

    override fun invoke(scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, intent: SearchMembersStore.Intent.EnableLocation) {
        onEnableLocation(scope, intent)
    }

    fun onEnableLocation(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        intent: SearchMembersStore.Intent.EnableLocation,
    ) {
        // Every call sends the same message, so repeated intents produce repeated resolve
        // requests; invoke only forwards here.
        scope.dispatch(SearchMembersStoreFactory.Msg.RequestLocationResolve)
    }

}
