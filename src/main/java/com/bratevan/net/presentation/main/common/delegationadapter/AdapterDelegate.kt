package com.bratevan.net.presentation.main.common.delegationadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of list row: says whether it takes the item at a position, creates its holder and binds
 * it.
 */
interface AdapterDelegate<T> {
    fun isForViewType(items: List<T>, position: Int): Boolean

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: List<T>, position: Int)
}
