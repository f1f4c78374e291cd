/*
 * Binds each logged request to a row of the history list and opens that request's detail screen
 * when a row is tapped. New lists are diffed by request id, and each row shows a number counting
 * down from the list size. A tap goes through the navigation directions with the bound item's id.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.databinding.ViewLpRequestHistoryListItemBinding
import com.bratevan.net.presentation.settings.developer.restlogging.RequestListFragmentDirections
import belrevia.core.utils.database.restlogging.LpRestRequests

class LpRequestsLoggingAdapter :
    ListAdapter<LpRestRequests, LpRequestsLoggingAdapter.PropertyViewHolder>(PropertyDiffCallback()) {

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        val item = getItem(position)
        // Numbers rows in reverse: with 5 items, position 0 shows 5 and position 4 shows 1.
        holder.bind(item, itemCount - position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
        val binding =
            ViewLpRequestHistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PropertyViewHolder(binding)
    }

    class PropertyViewHolder(private val binding: ViewLpRequestHistoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads whichever item is bound at click time.
            // A recycled holder therefore opens its current request, and one with no bound item
            // does nothing.
            binding.setClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(v: View) {
            binding.getLpRestRequests()?.let { lpRestRequests: LpRestRequests ->
                navigateToDetail(
                    lpRestRequests.id, v
                )
            }
        }

        private fun navigateToDetail(id: Long, v: View) {
            val direction =
                LpRequestListFragmentDirections.actionParametersListFragmentToDetailsFragment(
                    id
                )
            // Resolves the NavController from the clicked view's hierarchy.
            v.findNavController().navigate(direction)
        }

        fun bind(lpRestRequests: LpRestRequests, position: Int) {
            binding.setPosition(position.toString())
            binding.setLpRestRequests(lpRestRequests)
            // Applies the bindings now instead of on the next frame, so a reused row never shows
            // the previous item's text.
            binding.executePendingBindings()
        }
    }

    private class PropertyDiffCallback : DiffUtil.ItemCallback<LpRestRequests>() {

        override fun areItemsTheSame(oldItem: LpRestRequests, newItem: LpRestRequests): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LpRestRequests, newItem: LpRestRequests): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
