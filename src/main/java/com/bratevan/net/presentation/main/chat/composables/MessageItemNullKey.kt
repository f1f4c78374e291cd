/*
 * A stateless function object that ignores its argument and always returns null.
 */
package com.bratevan.net.presentation.main.chat.composables

object MessageItemNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
