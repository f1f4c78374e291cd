/*
 * Retrofit definition of a form-encoded POST to the service root that uploads a debug log together
 * with a reason.
 */
package com.bratevan.net.data.common.remotedebug

import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RemoteDebugApiService {

    /**
     * service and task default to "Member" and "SaveDebug", so callers pass only debugLog and
     * reason.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSaveDebug(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveDebug",
        @Field("debug_log") debugLog: String,
        @Field("reason") reason: String
    ): Observable<StatusResponseNetwork>

    companion object
}
