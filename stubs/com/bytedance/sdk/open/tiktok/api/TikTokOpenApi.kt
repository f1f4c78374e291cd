// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry here serves: a
// sign-in host that is not rebuilt. Authorization always ends with no account: the caller's entry
// activity gets back a "cancelled" response.
package com.bytedance.sdk.open.tiktok.api

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler

class TikTokOpenApi internal constructor(private val activity: Activity) {

    /**
     * TikTok is not there to ask, so the answer is "cancelled by the user", sent at once to the
     * request's callerLocalEntry (as a new intent when that activity is on top). False when the
     * request names no entry.
     */
    fun authorize(request: Authorization.Request): Boolean {
        val entry = request.callerLocalEntry ?: return false
        val answer = Intent()
            .setClassName(activity, entry)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(EXTRA_ERROR_CODE, ERROR_CODE_CANCEL)
        activity.startActivity(answer)
        return true
    }

    /** Hands an answer intent to [handler] as an Authorization.Response; any other intent goes to onErrorIntent. */
    fun handleIntent(intent: Intent?, handler: IApiEventHandler): Boolean {
        if (intent == null) return false
        if (!intent.hasExtra(EXTRA_ERROR_CODE)) {
            handler.onErrorIntent(intent)
            return false
        }
        val response = Authorization.Response().apply {
            errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, ERROR_CODE_CANCEL)
            authCode = intent.getStringExtra(EXTRA_AUTH_CODE).orEmpty()
        }
        handler.onResp(response)
        return true
    }

    private companion object {
        const val EXTRA_ERROR_CODE = "_bytedance_params_error_code"
        const val EXTRA_AUTH_CODE = "_bytedance_params_authcode"
        const val ERROR_CODE_CANCEL = -2
    }
}
