/*
 * Contract for sending a log text together with a reason, reported as a flow of API results.
 */
package belrevia.feature.debug_logger.api.domain

import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.flow.Flow

interface DebugLoggerDataSource {

    suspend fun sendLog(
        log: String,
        reason: String
    ): Flow<ApiResult<Unit>>
}
