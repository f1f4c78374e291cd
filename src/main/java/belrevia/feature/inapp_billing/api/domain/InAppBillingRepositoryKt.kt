/*
 * Maps a billing result code to an EventWrapper.Error whose message is the code's name. The
 * JvmName annotation fixes the Java-facing class name for these top-level functions. Only
 * toEventWrapper is public, and it delegates to the private extension.
 */
@file:JvmName("InAppBillingRepositoryKt")

package belrevia.feature.inapp_billing.api.domain

import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode

fun toEventWrapper(code: BillingResultCode) =
    code.resultCodeToError()



private fun BillingResultCode.resultCodeToError() = when(this){
    // Success has no error meaning here; InAppBillingRepository only calls toEventWrapper for
    // codes other than Success.
    BillingResultCode.Success -> EventWrapper.Error("UnknownError")
    BillingResultCode.BillingUnavailable -> EventWrapper.Error("BillingUnavailable")
    BillingResultCode.DeveloperError -> EventWrapper.Error("DeveloperError")
    BillingResultCode.Error -> EventWrapper.Error("Error")
    BillingResultCode.FeatureNotSupported -> EventWrapper.Error("FeatureNotSupported")
    BillingResultCode.ItemAlreadyOwned -> EventWrapper.Error("ItemAlreadyOwned")
    BillingResultCode.ItemNotOwned -> EventWrapper.Error("ItemNotOwned")
    BillingResultCode.ItemUnavailable -> EventWrapper.Error("ItemUnavailable")
    BillingResultCode.ServiceDisconnected -> EventWrapper.Error("ServiceDisconnected")
    BillingResultCode.ServiceTimeout -> EventWrapper.Error("ServiceTimeout")
    BillingResultCode.ServiceUnavailable -> EventWrapper.Error("ServiceUnavailable")
    BillingResultCode.UserCanceled -> EventWrapper.Error("UserCanceled")
    BillingResultCode.PendingTransaction -> EventWrapper.Error("PendingTransaction")
}
