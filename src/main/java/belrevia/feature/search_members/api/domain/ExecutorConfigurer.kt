package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.ExecutorBuilder

/**
 * Implemented as a class rather than an inline lambda so the store factory can be held and passed
 * to each handler that needs it.
 */
internal class ExecutorConfigurer(
    private val factory: SearchMembersStoreFactory
) : (ExecutorBuilder<SearchMembersStore.Intent, SearchMembersStore.Action, SearchMembersStore.State, SearchMembersStore.Message, SearchMembersStore.Label>) -> Unit {

    override fun invoke(
        coroutineExecutorFactory: ExecutorBuilder<SearchMembersStore.Intent, SearchMembersStore.Action, SearchMembersStore.State, SearchMembersStore.Message, SearchMembersStore.Label>
    ) {
        // Each Intent and Action subtype is routed by its type; a subtype with no block here is
        // not handled by this configuration.
        with(coroutineExecutorFactory) {
            // Actions are dispatched inside the store rather than sent by the view, so refresh has
            // two entry points: this action and Intent.Refresh below.
            onAction<SearchMembersStore.Action.Refresh> {
                onRefreshAction(factory)
            }

            onIntent<SearchMembersStore.Intent.Refresh> {
                onRefreshIntent(factory)
            }
            onIntent<SearchMembersStore.Intent.NextPage> {
                onNextPage(factory)
            }

            onIntent<SearchMembersStore.Intent.SwitchLocationAll> {
                onSwitchLocationAll(factory)
            }
            onIntent<SearchMembersStore.Intent.SwitchLocationNearby> {
                onSwitchLocationNearby(factory)
            }

            onIntent<SearchMembersStore.Intent.WaitingLocation> {
                onWaitingLocation
            }
            onIntent<SearchMembersStore.Intent.LocationNearbySuccess> {
                onLocationNearbySuccess(factory)
            }
            onIntent<SearchMembersStore.Intent.LocationNearbyNotAvailable> {
                onLocationNearbyNotAvailable
            }
            onIntent<SearchMembersStore.Intent.LocationDisabled> {
                onLocationDisabled
            }

            onIntent<SearchMembersStore.Intent.SwitchActiveAll> {
                onSwitchActiveAll(factory)
            }
            onIntent<SearchMembersStore.Intent.SwitchActiveOnline> {
                onSwitchActiveOnline(factory)
            }
            onIntent<SearchMembersStore.Intent.SwitchActiveRecently> {
                onSwitchActiveRecently(factory)
            }

            onIntent<SearchMembersStore.Intent.EnableLocation> {
                onEnableLocation
            }

            // Promo, advertising, news and criteria updates arrive only as actions; of that group,
            // only the promo route by id can come from the view.
            onAction<SearchMembersStore.Action.UpdateTransitionAdvertising> {
                onUpdateTransitionAdvertising(factory)
            }
            onAction<SearchMembersStore.Action.UpdatePromo> {
                onUpdatePromo(factory)
            }
            onAction<SearchMembersStore.Action.UpdateUsePromoTargets> {
                onHandleUsePromoTargetsUpdate(factory)
            }
            onIntent<SearchMembersStore.Intent.PromoRouteById> {
                onHandlePromoRouteById(factory)
            }

            onAction<SearchMembersStore.Action.GlobalNewsReceive> {
                onGlobalNewsReceive(factory)
            }

            onAction<SearchMembersStore.Action.UpdateSearchCriteriaData> {
                onUpdateSearchCriteriaData(factory)
            }

            onIntent<SearchMembersStore.Intent.Filter> {
                onFilter(factory)
            }
            onIntent<SearchMembersStore.Intent.ShowMember> {
                onShowMember(factory)
            }
            onIntent<SearchMembersStore.Intent.Exit> {
                onExit
            }
        }
    }
}
