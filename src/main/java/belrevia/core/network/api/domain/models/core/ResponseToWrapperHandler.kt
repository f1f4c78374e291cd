/*
 * Turns network outcomes into EntityWrapper values. fromThrowable classifies exceptions, while
 * fromResponse and fromResponseWith classify a parsed StatusResponseNetwork by checking its flags
 * in a fixed order. The handler holds no state, so the companion functions simply create a fresh
 * instance for each call.
 */
package belrevia.core.network.api.domain.models.core

import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork as SR
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class ResponseToWrapperHandler {

    /**
     * SocketTimeoutException is not a SocketException subclass, so it reaches its own branch. An
     * HTTP error status is reported as an internet error, and any other exception becomes a
     * service error with its possibly null message.
     */
    fun fromThrowable(e: Throwable) = when (e) {
        is UnknownHostException,
        is SocketException,
        is HttpException -> EntityWrapper.internetError()
        is SocketTimeoutException -> EntityWrapper.socketTimeout()
        else -> EntityWrapper.serviceError(e.message)
    }

    fun <T> fromResponse(
        response: StatusResponseNetwork,
        data: T?,
        nullableData: Boolean = false
    ): EntityWrapper<T> {
        // An undefined member maps to NotAuthorized before success is checked. The success test
        // reduces to data != null or nullableData. So a successful response with null data and
        // nullableData false skips Success and falls to the branches below. If errorType matches
        // none of the three values, NoWhenBranchMatchedException is thrown.
        return when {
            response.isUndefinedMember -> {
                EntityWrapper.notAuthorized()
            }
            (response.isSuccess && (!nullableData && data != null || nullableData)) -> EntityWrapper(EntityWrapper.State.Success, data)
            response.isNoResult -> EntityWrapper.noResult(response.alertTitle, response.alertMessage)
            response.errorType == SR.ErrorType.ErrorUser -> EntityWrapper(EntityWrapper.State.UserError(response.alertMessage), data)
            response.errorType == SR.ErrorType.ErrorService -> EntityWrapper.serviceError(response.alertMessage)
            response.errorType == SR.ErrorType.NoError -> EntityWrapper.serviceError("Response code is not success and error type is not error")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun <R : StatusResponseNetwork, T> fromResponseWith(
        response: R,
        additional: (() -> T?)? = null,
        data: (R) -> T
    ): EntityWrapper<T> {
        // additional is invoked before any response check. A non-null result returns Success even
        // for an undefined member or a failed response.
        val additionalData = additional?.invoke()
        return when {
            additionalData != null -> EntityWrapper.success(additionalData)
            response.isUndefinedMember -> EntityWrapper.notAuthorized()
            // The data lambda runs only on success. An Exception it throws becomes a service
            // error, while an Error propagates. Unlike fromResponse, a user error here carries no
            // data.
            response.isSuccess -> try {
                EntityWrapper.success(data(response))
            } catch (e: Exception) {
                EntityWrapper.serviceError(e.message)
            }
            response.isNoResult -> EntityWrapper.noResult(response.alertTitle, response.alertMessage)
            response.errorType == SR.ErrorType.ErrorUser -> EntityWrapper(EntityWrapper.State.UserError(response.alertMessage))
            response.errorType == SR.ErrorType.ErrorService -> EntityWrapper.serviceError(response.alertMessage)
            response.errorType == SR.ErrorType.NoError -> EntityWrapper.serviceError("Response code is not success and error type is not error")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        fun fromThrowable(e: Throwable) = ResponseToWrapperHandler().fromThrowable(e)

        fun <R : StatusResponseNetwork, T> fromResponseWith(
            response: R,
            additional: (() -> T?)? = null,
            data: (R) -> T
        ) = ResponseToWrapperHandler().fromResponseWith(response, additional, data)

        /**
         * The same as fromResponseWith without additional data.
         */
        fun <R : StatusResponseNetwork, T> fromResponse(response: R, data: (R) -> T) =
            ResponseToWrapperHandler().fromResponseWith(response, null, data)
    }
}
