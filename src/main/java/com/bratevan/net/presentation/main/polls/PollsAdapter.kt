/*
 * Feeds poll data into a RecyclerView. ListAdapter diffs each submitted list with DiffCallback,
 * every new row is a fresh PollItemView, and a tap on a row hands its PollData to the OnClickItem
 * passed in.
 */
package com.bratevan.net.presentation.main.polls

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import belrevia.core.utils.rest.models.memberpolls.PollData

class PollsAdapter(
    private val onClickItem: OnClickItem
) : ListAdapter<PollData, PollsAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(
        private val binding: PollItemView,
    ) : RecyclerView.ViewHolder(binding) {

        fun bind(item: PollData, onClickItem: OnClickItem) {
            binding.bind(item)
            // The listener is set again on each bind, so a reused row reports the item it shows
            // now rather than an earlier one.
            binding.setOnClickListener { onClickItem.onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PollItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onClickItem)
    }

    private class DiffCallback : DiffUtil.ItemCallback<PollData>() {
        override fun areItemsTheSame(oldItem: PollData, newItem: PollData): Boolean {
            // Rows count as the same poll when pollId matches, and areContentsTheSame then decides
            // whether the row is rebound.
            return oldItem.pollId == newItem.pollId
        }

        override fun areContentsTheSame(oldItem: PollData, newItem: PollData): Boolean {
            return oldItem == newItem
        }
    }

    interface OnClickItem {
        fun onItemClick(item: PollData)
    }
}
