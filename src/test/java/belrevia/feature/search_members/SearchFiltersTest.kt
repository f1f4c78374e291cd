/*
 * Seeds the test backend with six members and stores filters in the criteria data source with
 * needSendRequest false. It then runs SearchMembersRepositoryImpl.searchMembers and expects Eva
 * alone. Every other person misses exactly one filter, so each filter has to narrow the results
 * for the list to come out right. The repository's profile source is a proxy that returns an empty
 * MyProfile for every call, and its image cache is a proxy that returns null.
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
import java.time.LocalDate
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's search filters reach the search request: only who matches every one of them is found. */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun eachFilterTheMemberSetNarrowsTheResults() = runBlocking {
        network.signIn() // a woman looking for men: the filters below ask for women
        val state = network.backend.state
        // Members are made and edited under the backend state's lock, so the server handling
        // requests never reads one half made.
        state.lock.withLock {
            // name, gender, age, online, photo, city (101 Munich is in region 11, 100 Berlin is not)
            for ((name, gender, age, online, photo, city) in listOf(
                Person("Eva", 2, 32, true, true, 101), Person("Tom", 1, 32, true, true, 101),
                Person("Uma", 2, 40, true, true, 101), Person("Ola", 2, 32, false, true, 101),
                Person("Pia", 2, 32, true, false, 101), Person("Ida", 2, 32, true, true, 100),
            )) network.newMember(name, gender).apply {
                // Born age years and 10 days ago, so the member is exactly that many years old and
                // no birthday falls on the test day: Eva's 32 is inside 30–35, Uma's 40 is not.
                dob = LocalDate.now().minusYears(age.toLong()).minusDays(10)
                // A last-seen time of now counts as online for the OnlineOnly filter; 0 does not,
                // which drops Ola.
                lastSeen = if (online) System.currentTimeMillis() else 0
                cityId = city
                // Pia gets no photo, so lookPhoto drops her.
                if (photo) state.addPhoto(this)
            }
        }
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val context: Context = this@SearchFiltersTest.context
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
        }).criteriaDataSource
        // Gender 2 is what Female asks for, which drops Tom with 1; geoId 11 drops Ida, whose city
        // 100 lies outside that region.
        criteria.setSearchCriteriaData(
            SearchCriteriaData.create().copy(
                ageFrom = 30, ageTo = 35, genderNew = Gender.Female, geoId = 11, lookPhoto = true,
                activeType = SearchCriteriaData.ActiveType.OnlineOnly,
            ),
            needSendRequest = false,
        )
        val profile = MyProfile.empty()
        val search = SearchMembersRepositoryImpl(
            network.retrofit.create(SearchApiService::class.java),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> profile } as MyProfileDataSource,
            criteria,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImagesCacheRepository::class.java)) { _, _, _ -> null } as ImagesCacheRepository,
        )

        // The flow's last item is the result; the casts fail the test on an error or on a status
        // other than success.
        val found = (search.searchMembers(portion = 20, page = 1).last() as ApiResult.Success).data.status as SearchResult.Status.Success
        // An exact list: no other member in the backend may match either.
        assertEquals(listOf("Eva"), found.items.map { it.name })
    }

    /**
     * The field order matches the destructuring in the seeding loop.
     */
    private data class Person(val name: String, val gender: Int, val age: Int, val online: Boolean, val photo: Boolean, val city: Int)
}
