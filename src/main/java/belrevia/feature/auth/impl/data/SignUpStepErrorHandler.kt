/*
 * Prints the stack trace of a failed sign-up step, then converts the throwable into an error
 * wrapper through the shared response handler.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object SignUpStepErrorHandler : (Throwable) -> EntityWrapper<Nothing> {

    override fun invoke(it: Throwable): EntityWrapper<Nothing> {
        it.printStackTrace()
        return ResponseToWrapperHandler.fromThrowable(it)
    }
}
