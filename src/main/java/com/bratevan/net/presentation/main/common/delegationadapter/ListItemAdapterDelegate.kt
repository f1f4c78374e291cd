/*
 * Adapts the list-and-position AdapterDelegate calls to single-item ones: binding and type checks
 * both take items[position] and pass it to onBindItem or isForItem.
 */
package com.bratevan.net.presentation.main.common.delegationadapter

import androidx.recyclerview.widget.RecyclerView

abstract class ListItemAdapterDelegate<I : T, T, VH : RecyclerView.ViewHolder> : AdapterDelegate<T> {
    abstract fun onBindItem(item: Any?, holder: RecyclerView.ViewHolder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: List<T>, position: Int) {
        onBindItem(items[position], holder)
    }

    override fun isForViewType(items: List<T>, position: Int): Boolean {
        return isForItem(items[position])
    }

    abstract fun isForItem(item: Any?): Boolean

}
