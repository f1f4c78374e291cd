// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry here serves: a
// sign-in host that is not rebuilt. Authorization always ends with no account: the caller's entry
// activity gets back a "cancelled" response.
package com.bytedance.sdk.open.tiktok.authorize.model

import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

class Authorization {
    /** Asks for the [scope]; the answer goes to the activity named by [callerLocalEntry] (full class name). */
    class Request : BaseReq() {
        var scope: String? = null
        var callerLocalEntry: String? = null
    }

    /** The answer; [authCode] is set on success only. */
    class Response : BaseResp() {
        var authCode: String = ""
    }
}
