/*
 * Posts a form to the base path whose default service and task fields request the common ad
 * configuration, and emits the decoded response through an Observable.
 */
package belrevia.core.network.api

import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdApiService {

    @POST("/")
    @FormUrlEncoded
    fun taskGetCommonAdConfig(
        @Field("service") service: String = "User",
        @Field("task") task: String =  "GetCommonAdConfig",
    ): Observable<CommonAdConfigNetwork>


    companion object {

    }

}
