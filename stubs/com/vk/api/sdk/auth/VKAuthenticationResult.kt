// Stand-in for the VK SDK 4.x members the code uses that com.vk:androidsdk 3.1.0 (served, on the class
// path) lacks; the rest of the VK API is the served 3.1.0. VK sign-in is a host that is not rebuilt:
// it ends with no account.
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

/** How a VK sign-in ended. */
sealed class VKAuthenticationResult {
    class Success(val token: VKAccessToken) : VKAuthenticationResult()

    class Failed(val exception: VKAuthException) : VKAuthenticationResult()
}
