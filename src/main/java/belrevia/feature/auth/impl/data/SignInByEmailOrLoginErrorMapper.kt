/*
 * Reduces any Throwable to an EntityWrapper via ResponseToWrapperHandler.fromThrowable, after its
 * stack trace is printed to standard error.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

object SignInByEmailOrLoginErrorMapper : (Throwable) -> EntityWrapper<Nothing> {

    override fun invoke(throwable: Throwable): EntityWrapper<Nothing> {
        throwable.printStackTrace()
        return ResponseToWrapperHandler.fromThrowable(throwable)
    }

}
