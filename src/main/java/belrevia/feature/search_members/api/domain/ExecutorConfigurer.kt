/*
 * Wires every search-members intent and action into an MVIKotlin coroutine executor by registering
 * one handler per type on the builder it is given. Each registration forwards the executor scope
 * and the incoming message to a helper, and most helpers are built from the shared factory. Those
 * helpers are built inside the lambda each time a message arrives, so this class itself holds only
 * the factory. A message type with no registration here gets no handling from this setup.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.ExecutorBuilder

/**
 * Being a function of the builder lets an instance be passed directly wherever an executor setup
 * block of this shape is expected.
 */
internal class ExecutorConfigurer(
    private val factory: SearchMembersStoreFactory
) : (ExecutorBuilder<SearchMembersStore.Intent, SearchMembersStore.Action, SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Label>) -> Unit {

    override fun invoke(
        coroutineExecutorFactory: ExecutorBuilder<SearchMembersStore.Intent, SearchMembersStore.Action, SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Label>
    ) {
        // Inside `with`, each onAction/onIntent call registers on the builder; in every lambda
        // `this` is the executor scope and `it` is the dispatched message.
        with(coroutineExecutorFactory) {
            // Actions are dispatched inside the store rather than sent by the view, so refresh has
            // two entry points: this action and Intent.Refresh below.
            onAction<SearchMembersStore.Action.Refresh> {
                RefreshHandler(factory)(this, it)
            }

            onIntent<SearchMembersStore.Intent.Refresh> {
                OnRefresh(factory).onRefresh(this, it)
            }
            onIntent<SearchMembersStore.Intent.NextPage> {
                OnNextPage(factory).onNextPage(this, it)
            }

            onIntent<SearchMembersStore.Intent.SwitchLocationAll> {
                OnSwitchLocationAll(factory).onSwitchLocationAll(this, it)
            }
            onIntent<SearchMembersStore.Intent.SwitchLocationNearby> {
                OnSwitchLocationNearby(factory).onSwitchLocationNearby(this, it)
            }

            onIntent<SearchMembersStore.Intent.WaitingLocation> {
                OnWaitingLocation.onWaitingLocation(this, it)
            }
            onIntent<SearchMembersStore.Intent.LocationNearbySuccess> {
                // This intent is handled by a member of the factory itself rather than by a
                // separate helper built from it.
                factory.onLocationNearbySuccess(this, it)
            }
            onIntent<SearchMembersStore.Intent.LocationNearbyNotAvailable> {
                // Like the waiting-location and location-disabled handlers, this one gets no
                // factory, so it works only from the scope and the intent.
                onLocationNearbyNotAvailable(this, it)
            }
            onIntent<SearchMembersStore.Intent.LocationDisabled> {
                onLocationDisabled(this, it)
            }

            onIntent<SearchMembersStore.Intent.SwitchActiveAll> {
                SwitchActiveAllHandler(factory)(this, it)
            }
            onIntent<SearchMembersStore.Intent.SwitchActiveOnline> {
                SwitchActiveOnlineHandler(factory)(this, it)
            }
            onIntent<SearchMembersStore.Intent.SwitchActiveRecently> {
                SwitchActiveRecentlyHandler(factory)(this, it)
            }

            // EnableLocation is handled without the factory, unlike the other location switches
            // above.
            onIntent<SearchMembersStore.Intent.EnableLocation> {
                EnableLocationHandler(this, it)
            }

            // The promo-related handlers are grouped here: three store actions plus the user's
            // PromoRouteById intent.
            onAction<SearchMembersStore.Action.UpdateTransitionAdvertising> {
                UpdateTransitionAdvertisingHandler(factory)(this, it)
            }
            onAction<SearchMembersStore.Action.UpdatePromo> {
                UpdatePromoHandler(factory)(this, it)
            }
            onAction<SearchMembersStore.Action.UpdateUsePromoTargets> {
                HandleUsePromoTargetsUpdate(factory).handleUsePromoTargetsUpdate(this, it)
            }
            onIntent<SearchMembersStore.Intent.PromoRouteById> {
                HandlePromoRouteById(factory).handlePromoRouteById(this, it)
            }

            onAction<SearchMembersStore.Action.GlobalNewsReceive> {
                OnGlobalNewsReceive(factory).onGlobalNewsReceive(this, it)
            }

            onAction<SearchMembersStore.Action.UpdateSearchCriteriaData> {
                OnUpdateSearchCriteriaData(factory).onUpdateSearchCriteriaData(this, it)
            }

            onIntent<SearchMembersStore.Intent.Filter> {
                OnFilter(factory).onFilter(this, it)
            }
            onIntent<SearchMembersStore.Intent.ShowMember> {
                OnShowMember(factory).onShowMember(this, it)
            }
            // Exit is handled by a helper reached without the factory.
            onIntent<SearchMembersStore.Intent.Exit> {
                OnExit.onExit(this, it)
            }
        }
    }
}
