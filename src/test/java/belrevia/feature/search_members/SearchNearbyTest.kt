/*
 * Places the signed-in member and three others at fixed coordinates and saves a 50 km radius
 * locally in the criteria data source. It then runs
 * SearchMembersRepositoryImpl.searchMembersByDistance against the test network. The repository's
 * profile source is a proxy that returns an empty MyProfile for every call, and its image cache is
 * one that returns null. Only Jan and Kai may be found, with Jan first.
 */
package belrevia.feature.search_members

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent
import belrevia.feature.search_members.api.domain.models.SearchResult
import belrevia.feature.search_members.impl.data.SearchMembersRepositoryImpl
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search nearby: only who is within the member's radius, the nearest first. */
@RunWith(RobolectricTestRunner::class)
class SearchNearbyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun onlyMembersWithinTheRadiusAreFoundNearestFirst() = runBlocking {
        val me = network.signIn()
        val state = network.backend.state
        // Berlin centre; Potsdam about 27 km away, Hamburg about 255 km
        val far = network.newMember("Ole")
        val near = network.newMember("Kai")
        val nearest = network.newMember("Jan")
        // Coordinates are written under the backend state's lock, so a request handled meanwhile
        // never sees a member half placed.
        state.lock.withLock {
            // Distances are measured from the signed-in member's own position, which is set here.
            me.lat = 52.52; me.lng = 13.40
            near.lat = 52.39; near.lng = 13.06
            // Jan is about 4 km away: 0.02° of latitude is about 2.2 km, and 0.05° of longitude at
            // this latitude is about 3.4 km.
            nearest.lat = 52.50; nearest.lng = 13.35
            far.lat = 53.55; far.lng = 9.99
        }
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val context: Context = this@SearchNearbyTest.context
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
        }).criteriaDataSource
        // Ages 18 to 60 and Male are wide enough that the test expects the radius alone to decide:
        // about 4 km and 27 km are within 50, while 255 km is not.
        criteria.setSearchCriteriaData(
            SearchCriteriaData.create().copy(ageFrom = 18, ageTo = 60, genderNew = Gender.Male, radius = 50),
            needSendRequest = false,
        )
        val profile = MyProfile.empty()
        val search = SearchMembersRepositoryImpl(
            network.retrofit.create(SearchApiService::class.java),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> profile } as MyProfileDataSource,
            criteria,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImagesCacheRepository::class.java)) { _, _, _ -> null } as ImagesCacheRepository,
        )

        val found = (search.searchMembersByDistance(portion = 20, page = 1).last() as ApiResult.Success).data.status as SearchResult.Status.Success
        val mine = listOf(far.name, near.name, nearest.name)
        // filter keeps the response's order, so comparing lists checks nearest first: Jan at about
        // 4 km comes before Kai at about 27 km, and Ole at about 255 km is dropped.
        assertEquals(listOf("Jan", "Kai"), found.items.map { it.name }.filter { it in mine })
    }
}
