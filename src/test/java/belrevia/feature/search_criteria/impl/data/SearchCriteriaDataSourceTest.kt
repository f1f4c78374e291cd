/*
 * Builds the search-criteria data source from its component on the test network and checks both
 * paths of setSearchCriteriaData. With needSendRequest false the value is only stored:
 * getSearchCriteriaData returns it, the signed-in member's server record keeps age_from 18, and no
 * SearchMembersFilterChangedEvent is announced. With it true the value is stored, one event is
 * announced, and each field lands on the server under its own key. The server side is read back
 * from me.search, me.lookGender and me.gayLookTarget.
 */
package belrevia.feature.search_criteria.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchCriteriaDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var network: TestNetwork

    @Before
    fun setUp() {
        network = TestNetwork(context).start()
    }

    @After
    fun tearDown() = network.stop()

    @Test
    fun aChangedFilterIsSavedOnTheServerWithEveryFieldAndAnnounced() {
        val me = network.signIn()
        val dataSource = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = DispatchersProviderImpl()
            override val context: Context = this@SearchCriteriaDataSourceTest.context
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchersProvider)
        }).criteriaDataSource
        // Subscribed before the first change, so an announcement from either call is caught;
        // test() records the events into an RxJava TestObserver.
        val announced = network.news.observeNews().ofType(SearchMembersFilterChangedEvent::class.java).test()

        // kept on the device only: the server keeps its values and nothing is announced
        val local = SearchCriteriaData.create().copy(ageFrom = 30, ageTo = 31)
        dataSource.setSearchCriteriaData(local, needSendRequest = false)
        assertEquals(local, dataSource.getSearchCriteriaData())
        // A request that was never sent cannot be awaited, so this wait gives a stray one time to
        // reach the server before its absence is checked.
        Thread.sleep(300)
        assertEquals(18, me.search["age_from"])
        announced.assertNoValues()

        val criteria = SearchCriteriaData.create().copy(
            ageFrom = 25,
            ageTo = 40,
            genderNew = Gender.Male,
            geoId = 7,
            lookPhoto = true,
            education = true,
            noChild = true,
            radius = 50,
            gayLookTargetIds = linkedSetOf("3", "5"),
            searchLocationType = SearchCriteriaData.SearchLocationType.Nearby,
            activeType = SearchCriteriaData.ActiveType.Recently,
        )
        dataSource.setSearchCriteriaData(criteria, needSendRequest = true)
        assertEquals(criteria, dataSource.getSearchCriteriaData())
        // awaitCount blocks until one event has come; assertValueCount(1) then rules out a second
        // one.
        announced.awaitCount(1).assertValueCount(1)

        assertEquals(25, me.search["age_from"])
        assertEquals(40, me.search["age_to"])
        assertEquals(7, me.search["geo_look"])
        // Enum and flag fields go to the server as numbers: Recently is look_online 2 and Nearby
        // is look_near_me 1. lookPhoto and noChild true are sent as 1, while education true is
        // sent as 2.
        assertEquals(2, me.search["look_online"])
        assertEquals(1, me.search["look_photo"])
        assertEquals(1, me.search["look_near_me"])
        assertEquals(50, me.search["radius"])
        assertEquals(2, me.search["education"])
        assertEquals(1, me.search["no_children"])
        assertEquals(1, me.lookGender)
        // linkedSetOf keeps insertion order, so comparing as a list also checks that the ids
        // arrive in order.
        assertEquals(listOf("3", "5"), me.gayLookTarget.toList())
    }
}
