// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry here serves: a
// sign-in host that is not rebuilt. Authorization always ends with no account: the caller's entry
// activity gets back a "cancelled" response.
package com.bytedance.sdk.open.tiktok.common.handler

import android.content.Intent
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

/** Receives what TikTokOpenApi.handleIntent finds in an intent. */
interface IApiEventHandler {
    fun onReq(baseReq: BaseReq)

    fun onResp(baseResp: BaseResp)

    fun onErrorIntent(intent: Intent)
}
