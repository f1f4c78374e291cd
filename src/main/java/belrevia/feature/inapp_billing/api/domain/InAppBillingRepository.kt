/*
 * Wraps the BelreviaBilling calls in RxJava Singles and turns each (result code, payload) pair
 * into an EventWrapper. A Success code yields the payload, and any other code yields the error
 * built by toEventWrapper. The purchase listing runs two parallel-shaped chains, one for in-app
 * purchases and one for subscriptions. Each chain fetches SKU details for the owned SKUs to attach
 * titles, and the two results are merged. The subscription purchase carries the current profile id
 * from MyProfileDataSource.
 */
package belrevia.feature.inapp_billing.api.domain

import android.util.Log
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingPurchase
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class InAppBillingRepository(
    private val myProfileDataSource: MyProfileDataSource,
    private val belreviaBilling: BelreviaBilling
) {

    /**
     * Subscribes on the io scheduler and returns at once. The caller gets nothing back, so
     * completion or failure of the consume call cannot be observed from here.
     */
    fun consumePurchase(purchase: BillingPurchase) {
        val observable = belreviaBilling.consumeInAppPurchase(purchase)
        observable
            .subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * The profile id and prepareId are sent as strings. On Success the purchase must be non-null,
     * or `!!` throws inside map and the Single errors instead of emitting.
     */
    fun buySubscription(sku: String, prepareId: Int): Single<EventWrapper<BillingPurchase>> {
        val buySubscription = belreviaBilling.buySubscription(sku,
            myProfileDataSource.myProfile.id.toString(),
            prepareId.toString()
        )
        return buySubscription.map {
            Log.e("buyAbonement", "inappbillingrepository "+it.first)
            when (it.first) {
                BillingResultCode.Success -> EventWrapper.Success(it.second!!)
                else -> toEventWrapper(it.first)
            }
        }

    }

    /**
     * Uses the same code-to-EventWrapper mapping as buySubscription. On Success the details list
     * must be present.
     */
    fun getSubsSkuDetails(skuList: List<String>): Single<EventWrapper<List<BelreviaBilling.BillingSubsSkuDetails>>> {
        val subsSkuDetails = belreviaBilling.getSubsSkuDetails(skuList)
        return subsSkuDetails.map {
            when (it.first) {
                BillingResultCode.Success -> EventWrapper.Success(it.second!!)
                else -> toEventWrapper(it.first)
            }
        }
    }

    /**
     * Emits a single EventWrapper: either one flat list of (purchase, title) pairs covering in-app
     * and subscription purchases, or the first failing result code as an error.
     */
    fun getMyPurchases(): Single<EventWrapper<List<Pair<BillingPurchase, String>>>> {
        val inAppPurchases = belreviaBilling.getMyInAppPurchases().flatMap {
            if (it.first == BillingResultCode.Success) {
                // Only runs when the purchases query succeeded. It asks for details of exactly the
                // owned SKUs, in purchase order.
                belreviaBilling.getInAppSkuDetails(it.second!!.map { it.sku }).map { items ->
                    if (items.first == BillingResultCode.Success) {
                        val purchaseWithNames = ArrayList<Pair<BillingPurchase, String>>()
                        // Titles are paired by position, so the i-th details entry is taken for
                        // the i-th purchase. The details list must be in the same order and at
                        // least as long, or the index lookup throws.
                        it.second!!.forEachIndexed { index, purchase ->
                            val itemName = items.second!![index].title
                            purchaseWithNames.add(purchase to itemName)
                        }
                        // Keeps the details call's code, which is always Success here, so the
                        // merge step can check both stages through one field.
                        items.first to purchaseWithNames
                    } else {
                        items.first to null
                    }
                }
            } else Single.just(it.first to null)
        }
        val subsPurchases = belreviaBilling.getMySubsPurchases().flatMap {
            if (it.first == BillingResultCode.Success) {
                belreviaBilling.getSubsSkuDetails(it.second!!.map { it.sku }).map { items ->
                    if (items.first == BillingResultCode.Success) {
                        val purchaseWithNames = ArrayList<Pair<BillingPurchase, String>>()
                        it.second!!.forEachIndexed { index, purchase ->
                            val itemName = items.second!![index].title
                            purchaseWithNames.add(purchase to itemName)
                        }
                        items.first to purchaseWithNames
                    } else {
                        items.first to null
                    }
                }
            } else Single.just(it.first to null)
        }

        // concat runs the in-app chain before the subscription chain, so toList holds exactly two
        // pairs in that order. For example, in-app Success with two items and subscription
        // ItemUnavailable gives Error("ItemUnavailable"). Two successes with 2 and 1 items give 3
        // pairs, in-app first.
        return Single.concat(inAppPurchases, subsPurchases).toList().map {
            val errorItem = it.firstOrNull { it.first != BillingResultCode.Success }
            if (errorItem != null) {
                return@map toEventWrapper(errorItem.first)
            }
            // Every pair reaching this line has a Success code, and each Success pair carries a
            // non-null list, so `!!` holds.
            EventWrapper.Success(it.flatMap { it.second!! })
        }
    }


}
