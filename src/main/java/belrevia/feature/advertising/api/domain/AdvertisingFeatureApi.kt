/*
 * Lets other modules get the advertising feature's AdvertisingStore through a BaseAPI contract.
 */
package belrevia.feature.advertising.api.domain

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore

interface AdvertisingFeatureApi : BaseAPI {
    fun getAdvertisingStore(): AdvertisingStore
}
