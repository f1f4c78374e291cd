/*
 * Exposes the region-selection store to other modules through the module injector's BaseAPI
 * contract.
 */
package belrevia.feature.regions.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore

interface SelectRegionFeatureApi : BaseAPI {
    val selectRegionStore: SelectRegionStore
}
