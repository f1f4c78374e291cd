/*
 * Tests the phone-confirm repository against the stub backend. It requests a code for a number,
 * reads the code the backend generated from the backend's state, and checks that a changed code is
 * refused while the real one marks the member's phone as verified. The two collaborators this path
 * does not use are dynamic proxies that fail the test if they are called.
 */
package belrevia.feature.phone_number.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone-confirm popup's code check: a wrong code is refused, the sent one confirms the number. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberConfirmTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aWrongCodeLeavesTheNumberUnconfirmed() {
        val me = network.signIn()
        // Only the API service and the news bus are real; the first and last arguments are
        // unused() proxies.
        val confirm = PhoneNumberConfirmRepositoryImpl(
            unused(), network.altRetrofit.create(PhoneNumberConfirmApiService::class.java), network.news, unused(),
        )
        // The timeout makes a stalled stream fail after 60 seconds instead of blocking
        // blockingFirst indefinitely.
        val sent = confirm.requestConfirmCode("+49", "15198765432").timeout(60, TimeUnit.SECONDS).blockingFirst()
        // the dialling code's digits: the code screen puts the + before them
        assertEquals(Triple("49", "15198765432", 4), sent.data)
        // The backend stores the code under a key built from the member id, the dialling digits
        // and the number; getValue fails if no code was sent.
        val code = network.backend.state.codes.getValue("verify:${me.id}:49:15198765432").code
        // Changes only the first character, so the wrong code has the same length and is refused
        // for its value alone: "1234" becomes "2234", and "5678" becomes "1678".
        val wrong = if (code.first() == '1') "2" + code.drop(1) else "1" + code.drop(1)

        val refused = confirm.checkConfirmCode("+49", "15198765432", wrong).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue("${refused.state}", refused.state is EntityWrapper.State.UserError)
        // phoneVerified is read from the backend's member record, so it shows the server-side
        // effect of the check.
        assertEquals(0, me.phoneVerified)

        val accepted = confirm.checkConfirmCode("+49", "15198765432", code).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertFalse(accepted.data!!.isError)
        assertEquals(1, me.phoneVerified)
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
