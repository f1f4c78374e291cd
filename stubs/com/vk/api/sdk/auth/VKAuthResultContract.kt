// Stand-in for the VK SDK 4.x members the code uses that com.vk:androidsdk 3.1.0 (served, on the class
// path) lacks; the rest of the VK API is the served 3.1.0. VK sign-in is a host that is not rebuilt:
// it ends with no account.
package com.vk.api.sdk.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.exceptions.VKAuthException

/** Launches [VKAuthActivity]; the sign-in always ends as cancelled by the user, with no account. */
class VKAuthResultContract : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {

    override fun createIntent(context: Context, input: Collection<VKScope>): Intent =
        Intent(context, VKAuthActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult =
        VKAuthenticationResult.Failed(VKAuthException(webViewError = VKAuthException.CANCELLED, authError = null))
}
