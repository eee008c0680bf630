/*
 * Shows a flat list of Item rows, each with a title and a description that expands or collapses
 * when the whole row is tapped. onCreateViewHolder always builds a TransportMethodVH, and
 * onBindViewHolder passes the item at the position to its bind. The nested DiffUtil lets
 * submitList match rows by id and redraw a row when its items differ by equality.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.TransportMethodRecyclerItemBinding
import io.velbetia.gamechanger.helpers.ExpandCollapse

class StadiumMethodsRecyclerAdapter : ListAdapter<Item, StadiumMethodsRecyclerAdapter.ItemViewHolder>(
	DiffUtil()
){

	abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
		abstract fun bind(item: Item)
	}

	inner class TransportMethodVH(private val binding: TransportMethodRecyclerItemBinding):
		ItemViewHolder(binding.root),
		ExpandCollapse.ExpandCollapseListener{

		/**
		 * Open state of this row; the row click reads it to pick expand or collapse and then
		 * inverts it, while the callbacks turn moreBtn to 180 or 0 degrees over 250 ms.
		 */
		var expanded = false

		override fun bind(item: Item){
			binding.title.text = item.title
			binding.description.text = item.description
			binding.root.setOnClickListener {
				if(!expanded){
					ExpandCollapse.expand(binding.description, this)
				} else {
					ExpandCollapse.collapse(binding.description, this)
				}
				expanded = !expanded
			}
		}

		override fun Expanded() {
			ObjectAnimator.ofFloat(binding.moreBtn, "rotation", 180F)
				.setDuration(250).start()
		}

		override fun Collapsed() {
			ObjectAnimator.ofFloat(binding.moreBtn, "rotation", 0F)
				.setDuration(250).start()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = TransportMethodRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TransportMethodVH(binding)
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val item: Item? = getItem(position)
		if (item != null) holder.bind(item)
	}

	class DiffUtil: androidx.recyclerview.widget.DiffUtil.ItemCallback<Item>(){
		override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
			// A matching id marks the same row, so DiffUtil moves or updates it rather than
			// removing and inserting it.
			return (oldItem.id == newItem.id)
		}

		override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
			return oldItem == newItem
		}

	}
}
