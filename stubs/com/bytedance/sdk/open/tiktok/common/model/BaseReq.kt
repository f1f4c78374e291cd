// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry here serves: a
// sign-in host that is not rebuilt. Authorization always ends with no account: the caller's entry
// activity gets back a "cancelled" response.
package com.bytedance.sdk.open.tiktok.common.model

/** A request sent to TikTok. */
abstract class BaseReq
