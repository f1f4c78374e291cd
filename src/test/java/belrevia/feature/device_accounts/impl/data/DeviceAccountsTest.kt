/*
 * Checks that AccountsDataSourceImpl turns the device's accounts into e-mail hints behind a
 * runtime GET_ACCOUNTS ask. The shadow AccountManager is seeded with two accounts, and the data
 * source gets a stub activity manager that hands back a Robolectric activity. Each test subscribes
 * to observeAccounts, answers the permission dialog through answerTheAsk, and reads the observer
 * only after it completes, so its values hold everything emitted for that one ask.
 */
package belrevia.feature.device_accounts.impl.data

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.awaitValue
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up's e-mail hints: the e-mails of the device's Google accounts. */
@RunWith(RobolectricTestRunner::class)
class DeviceAccountsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The app's activity on screen, which asks for the permission. */
    class ScreenActivity : BelreviaActivityBase()

    /**
     * setup() takes the activity through create, start and resume, so it can start the permission
     * request and receive its result.
     */
    private val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
    private val accounts = AccountsDataSourceImpl(context, object : ActivityManagerDataSource {
        // Throws so the test fails if the data source ever asks for lifecycle processing on this
        // path.
        override fun getActivityLifecycleProcessing(): ActivityLifecycleProcessing = throw AssertionError("not expected")
        override fun getCurrentActivity(): BelreviaActivityBase = activity
        override fun getBelreviaActivity(): BelreviaActivityBase = activity
    })

    init {
        // Only the com.google account is expected back; the second account, of another type,
        // checks that other types are left out.
        shadowOf(AccountManager.get(context)).addAccount(Account("nika@gmail.com", "com.google"))
        shadowOf(AccountManager.get(context)).addAccount(Account("nika@work.example", "com.example.mail"))
    }

    /** The permission dialog the first ask brings; the user answers it. */
    private fun answerTheAsk(allow: Boolean) {
        // The request is started by observeAccounts, so this waits for it and keeps its
        // requestCode to match the result to the ask.
        val asked = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        if (allow) shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.GET_ACCOUNTS)
        // RESULT_OK is sent in both cases: the outcome lives in the grant results array, which
        // lines up with the names array by index.
        shadowOf(activity).internalCallDispatchActivityResult(
            "@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
            Intent().putExtra(PERMISSION_NAMES, arrayOf(Manifest.permission.GET_ACCOUNTS))
                .putExtra(PERMISSION_RESULTS, intArrayOf(if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)),
        )
    }

    @Test
    fun theFirstAskBringsTheGoogleEmailsOnceThePermissionIsGranted() {
        val emails = accounts.observeAccounts().test()
        answerTheAsk(allow = true)

        // takeIf yields null until the observer has seen exactly one completion.
        awaitValue { emails.takeIf { it.completions() == 1L } }
        assertEquals(listOf("nika@gmail.com"), emails.values())
        // asked again, it is there at once
        assertEquals(listOf("nika@gmail.com"), accounts.observeAccounts().toList().blockingGet())
    }

    @Test
    fun aRefusedPermissionGivesNoEmails() {
        val emails = accounts.observeAccounts().test()
        answerTheAsk(allow = false)

        awaitValue { emails.takeIf { it.completions() == 1L } }
        // A refusal still completes the stream, with no values and no error.
        assertEquals(emptyList<String>(), emails.values())
    }

    private companion object {
        /**
         * Extras that Activity reads when it routes a result under the requestPermissions prefix
         * to its permission callback.
         */
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
