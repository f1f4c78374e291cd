/*
 * Shows a parameter's PropertyList options in a RecyclerView through data binding. A click on a
 * row is passed to the OnItemClick callback as that option's id. PropertyDiffCallback lets
 * ListAdapter work out which rows changed when a new list is submitted, and each view holder keeps
 * the callback it was created with.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.databinding.ViewListItemPropertyBinding
import belrevia.core.utils.domain.models.my_profile.PropertyList

class EditGayBlockValuesAdapter(private val onItemClick: OnItemClick) : ListAdapter<PropertyList, EditGayBlockValuesAdapter.PropertyViewHolder>(PropertyDiffCallback()) {

    class PropertyViewHolder(private val binding: ViewListItemPropertyBinding, private val onItemClick: OnItemClick) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads the bound option only when clicked, so
            // a recycled holder reports the item it currently shows.
            binding.setClickListener { view -> onBindingClicked(this, view) }
        }

        fun bind(propertyList: PropertyList) {
            binding.propertyList = propertyList
            // Applies the new binding at once, so the row is correct before RecyclerView measures
            // it.
            binding.executePendingBindings()
        }

        companion object {
            private fun onBindingClicked(item: PropertyViewHolder, clicked: View) {
                // A click is dropped when the row has no bound option or the option's id is null.
                item.binding.propertyList?.let{ list->
                    list.id?.let { id->
                        item.onItemClick.onPropertyClick(id)
                    }

                }
            }
        }
    }

    interface OnItemClick {
        fun onPropertyClick(property: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
        val binding = ViewListItemPropertyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PropertyViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        val currentList = getItem(position)
        holder.bind(currentList)
    }

    private class PropertyDiffCallback : DiffUtil.ItemCallback<PropertyList>() {
        override fun areItemsTheSame(oldItem: PropertyList, newItem: PropertyList): Boolean {
            // Rows are matched by id alone.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PropertyList, newItem: PropertyList): Boolean {
            // Contents are compared by selection state only, so an option whose other fields
            // changed but whose selection did not counts as unchanged and is not rebound.
            return (oldItem.isSelected() == newItem.isSelected())
        }
    }
}
