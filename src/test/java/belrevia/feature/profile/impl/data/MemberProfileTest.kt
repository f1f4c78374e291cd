/*
 * Tests ProfileDataSourceImpl and SimilarUsersDataSourceImpl against the stub backend. Helper
 * members are created with two photos each, and votes and blocks are seeded or made through the
 * data source. Each call returns a flow whose last value is unwrapped from ApiResult.Success and
 * GetProfileStatus. The assertions cover both what the app receives and what the backend recorded,
 * such as the visit a profile fetch leaves behind.
 */
package belrevia.feature.profile.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.profile.api.domain.models.GetProfileStatus
import belrevia.stub.backend.Member
import belrevia.stub.backend.Vote
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another member's profile: what it shows, the context menu's favourite and block, the similar members under it. */
@RunWith(RobolectricTestRunner::class)
class MemberProfileTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * A new data source over Retrofit services against the stub; the MyProfileDataSource proxy
     * answers every call with MyProfile.empty().
     */
    private fun profiles() = ProfileDataSourceImpl(
        context.resources,
        network.retrofit.create(UserApiService::class.java),
        network.retrofit.create(LikeOrNotApiService::class.java),
        network.retrofit.create(PollsApiService::class.java),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
        network.news,
    )

    /**
     * Adds two photos under the backend lock, which is why the profile test expects exactly 2
     * photos.
     */
    private fun man(name: String): Member = network.newMember(name).also {
        network.backend.state.lock.withLock { network.backend.state.addPhoto(it); network.backend.state.addPhoto(it) }
    }

    @Test
    fun aMemberProfileShowsThemAndOurLikesAndCountsMyVisit() = runBlocking {
        val me = network.signIn()
        val leo = man("Leo")
        network.backend.state.lock.withLock {
            // The votes go both ways, Leo to me and me to Leo, which the profile reports as
            // MatchLike.
            network.backend.state.votes += Vote(leo.id, me.id, true, 1, System.currentTimeMillis())
            network.backend.state.votes += Vote(me.id, leo.id, true, 1, System.currentTimeMillis())
        }

        // Takes the flow's final emission; the casts fail the test if the fetch did not end in
        // success with a profile.
        val profile = ((profiles().getProfile(leo.username).last() as ApiResult.Success).data as GetProfileStatus.Success).profile
        assertEquals("Leo", profile.name)
        assertEquals(2, profile.photosData.photos!!.size)
        assertEquals(LikeStatus.MatchLike, profile.likeStatus)
        // Fetching someone's profile records a visit from me to them on the backend.
        assertTrue(network.backend.state.visits.any { it.visitor == me.id && it.target == leo.id })
    }

    @Test
    fun aFavouriteIsShownAsSuchAndABlockedMemberStaysHiddenUntilUnblocked() = runBlocking {
        network.signIn()
        val leo = man("Leo")
        val profiles = profiles()
        // Fetches again on each call, so each assertion sees the backend's current favourite and
        // block state.
        suspend fun status() = (profiles.getProfile(leo.username).last() as ApiResult.Success).data

        assertTrue(profiles.addToFavorites(leo.username).last() is ApiResult.Success)
        assertTrue((status() as GetProfileStatus.Success).profile.isFavorite)
        assertTrue(profiles.removeFromFavorites(leo.username).last() is ApiResult.Success)
        assertTrue(!(status() as GetProfileStatus.Success).profile.isFavorite)

        assertTrue(profiles.block(leo.username).last() is ApiResult.Success)
        // While Leo is blocked, the fetch returns UserIsIgnoring instead of a profile.
        assertTrue(status() is GetProfileStatus.UserIsIgnoring)
        assertTrue(profiles.unblock(leo.username).last() is ApiResult.Success)
        assertTrue(status() is GetProfileStatus.Success)
    }

    @Test
    fun similarMembersAreOthersOfTheSameGender() = runBlocking {
        network.signIn()
        val leo = man("Leo")
        val ben = man("Ben")
        // Eva is created with gender 2, while the men use newMember's default gender.
        val eva = network.newMember("Eva", gender = 2)

        val similar = SimilarUsersDataSourceImpl(network.retrofit.create(SimilarMembersApiService::class.java))
            .getSimilarUsers(leo.username, 10).last() as ApiResult.Success
        val mine = listOf(leo.username, ben.username, eva.username)
        // The result is narrowed to this test's three members, since the backend may hold others.
        // Only Ben remains: Leo is the member asked about, and Eva's gender differs.
        assertEquals(listOf(ben.username), similar.data.map { it.username }.filter { it in mine })
    }
}
