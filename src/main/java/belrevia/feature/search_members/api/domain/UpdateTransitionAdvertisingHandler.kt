/*
 * Decides whether transition ads apply for an ad group and writes the result into store state. On
 * the io dispatcher it checks the group's display type and enabled flag, then switches to the main
 * dispatcher to dispatch ChangeTransitionAds with either the ByFrequency display type or null.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UpdateTransitionAdvertisingHandler(
    private val factory: SearchMembersStoreFactory
): Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, SearchMembersStore.Action.UpdateTransitionAdvertising, Unit> {

    override fun invoke(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        action: SearchMembersStore.Action.UpdateTransitionAdvertising
    ) {
        onUpdateTransitionAdvertising(scope, action)
    }

    fun onUpdateTransitionAdvertising(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        action: SearchMembersStore.Action.UpdateTransitionAdvertising
    ) {
        // Work begins on the provider's io dispatcher; each dispatch below is wrapped in a main
        // context.
        scope.launch(factory.dispatchersProvider.io){
            // Read into a local so the smart cast from the is-check can be passed on to the
            // message.
            val displayType = action.adGroupEntity.displayType
            // Transition ads are shown only for enabled frequency-based groups
            if (displayType is AdGroupEntity.DisplayType.ByFrequency && action.adGroupEntity.isEnabled()){
                withContext(factory.dispatchersProvider.main){
                    // Passes the ByFrequency display type itself, so the store receives its
                    // frequency settings.
                    scope.dispatch(SearchMembersStoreFactory.Msg.ChangeTransitionAds(displayType))
                }
            } else {
                // Any other display type, or a disabled ByFrequency group, clears transition ads
                // by dispatching null.
                withContext(factory.dispatchersProvider.main){
                    scope.dispatch(SearchMembersStoreFactory.Msg.ChangeTransitionAds(null))
                }
            }
        }
    }
}
