/*
 * Invoking the object calls its private handle method.
 */
package belrevia.feature.popups.api.domain

internal object ProfileTariffPopupAction : () -> Unit {
    private fun handle() {

    }

    override fun invoke() = handle()
}
