/*
 * Adapts Retrofit methods whose call type is Call<Result<T>>, the form a suspend method returning
 * Result<T> takes, so the converter parses T and the outcome is wrapped afterward. ResultCall
 * forwards control calls to the real call and reports every outcome as a successful Response
 * holding a Result, so the suspend bridge resumes with a value rather than an exception.
 */
package belrevia.core.network.api.core

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a suspend service method return Result<T>: a 2xx answer with a body is a success, an HTTP
 * error, an empty body, an I/O or a parse failure is a failure. The call itself never throws.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Null hands the type on to the next adapter factory; a Call or Result without a type
        // argument is left to others.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        return ResultCallAdapter<Any>(getParameterUpperBound(0, callType))
    }

    private class ResultCallAdapter<T : Any>(
        private val bodyType: Type
    ) : CallAdapter<T, Call<Result<T>>> {

        /**
         * The converter parses the body as T itself, not as Result.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call)
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // An HTTP error also arrives in onResponse; toResult turns it into a failure.
                    callback.onResponse(this@ResultCall, Response.success(response.toResult()))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // I/O and parse failures become a successful Response holding a failed Result,
                    // so the outer callback's onFailure is not used.
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        override fun execute(): Response<Result<T>> = Response.success(
            try {
                delegate.execute().toResult()
            } catch (e: Exception) {
                Result.failure(e)
            }
        )

        private fun Response<T>.toResult(): Result<T> {
            val body = body()
            // A 2xx answer with no body, such as 204, also fails with HttpException.
            return if (isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(HttpException(this))
            }
        }

        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
