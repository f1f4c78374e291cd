/*
 * Checks social-network verification through ConfirmSocialNetworkInteractor, a real repository and
 * the test backend. A page of a network the member has no account on is refused with a user error,
 * and that network stays unconfirmed. After the backend records a linked account, a page naming
 * that account confirms it, and the backend lists the network as verified. Each call runs with
 * blockingGet, so the backend state is settled before the next step.
 */
package com.bratevan.net.business.myprofile.confirmsocialnetwork

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.EntitiesWrapper
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworksConfigDataStoreImpl
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository
import com.bratevan.net.utils.command.UserCommand_
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Verifying the profile by a social network's page: only the page of the account the member signed in with there counts. */
@RunWith(RobolectricTestRunner::class)
class ConfirmSocialNetworkTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aPageVerifiesOnlyTheAccountTheMemberSignedInWith() {
        // The signed-in member starts with no social account on the backend.
        val me = network.signIn()
        val interactor = ConfirmSocialNetworkInteractor(
            ConfirmSocialNetworkRepository(
                SocialNetworksConfigDataStoreImpl(UserCommand_.getInstance_(context)),
                network.altRetrofit.create(ConfirmSocialNetworkApiService::class.java),
                VerifiedSocialNetworkMapper(),
            ),
            SchedulersProvider(),
            network.preferences.userAppPreferencesDataSource,
        )

        // no account of that network (a social sign-in gives none): the member is told so
        val refused = interactor.confirmFirstNetwork("https://facebook.com/dana").blockingGet()
        // The refusal arrives as ERROR_USER with an alert message for the member, not as a failed
        // call.
        assertEquals(EntitiesWrapper.State.ERROR_USER, refused.state)
        assertTrue(refused.alertMessage!!.startsWith("No account of this network"))
        // The config reloaded from the backend keeps the refused network unconfirmed.
        assertFalse(interactor.loadSocialNetworksConfig().blockingGet().data!!.firstConfirmed)

        // Links an account on the backend under its lock; the page URL below carries the same
        // account id.
        network.backend.state.lock.withLock { me.social = "google:4711" }
        assertEquals(EntitiesWrapper.State.SUCCESS, interactor.confirmFifthNetwork("https://plus.google.com/4711/").blockingGet().state)
        assertTrue(interactor.loadSocialNetworksConfig().blockingGet().data!!.fifthConfirmed)
        // The verified set holds exactly one network, the one just confirmed.
        assertEquals(listOf("google"), network.backend.state.lock.withLock { me.socialVerified.toList() })
    }
}
