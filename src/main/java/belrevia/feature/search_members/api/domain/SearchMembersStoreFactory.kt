/*
 * Builds the MVIKotlin store behind member search, joining profile settings, search criteria,
 * advertising, routing and paged member loading in one coroutine executor whose messages go to
 * ReducerImpl. At bootstrap the executor computes promo indexes and then refreshes. A refresh
 * cancels the running page load, resets state, reads the search promo, and then either asks for an
 * automatic location (Nearby criteria) or loads the next page. The page loads share the single
 * loadingJob field across refresh, clear and next. The internal wrappers let helpers that take
 * this factory, such as nextJob, updatePromoAction and updatePromoIndexesAction, reach the private
 * scope extensions and the injected services.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.models.SearchMember
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * The dependencies are internal rather than private so that helper functions which receive this
 * factory can call the repositories, data sources and router directly.
 */
class SearchMembersStoreFactory(
    internal val storeFactory: StoreFactory,
    internal val searchMembersRepository: SearchMembersRepository,
    internal val geoApiService: GeoApiService,
    internal val myProfileDataSource: MyProfileDataSource,
    internal val searchCriteriaDataSource: SearchCriteriaDataSource,
    internal val advertisingRepository: AdvertisingRepository,
    internal val globalNewsDataSource: GlobalNewsDataSource,
    internal val searchMembersRouter: SearchMembersRouter,
    internal val dispatchersProvider: DispatchersProvider,
) {
    // Job of the currently running page load
    private var loadingJob: Job? = null

    internal val router: SearchMembersRouter get() = searchMembersRouter

    /**
     * These wrappers forward to the private scope extensions below, so code outside the class can
     * trigger the same refresh, clear, paging and promo steps as the intents.
     */
    internal fun refreshStore(scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>) = scope.refresh()

    internal fun clearStore(scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>) = scope.clear()

    internal fun loadNextPage(scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>) = scope.next()

    internal fun openProfile(scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>, member: SearchMember) =
        scope.openMember(member)

    internal fun updatePromoIndexes(scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>) =
        scope.updatePromoIndexes()

    internal suspend fun updatePromoStatic(scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>, adGroupEntity: AdGroupEntity) =
        updatePromoAction(adGroupEntity, this, scope)

    /**
     * The initial state reads the profile units, the column count and the criteria data once, at
     * creation. SimpleBootstrapper(Unit) emits one Unit action when the store starts.
     */
    fun create(): SearchMembersStore =
        object : SearchMembersStore, Store<SearchMembersStore.Intent, SearchMembersStore.State, SearchMembersStore.Label> by storeFactory.create(
            name = "SearchMembersStore",
            initialState = SearchMembersStore.State(
                units = myProfileDataSource.myProfile.units,
                searchCols = myProfileDataSource.myProfile.columnType.count,
                searchCriteriaData = searchCriteriaDataSource.getSearchCriteriaData()
            ),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = coroutineExecutorFactory<SearchMembersStore.Intent, Unit, SearchMembersStore.State, Msg, SearchMembersStore.Label> {
                // The promo index update is launched first, but refresh also launches its own
                // coroutine, so the two run concurrently on the main dispatcher.
                onAction<Unit> {
                    updatePromoIndexes()
                    refresh()
                }
                onIntent<SearchMembersStore.Intent.Refresh> { refresh() }
                onIntent<SearchMembersStore.Intent.Clear> { clear() }
                onIntent<SearchMembersStore.Intent.LoadNext> { next() }
                onIntent<SearchMembersStore.Intent.OpenMember> { openMember(it.member) }
            },
            reducer = ReducerImpl,
        ) {}

    /**
     * Unlike refresh, this resets the state without reading the promo or starting a new page load.
     */
    private fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.clear() {
        launch(dispatchersProvider.main) {
            loadingJob?.cancel()
            dispatch(Msg.Refresh)
        }
    }

    private fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.next() {
        // Paging is skipped while a load is still running or when the state reports the end of the
        // list. For example, a second LoadNext that arrives before the first page returns does
        // nothing. The finished job stays in loadingJob, but its isActive is then false.
        if (loadingJob?.isActive == true || state().endOfList) {
            return
        }
        loadingJob = launch(dispatchersProvider.io) {
            // nextJob loads the page held in state by the criteria's location type and appends its
            // new members; an end of list stops later LoadNext intents until a Refresh or Clear.
            nextJob(this@SearchMembersStoreFactory)
        }
    }

    private fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.refresh() {
        // The whole sequence runs as one coroutine on the main dispatcher, so its steps happen in
        // the order written.
        launch(dispatchersProvider.main) {
            // The old load is cancelled before the reset. A cancelled Job reports isActive false,
            // so the next() call below is not blocked by its own guard.
            loadingJob?.cancel()
            dispatch(Msg.Refresh)
            // This suspends until the promo source yields its first value or completes, so the
            // first page load waits for the promo lookup.
            updatePromo()
            if (state().searchCriteriaData.searchLocationType == SearchCriteriaData.SearchLocationType.Nearby) {
                dispatch(Msg.RequestLocationAuto)
            } else {
                // Any other location type loads the first page straight away, using the state that
                // Msg.Refresh has just reset.
                next()
            }
        }
    }

    private fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.openMember(member: SearchMember) {
        // Only Gender.Male maps to true in the profile data; every other gender value gives false.
        searchMembersRouter.openProfile(
            ProfileInitialData(
                member.username,
                member.name,
                member.age,
                member.gender == Gender.Male,
                member.thumbPhotoUrl,
                member.mainPhotoUrl,
            )
        )
    }

    /**
     * Only a ByFrequency display type is kept. Any other type becomes null, and that null is still
     * dispatched, which replaces the previous transition-ad setting.
     */
    private suspend fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.updatePromo(adGroupEntity: AdGroupEntity) {
        withContext(dispatchersProvider.io) {
            val displayType = adGroupEntity.displayType as? AdGroupEntity.DisplayType.ByFrequency
            // The message is dispatched from the main dispatcher, the same one refresh and clear
            // use for their dispatches.
            withContext(dispatchersProvider.main) {
                dispatch(Msg.ChangeTransitionAds(displayType))
            }
        }
    }

    private suspend fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.updatePromo() {
        // Only the first emission of the Rx promo source is taken. An empty source gives null, so
        // no message is sent and the promo state stays as it was.
        val adGroupEntity = advertisingRepository.searchPromo().asFlow().firstOrNull()
        if (adGroupEntity != null) {
            updatePromo(adGroupEntity)
        }
    }

    private fun CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>.updatePromoIndexes() {
        launch(dispatchersProvider.main) {
            updatePromoIndexesAction(this@updatePromoIndexes, this@SearchMembersStoreFactory)
        }
    }

    /**
     * These are the messages that the executor and its helpers dispatch to ReducerImpl. Each one
     * describes a single state change, such as loading, a page result with its end-of-list flag, a
     * location step, or a promo update.
     */
    sealed class Msg {
        data object SearchLoading: Msg()
        data class SearchSuccess(val items: List<SearchMember>, val endOfList: Boolean): Msg()
        data class SearchServiceError(val message: String): Msg()
        data object SearchNetworkError: Msg()
        data class SearchNoResult(val message: String): Msg()
        data class TransitionMember(val counterValue: Int): Msg()
        data class ChangeTransitionAds(val displayType: AdGroupEntity.DisplayType.ByFrequency?): Msg()
        data class UpdateSearchCols(val searchCols: Int): Msg()
        data object RequestLocationResolve: Msg()
        data object RequestLocationAuto: Msg()
        data class ChangeLocation(val location: Pair<Double, Double>): Msg()
        data class GetLocationFailed(val message: String): Msg()
        data object LocationDisabled: Msg()
        data object GetLocationWaiting: Msg()
        data object Refresh: Msg()
        data class UpdateMemberList(val items: List<SearchMember>): Msg()
        data class UpdateSearchCriteria(
            val searchCriteriaData: SearchCriteriaData,
            val gayRolesDictionary: Map<String, String>,
        ): Msg()
        data class UpdateUnits(val units: Units): Msg()
        data class ChangePromoData(val promoData: SearchMembersStore.State.PromoData?): Msg()
        data class ChangePromoIndexes(val indexes: Map<Int, AdGroupEntity.Item?>): Msg()
    }
}
