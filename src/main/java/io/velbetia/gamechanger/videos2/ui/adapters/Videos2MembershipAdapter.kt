/*
 * Lists membership benefit strings, each in a row with an icon and its text. When darkTheme is
 * true, bind tints both the icon and the text with the dark onboarding color. When it is false,
 * bind sets only the text and leaves the colors as the layout has them. Rows are diffed by string
 * equality, so identical benefits count as one item.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.Videos2BottomSheetBenefitRecyclerItemBinding

class Videos2MembershipAdapter(var context: Context, var darkTheme: Boolean) : androidx.recyclerview.widget.ListAdapter<String, Videos2MembershipAdapter.BenefitVH>(DiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitVH {
        val binding = Videos2BottomSheetBenefitRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitVH(binding)
    }

    override fun onBindViewHolder(holder: BenefitVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The binding root is inflated unattached, so rootView is the view itself.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView) {
        abstract fun bind(benefit: String)
    }

    inner class BenefitVH(private val binding: Videos2BottomSheetBenefitRecyclerItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(benefit: String) {
            binding.benefit.text = benefit
            if (darkTheme) {
                binding.apply {
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.onboarding_tutorial_text_dark))
                    this.benefit.setTextColor(ContextCompat.getColor(context, R.color.onboarding_tutorial_text_dark))
                }
            }
        }
    }

    /**
     * A string is both its identity and its content, so an edited benefit text is seen as one row
     * removed and another inserted, not as an update.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean = oldItem == newItem
    }
}
