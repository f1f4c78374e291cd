package belrevia.core.network.impl.retrofit

import okhttp3.Interceptor
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

/**
 * Common base of the interceptors that read a request body as text.
 */
abstract class InterceptorBase : Interceptor {

    /**
     * The body as UTF-8 text; a missing body, or one that cannot be written, gives "".
     */
    protected fun RequestBody?.readAsString(): String = try {
        this?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }.orEmpty()
    } catch (e: IOException) {
        ""
    }
}
