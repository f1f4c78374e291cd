// Stand-in for the VK SDK 4.x members the code uses that com.vk:androidsdk 3.1.0 (served, on the class
// path) lacks; the rest of the VK API is the served 3.1.0. VK sign-in is a host that is not rebuilt:
// it ends with no account.
package com.vk.api.sdk

import org.json.JSONObject

/** A response parser that reads the response as a JSON object. */
interface VKApiJSONResponseParser<Result> : VKApiResponseParser<Result> {
    fun parse(responseJson: JSONObject): Result

    override fun parse(response: String): Result = parse(JSONObject(response))
}
