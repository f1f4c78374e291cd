package com.bratevan.net.data.main.gifts

import com.bratevan.net.models.network.main.gifts.GiftsNetwork

import belrevia.core.utils.rest.models.StatusResponseNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every call posts to "/", and the service and task form fields pick the operation. Their defaults
 * mean callers normally pass only paging.
 */
interface GiftApiService {

    /**
     * Шлет запрос на отметку подарка</br>
     * как просмотренного
     *
     * @return Observable<StatusResponseNetwork> с результтом отметки
     */
    @POST("/")
    @FormUrlEncoded
    fun taskMarkGiftsAsViewed(@Field("service") service: String = "Gifts",
                              @Field("task") task: String = "MarkGiftsAsViewed"): Observable<StatusResponseNetwork>

    /**
     * Делает запрос по апи на получение полученных подарков
     *
     * @param itemPerPage - кол-во записей на странице
     * @param page - страница для запроса
     * @param service - сервис запроса (Gifts)
     * @param task - задание запроса (ReceivedGifts)
     * @return результат запроса полученных подарков
     */
    @POST("/")
    @FormUrlEncoded
    fun taskReceivedGifts(@Field("service") service: String = "Gifts",
                          @Field("task") task: String = "ReceivedGifts",
                          @Field("item_per_page") itemPerPage: Int,
                          @Field("page") page: Int): Observable<GiftsNetwork>

    /**
     * Делает запрос по апи на получение отправленных подарков
     *
     * @param itemPerPage - кол-во записей на странице
     * @param page - страница для запроса
     * @param service - сервис запроса (Gifts)
     * @param task - задание запроса (SentGifts)
     * @return результат запроса отправленных подарков
     */
    @POST("/")
    @FormUrlEncoded
    fun taskSentGifts(@Field("service") service: String = "Gifts",
                      @Field("task") task: String = "SentGifts",
                      @Field("item_per_page") itemPerPage: Int,
                      @Field("page") page: Int): Observable<GiftsNetwork>

    companion object
}
