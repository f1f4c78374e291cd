package com.bratevan.net.business.main.welcome

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent
import com.bratevan.net.data.main.welcome.MainWelcomeApiService
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The welcome wizard after sign-up: where I look for someone, then the greeting sent to new contacts. */
@RunWith(RobolectricTestRunner::class)
class MainWelcomeWizardTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * Property initialisers run in order, so the sign-in happens after the network has started.
     */
    private val me = network.signIn()
    /** My profile says I live in Berlin; a saved property is sent on and doesn't change it here. */
    private val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, _ ->
        if (method.name == "saveProperties") null
        else MyProfile.empty().copy(id = me.id, locationData = MyProfile.LocationData("", "Berlin", ""))
    } as MyProfileDataSource
    /**
     * A real criteria data source over the test network, so a saved location can be read back
     * through getSearchCriteriaData.
     */
    private val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
        override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
        override val globalNewsDataSource: GlobalNewsDataSource = network.news
        override val dispatchersProvider: DispatchersProvider = DispatchersProviderImpl()
        override val context: Context = this@MainWelcomeWizardTest.context
        override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchersProvider)
    }).criteriaDataSource
    /**
     * The two unused() arguments throw AssertionError on any call, so the test fails if the tested
     * paths reach them.
     */
    private val wizard = MainWelcomeInteractor(
        MainWelcomeRepository(
            myProfile,
            criteria,
            network.altRetrofit.create(MainWelcomeApiService::class.java),
            network.altRetrofit.create(EditProfileApiService::class.java),
            unused(),
            PopupDataStore(context),
            unused(),
        ),
        SchedulersProvider(),
        myProfile,
    )

    @Test
    fun theRegionChosenWhereILiveIsThePlaceOfTheLookingForStep() {
        val steps = MainWelcomeViewModel(wizard, SchedulersProvider())
        // The looking-for place starts as the profile's city.
        assertEquals("Berlin", steps.lookingForState.value!!.lookingLocation)

        steps.setWhereILiveLocation(12, "Hamburg")
        assertEquals("Hamburg", steps.whereILiveState.value!!.regionTitle)
        assertEquals("Hamburg", steps.lookingForState.value!!.lookingLocation)
    }

    @Test
    fun theLookingForRegionAndTheChosenGreetingAreSaved() {
        // blockingGet runs the Rx chain to completion on the test thread, so the backend holds the
        // value before the assertions run.
        wizard.saveLookLocation(11).blockingGet()
        // Region 11 is expected as geo_look on the backend and as the criteria's geoId, with
        // Bavaria as its city.
        assertEquals(11, me.search["geo_look"])
        assertEquals(11, criteria.getSearchCriteriaData().geoId)
        assertEquals("Bavaria", criteria.getSearchCriteriaData().geoCity)

        val greeting = wizard.loadMessagesExcept(0).blockingGet()
        // The loaded greeting must carry no error, since its id and text are what the save is
        // checked against.
        assertFalse(greeting.error)
        // Enabling the greeting is expected to store its id and text on the backend and set
        // welcomeAgree to 1.
        wizard.saveMessageEnabled(true, greeting.messageId).blockingGet()
        assertEquals(greeting.messageId to greeting.messageText, me.welcome)
        assertEquals(1, me.welcomeAgree)
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
