/*
 * Exposes the gifts feature's random gift store through the module injector API.
 */
package belrevia.feature.gifts.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore

interface GiftsFeatureApi : BaseAPI {
    val randomGiftStore: RandomGiftStore
}
