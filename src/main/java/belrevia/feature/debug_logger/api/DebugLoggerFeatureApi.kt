/*
 * Feature contract that hands the debug logger data source to consumers of this module.
 */
package belrevia.feature.debug_logger.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource

interface DebugLoggerFeatureApi : BaseAPI {
    fun getDataSource(): DebugLoggerDataSource
}
