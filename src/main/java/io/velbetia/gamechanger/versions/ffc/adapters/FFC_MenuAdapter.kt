/*
 * Shows MenuOption entries in a RecyclerView, each as one of four card layouts. Callers append
 * options through the add methods, which record the new position in a TreeSet for that kind.
 * getItemViewType looks the position up in those sets, onCreateViewHolder picks the layout from
 * that type, and ItemViewHolder fills the card and passes taps to the OnClickListener. The list
 * and the sets only grow, so each position keeps the kind it was added with.
 */
package io.velbetia.gamechanger.versions.ffc.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.models.MenuOption
import java.util.ArrayList
import java.util.TreeSet

/**
 * Adapter for the menu. Each option is shown as a hero, item, mini or mini link card.
 */
class FFC_MenuAdapter(private val mContext: Context, private val mCallback: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every added option, in display order; an option's index is its adapter position and is the
     * key used in the four sets below.
     */
    private val mData: MutableList<Any> = ArrayList()
    /**
     * One set of positions per card kind; only the add methods write to them, so each position
     * sits in exactly one set.
     */
    private val TYPE_HERO_SET = TreeSet<Int>()
    private val TYPE_ITEM_SET = TreeSet<Int>()
    private val TYPE_MINI_SET = TreeSet<Int>()
    private val TYPE_MINI_LINK_SET = TreeSet<Int>()


    /**
     * The option goes at the end, so mData.size - 1 is its position: the third option added
     * records 2. The whole list is redrawn after each add.
     */
    fun addHero(hero:MenuOption){
        mData.add(hero)
        TYPE_HERO_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }

    fun addItem(item: MenuOption) {
        mData.add(item)
        TYPE_ITEM_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }

    fun addMini(item: MenuOption) {
        mData.add(item)
        TYPE_MINI_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }
    fun addMiniLink(item: MenuOption) {
        mData.add(item)
        TYPE_MINI_LINK_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }
  


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HERO -> {
                val view = inflater.inflate(R.layout.ffc_menu_hero, parent, false)
                ItemViewHolder(view)
            }

            TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.ffc_menu_item, parent, false)
                ItemViewHolder(view)
            }

            TYPE_MINI -> {
                val view = inflater.inflate(R.layout.ffc_menu_mini, parent, false)
                ItemViewHolder(view)
            }

            else -> {
                // Reached for TYPE_MINI_LINK and for any other type value.
                val view = inflater.inflate(R.layout.ffc_menu_mini_link, parent, false)
                ItemViewHolder(view)
            }

        }
    }

    /**
     * All four kinds bind the same way; a type outside the four matches no branch, and the holder
     * is left as it was.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            TYPE_HERO -> {
                val itemViewHolder = viewHolder as ItemViewHolder
                itemViewHolder.bind(mData[position] as MenuOption)
            }

            TYPE_ITEM -> {
                val itemViewHolder = viewHolder as ItemViewHolder
                itemViewHolder.bind(mData[position] as MenuOption)
            }

            TYPE_MINI -> {
                val itemViewHolder = viewHolder as ItemViewHolder
                itemViewHolder.bind(mData[position] as MenuOption)
            }

            TYPE_MINI_LINK -> {
                val itemViewHolder = viewHolder as ItemViewHolder
                itemViewHolder.bind(mData[position] as MenuOption)
            }

        }



        
    }

    /**
     * Maps a position back to the kind it was added as: addHero then addMini gives 0 → TYPE_HERO
     * and 1 → TYPE_MINI.
     */
    override fun getItemViewType(position: Int): Int {
        if(TYPE_HERO_SET.contains(position))
            return TYPE_HERO
        if(TYPE_ITEM_SET.contains(position))
            return TYPE_ITEM
        if(TYPE_MINI_SET.contains(position))
            return TYPE_MINI
        if(TYPE_MINI_LINK_SET.contains(position))
            return TYPE_MINI_LINK
        return -1
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * One holder class serves all four layouts, so each layout must contain all five ids looked up
     * here; a missing one gives null in a non-null property and fails when the holder is created.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view:View = itemView
        var cardView:CardView = itemView.findViewById(R.id.menu_option_card)
        var title:AppCompatTextView = itemView.findViewById(R.id.menu_option_title)
        var background:AppCompatImageView = itemView.findViewById(R.id.menu_option_background)
        var icon:AppCompatImageView = itemView.findViewById(R.id.menu_option_icon)
        var gradient:AppCompatImageView = itemView.findViewById(R.id.menu_option_gradient)
        /**
         * Taken from the layout before any bind, so an option without backgroundColor can restore
         * it on a recycled card.
         */
        private val defaultCardColor = cardView.cardBackgroundColor

        fun bind(menuOption: MenuOption) {
            title.text = menuOption.title
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            menuOption.backgroundColor?.let {
                val bgColor = Color.parseColor(it)
                cardView.setCardBackgroundColor(bgColor)
            } ?: cardView.setCardBackgroundColor(defaultCardColor)

            // Only hero options change the card's layout params, setting the hero height dimension
            // at full width.
            if(menuOption.isHero()){
                val cardParams = cardView.layoutParams
                cardParams.height = mContext.resources.getDimension(R.dimen.menu_option_height_hero).toInt()
                cardParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                cardView.layoutParams = cardParams

            }


            // Cleared first so a recycled card never keeps an earlier option's image; the gradient
            // shows only when a mipmap is found.
            gradient.visibility = View.GONE
            background.setImageDrawable(null)
            menuOption.backgroundImage?.let { bgImg ->
                val bgImageResource =
                    mContext.resources.getIdentifier(bgImg, "mipmap", mContext.packageName)
                // getIdentifier returns 0 when no mipmap has that name, so a missing image leaves
                // the background cleared above.
                if(bgImageResource > 0){
                    background.setImageResource(bgImageResource)
                    gradient.visibility = View.VISIBLE
                }



            }

            // With no icon name the view is hidden; a name with no matching drawable leaves the
            // icon as the holder already had it.
            menuOption.icon?.let {
                val imageResource =
                    mContext.resources.getIdentifier(it, "drawable", mContext.packageName)
                if(imageResource > 0){
                    icon.setImageResource(imageResource)
                    icon.visibility = View.VISIBLE
                }

            } ?: run {
                icon.visibility = View.GONE
            }






            // Set again on every bind so a tap reports the option shown now, not one the holder
            // showed before.
            view.setOnClickListener {
                mCallback.onMenuOptionClicked(menuOption)
            }
        }
    }





    interface OnClickListener{
        fun onMenuOptionClicked(option:MenuOption)
    }

    companion object {
        private const val TAG = "ShopMenuAdapter"
        const val TYPE_HERO = 0
        const val TYPE_ITEM = 1
        const val TYPE_MINI = 2
        const val TYPE_MINI_LINK = 3
    }


}
