// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry here serves: a
// sign-in host that is not rebuilt. Authorization always ends with no account: the caller's entry
// activity gets back a "cancelled" response.
package com.bytedance.sdk.open.tiktok.common.model

/** A response from TikTok; errorCode 0 is success, -2 is cancelled by the user. */
abstract class BaseResp {
    var errorCode: Int = 0
}
