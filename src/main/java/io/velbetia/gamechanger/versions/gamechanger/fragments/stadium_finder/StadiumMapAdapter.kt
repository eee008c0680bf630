/*
 * Shows a RecyclerView list that mixes two kinds of entries: String entries become section titles,
 * and every other entry is treated as an Item with a title and an expandable description.
 * getItemViewType picks a layout id for each entry, and onCreateViewHolder turns that id into the
 * matching holder. onBindViewHolder passes the raw entry to that holder's bind, which casts it to
 * the type it expects. The nested DiffUtil splits entries the same way, String or Item, when
 * submitList compares lists.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.StadiumTitleRecyclerItemBinding
import io.velbetia.gamechanger.databinding.TransportMethodRecyclerItemBinding
import io.velbetia.gamechanger.helpers.ExpandCollapse

class StadiumMapAdapter : ListAdapter<Any, StadiumMapAdapter.ItemViewHolder>(
	DiffUtil()
) {

	/**
	 * Shared base so one adapter can hold both holder kinds; bind takes Any because the list mixes
	 * Strings and Items.
	 */
	abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
		abstract fun bind(item: Any)
	}

	inner class StadiumTitleVH(private val binding: StadiumTitleRecyclerItemBinding): ItemViewHolder(binding.root){
		override fun bind(item: Any) {
			item as String
			binding.selectedMethod.text = item
		}
	}

	inner class StadiumLocationItemVH(private val binding: TransportMethodRecyclerItemBinding): ItemViewHolder(binding.root),
		ExpandCollapse.ExpandCollapseListener{


		/**
		 * Open state of this row's description; each moreBtn click picks expand or collapse from
		 * it, then flips it.
		 */
		var expanded = false

		override fun bind(item: Any){
			item as Item
			binding.title.text = item.title
			binding.description.text = item.description
			binding.moreBtn.setOnClickListener {
				if(!expanded){
					ExpandCollapse.expand(binding.description, this)
				} else {
					ExpandCollapse.collapse(binding.description, this)
				}
				expanded = !expanded
			}
		}

		/**
		 * Listener callback handed to ExpandCollapse: turns moreBtn to 180 degrees over 250 ms,
		 * and Collapsed turns it back to 0.
		 */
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
		// The layout resource id serves as the view type, so any type other than the title layout
		// gets a transport item holder.
		return if(viewType == R.layout.stadium_title_recycler_item){
			val binding = StadiumTitleRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			StadiumTitleVH(binding)
		} else {
			val binding = TransportMethodRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			StadiumLocationItemVH(binding)
		}
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}

	override fun getItemViewType(position: Int): Int {
		return if(getItem(position) is String) R.layout.stadium_title_recycler_item else R.layout.transport_method_recycler_item
	}

	class DiffUtil: androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>(){
		override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
			// Two titles match only on equal text; otherwise both entries are cast to Item and
			// matched by id, and areContentsTheSame then uses data class equality.
			return if(oldItem is String && newItem is String) oldItem == newItem else {
				oldItem as Item
				newItem as Item
				oldItem.id == newItem.id
			}
		}

		override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
			return if(oldItem is String && newItem is String) oldItem == newItem else {
				oldItem as Item
				newItem as Item
				oldItem == newItem
			}
		}

	}
}
