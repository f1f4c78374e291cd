/*
 * Holds the list given to submitList and binds each entry to a GayPropertyEditItemView built in
 * code. Every row gets the same empty-choice text and click listener.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import belrevia.core.utils.domain.models.my_profile.ExtParam

/**
 * Lists the parameters of the gay block, each as a GayPropertyEditItemView; the last row has no
 * divider.
 */
class EditGayBlockParametersAdapter(
    private val noSelectedText: String,
    private val listener: OnClickListener
) : RecyclerView.Adapter<EditGayBlockParametersAdapter.ParameterViewHolder>() {

    private var parameters: List<ExtParam> = emptyList()

    fun submitList(parameters: List<ExtParam>) {
        this.parameters = parameters
        // Replaces the whole list and rebinds every row. There is no diffing, so no item
        // animations play.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterViewHolder {
        val view = GayPropertyEditItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ParameterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParameterViewHolder, position: Int) {
        // The divider flag is false only for the last index, so with a single parameter that row
        // has no divider.
        holder.view.bind(parameters[position], noSelectedText, position != parameters.lastIndex, listener)
    }

    override fun getItemCount(): Int = parameters.size

    class ParameterViewHolder(val view: GayPropertyEditItemView) : RecyclerView.ViewHolder(view)

    /**
     * Being a fun interface lets callers pass a lambda, as EditGayBlockActivity does.
     */
    fun interface OnClickListener {
        fun onClick(parameter: ExtParam)
    }
}
