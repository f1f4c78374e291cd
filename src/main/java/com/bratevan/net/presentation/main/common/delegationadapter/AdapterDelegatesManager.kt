/*
 * Maps RecyclerView view types to adapter delegates kept in a SparseArrayCompat. Types are
 * assigned in constructor order, so the first delegate gets 0, the second 1, and so on.
 * getItemViewType asks the delegates in key order, and the first one that accepts the position
 * wins. Create and bind then look the delegate up by that type.
 */
package com.bratevan.net.presentation.main.common.delegationadapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class AdapterDelegatesManager<T>(
    vararg allDelegates: AdapterDelegate<T>
) {

    private val delegates = SparseArrayCompat<AdapterDelegate<T>>()

    init {
        allDelegates.forEach { delegate -> addDelegate(delegate) }
    }

    private fun addDelegate(delegate: AdapterDelegate<T>) {
        // Takes the first free view type, starting at the current delegate count
        var viewType = delegates.size()
        // The loop only advances if a key at or above the current size is taken. With keys 0..n-1
        // from earlier calls, n is free at once.
        while (delegates.get(viewType) != null) {
            viewType++
        }
        delegates.put(viewType, delegate)
    }

    fun getItemViewType(items: List<T>, position: Int): Int {
        val delegatesCount = delegates.size()
        // When predicates overlap, the delegate with the lower key, added earlier, takes the item.
        for (i in 0 until delegatesCount) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(items, position)) {
                return delegates.keyAt(i)
            }
        }
        // An item that no delegate accepts fails here while RecyclerView is laying out.
        throw Exception("suitable ItemViewType not found")
    }

    fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder) {
        val delegate = delegates.get(holder.itemViewType)
        // A holder whose type has no delegate makes checkNotNull throw IllegalStateException.
        checkNotNull(delegate) {
            "[onBindViewHolder] delegate with viewType = ${holder.itemViewType} not found"
        }
        delegate.onBindViewHolder(holder, items, position)
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegates.get(viewType)
        checkNotNull(delegate) { "[onCreateViewHolder] delegate with viewType = $viewType not found" }
        return delegate.onCreateViewHolder(parent)
    }
}
