/*
 * Prints the stack trace of any throwable it receives and does nothing else.
 */
package belrevia.feature.inapp_billing.api.utils

internal object LaunchBillingErrorHandler : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        th.printStackTrace()
    }
}
