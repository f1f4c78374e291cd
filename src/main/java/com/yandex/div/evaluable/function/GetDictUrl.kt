/*
 * Implements the expression function named getDictUrl, declared with a dictionary argument
 * followed by a string argument. It returns a URL by wrapping the string from j in a Url.
 */
package com.yandex.div.evaluable.function

import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.EvaluationContext
import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.FunctionArgument
import com.yandex.div.evaluable.types.Url

internal object GetDictUrl : Function() {

    private val e = listOf(
        FunctionArgument(EvaluableType.DICT),
        FunctionArgument(EvaluableType.STRING, true)
    )

    override fun d(): String = "getDictUrl"

    override fun g(): Boolean = false

    override fun c(): List<FunctionArgument> = e

    override fun e(): EvaluableType = EvaluableType.URL

    override fun b(
        evaluationContext: EvaluationContext,
        expressionContext: Evaluable,
        args: List<Any>
    ): Url {
        return Url(j(evaluationContext, expressionContext, args))
    }

    protected fun j(
        evaluationContext: EvaluationContext,
        expressionContext: Evaluable,
        args: List<Any>
    ): String {
        val value = com.yandex.div.evaluable.function.a(d(), args)
        // Only a String that i maps to non-null is returned. A value of any other type, or a null
        // from i, reaches the error call below with the expected type from e().
        if (value is String) {
            com.yandex.div.evaluable.function.i(value)?.let { return it }
        }

        // Reports the evaluation error and never returns
        com.yandex.div.evaluable.function.d(d(), args, e(), value)
    }
}
