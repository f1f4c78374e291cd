/*
 * Builds the real MyProfileDataSource through its feature component, which is wired to the stub
 * network together with a real search-criteria data source, and checks it against the backend's
 * member record. The tests cover loading the profile, saving properties with one, several or no
 * values, the first name, the suggested Latin name, the agreed languages, a height stored in
 * British units, and reloading when the app sends NeedUpdateMyProfileDataNews. Each save test
 * loads the profile with Source.Login first, then checks the backend member fields that the save
 * changed.
 */
package belrevia.feature.my_profile_impl.data

import android.content.Context
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureComponent
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies
import belrevia.feature.my_profile_impl.data.international.name_international.NameInternationalDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My profile as the server keeps it: loading it, saving its properties, the Latin name, the languages I agree to chat in. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /** The data source as its component builds it; `main` runs in place, the test thread being Android's main one. */
    private fun myProfile(): MyProfileDataSource {
        val dispatchers = object : DispatchersProvider {
            override val main: CoroutineDispatcher = Dispatchers.Unconfined
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
        // One scope and one dispatcher set are shared by both components.
        val scope = ApplicationCoroutineScope(dispatchers)
        // The search-criteria data source is built first because the profile component takes it as
        // a dependency.
        val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val context: Context = this@MyProfileTest.context
            override val applicationCoroutineScope = scope
        }).criteriaDataSource
        return MyProfileFeatureComponent.create(object : MyProfileFeatureDependencies {
            override fun resources(): Resources = context.resources
            override fun globalNewsDataSource(): GlobalNewsDataSource = network.news
            override fun dispatchersProvider(): DispatchersProvider = dispatchers
            override fun context(): Context = context
            override fun applicationCoroutineScope(): ApplicationCoroutineScope = scope
            override fun userAppPreferencesDataSource(): UserAppPreferencesDataSource = network.preferences.userAppPreferencesDataSource
            override fun popupDataStore(): PopupDataStore = PopupDataStore(context)
            override fun memberProfileApiService(): MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
            override fun searchCriteriaDataSource(): SearchCriteriaDataSource = criteria
            override fun memberInternationalApiService(): MemberInternationalApiService =
                network.retrofit.create(MemberInternationalApiService::class.java)
        }).myProfileDataSource
    }

    @Test
    fun myProfileIsLoadedFromTheServer() = runBlocking {
        val me = network.signIn()
        // Locks and unlocks by hand, which does the same as withLock here. The backend balance of
        // 35 is expected to appear as the profile's coins.
        network.backend.state.lock.lock(); me.balance = 35; network.backend.state.lock.unlock()
        val profiles = myProfile()

        assertTrue(profiles.observeMyProfile(MyProfile.Source.Login).last() is ApiResult.Success)
        assertEquals(me.id, profiles.myProfile.id)
        // "Dana" is the first name of the member that signIn() creates without arguments.
        assertEquals("Dana", profiles.myProfile.firstName)
        assertEquals(35, profiles.myProfile.coins)
        // A second data source, never loaded, already reports the signed-in id, so the profile
        // outlives the first instance.
        assertEquals(me.id, myProfile().myProfile.id) // kept for the next start
    }

    @Test
    fun propertiesAreSavedWithOneOrManyValuesAndClearedWithNone() = runBlocking {
        val me = network.signIn()
        val profiles = myProfile()
        profiles.observeMyProfile(MyProfile.Source.Login).last()

        // Several values are stored as a list under the property's key in the member's ext map.
        assertTrue(profiles.saveMyProfileProperties(propertyId = PropertyId.Interests, values = listOf("2", "5")).last() is ApiResult.Success)
        assertEquals(listOf("2", "5"), me.ext["interests"])
        // A single value is stored as a one-element list.
        profiles.saveMyProfileProperties(propertyId = PropertyId.Smoking, values = listOf("3")).last()
        assertEquals(listOf("3"), me.ext["smoking"])
        // An empty list removes the key rather than storing an empty list.
        profiles.saveMyProfileProperties(propertyId = PropertyId.Interests, values = emptyList()).last()
        assertNull(me.ext["interests"])
    }

    @Test
    fun aNewNameIsSavedAsMyName() = runBlocking {
        val me = network.signIn()
        val profiles = myProfile()
        profiles.observeMyProfile(MyProfile.Source.Login).last()

        // The backend name changes, and so does the data source's own profile, with no reload.
        assertTrue(profiles.saveMyProfileProperties(propertyId = PropertyId.Name, values = listOf("Mira")).last() is ApiResult.Success)
        assertEquals("Mira", me.name)
        assertEquals("Mira", profiles.myProfile.firstName)
    }

    @Test
    fun theSuggestedLatinNameIsSavedAsMyInternationalName() = runBlocking {
        // The member signs in under a Cyrillic name. The server's suggested Latin form is expected
        // to be "Dana".
        val me = network.signIn("Дана")
        val profiles = myProfile()
        profiles.observeMyProfile(MyProfile.Source.Login).last()

        // The suggestion comes from NameInternationalDataSourceImpl over UserApiService, built
        // apart from the component.
        val suggested = (NameInternationalDataSourceImpl(network.retrofit.create(UserApiService::class.java))
            .getNameInternationalData().last() as ApiResult.Success).data.name
        assertEquals("Dana", suggested)
        assertTrue(profiles.saveMyProfileProperties(propertyId = PropertyId.NameInternational, values = listOf(suggested)).last() is ApiResult.Success)
        assertEquals("Dana", me.nameInternational)
    }

    @Test
    fun theLanguagesIAgreeToChatInAreSavedAsMyAgreement() = runBlocking {
        val me = network.signIn()
        val profiles = myProfile()
        profiles.observeMyProfile(MyProfile.Source.Login).last()

        // isPopup is false for this save outside the popup.
        val saved = profiles.saveMyProfileProperties(isPopup = false, propertyId = PropertyId.AgreeLanguagesInternational, values = listOf("en", "de"))
        assertTrue(saved.last() is ApiResult.Success)
        // The languages are compared as a set, so their order on the backend does not matter.
        assertEquals(setOf("en", "de"), me.languagesAgree.toSet())
    }

    /** In feet and inches 175 and 176 cm share one line of the height picker: my 176 cm doesn't lose my profile on the next load. */
    @Test
    fun aHeightThePickerDoesNotListKeepsMyProfile() = runBlocking {
        val me = network.signIn()
        network.backend.state.lock.lock(); me.height = 176; me.settings["units"] = "british"; network.backend.state.lock.unlock()
        val profiles = myProfile()
        profiles.observeMyProfile(MyProfile.Source.Login).last()

        // The Update load is the one the height unit could disturb. The id still being there shows
        // the profile was kept.
        profiles.observeMyProfile(MyProfile.Source.Update).last()
        assertEquals(me.id, profiles.myProfile.id)
    }

    /** An upload elsewhere in the app (or a confirmed phone) asks for the profile again: the server's one replaces the kept one. */
    @Test
    fun myProfileIsLoadedAgainWhenTheAppNeedsIt() = runBlocking {
        val me = network.signIn()
        val profiles = myProfile()
        profiles.observeMyProfile(MyProfile.Source.Login).last()
        // The balance changes after the load, so the data source now holds a stale coin count.
        network.backend.state.lock.lock(); me.balance = 42; network.backend.state.lock.unlock()

        // The news is resent every 100 ms for up to 60 s. This way the test does not depend on
        // when the data source starts listening.
        val end = System.currentTimeMillis() + 60_000
        while (profiles.myProfile.coins != 42 && System.currentTimeMillis() < end) {
            network.news.sendNews(NeedUpdateMyProfileDataNews(true))
            Thread.sleep(100)
        }
        assertEquals(42, profiles.myProfile.coins)
    }
}
