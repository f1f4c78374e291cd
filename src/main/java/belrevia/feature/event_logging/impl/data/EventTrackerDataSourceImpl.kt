/*
 * Reports purchase and refund events to AppsFlyer and Firebase Analytics together. Each call
 * builds two payloads from the same inputs: a map with af_-prefixed keys for AppsFlyer and a
 * bundle with plain keys for Firebase. Both are enriched with the app mode from persisted
 * preferences and the location from the current profile. The two SDK instances are fetched once at
 * construction and reused by every call.
 */
package belrevia.feature.event_logging.impl.data

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class EventTrackerDataSourceImpl(
    private val context: Context,
    private val myProfileDataSource: MyProfileDataSource,
    private val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
) : EventTrackerDataSource {

    /**
     * Obtained once when the instance is created; every log call below goes through these two
     * fields.
     */
    private var appsFlyer = AppsFlyerLib.getInstance()
    private var firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logPurchase(
        price: String,
        contentType: String,
        contentId: String,
        purchaseOrderId: String,
        currency: String,
        receiptId: String,
    ) {
        // Location and the production flag are read at call time, so the event reflects the
        // profile and mode at that moment. The map is typed Any, so none of its values may be
        // null.
        val afProperties = hashMapOf<String, Any>(
            "af_revenue" to price,
            "af_content_type" to contentType,
            "af_content_id" to contentId,
            "af_currency" to currency,
            "af_receipt_id" to receiptId,
            "af_param_1" to if (persistentAppPreferencesDataSource.isProductionMode) {
                "production"
            } else {
                "developer"
            },
            "af_city" to myProfileDataSource.myProfile.locationData.city,
            "af_region" to myProfileDataSource.myProfile.locationData.regionName,
            "af_country" to myProfileDataSource.myProfile.locationData.country,
            "af_order_id" to purchaseOrderId,
        )
        // Mirrors afProperties key by key under Firebase names. For example, af_receipt_id becomes
        // transaction_id and af_param_1 becomes application_mode.
        val firebaseBundle = Bundle().apply {
            putString(
                "price",
                price
            )
            putString(
                "content_type",
                contentType
            )
            putString(
                "item_id",
                contentId
            )
            putString(
                "currency",
                currency
            )
            putString(
                "transaction_id",
                receiptId
            )
            // The production flag is read again here rather than reused, so both services report
            // the same mode only if the preference does not change between the two reads.
            putString(
                "application_mode",
                if (persistentAppPreferencesDataSource.isProductionMode) "production" else "developer"
            )
            // city, region and country each read myProfile separately, so every key takes the
            // profile's locationData as it is at that access.
            putString(
                "city",
                myProfileDataSource.myProfile.locationData.city
            )
            putString(
                "region",
                myProfileDataSource.myProfile.locationData.regionName
            )
            putString(
                "country",
                myProfileDataSource.myProfile.locationData.country
            )
            putString(
                "order_id",
                purchaseOrderId
            )
        }
        appsFlyer.logEvent(
            context,
            "af_purchase",
            afProperties
        )
        firebaseAnalytics.logEvent(
            "purchase",
            firebaseBundle
        )
    }

    /**
     * Builds its payloads the same way as logPurchase, from the same six inputs plus the profile
     * location and app mode.
     */
    override fun logPurchaseRefund(
        price: String,
        contentType: String,
        contentId: String,
        purchaseOrderId: String,
        currency: String,
        receiptId: String,
    ) {
        // price stays a String, so af_revenue is sent as text, not as a number.
        val afProperties = hashMapOf<String, Any>(
            "af_revenue" to price,
            "af_content_type" to contentType,
            "af_content_id" to contentId,
            "af_currency" to currency,
            "af_receipt_id" to receiptId,
            "af_param_1" to if (persistentAppPreferencesDataSource.isProductionMode) {
                "production"
            } else {
                "developer"
            },
            "af_city" to myProfileDataSource.myProfile.locationData.city,
            "af_region" to myProfileDataSource.myProfile.locationData.regionName,
            "af_country" to myProfileDataSource.myProfile.locationData.country,
            "af_order_id" to purchaseOrderId,
        )
        // Uses the same key mapping as logPurchase: contentId goes under item_id and receiptId
        // under transaction_id.
        val firebaseBundle = Bundle().apply {
            putString(
                "price",
                price
            )
            putString(
                "content_type",
                contentType
            )
            putString(
                "item_id",
                contentId
            )
            putString(
                "currency",
                currency
            )
            putString(
                "transaction_id",
                receiptId
            )
            putString(
                "application_mode",
                if (persistentAppPreferencesDataSource.isProductionMode) "production" else "developer"
            )
            putString(
                "city",
                myProfileDataSource.myProfile.locationData.city
            )
            putString(
                "region",
                myProfileDataSource.myProfile.locationData.regionName
            )
            putString(
                "country",
                myProfileDataSource.myProfile.locationData.country
            )
            putString(
                "order_id",
                purchaseOrderId
            )
        }
        appsFlyer.logEvent(
            context,
            "af_purchase",
            afProperties
        )
        firebaseAnalytics.logEvent(
            "purchase",
            firebaseBundle
        )
    }

}
