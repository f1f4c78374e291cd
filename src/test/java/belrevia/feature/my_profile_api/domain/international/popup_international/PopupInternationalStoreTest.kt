/*
 * Two store tests. The first puts a popup record for the signed-in member into the backend state
 * and builds PopupInternationalStore with that record's logId, a message, and the real popups API.
 * It waits until the store's state shows the popup as delivered and the backend flag agrees. It
 * then steps through the popup, with labels collected as they are emitted. The second sends two
 * quick selections to AgreedLanguagesStore and checks that neither is lost.
 */
package belrevia.feature.my_profile_api.domain.international.popup_international

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStoreFactory
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.stub.backend.Popup
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's "languages match" popup: shown is reported delivered, its three steps end it. */
@RunWith(RobolectricTestRunner::class)
class PopupInternationalStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theShownPopupIsReportedAndItsLastStepFinishesIt() {
        val me = network.signIn()
        // The popup's logId is handed to the factory, which ties this backend record to the
        // store's delivery report.
        val popup = Popup(901L, me.id, "languages_match")
        network.backend.state.lock.withLock { network.backend.state.popups += popup }
        val dispatchers = DispatchersProviderImpl()
        val store = PopupInternationalStoreFactory(
            popup.logId, "We speak your language", DefaultStoreFactory(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
            network.retrofit.create(PopupsApiService::class.java), dispatchers, ApplicationCoroutineScope(dispatchers),
        ).create()
        val labels = mutableListOf<PopupInternationalStore.Label>()
        // With Dispatchers.Unconfined the collector subscribes before launch returns. Labels
        // emitted during accept are therefore already in the list when the assertions below run.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { store.labels.collect { labels += it } }

        val end = System.currentTimeMillis() + 60_000
        // Polls for up to 60 s, running the main looper each round. Comparing with != true also
        // keeps waiting while the value is null.
        while (store.state.markedAsDelivered != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(popup.delivered)

        // Two NextStep intents reach InternationalName and emit no label. Only the third emits
        // Finish.
        store.accept(PopupInternationalStore.Intent.NextStep)
        store.accept(PopupInternationalStore.Intent.NextStep)
        assertEquals(PopupInternationalStore.State.Step.InternationalName, store.state.step)
        assertTrue(labels.isEmpty())
        store.accept(PopupInternationalStore.Intent.NextStep)
        assertEquals(listOf(PopupInternationalStore.Label.Finish), labels)
        // Collection is cancelled before the store is disposed.
        collecting.cancel()
        store.dispose()
    }

    /** Two quick taps in the popup's agreed-languages step keep both languages. */
    @Test
    fun twoQuickTapsOnAgreedLanguagesKeepBoth() {
        val dispatchers = DispatchersProviderImpl()
        val store = AgreedLanguagesStoreFactory(
            DefaultStoreFactory(), true,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
            network.news, dispatchers, ApplicationCoroutineScope(dispatchers),
        ).create()

        // Both intents are sent before the looper runs, so the second arrives while the first's
        // work is still pending.
        store.accept(AgreedLanguagesStore.Intent.SelectItem("en"))
        store.accept(AgreedLanguagesStore.Intent.SelectItem("de"))
        // The main looper runs for a fixed time of about 1 s instead of until a condition. Any
        // later update that would drop a language therefore has time to land before the check.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Both languages are kept, in the order they were tapped.
        assertEquals(listOf("en", "de"), store.state.selectedIds)
        store.dispose()
    }
}
