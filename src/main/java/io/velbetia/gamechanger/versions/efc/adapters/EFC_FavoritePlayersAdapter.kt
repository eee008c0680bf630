/*
 * Shows a growing row of profile pictures for selected players. addPlayer appends a player and
 * refreshes the whole list. When a row is bound, Glide loads the player's image into it, or the
 * row is hidden if the player has no image.
 */
package io.velbetia.gamechanger.versions.efc.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.models.Player

class EFC_FavoritePlayersAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The list is typed as Any, but only Players are added, and onBindViewHolder casts each entry
     * back to Player.
     */
    private val mData: MutableList<Any> = mutableListOf()

    /**
     * Duplicates are not checked, so adding the same player twice shows it twice.
     */
    fun addPlayer(player: Player){
        mData.add(player)
        notifyDataSetChanged()
    }

    class ItemViewHolder(private val view: View): RecyclerView.ViewHolder(view){
        private val pic: CircleImageView = itemView.findViewById(R.id.fav_player_item_pic)

        fun bind(player: Player){
            if( player.playerProfileData?.playerProfileImage != null){
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier player that had no image.
                view.visibility = View.VISIBLE

                // The image URL is the profile image path appended to GcApiUrls.IMAGE_HANDLER_URL.
                Glide
                    .with(view.context)
                    .load(GcApiUrls.IMAGE_HANDLER_URL + player.playerProfileData?.playerProfileImage)
                    .fitCenter()
                    .into(pic)

            }else{
                // INVISIBLE rather than GONE keeps the item's space, so a player with no image
                // leaves a blank slot in the row.
                view.visibility = View.INVISIBLE
            }

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.efc_fav_player_selected_item, parent,false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        itemHolder.bind(mData[position] as Player)
    }
}
