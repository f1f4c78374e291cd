/*
 * Robolectric test of DiskUnsetMessagesDataStore over the app's Room database. Saving twice for
 * member 7 keeps only the second text, and member 8, never saved, gives no value.
 */
package belrevia.core.utils.database

import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.database.unsetmessages.DiskUnsetMessagesDataStore
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's unsent draft through the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class UnsetMessagesDataStoreTest {

    private val store = DiskUnsetMessagesDataStore(
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).chatUnsetMessagesDao
    )

    @Test
    fun aDraftIsKeptPerMemberAndReplacedByTheNextOne() {
        // Room refuses the main thread, as the app's callers know
        store.saveUnsetMessageText(7, "Hello").subscribeOn(Schedulers.io()).blockingAwait()
        store.saveUnsetMessageText(7, "Hello there").subscribeOn(Schedulers.io()).blockingAwait()
        store.getUnsetMessageTextByUserId(7).subscribeOn(Schedulers.io()).test().await().assertValue("Hello there")
        // With no draft stored, the read emits nothing and still completes instead of failing.
        store.getUnsetMessageTextByUserId(8).subscribeOn(Schedulers.io()).test().await().assertNoValues().assertComplete()
    }
}
