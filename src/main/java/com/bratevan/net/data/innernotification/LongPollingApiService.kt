package com.bratevan.net.data.innernotification

import com.bratevan.net.models.network.innernotification.InnerNotificationNetwork
import io.reactivex.Single
import retrofit2.http.GET

/**
 * One long poll; the interceptor of its client puts the member's channel into the URL and the
 * server holds the request until something happens or the poll times out.
 */
interface LongPollingApiService {
    @GET("/")
    fun getNotifications(): Single<InnerNotificationNetwork>
}
