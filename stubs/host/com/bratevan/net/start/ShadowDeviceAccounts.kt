package com.bratevan.net.start

import android.accounts.Account
import android.accounts.AccountManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/**
 * Host stand-in, not part of the app: the device's accounts, one list for the whole device as the
 * system's account service keeps them. Robolectric keeps a list per AccountManager, and the app
 * asks through its own (locale) context's, which the host's `account` never reached.
 */
@Implements(AccountManager::class)
class ShadowDeviceAccounts : ShadowAccountManager() {

    @Implementation
    override fun getAccounts(): Array<Account> = synchronized(DEVICE) { DEVICE.toTypedArray() }

    @Implementation
    override fun getAccountsByType(type: String?): Array<Account> =
        synchronized(DEVICE) { DEVICE.filter { type == null || it.type == type }.toTypedArray() }

    companion object {
        private val DEVICE = mutableListOf<Account>()

        fun add(account: Account) = synchronized(DEVICE) { DEVICE += account }
    }
}
