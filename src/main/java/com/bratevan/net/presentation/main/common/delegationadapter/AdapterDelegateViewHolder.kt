/*
 * Generic view holder that stores its current item and a binding block. DslListAdapterDelegate
 * sets the item and then runs the block on each bind.
 */
package com.bratevan.net.presentation.main.common.delegationadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterDelegateViewHolder<T>(
    view: View
) : RecyclerView.ViewHolder(view) {
    private var bindingBlock: (() -> Unit)? = null
    /**
     * The private Uninitialized sentinel lets getItem tell "never bound" apart from any real item
     * and throw instead.
     */
    private var item: Any = Uninitialized

    fun setBindingBlock(bindingBlock: () -> Unit) {
        this.bindingBlock = bindingBlock
    }

    fun getItem(): Any =
        if (item === Uninitialized)
            throw IllegalStateException("item is Uninitialized")
        else item

    fun getBindingBlock(): (() -> Unit)? {
        return bindingBlock
    }

    fun setItem(item: Any) {
        this.item = item
    }

    private object Uninitialized
}
