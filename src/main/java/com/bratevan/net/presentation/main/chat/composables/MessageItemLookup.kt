/*
 * Does the same index lookup, but transform and items are assigned after construction, and both
 * must be set before any call.
 */
package com.bratevan.net.presentation.main.chat.composables

class MessageItemLookup : (Any?) -> Any? {
    lateinit var transform: (Any?) -> Any?
    lateinit var items: List<Any?>

    fun getItem(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(index: Any?): Any? {
        return getItem((index as Number).toInt())
    }
}
