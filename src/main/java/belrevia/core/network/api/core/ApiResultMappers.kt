@file:JvmName("ApiResultMappers")

package belrevia.core.network.api.core

import belrevia.core.network.api.common.NetworkBase

/**
 * Turns the answer of a call into an [ApiResult]. A failed call is a NetworkError. An answer whose
 * alert_code is "success" is mapped by [onSuccess]; any other code is first offered to
 * [onAnswer], and gives a ServiceError carrying the alert title, message and code when that
 * returns null. A mapper that throws counts as an unreadable answer.
 */
private inline fun <T : NetworkBase, R> Result<T>.resolve(
    onAnswer: (T) -> R?,
    onSuccess: (T) -> R
): ApiResult<R> = unboxed().fold(
    onSuccess = { body ->
        try {
            onAnswer(body)?.let { return@fold ApiResult.Success(it) }
            if (body.isSuccess) {
                ApiResult.Success(onSuccess(body), body.alertTitle.orEmpty(), body.alertMessage.orEmpty())
            } else {
                body.toServiceError()
            }
        } catch (e: Exception) {
            ApiResult.NetworkError(e.message.orEmpty())
        }
    },
    onFailure = { ApiResult.NetworkError(it.message.orEmpty()) }
)

/**
 * A suspend call that ends before its coroutine suspends (refused at once) hands its caller the
 * Result boxed, which the caller takes as unboxed: the answer is then a Result inside a Result.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Result<T>.unboxed(): Result<T> = getOrNull() as? Result<T> ?: this

private fun NetworkBase.toServiceError() = ApiResult.ServiceError(
    title = alertTitle,
    message = alertMessage.orEmpty(),
    code = alertCode.orEmpty()
)

fun <T : NetworkBase, R> Result<T>.toApiResult(mapper: (T) -> R): ApiResult<R> =
    resolve({ null }, mapper)

/**
 * [filter] sees every answer first: a non-null value it returns is the result, whatever the code.
 */
fun <T : NetworkBase, R> Result<T>.toApiResult(filter: (T) -> R?, mapper: (T) -> R): ApiResult<R> =
    resolve(filter, mapper)

@JvmName("toApiResultOf")
fun <T : NetworkBase, R> toApiResult(result: Result<T>, mapper: (T) -> R): ApiResult<R> =
    result.toApiResult(mapper)

fun <T : NetworkBase, R> mapToApiResult(result: Result<T>, mapper: (T) -> R): ApiResult<R> =
    result.toApiResult(mapper)

/**
 * [default] sees every answer first; a non-null value it returns is the result.
 */
fun <T : NetworkBase, R> Result<T>.toApiResultOrDefault(default: (T) -> R?, mapper: (T) -> R): ApiResult<R> =
    resolve(default, mapper)

fun <T : NetworkBase, R> Result<T>.execute(mapper: (T) -> R): ApiResult<R> =
    toApiResult(mapper)

/**
 * [beforeMapping] sees every answer first and [apiFailureToResultAction] every answer that is not
 * a success; a non-null value either returns is the result.
 */
fun <T : NetworkBase, R> Result<T>.mapResult(
    beforeMapping: (T) -> R? = { null },
    apiFailureToResultAction: (T) -> R? = { null },
    apiResponseToResultAction: (T) -> R
): ApiResult<R> = resolve(
    { beforeMapping(it) ?: if (it.isSuccess) null else apiFailureToResultAction(it) },
    apiResponseToResultAction
)

/**
 * [onError] sees an answer that is not a success; a non-null value it returns is the result.
 */
fun <T : NetworkBase, R> Result<T>.mapApiResult(
    onError: (T) -> R? = { null },
    transform: (T) -> R
): ApiResult<R> = resolve({ if (it.isSuccess) null else onError(it) }, transform)

fun <T : NetworkBase, R> Result<T>.mapApiResultDefault(onSuccess: (T) -> R): ApiResult<R> =
    toApiResult(onSuccess)

fun <T : NetworkBase, R> Result<T>.mapApiResultWith(transform: (T) -> R): ApiResult<R> =
    toApiResult(transform)

/**
 * Runs [onSuccess] for a successful answer and reports how the call ended.
 */
fun <T : NetworkBase> Result<T>.handleApiResult(onSuccess: (T) -> Unit): ApiResult<Unit> =
    toApiResult(onSuccess)
