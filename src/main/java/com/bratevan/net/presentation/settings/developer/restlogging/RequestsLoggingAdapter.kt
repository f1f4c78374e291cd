/*
 * Shows logged REST requests in a RecyclerView list through data binding. ListAdapter diffs each
 * submitted list using the id-based callback, and each row gets its item plus a display number. A
 * click on a row navigates to the detail screen with that request's id.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.databinding.ViewRequestHistoryListItemBinding
import belrevia.core.utils.database.restlogging.JustRestRequests

class RequestsLoggingAdapter :
    ListAdapter<JustRestRequests, RequestsLoggingAdapter.PropertyViewHolder>(PropertyDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
        val binding = ViewRequestHistoryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PropertyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        val item = getItem(position)
        // Numbers count down from the end, so with 5 items position 0 shows 5 and position 4 shows
        // 1.
        holder.bind(item, itemCount - position)
    }

    class PropertyViewHolder(
        private val binding: ViewRequestHistoryListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; the listener reads binding.request at click time, so it follows
            // whichever item the recycled holder is bound to.
            binding.setClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // Nothing happens if no request has been bound yet.
            binding.request?.let { navigateToDetail(it.id, view) }
        }

        private fun navigateToDetail(requestId: Long, view: View) {
            val direction: NavDirections = RequestListFragmentDirections.actionParametersListFragmentToDetailsFragment(requestId)
            view.findNavController().navigate(direction)
        }

        fun bind(item: JustRestRequests, position: Int) {
            with(binding) {
                number = position.toString()
                request = item
                // Applies number and request right away rather than on the next frame, so the row
                // is correct before it is measured or drawn.
                executePendingBindings()
            }
        }
    }

    private class PropertyDiffCallback : DiffUtil.ItemCallback<JustRestRequests>() {

        override fun areItemsTheSame(
            oldItem: JustRestRequests,
            newItem: JustRestRequests
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: JustRestRequests,
            newItem: JustRestRequests
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
