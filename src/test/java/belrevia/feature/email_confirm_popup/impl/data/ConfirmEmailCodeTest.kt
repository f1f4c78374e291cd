/*
 * Runs the e-mail confirm repository against TestNetwork with a signed-in member. It sends a code,
 * reads the stored code straight from the backend state, tries a wrong code and then the real one.
 * Collaborators the path must not touch are unused() proxies that fail on any call.
 */
package belrevia.feature.email_confirm_popup.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.email_verify.EmailVerifyApiService
import belrevia.feature.email_confirm_popup.impl.domain.models.CheckCodeResult
import belrevia.feature.email_confirm_popup.impl.domain.models.SentCodeData
import belrevia.feature.popups.api.domain.PopupDataStore
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The e-mail confirm popup's code check: a wrong code is refused, the sent one confirms the address. */
@RunWith(RobolectricTestRunner::class)
class ConfirmEmailCodeTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aWrongCodeLeavesTheEmailUnconfirmed() {
        val me = network.signIn()
        // The first, fourth and sixth arguments are proxies; a call to any of them throws an
        // AssertionError naming the method.
        val confirm = ConfirmEmailRepositoryImpl(
            unused(), network.altRetrofit.create(EmailVerifyApiService::class.java), PopupDataStore(context), unused(), network.news, unused(),
        )
        val sent = confirm.sendConfirmCode("mira@mail.example").timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertEquals(SentCodeData.Result.Sent("mira@mail.example", 6), sent.data!!.result)
        // getValue throws if the backend stored no code under this member and address.
        val code = network.backend.state.codes.getValue("emailverify:${me.id}:mira@mail.example").code
        // Changes only the first character, so the result always differs from the sent code:
        // "123456" becomes "223456", and "987654" becomes "187654".
        val wrong = if (code.first() == '1') "2" + code.drop(1) else "1" + code.drop(1)

        val refused = confirm.checkConfirmCode("mira@mail.example", wrong).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue("${refused.state}", refused.data is CheckCodeResult.NotValid)
        // The refusal leaves emailVerified at 0.
        assertEquals(0, me.emailVerified)

        // The same code still works after a wrong try, so a failed check does not use it up.
        val accepted = confirm.checkConfirmCode("mira@mail.example", code).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue("${accepted.state}", accepted.data is CheckCodeResult.Valid)
        assertEquals("mira@mail.example", me.email)
        assertEquals(1, me.emailVerified)
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
