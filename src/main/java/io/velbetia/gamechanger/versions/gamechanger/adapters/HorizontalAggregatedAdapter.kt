/*
 * Keeps its own list of News, grows it one item at a time through addNews and notifies only the
 * inserted position, so existing cards are not bound again. Each card shows its item's title,
 * category, date and optional image. A string resource decides the date style, and the image loads
 * through Glide from the image handler URL. The inner view holder uses the adapter's context and
 * listener, so each click reports the card's image view together with its News item.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.utils.DateUtil

/**
 * Horizontal strip of news cards; items are appended with addNews and a tap is passed to the
 * listener with the card's image view.
 */
class HorizontalAggregatedAdapter(
    private val mContext: Context,
    private val mCallback: NewsTabListener
) : RecyclerView.Adapter<HorizontalAggregatedAdapter.NewsViewHolder>() {

    /**
     * Declared as a fun interface so that Kotlin callers can pass a lambda.
     */
    fun interface NewsTabListener {
        fun onNewsItemClicked(view: View?, item: News)
    }

    private val mData = mutableListOf<News>()

    fun addNews(news: News) {
        mData.add(news)
        // After the add the new index is size - 1: the first item goes in at 0, the third at 2.
        notifyItemInserted(mData.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.aggregated_news_item_horizontal, parent, false))

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) = holder.bind(mData[position])

    override fun getItemCount(): Int = mData.size

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.news_item_title)
        private val date: TextView = itemView.findViewById(R.id.news_item_date)
        private val category: TextView = itemView.findViewById(R.id.news_item_category)
        private val image: ImageView = itemView.findViewById(R.id.news_item_image)

        fun bind(news: News) {
            title.text = news.postTitle
            category.text = news.newsCategory
            // The format resource acts as a switch: a value containing "elapsed" shows the time
            // elapsed since publication, and any other value shows a formatted date. The resource
            // is read again on every bind.
            date.text = if (mContext.getString(R.string.news_date_format).contains("elapsed")) {
                DateUtil.getTimeElapsed(news.publishedDateTime)
            } else {
                DateUtil.formatNewsDate(news.publishedDateTime)
            }
            // The safe call gives null when the item has no image data or the image data has no
            // key.
            val key = news.imageData?.key
            if (key != null) {
                // The path is the base URL, then the "640x360/" segment, then the key.
                Glide.with(mContext).load(GcApiUrls.IMAGE_HANDLER_URL + "640x360/" + key).centerCrop().into(image)
            } else {
                // A card without a key has its drawable cleared instead of keeping what the reused
                // view last showed.
                image.setImageDrawable(null)
            }
            // The listener is set again on every bind and captures this card's news item.
            itemView.setOnClickListener { mCallback.onNewsItemClicked(image, news) }
        }
    }
}
