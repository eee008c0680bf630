/*
 * Lists onboarding benefit strings, binding each one as the text of a row that uses a single
 * layout. ListAdapter compares rows using the string itself as both identity and content, so
 * changing a benefit's wording replaces its row instead of rebinding it.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.Videos2OnboardingActivityRecylerItemBinding

class Videos2OnBoardingAdapter : ListAdapter<String, Videos2OnBoardingAdapter.OnBoardBenefitViewHolder>(
    DiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardBenefitViewHolder {
        val binding = Videos2OnboardingActivityRecylerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return OnBoardBenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnBoardBenefitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The view is inflated unattached, so rootView is the view itself.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView) {
        abstract fun bind(benefit: String)
    }

    inner class OnBoardBenefitViewHolder(private val binding: Videos2OnboardingActivityRecylerItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(benefit: String) {
            binding.benefit.text = benefit
        }
    }

    /**
     * Two equal strings in one list are treated as the same item by this callback.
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
