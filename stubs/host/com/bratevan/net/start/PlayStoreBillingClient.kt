package com.bratevan.net.start

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ConnectionState
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Plan
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Host stand-in, not part of the app: the Google Play store side of billing (the Play billing
 * service that the served billing library 7.1.1 binds to), which can't be had here. The app builds
 * its client with the library's own BillingClient.newBuilder; this shadow of the builder hands out
 * [PlayStoreBillingClient] instead, and the library's BillingResult, SkuDetails, Purchase and
 * params classes are used as they are. The start command and the tests that buy register it.
 */
@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    @RealObject
    private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder = builder.also { this.listener = listener }

    @Implementation
    fun build(): BillingClient = PlayStoreBillingClient(listener)
}

/**
 * What the store knows: products on offer and purchases owned. It answers unpaid: the connection
 * is made, nothing is owned, and every billing flow ends as cancelled by the user. The start
 * command's host offers the products of the backend stand-in's price lists ([offer]); only a
 * test's own calls make a purchase: [registerPurchase] makes one owned and hands it to the next
 * billing flow.
 */
object PlayStore {
    private val products = LinkedHashMap<String, SkuDetails>()
    private val owned = mutableListOf<Purchase>()
    private val forNextFlow = mutableListOf<Purchase>()

    /** Offers a product, given as the store's sku details JSON (productId, type, price, ...). */
    @Synchronized
    fun registerProduct(skuDetailsJson: String) {
        val details = SkuDetails(skuDetailsJson)
        products[details.sku] = details
    }

    /**
     * Makes a purchase owned, given as the store's purchase JSON and its signature; the next billing
     * flow of any client ends with it.
     */
    @Synchronized
    fun registerPurchase(originalJson: String, signature: String) {
        val purchase = Purchase(originalJson, signature)
        owned += purchase
        forNextFlow += purchase
    }

    /** Offers the products the backend stand-in's price lists name, at their prices. */
    fun offer(coins: List<Plan>, subscriptions: List<Plan>) {
        val format = NumberFormat.getCurrencyInstance(Locale.GERMANY).apply { currency = Currency.getInstance(BackendState.CURRENCY) }
        fun details(plan: Plan, type: String) = JSONObject().put("productId", plan.androidId).put("type", type).put("title", plan.title)
            .put("description", plan.title).put("price", format.format(plan.priceCents / 100.0))
            .put("price_amount_micros", plan.priceCents * 10_000L).put("price_currency_code", BackendState.CURRENCY)
        coins.forEach { registerProduct(details(it, BillingClient.SkuType.INAPP).toString()) }
        subscriptions.forEach {
            registerProduct(details(it, BillingClient.SkuType.SUBS).put("subscriptionPeriod", if (it.months % 12 == 0) "P${it.months / 12}Y" else "P${it.months}M").toString())
        }
    }

    @Synchronized
    fun reset() {
        products.clear()
        owned.clear()
        forNextFlow.clear()
    }

    @Synchronized
    internal fun details(skus: List<String>, type: String): List<SkuDetails> =
        skus.mapNotNull { products[it] }.filter { it.type == type }

    /** A purchase is a subscription when its product is one; any other is an in-app purchase. */
    @Synchronized
    internal fun owned(type: String): List<Purchase> = owned.filter { purchase ->
        val productType = purchase.products.firstNotNullOfOrNull { products[it]?.type }
        (productType ?: BillingClient.SkuType.INAPP) == type
    }

    @Synchronized
    internal fun remove(token: String): Boolean = owned.removeAll { it.purchaseToken == token }

    @Synchronized
    internal fun isOwned(token: String): Boolean = owned.any { it.purchaseToken == token }

    @Synchronized
    internal fun takeForFlow(): List<Purchase> = forNextFlow.toList().also { forNextFlow.clear() }
}

class PlayStoreBillingClient internal constructor(
    private val listener: PurchasesUpdatedListener?
) : BillingClient() {

    @Volatile
    private var state = ConnectionState.DISCONNECTED

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    private val disconnected get() = result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")

    private val unavailable get() = result(BillingResponseCode.BILLING_UNAVAILABLE, "not offered by this store")

    private val notSupported get() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "not offered by this store")

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    override fun isFeatureSupported(feature: String): BillingResult =
        if (isReady) notSupported else disconnected

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!isReady) return listener.onSkuDetailsResponse(disconnected, null)
        listener.onSkuDetailsResponse(
            result(BillingResponseCode.OK),
            PlayStore.details(params.skusList.orEmpty(), params.skuType.orEmpty())
        )
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(disconnected, emptyList())
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), PlayStore.owned(skuType))
    }

    /** The product type of these params can't be read from outside the library. */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(if (isReady) notSupported else disconnected, emptyList())

    /**
     * The outcome reaches the purchases listener on the main thread once the store's purchase
     * screen has been in front for a moment, as the store's answer does (not before the app,
     * which launches the flow before it listens, has started listening): the registered purchases
     * if a test left any, otherwise a cancel by the user.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected
        val purchases = PlayStore.takeForFlow()
        val outcome = if (purchases.isNotEmpty()) result(BillingResponseCode.OK)
        else result(BillingResponseCode.USER_CANCELED, "cancelled")
        Handler(Looper.getMainLooper()).postDelayed({
            listener?.onPurchasesUpdated(outcome, purchases.ifEmpty { null })
        }, 500)
        return result(BillingResponseCode.OK)
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        if (!isReady) return listener.onConsumeResponse(disconnected, params.purchaseToken)
        val code = if (PlayStore.remove(params.purchaseToken)) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(result(code), params.purchaseToken)
    }

    /** The token of these params can't be read from outside the library; only owning is checked. */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(if (isReady) notSupported else disconnected)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(if (isReady) notSupported else disconnected, emptyList())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(if (isReady) notSupported else disconnected, null)

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(if (isReady) notSupported else disconnected, null)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(unavailable, null)

    override fun showInAppMessages(
        activity: Activity,
        params: InAppMessageParams,
        listener: InAppMessageResponseListener
    ): BillingResult = notSupported

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unavailable)

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unavailable, null)

    override fun showAlternativeBillingOnlyInformationDialog(
        activity: Activity,
        listener: AlternativeBillingOnlyInformationDialogListener
    ): BillingResult = unavailable.also { listener.onAlternativeBillingOnlyInformationDialogResponse(it) }

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(unavailable)

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unavailable, null)

    override fun showExternalOfferInformationDialog(
        activity: Activity,
        listener: ExternalOfferInformationDialogListener
    ): BillingResult = unavailable.also { listener.onExternalOfferInformationDialogResponse(it) }
}
