/*
 * Defines the contract of an MVIKotlin store for a member search screen: its state, the intents it
 * accepts, the one-off labels it emits and the internal actions it receives. A bootstrapper feeds
 * those actions. It merges global news, advertising updates, advertising errors, ad items and
 * search criteria into a single collection. A Refresh action is sent before any source is
 * collected. The store turns intents and actions into new State values and labels, and the
 * bootstrapper's dispose stops the feed.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.models.SearchMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

interface SearchMembersStore : Store<SearchMembersStore.Intent, SearchMembersStore.State, SearchMembersStore.Label> {

    /**
     * Only units, searchCols and searchCriteriaData have no default, so a new state must be built
     * with those three. Every other field starts empty, false, null or at page 1.
     */
    data class State(
        val units: Units,
        val searchCols: Int,
        val isLoading: Boolean = false,
        val page: Int = 1,
        val transitionCounter : Int = 0,
        val transitionAdDisplayType: AdGroupEntity.DisplayType.ByFrequency? = null,
        val members: List<SearchMember> = emptyList(),
        val promoData: PromoData? = null,
        val promoIndexes: Map<Int, AdGroupEntity.Item?>? = null,
        val endOfList: Boolean = false,
        val searchCriteriaData: SearchCriteriaData,
        val location: Pair<Double, Double>? = null,
        val requestLocation: RequestLocation? = null,
        val error: Error? = null
    ) {
        /**
         * A null requestLocation means no location request is pending. Otherwise the value picks
         * one of two request modes.
         */
        sealed class RequestLocation {
            data object Auto: RequestLocation()
            data object Resolve: RequestLocation()
        }

        /**
         * NetworkError and NeedLocation carry no text. The other three errors each carry a message
         * string.
         */
        sealed class Error {
            data object NetworkError: Error()
            data class LocationError(val message: String): Error()
            data class NoResult(val message: String): Error()
            data class ServiceError(val message: String): Error()
            data object NeedLocation: Error()
        }

        data class PromoData(
            val promoList: List<AdGroupEntity.Item>?,
            val startPosition: Int,
            val frequency: Int,
        )
    }

    /**
     * ShowMember, PromoRouteById and OpenMember are plain classes rather than data classes, so two
     * instances with the same contents are not equal.
     */
    sealed class Intent {
        class ShowMember(val userId: Int): Intent()
        data object NextPage: Intent()
        data object Filter: Intent()
        data object SwitchLocationAll: Intent()
        data object SwitchLocationNearby: Intent()
        data object SwitchActiveAll: Intent()
        data object SwitchActiveOnline: Intent()
        data object SwitchActiveRecently: Intent()
        data object EnableLocation: Intent()
        data object LocationDisabled: Intent()
        data class LocationNearbyNotAvailable(val message: String): Intent()
        data object WaitingLocation: Intent()
        data class LocationNearbySuccess(val latitude: Double, val longitude: Double): Intent()
        class PromoRouteById(val target: PromoTarget): Intent()
        data object Exit: Intent()
        data object Refresh: Intent()
        data object Clear: Intent()
        data object LoadNext: Intent()
        class OpenMember(val member: SearchMember): Intent()
    }

    sealed class Label {
        data object NetworkError : Label()
        data class ServiceError(val title: String, val message: String) : Label()
        data object NavigationBack: Label()
    }

    /**
     * dispatchersProvider is internal rather than private, so code in the same module can reach
     * it.
     */
    class SearchMembersBootstrapper(
        private val advertisingRepository: AdvertisingRepository,
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val searchCriteriaDataSource: SearchCriteriaDataSource,
        internal val dispatchersProvider: DispatchersProvider
    ): Bootstrapper<Action> {
        /**
         * Holds the coroutine that collects the merged sources. It is null before init and after
         * dispose.
         */
        private var job: Job? = null

        @OptIn(ExperimentalCoroutinesApi::class)
        override fun init(actionConsumer: (Action) -> Unit) {
            // All actions are sent on the main dispatcher: the store accepts them only there.
            job = CoroutineScope(dispatchersProvider.main).launch {
                // Only these news types are forwarded to the store
                val newsTypes = arrayListOf(
                    SwitchUserFavoriteStatusNews::class,
                    UserBlockNews::class,
                    UpdatedMyProfileDataNews::class
                )

                // merge collects all five sources concurrently. Each map calls actionConsumer as a
                // side effect and emits only Unit, and the argument-less collect() just drives the
                // flow. If any source throws, the merged flow fails and collection of every source
                // stops.
                merge(
                    globalNewsDataSource.newsFlow()
                        .filter { news -> newsTypes.any { it.isInstance(news) } }
                        .map { actionConsumer(Action.GlobalNewsReceive(it)) },
                    advertisingRepository.observeAdUpdates().asFlow()
                        .map { actionConsumer(Action.UpdateTransitionAdvertising(it)) },
                    advertisingRepository.observeAdErrors().asFlow()
                        .map { actionConsumer(Action.UpdatePromo(it)) },
                    advertisingRepository.observeAdItems()
                        .map { actionConsumer(Action.UpdateUsePromoTargets(it)) },
                    searchCriteriaDataSource.getSearchCriteriaFlow()
                        .map { actionConsumer(Action.UpdateSearchCriteriaData(it)) }
                ).onStart { actionConsumer(Action.Refresh) }
                    .collect()
            }
        }

        /**
         * The work starts in init, so invoke has nothing left to start.
         */
        override fun invoke() {}

        /**
         * The safe call makes a second dispose, or a dispose without init, harmless. Clearing job
         * lets a later init store its own job.
         */
        override fun dispose() {
            job?.cancel()
            job = null
        }
    }

    /**
     * Actions come only from the bootstrapper, never from the UI. Refresh is sent once when
     * collection begins, and every other action mirrors one source's emission.
     */
    sealed class Action {
        data class UpdatePromo(
            val promo: AdGroupEntity
        ): Action()
        data class UpdateTransitionAdvertising(
            val adGroupEntity: AdGroupEntity
        ): Action()
        data class UpdateSearchCriteriaData(val searchCriteriaData: SearchCriteriaData): Action()
        data class UpdateUsePromoTargets(val promoTargets: Set<PromoTarget>): Action()
        data object Refresh: Action()
        data class GlobalNewsReceive(val event: GlobalNewsDataSource.GlobalNews): Action()
    }
}
