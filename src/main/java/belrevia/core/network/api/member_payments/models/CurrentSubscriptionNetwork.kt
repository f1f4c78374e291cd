/*
 * Gson model for the current subscription response: a subscription_exists number and an optional
 * nested Subscription, on top of the fields of StatusResponseNetwork. Gson fills the val fields by
 * reflection, so the null initializers only take effect when a key is missing.
 */
package belrevia.core.network.api.member_payments.models

import com.google.gson.annotations.SerializedName

import belrevia.core.utils.rest.models.StatusResponseNetwork

class CurrentSubscriptionNetwork : StatusResponseNetwork() {

    @SerializedName("subscription_exists")
    val subscriptionExists: Int? = null

    @SerializedName("subscription")
    val subscription: Subscription? = null

    companion object

    class Subscription {

        @SerializedName("create_time")
        private val createTime: String? = null

        @SerializedName("expiry_time")
        val expiryTime: String? = null

        @SerializedName("order_id")
        private val orderId: String? = null

        @SerializedName("prepare_id")
        private val prepareId: String? = null

        @SerializedName("status")
        val status: Int? = null

        @SerializedName("title")
        val title: String? = null
    }
}
