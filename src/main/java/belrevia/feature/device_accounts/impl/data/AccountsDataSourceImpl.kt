package belrevia.feature.device_accounts.impl.data

import android.Manifest
import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Patterns
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.device_accounts.api.domain.AccountsDataSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@PerFeature
class AccountsDataSourceImpl(
    private val context: Context,
    private val activityManagerDataSource: ActivityManagerDataSource
) : AccountsDataSource {

    /**
     * Emits each distinct e-mail of the device's Google accounts, then completes. Without the
     * accounts permission nothing is emitted and the permission is asked from the activity on
     * screen, so a later sign-up finds the accounts.
     */
    override fun observeAccounts(): Observable<String> = Observable.defer {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            activityManagerDataSource.belreviaActivity?.let { activity ->
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.GET_ACCOUNTS),
                    REQUEST_CODE_ACCOUNTS
                )
            }
            Observable.empty()
        } else {
            Observable.fromIterable(
                AccountManager.get(context)
                    .getAccountsByType(GOOGLE_ACCOUNT_TYPE)
                    .map { it.name }
                    .filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
                    .distinct()
            )
        }
    }.subscribeOn(Schedulers.io())

    private companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
        const val REQUEST_CODE_ACCOUNTS = 4301
    }
}
