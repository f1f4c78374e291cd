// Stand-in for the VK SDK 4.x members the code uses that com.vk:androidsdk 3.1.0 (served, on the class
// path) lacks; the rest of the VK API is the served 3.1.0. VK sign-in is a host that is not rebuilt:
// it ends with no account.
package com.vk.api.sdk

import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAuthResultContract
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

/** The contract that launches VK sign-in for the given scopes and reads its result. */
fun VK.getVKAuthActivityResultContract(): ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> =
    VKAuthResultContract()
