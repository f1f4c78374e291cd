/*
 * Maps an index to a transformed element of items. A non-Number argument throws
 * ClassCastException, and toInt truncates, so 2.7 reads index 2.
 */
package com.bratevan.net.presentation.main.chat.composables

class MessageItemListLookup(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {

    fun getItem(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(index: Any?): Any? {
        return getItem((index as Number).toInt())
    }
}
