/*
 * Builds a list delegate from three lambdas: a view factory, an item predicate and an initializer
 * run on each new AdapterDelegateViewHolder. The initializer can register a binding block. Each
 * bind stores the item in the holder and invokes that block, which reads the item through getItem.
 */
package com.bratevan.net.presentation.main.common.delegationadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DslListAdapterDelegate<I : T, T>(
    private val view: () -> View,
    private val predicate: (Any?) -> Boolean,
    private val initializer: (AdapterDelegateViewHolder<I>.() -> Unit)
) : ListItemAdapterDelegate<I, T, AdapterDelegateViewHolder<I>>() {

    override fun isForItem(item: Any?): Boolean = predicate.invoke(item)

    override fun onBindItem(item: Any?, holder: RecyclerView.ViewHolder) {
        // The cast relies on the manager routing only holders this delegate created back to it.
        with(holder as AdapterDelegateViewHolder<I>) {
            // A null item makes this cast throw.
            setItem(item as Any)
            getBindingBlock()?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdapterDelegateViewHolder<I> {
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return AdapterDelegateViewHolder<I>(view.invoke()).apply(initializer)
    }

}
