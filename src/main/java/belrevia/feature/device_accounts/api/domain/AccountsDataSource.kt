package belrevia.feature.device_accounts.api.domain

import io.reactivex.Observable

/**
 * E-mail addresses of the Google accounts on this device, offered as hints during sign-up.
 */
interface AccountsDataSource {
    fun observeAccounts(): Observable<String>
}
