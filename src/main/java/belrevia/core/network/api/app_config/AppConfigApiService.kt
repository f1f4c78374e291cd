/*
 * Posts a form to the base path whose default service and task fields request the common app
 * configuration, and emits the decoded result through an Observable.
 */
package belrevia.core.network.api.app_config

import belrevia.core.network.api.app_config.models.CommonAppConfigNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppConfigApiService {

    @POST("/")
    @FormUrlEncoded
    fun taskGetCommonAppConfig(
        @Field("service") service: String = "Member",
        @Field("task") task: String =  "GetCommonAppConfig",
    ): Observable<CommonAppConfigNetwork>


    companion object {

    }
}
