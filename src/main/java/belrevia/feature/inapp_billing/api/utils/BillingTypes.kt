package belrevia.feature.inapp_billing.api.utils

/** The billing's own types under the names the pieces of this package give them. */
internal typealias InAppSkuDetails = BelreviaBilling.BillingInAppSkuDetails
internal typealias InAppPurchase = BelreviaBilling.BillingPurchase
internal typealias SubsPurchase = BelreviaBilling.BillingPurchase
