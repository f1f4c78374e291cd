/*
 * No-op close callback passed to awaitClose, so nothing is released when the channel closes.
 */
package belrevia.feature.inapp_billing.api.utils

internal object SubsDetailsCloseBlock : () -> Unit {
    override fun invoke() {
        /* DO NOTHING */
    }
}
