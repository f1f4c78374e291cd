// Stand-in for the VK SDK 4.x members the code uses that com.vk:androidsdk 3.1.0 (served, on the class
// path) lacks; the rest of the VK API is the served 3.1.0. VK sign-in is a host that is not rebuilt:
// it ends with no account.
package com.vk.api.sdk.auth

import android.app.Activity
import android.os.Bundle

/**
 * The VK sign-in screen: with no VK app or web login here it closes at once, cancelled, with no
 * account. Registered in the app's manifest.
 */
class VKAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
