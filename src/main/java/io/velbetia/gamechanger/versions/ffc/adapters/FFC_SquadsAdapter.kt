/*
 * Lists players in a RecyclerView grid, with text section headers that also serve a
 * StickyHeaderItemDecoration. Callers append headers and players in display order, and each add
 * records the new position in the header set or the item set. getItemViewType, onCreateViewHolder
 * and isHeader all read those sets. ItemViewHolder fills a player card, loads the squad image with
 * Glide and reports taps along with the card's views. The sticky-header methods find and fill the
 * header that covers a position.
 */
package io.velbetia.gamechanger.versions.ffc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration
import io.velbetia.gamechanger.models.Player
import java.util.ArrayList
import java.util.TreeSet

/**
 * Adapter for squad grid display. This is a grid view with sticky headers
 * for positions
 * Depending on the config option the squad images will show the full
 * image or be centered and cropped
 */
class FFC_SquadsAdapter(private val mContext: Context, private val mCallback: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Holds header titles as String and players as Player; the two sets below tell by index which
     * one each entry is.
     */
    private val mData: MutableList<Any> = ArrayList()
    private val TYPE_ITEM_SET = TreeSet<Int>()
    private val TYPE_HEADER_SET = TreeSet<Int>()


    /**
     * Records mData.size - 1, the new entry's position. Add a header before the players of its
     * section, because getHeaderPositionForItem searches backwards.
     */
    fun addHeader(title: String) {
        mData.add(title)
        TYPE_HEADER_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }

    fun addPlayer(p: Player) {
        mData.add(p)
        TYPE_ITEM_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }

    /**
     * Adds the whole batch, then redraws once rather than once per player.
     */
    fun addData(items: List<Player>) {
        for (p in items) {
            mData.add(p)
            TYPE_ITEM_SET.add(mData.size - 1)
        }

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than TYPE_ITEM, including -1, gets a header holder.
        return if (viewType == TYPE_ITEM) {
            val v = inflater.inflate(R.layout.squad_item_grid_cards, parent, false)
            ItemViewHolder(v)
        } else {
            val v = inflater.inflate(R.layout.squads_header_title, parent, false)
            HeaderViewHolder(v)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            TYPE_ITEM -> {
                val itemViewHolder = viewHolder as ItemViewHolder
                itemViewHolder.bind(mData[position] as Player)
            }

            TYPE_HEADER -> {
                val holder = viewHolder as HeaderViewHolder
                holder.bind(mData[position] as String)
            }
        }
    }

    /**
     * addHeader followed by addData with two players gives 0 → TYPE_HEADER, then 1 and 2 →
     * TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        if(TYPE_ITEM_SET.contains(position))
            return TYPE_ITEM
        if(TYPE_HEADER_SET.contains(position))
            return TYPE_HEADER
        return -1
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: AppCompatTextView
        init {
            title = itemView.findViewById(R.id.squads_header_title)
        }

        fun bind(s:String) {
            title.text = s
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view = itemView
        var  firstname: AppCompatTextView
        var surname: AppCompatTextView
        var  number: AppCompatTextView
        var loaned: AppCompatTextView
        var image: AppCompatImageView
        /**
         * Rebuilt on each bind and read by the click listener when tapped, so a tap passes the
         * views of the card as it is bound now.
         */
        var transitionViews: MutableList<View>? = null

        init {
            firstname = itemView.findViewById(R.id.player_item_firstname)
            surname = itemView.findViewById(R.id.player_item_surname)
            number = itemView.findViewById(R.id.player_item_number)
            loaned = itemView.findViewById(R.id.player_item_tag)
            image = itemView.findViewById(R.id.player_item_image)

        }

        fun bind(player: Player){
            // A known name takes the place of both names: it goes in the surname view, and the
            // first-name view is blanked and hidden.
            if(player.getKnownName() != null){
                firstname.visibility = View.GONE
                firstname.text = ""
                surname.text = player.getKnownName()
            }else {
                firstname.visibility = View.VISIBLE
                firstname.text = player.getFirstName()
                surname.text = player.getSurname()
            }
            val isLoaned: Boolean = player.getLoan()
            // The loan text is always set below, but it is shown only when getLoan() is true.
            if (isLoaned) {
                loaned.visibility = View.VISIBLE
            } else {
                loaned.visibility = View.GONE
            }
            loaned.text = "On Loan from " + player.getOnLoanFrom()
            number.text = player.getShirtNumber()
            transitionViews = java.util.ArrayList()
            transitionViews?.add(image)
            transitionViews?.add(firstname)
            transitionViews?.add(surname)
            transitionViews?.add(number)
            view.setOnClickListener { mCallback.onPlayerClicked(transitionViews, player) }
            // Set first so a recycled card does not show another player's image; it stays when
            // there is no profile data or no squad image key.
            image.setImageResource(R.drawable.squad_placeholder)
            // The URL is IMAGE_HANDLER_URL followed by the squad image key, and Glide shows the
            // placeholder until the image loads.
            player.getPlayerProfileData()?.let { playerProfileData ->
                playerProfileData.getSquadImageKey()?.let { squadkey ->
                    Glide.with(mContext)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + squadkey)
                        .placeholder(R.drawable.squad_placeholder)
                        .into(image)
                }
            }

            setScaleType(image)
        }

        /**
         * Read from a string resource on every bind: "centerCrop" crops the image to fill, and any
         * other value fits the whole image.
         */
        private fun setScaleType(playerImage:ImageView) {
            when(mContext.getString(R.string.player_detail_image_scale_type)) {
                "centerCrop" ->
                    playerImage.scaleType = ImageView.ScaleType.CENTER_CROP
                else ->
                    playerImage.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    /**
     * Walks back from itemPosition, itself included, to the nearest header. With headers at 0 and
     * 4, position 6 gives 4 and position 3 gives 0; if no header is found it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPositionVal = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPositionVal)) {
                headerPosition = itemPositionVal
                break
            }
            itemPositionVal -= 1
        } while (itemPositionVal >= 0)
        return headerPosition
    }

    /**
     * headerPosition must hold a header title, or the String cast fails.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val headerText = header.findViewById<TextView>(R.id.squads_header_title)
        headerText.text = mData[headerPosition] as String
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return TYPE_HEADER_SET.contains(itemPosition)
    }

    /**
     * The same layout HeaderViewHolder uses, so the title id read in bindHeaderData is present.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.squads_header_title
    }

    /**
     * views holds the image, first-name, surname and number views of the tapped card.
     */
    interface OnClickListener{
        fun onPlayerClicked(views: List<View>?, item: Player)
    }

    companion object {
        private const val TAG = "SquadsAdapter"
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
    }


}
