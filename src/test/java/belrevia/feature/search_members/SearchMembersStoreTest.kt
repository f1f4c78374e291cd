/*
 * Makes the search screen's store through SearchMembersStoreComponent.getStore. It uses real
 * search, geo and criteria parts on the test network, plus reflective proxies for advertising,
 * routing, image cache and profile, then polls the store's state. The advertising proxy answers by
 * return type and records every showSpot argument in `spots`. This lets each test set the ad
 * config and watch which ads would show. The tests cover members found, the server's no-result
 * message, promo tiles among the results, and the start position of transition ads.
 */
package belrevia.feature.search_members

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent
import belrevia.feature.search_members.api.domain.SearchMembersRouter
import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.impl.di.SearchMembersDependencies
import belrevia.feature.search_members.impl.di.SearchMembersStoreComponent
import belrevia.feature.search_members.impl.presentation.ItemUIData
import belrevia.feature.search_members.impl.presentation.SearchMembersView
import belrevia.feature.search_members.impl.presentation.StateToModel
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen's store lists the members who match the criteria as soon as it is made. */
@RunWith(RobolectricTestRunner::class)
class SearchMembersStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() {
        // The component is cleared while the network it was built on is still up, so the next
        // test's getStore starts from a cleared component.
        SearchMembersStoreComponent.clear()
        network.stop()
    }

    /**
     * The same poll as in the column switcher test: up to 60 s, idling the main looper between
     * checks, with the last state returned even on timeout.
     */
    private fun SearchMembersStore.await(check: (SearchMembersStore.State) -> Boolean): SearchMembersStore.State {
        val end = System.currentTimeMillis() + 60_000
        while (!check(state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    /**
     * Defaults are an empty ad config, a router that answers every call with null, and a fresh
     * spot list; tests pass their own to watch routing or ads.
     */
    private fun store(ageFrom: Int, ageTo: Int, promo: AdGroupEntity = AdGroupEntity(), router: SearchMembersRouter = proxy { null }, spots: MutableList<Any?> = mutableListOf()): SearchMembersStore {
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        val searchApi = network.retrofit.create(SearchApiService::class.java)
        val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = searchApi
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val context: Context = this@SearchMembersStoreTest.context
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
        }).criteriaDataSource
        // Must come before getStore, since the store searches as it is made and its first search
        // should already use these criteria.
        criteria.setSearchCriteriaData(SearchCriteriaData.create().copy(ageFrom = ageFrom, ageTo = ageTo, genderNew = Gender.Male), needSendRequest = false)
        val profile = MyProfile.empty()
        return SearchMembersStoreComponent.getStore(object : SearchMembersDependencies {
            override val advertisingRepository = Proxy.newProxyInstance(AdvertisingRepository::class.java.classLoader, arrayOf(AdvertisingRepository::class.java)) { _, method, args ->
                if (method.name == "showSpot") spots += args[0]
                // Observable calls get the given ad config, Flow calls get a flow of one empty
                // set, Set calls get an empty set, and everything else gets null.
                when (method.returnType) {
                    Observable::class.java -> Observable.just(promo)
                    Flow::class.java -> flowOf(emptySet<Any>())
                    Set::class.java -> emptySet<Any>()
                    else -> null
                }
            } as AdvertisingRepository
            override val searchApiService = searchApi
            override val searchMembersRouter = router
            override val geoApiService: GeoApiService = network.retrofit.create(GeoApiService::class.java)
            override val imagesCacheRepository = proxy<ImagesCacheRepository> { null }
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider = dispatchers
            // Calls returning MyProfile get the empty profile; all other calls get null.
            override val myProfileDataSource = proxy<MyProfileDataSource> { type -> profile.takeIf { type == MyProfile::class.java } }
            override val searchCriteriaDataSource: SearchCriteriaDataSource = criteria
        })
    }

    @Test
    fun theStoreListsTheMembersMatchingTheCriteria() {
        network.signIn()
        network.backend.state.lock.withLock {
            // Leo at 31 and Ben at 34 fall inside 30–40, and Tim at 45 falls outside; the 10 days
            // keep each at exactly that age.
            for ((name, age) in listOf("Leo" to 31, "Ben" to 34, "Tim" to 45)) network.newMember(name).dob = LocalDate.now().minusYears(age.toLong()).minusDays(10)
        }

        val state = store(30, 40).await { it.members.isNotEmpty() && !it.isLoading }
        val mine = listOf("Leo", "Ben", "Tim")
        // The backend can hold other members too, so only these three are compared, sorted because
        // order is not what is under test.
        assertEquals(listOf("Ben", "Leo"), state.members.map { it.name }.filter { it in mine }.sorted())
        assertTrue(state.endOfList)
    }

    @Test
    fun withNobodyInTheAgeRangeTheServersMessageIsShown() {
        network.signIn()

        // No member is between 90 and 95, so the wait is for the error instead of for members.
        val state = store(90, 95).await { it.error != null }
        assertEquals(SearchMembersStore.State.Error.NoResult("Nobody matches your search. Try wider filters."), state.error)
        assertTrue(state.members.isEmpty() && !state.isLoading)
    }

    /** B11: the ads config's promo tiles stand among the members found, and a tile opens its target. */
    @Test
    fun thePromoTilesStandAmongTheMembersAndOpenTheirTarget() {
        network.signIn()
        val bold = AdGroupEntity.Item(AdGroupEntity.Type.Promo(2, "Bold profile", "Bold", "", "Open", PromoTarget.Bold, "",
            emptyList(), emptyList(), null, AdGroupEntity.PromoIcon.None, 0), probability = 10)
        val opened = mutableListOf<Any?>()
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchMembersRouter::class.java)) { _, method, args ->
            if (method.name == "openPromo") opened += args[0]; null } as SearchMembersRouter
        // An enabled group holding just the Bold promo, shown by frequency with 1 and 3; the tile
        // is expected at index 0 or 1 of the list.
        val store = store(30, 40, AdGroupEntity(AdGroupEntity.DisplayType.ByFrequency(1, 3), AdGroupEntity.Status.Enabled, listOf(bold)), router)

        // Also waits for more than one member and for promo indexes, so the tile has members to
        // stand among.
        val state = store.await { it.members.size > 1 && !it.isLoading && !it.promoIndexes.isNullOrEmpty() }
        // StateToModel turns the state into the view's model using the app's resources; the
        // content shown must be the members list.
        val items = (StateToModel(context.resources)(state).contentType as SearchMembersView.Model.ContentType.Members).items
        val tile = items.filterIsInstance<ItemUIData.Promo>().first()
        assertEquals(PromoTarget.Bold to "Bold", tile.target to tile.text)
        assertTrue(items.indexOf(tile) <= 1)

        // The tile's own target is sent back as the intent; the router proxy records what
        // openPromo receives.
        store.accept(SearchMembersStore.Intent.PromoRouteById(tile.target))
        store.await { opened.isNotEmpty() }
        assertEquals(listOf(PromoTarget.Bold), opened)
    }

    /** The transition ad from the 5th profile opened on: the 2nd profile opened shows none. */
    @Test
    fun noTransitionAdShowsBeforeItsStartPosition() {
        network.signIn()
        network.backend.state.lock.withLock { network.newMember("Leo").dob = LocalDate.now().minusYears(31).minusDays(10) }
        val spots = mutableListOf<Any?>()
        val store = store(30, 40, AdGroupEntity(AdGroupEntity.DisplayType.ByFrequency(5, 3), AdGroupEntity.Status.Enabled), spots = spots)

        // Waiting for transitionAdDisplayType means the ad config has reached the state before any
        // profile opens. Without it, an empty spot list could just mean the config arrived late.
        val member = store.await { it.members.isNotEmpty() && it.transitionAdDisplayType != null }.members.first()
        // Opening the same member twice makes the first and second profiles opened, both before
        // the start position of 5 set in the config.
        repeat(2) { store.accept(SearchMembersStore.Intent.ShowMember(member.id)) }
        assertEquals(emptyList<Any?>(), spots)
    }

    /** An implementation of [T] that answers every call with [answer] of the call's return type. */
    private inline fun <reified T> proxy(crossinline answer: (Class<*>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.returnType) } as T
}
