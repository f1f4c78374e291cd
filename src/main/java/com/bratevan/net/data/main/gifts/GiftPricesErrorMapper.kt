/*
 * Handles failed gift-price requests by printing the stack trace and letting
 * ResponseToWrapperHandler build the error wrapper. It leaves GiftDataSourceImpl's caches as they
 * were.
 */
package com.bratevan.net.data.main.gifts

import com.bratevan.net.models.entities.main.gifts.GiftPrice

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal class GiftPricesErrorMapper(
        private val responseHandler: ResponseToWrapperHandler)
    : Function1<Throwable, EntityWrapper<List<GiftPrice>>> {

    override fun invoke(throwable: Throwable): EntityWrapper<List<GiftPrice>> {
        throwable.printStackTrace()
        return responseHandler.fromThrowable(throwable)
    }
}
