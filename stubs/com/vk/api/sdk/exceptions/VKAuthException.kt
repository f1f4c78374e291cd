// Stand-in for the VK SDK 4.x members the code uses that com.vk:androidsdk 3.1.0 (served, on the class
// path) lacks; the rest of the VK API is the served 3.1.0. VK sign-in is a host that is not rebuilt:
// it ends with no account.
package com.vk.api.sdk.exceptions

/** Why a VK sign-in failed: [webViewError] is [CANCELLED] when the user cancelled, [authError] the reason VK gave. */
class VKAuthException(
    val webViewError: Int,
    val authError: String?
) : Exception(authError ?: "VK sign-in failed ($webViewError)") {

    companion object {
        const val CANCELLED = 0
    }
}
