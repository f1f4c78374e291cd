/*
 * Fetches inquiry form data and sends support messages through InquiryApiService, turning every
 * reply or failure into an EntityWrapper stream. Form data goes through the public mapper before
 * it is wrapped, while a send wraps a plain true. Failures are printed and converted by
 * ResponseToWrapperHandler rather than passed on as stream errors.
 */
package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.models.entities.main.help.inquiry.PrepareData
import com.bratevan.net.models.mappers.main.help.inquiry.PrepareMsgToSupportMapper
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import io.reactivex.Observable

class InquiryDataSource(
    private val inquiryApiService: InquiryApiService,
    val mapper: PrepareMsgToSupportMapper
) {

    /**
     * Cached form data. While it is null, each getPrepareData call makes a new server request.
     */
    private var prepareData: PrepareData? = null

    // Returns the cached data when present, otherwise requests it from the server.
    fun getPrepareData(): Observable<EntityWrapper<PrepareData>> =
        if (prepareData != null) {
            Observable.just(EntityWrapper.success(prepareData!!))
        } else {
            // The mapper runs inside map, so an exception it throws is also caught by
            // onErrorReturn below. A network or mapping failure therefore reaches subscribers as
            // one error-wrapped item followed by completion, not as onError.
            inquiryApiService.taskPrepareMsgToSupport()
                .map { ResponseToWrapperHandler().fromResponse(it, mapper(it)) }
                .onErrorReturn {
                    it.printStackTrace()
                    ResponseToWrapperHandler().fromThrowable(it)
                }
        }

    fun sendMessageToSupport(
        subjectId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<EntityWrapper<Boolean>> = inquiryApiService
        .taskSendMsgToSupport(
            subjectId = subjectId,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            email = email,
            message = message
        )
        .map {
            // true is only the value to wrap. Whether the call counts as a success is left to
            // ResponseToWrapperHandler, based on the status response.
            ResponseToWrapperHandler().fromResponse(it, true)
        }
        .onErrorReturn {
            it.printStackTrace()
            ResponseToWrapperHandler().fromThrowable(it)
        }
}
