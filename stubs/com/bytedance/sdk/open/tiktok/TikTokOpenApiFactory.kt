// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry here serves: a
// sign-in host that is not rebuilt. Authorization always ends with no account: the caller's entry
// activity gets back a "cancelled" response.
package com.bytedance.sdk.open.tiktok

import android.app.Activity
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi

object TikTokOpenApiFactory {
    @JvmStatic
    fun create(activity: Activity): TikTokOpenApi = TikTokOpenApi(activity)
}
