/*
 * Reads the e-mail names of the device's Google accounts, asking for the GET_ACCOUNTS permission
 * through the activity on screen when it is missing. The whole chain is deferred and subscribed on
 * io, so the permission check and the account read happen once per subscriber and off the main
 * thread. Only the permission request itself is moved to the main thread.
 */
package belrevia.feature.device_accounts.impl.data

import android.Manifest
import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Patterns
import androidx.core.content.ContextCompat
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.device_accounts.api.domain.AccountsDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@PerFeature
class AccountsDataSourceImpl(
    private val context: Context,
    private val activityManagerDataSource: ActivityManagerDataSource
) : AccountsDataSource {

    /**
     * Emits each distinct e-mail of the device's Google accounts, then completes. Without the
     * accounts permission it is asked from the activity on screen, and the e-mails follow once it
     * is granted; refused, nothing is emitted.
     */
    override fun observeAccounts(): Observable<String> = Observable.defer {
        // Checked at subscription time, so a permission granted later is seen by the next
        // subscriber.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            emails()
        } else {
            // With no activity on screen, the stream completes empty without asking.
            activityManagerDataSource.belreviaActivity?.let { activity ->
                Observable.create<Boolean> { emitter ->
                    activity.requestPermission(Manifest.permission.GET_ACCOUNTS) { granted ->
                        emitter.onNext(granted)
                        // The callback emits exactly one value and completes, so the chain ends
                        // right after the e-mails; until the callback runs, nothing is emitted.
                        emitter.onComplete()
                    }
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .flatMap { granted -> if (granted) emails() else Observable.empty() }
            } ?: Observable.empty()
        }
    }.subscribeOn(Schedulers.io())

    /**
     * The list is read when this is called, which is inside defer or flatMap. Names that do not
     * match the e-mail pattern are dropped, and duplicates keep their first position.
     */
    private fun emails(): Observable<String> = Observable.fromIterable(
        AccountManager.get(context)
            .getAccountsByType(GOOGLE_ACCOUNT_TYPE)
            .map { it.name }
            .filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
            .distinct()
    )

    private companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }
}
