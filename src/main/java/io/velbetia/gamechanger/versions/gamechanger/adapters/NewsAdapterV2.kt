/*
 * Shows a paged, mixed news list. getItemViewType maps each item's class to a layout id,
 * onCreateViewHolder inflates the matching binding, and each holder's bind casts the item back to
 * that class. News posts become rows, lists of News become horizontal carousels, Strings become
 * section headers with an optional sponsor, and anything else becomes an empty-category row.
 * Clicks on rows and carousel items go to mCallback.onNewsItemClicked, and sponsor logo clicks go
 * to SponsorClicked.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.NewsEmptyCategoryBinding
import io.velbetia.gamechanger.databinding.NewsHeaderBinding
import io.velbetia.gamechanger.databinding.NewsHorizontalBinding
import io.velbetia.gamechanger.databinding.NewsItemBinding
import io.velbetia.gamechanger.helpers.SponsorManager
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.utils.ImageHandler

class NewsAdapterV2(
    private val mContext: Context,
    private val mCallback: NewsAdapter.NewsTabListener
) : PagingDataAdapter<Any, NewsAdapterV2.ItemViewHolder>(DiffUtil()) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The item is force-unwrapped, so bound positions must hold loaded items, not null
        // placeholders.
        holder.bind(item!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: ItemViewHolder

        // viewType is a layout id from getItemViewType. news_empty_category, or any other id,
        // falls to the else branch.
        when (viewType) {
            R.layout.news_item -> {
                val binding = NewsItemBinding.inflate(inflater, parent, false)
                holder = NewsViewHolder(binding)
            }
            R.layout.news_header -> {
                val binding = NewsHeaderBinding.inflate(inflater, parent, false)
                holder = HeaderViewHolder(binding)
            }
            R.layout.news_horizontal -> {
                val binding = NewsHorizontalBinding.inflate(inflater, parent, false)
                holder = HorizontalViewHolder(binding)
            }
            else -> {
                val binding = NewsEmptyCategoryBinding.inflate(inflater, parent, false)
                holder = EmptyViewHolder(binding)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    // The layout id doubles as the view type: news item, horizontal list, header title or empty category
    override fun getItemViewType(position: Int): Int {
        // Checks run in this order: News, then List, then String. Any other item type, such as an
        // Int, gets the empty-category layout.
        return if (getItem(position) is News) R.layout.news_item else if (getItem(
                position
            ) is List<*>
        ) R.layout.news_horizontal else if (getItem(position) is String) R.layout.news_header else R.layout.news_empty_category
    }

    /**
     * Posts match by postID, and Ints match by value. Any other pair, including two equal header
     * Strings or two lists, counts as different and is replaced on each update.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is News && newItem is News) {
                newItem.postID == oldItem.postID
            } else if (oldItem is Int && newItem is Int) {
                return oldItem == newItem
            } else {
                return false
            }
        }

        /**
         * This uses the same test as areItemsTheSame. A post whose fields change but whose postID
         * stays the same is treated as unchanged and is not rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is News && newItem is News) {
                newItem.postID == oldItem.postID
            } else if (oldItem is Int && newItem is Int) {
                return oldItem == newItem
            } else {
                return false
            }
        }
    }

    /**
     * This is the common holder type, so onBindViewHolder can call bind without knowing the row
     * kind.
     */
    abstract class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Any)
    }

    inner class NewsViewHolder(var binding: NewsItemBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            val news = item as News
            binding.newsItemTitle.setText(news.getPostTitle())
                // If the news_date_format resource contains "elapsed", the date is shown as
                // relative time; otherwise it is shown as a formatted date.
                val dateFormat = mContext.getResources().getString(R.string.news_date_format)
                if (dateFormat.contains("elapsed")) {
                    binding.newsItemDate.setText(DateUtil.getTimeElapsed(news.getPublishedDateTime()))
                } else {
                    binding.newsItemDate.setText(DateUtil.formatNewsDate(news.getPublishedDateTime()))
                }
            binding.newsItemCategory.setText(news.getNewsCategory())
            // The URL is the image handler base, then the 640x360 size segment, then the image
            // key. Both the image data and its key must be non-null.
            val imgUrl: String? = if (news.getImageData() != null && news.getImageData().getKey() != null) {
                        GcApiUrls.IMAGE_HANDLER_URL + "640x360/" + news.getImageData().getKey()
                    } else null
            // This is 100dp in pixels, e.g. 300px at density 3.0.
            val imgSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, mContext.getResources().getDisplayMetrics()).toInt()
            // A post with no image data or key leaves imgUrl null, and the image is cleared instead.
            if (imgUrl != null) {
                ImageHandler.loadImage(mContext, binding.newsItemImage, imgUrl, null, imgSize)
            } else {
                // Recycled rows would otherwise keep a pending load or the image of the post they
                // showed before.
                Glide.with(mContext).clear(binding.newsItemImage)
                binding.newsItemImage.setImageDrawable(null)
            }
            // The image view is passed along with the post.
            binding.root.setOnClickListener { mCallback.onNewsItemClicked(binding.newsItemImage, news) }
        }

    }

    inner class HeaderViewHolder(private val binding: NewsHeaderBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            // The String item itself is the header text.
            binding.newsHeaderTitle.setText(item as String?)
            // The sponsor block shows only when the newsListing_App location is active (active
            // equals 1) and its first sponsor is non-null. Only that first sponsor is used.
            val location = SponsorManager.getInstance(mContext).getSponsorLocation("newsListing_App")
            if (location != null) {
                if (location.getActive() != null && location.getActive() == 1 && location.getSponsors() != null && location.getSponsors().size > 0 && location.getSponsors().get(0) != null) {
                    binding.sponsorContainer.setVisibility(View.VISIBLE)
                    if (location.getSponsors().get(0).getSupportingText() != null) {
                        binding.sponsorSupportingText.setText(location.getSponsors().get(0).getSupportingText())
                    }
                    if (location.getSponsors().get(0).getImageKey() != null) {
                        Glide.with(mContext)
                            .load(GcApiUrls.IMAGE_HANDLER_URL + location.getSponsors().get(0).getImageKey())
                            .fitCenter()
                            .into(binding.sponsorLogo)
                    }
                    if (location.getSponsors().get(0).getLink() != null) {
                        // Tapping the logo sends the first sponsor's link to the callback.
                        binding.sponsorLogo.setOnClickListener { v ->
                            mCallback.SponsorClicked(
                                location.getSponsors().get(0).getLink()
                            )
                        }
                    }
                }
            }
        }

    }

    inner class HorizontalViewHolder(private val binding: NewsHorizontalBinding) :
        ItemViewHolder(binding.root), NewsHorizontalAdapter.HorizTabListener {
        override fun bind(item: Any) {
            // Unchecked cast: horizontal items are assumed to be lists of News.
            val news = item as List<News>

            // A new carousel adapter is built on every bind, with this holder as its click
            // listener.
            val adapter = NewsHorizontalAdapter(mContext, news, this@HorizontalViewHolder)
            // attachToRecyclerView throws if an OnFlingListener is already set. A recycled view
            // still holds the snap helper from its previous bind, so that listener is cleared
            // first.
            binding.newsHorizontalRecycler.onFlingListener = null
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.newsHorizontalRecycler)
            binding.newsHorizontalRecycler.adapter = adapter
            binding.newsHorizontalRecycler.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        }

        /**
         * Forwards carousel clicks to the same callback the vertical rows use.
         */
        override fun onHorizontalItemClicked(v: View, item: News) {
            mCallback.onNewsItemClicked(v, item)
        }
    }

    /**
     * Empty-category rows have no data to bind.
     */
    inner class EmptyViewHolder(binding: NewsEmptyCategoryBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: Any) {}
    }

}
