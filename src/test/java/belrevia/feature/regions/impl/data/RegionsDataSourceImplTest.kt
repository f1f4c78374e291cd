/*
 * Runs RegionsDataSourceImpl against a TestNetwork that is started and signed in before each test
 * and stopped after it. GeoApiService is made from that network's Retrofit. Each call returns a
 * flow that is collected whole: its first item is Loading and its last is the result. The casts on
 * the last item therefore fail the test on any other outcome.
 */
package belrevia.feature.regions.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.geo.GeoApiService
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionsDataSourceImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var network: TestNetwork
    private lateinit var dataSource: RegionsDataSourceImpl

    @Before
    fun setUp() {
        network = TestNetwork(context).start()
        network.signIn()
        dataSource = RegionsDataSourceImpl(network.retrofit.create(GeoApiService::class.java))
    }

    @After
    fun tearDown() = network.stop()

    @Test
    fun searchFindsPlacesOfEveryKindAndTellsWhenThereAreNone() = runBlocking {
        val found = dataSource.searchRegions("berl", 10).toList()
        assertEquals(ApiResult.Loading, found.first())
        val regions = ((found.last() as ApiResult.Success).data as FindRegionsResult.Success).regions
        // Order counts here: the region hit with id 10 comes before the city with id 100, though
        // both are titled Berlin.
        assertEquals(listOf(10 to Region.Type.Region, 100 to Region.Type.City), regions.map { it.id to it.type })
        assertEquals(listOf("Berlin", "Berlin"), regions.map { it.title })
        // a city can always be picked at once
        assertEquals(true, regions.single { it.type == Region.Type.City }.quickSelect)

        val none = dataSource.searchRegions("xyzzy", 10).toList().last()
        // A search with no match is still a Success; it carries Empty with the message to show.
        assertEquals(ApiResult.Success(FindRegionsResult.Empty("Nothing found")), none)
    }

    @Test
    fun aCountryListsItsRegions() = runBlocking {
        val result = (dataSource.getRegions(1, null).toList().last() as ApiResult.Success).data
        assertEquals(listOf("Berlin", "Bavaria", "Hamburg"), result.regions.map { it.title })
        assertEquals(emptyList<Region>(), result.countries)
        // Asked for a country, the result lists no countries, and its geo ids follow the regions
        // in the same order.
        assertEquals(listOf(10, 11, 12), result.geoList.map { it.id })
    }
}
