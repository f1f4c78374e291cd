/*
 * Sends a debug log and reason to the member API as a cold flow. Each collection emits Loading,
 * makes the request, then emits the mapped result.
 */
package belrevia.feature.debug_logger.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member.MemberApiService
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DebugLoggerDataSourceImpl(
    private val memberApiService: MemberApiService
) : DebugLoggerDataSource {

    override suspend fun sendLog(
        log: String,
        reason: String
    ): Flow<ApiResult<Unit>> =
        flow {
            // Loading goes out before the request so collectors can react while the call is
            // pending. Nothing runs until the flow is collected.
            emit(ApiResult.Loading)
            val response = memberApiService.taskSaveDebug(
                debugLog = log,
                reason = reason
            )
            // Errors are mapped without any extra handling
            emit(response.toApiResult { })
        }
}
