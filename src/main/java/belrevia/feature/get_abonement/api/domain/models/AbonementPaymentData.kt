/*
 * Payment offer is either a web message with URL or a native item list.
 */
package belrevia.feature.get_abonement.api.domain.models

sealed class AbonementPaymentData {
    data class Web(val message: String, val url: String) : AbonementPaymentData()
    data class Native(val items: List<AbonementPaymentDataItem>) : AbonementPaymentData()
}
