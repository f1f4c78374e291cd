/*
 * Exposes the column switcher store through the module injector's API.
 */
package belrevia.feature.search_members.api.domain.column_switcher_store

import com.bratevan.module_injector.BaseAPI

interface ColumnSwitcherFeatureApi : BaseAPI {
    val columnSwitcherStore: ColumnSwitcherStore
}
