/*
 * RecyclerView adapter that holds a list of items. It forwards view-type lookup, holder creation
 * and binding to an AdapterDelegatesManager. Each call passes the whole list plus a position, so
 * delegates can judge an item in its context.
 */
package com.bratevan.net.presentation.main.common.delegationadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DelegationAdapter<T>(
    private val delegatesManager: AdapterDelegatesManager<T>,
    private var items: List<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A position outside the list throws IndexOutOfBoundsException. The result is null only when T
     * allows null items.
     */
    fun getItem(position: Int): T? = items[position]

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)
}
