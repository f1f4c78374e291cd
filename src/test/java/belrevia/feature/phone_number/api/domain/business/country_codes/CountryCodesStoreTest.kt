/*
 * Drives the MVIKotlin country-codes store against the stub backend's list of phone codes.
 * awaitState polls the store while draining Robolectric's main looper, so posted work runs and the
 * state can change. The first test waits for the codes to load and a default country to appear. It
 * then pastes a whole international number and a number that is too short, and checks the chosen
 * country, the stripped digits, the validity flag and the grouped display format. The second test
 * shows that pasting a dialling prefix alone is enough to select its country.
 */
package belrevia.feature.phone_number.api.domain.business.country_codes

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.phone_number.PhoneVerifyApiService
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.formatPhoneNumber
import belrevia.feature.phone_number.impl.data.PhoneNumberDataSourceImpl
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryCodesStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The network starts at construction; JUnit creates a new instance for each test, so each test
     * gets its own server.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * Polls for at most 60 seconds and then returns the latest state whether or not check passed.
     * A timeout therefore shows up as a failed assertion on that state.
     */
    private fun CountryCodesStore.awaitState(check: (CountryCodesStore.State) -> Boolean): CountryCodesStore.State {
        val end = System.currentTimeMillis() + 60_000
        while (!check(state) && System.currentTimeMillis() < end) {
            // Work posted to the main looper does not run under Robolectric until the looper is
            // idled, so without this the state would not advance.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun aPastedNumberTakesItsCountryAndIsShownInItsGroups() {
        // Uses the real data source over Retrofit, so the country list comes from the stub
        // backend.
        val store = CountryCodesStoreFactory(
            DefaultStoreFactory(),
            PhoneNumberDataSourceImpl(network.retrofit.create(PhoneVerifyApiService::class.java)),
            DispatchersProviderImpl(),
        ).createStore()

        val loaded = store.awaitState { it.phoneCodes.isNotEmpty() }
        assertEquals("DE", loaded.country?.code)
        // the number field is no longer covered by the loading stub
        assertFalse(loaded.isLoading)
        // The pasted text is built from Israel's own numberPrefix, so the test does not hard-code
        // a dialling code.
        val israel = loaded.phoneCodes.first { it.code == "IL" }

        store.accept(CountryCodesStore.Intent.InsertPhoneNumber(israel.numberPrefix + " 50-123-4567"))
        val state = store.awaitState { it.phoneNumber.isNotEmpty() }

        assertEquals("IL", state.country?.code)
        // The stored number keeps only the national digits: the prefix, the space and the hyphens
        // are all removed.
        assertEquals("501234567", state.phoneNumber)
        assertTrue(state.isValid)
        // The display form splits the digits into groups of 2, 3 and 4, joined by non-breaking
        // hyphens (U+2011).
        assertEquals("50\u2011123\u20114567", state.phoneNumber.formatPhoneNumber())

        // too short for a whole number of its country
        store.accept(CountryCodesStore.Intent.ChangePhoneNumber("50123"))
        // Waits until the five digits are in the state before reading isValid, so the check is
        // made on the new number.
        assertFalse(store.awaitState { it.phoneNumber == "50123" }.isValid)
        store.dispose()
    }

    @Test
    fun aPastedDiallingCodeAloneTakesItsCountry() {
        val store = CountryCodesStoreFactory(
            DefaultStoreFactory(),
            PhoneNumberDataSourceImpl(network.retrofit.create(PhoneVerifyApiService::class.java)),
            DispatchersProviderImpl(),
        ).createStore()
        val austria = store.awaitState { it.phoneCodes.isNotEmpty() }.phoneCodes.first { it.code == "AT" }

        // Only the prefix is pasted, with no national digits after it.
        store.accept(CountryCodesStore.Intent.InsertPhoneNumber(austria.numberPrefix))
        assertEquals("AT", store.awaitState { it.country?.code == "AT" }.country?.code)
        store.dispose()
    }
}
