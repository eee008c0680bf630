/*
 * Lays out one formation row, turning each (label, player-or-null) pair into a slot tile. A label
 * of "-" leaves an invisible gap that still occupies its grid cell. Any other slot shows the
 * player's name, shirt number and image, or default text and the empty-lineup image when no player
 * is set. Tapping a visible slot reports its pair to the callback. In share mode the texts switch
 * to dark colours and the remove control is hidden.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.databinding.LineupPredictorFormationRowItemBinding
import io.velbetia.gamechanger.models.Player
import kotlin.Pair

class LineupPredictorFormationRowAdapter(
    val context: Context,
    val mData: List<Pair<String, Player?>>,
    private val callback: OnClick,
    private val rowHeight: Int,
    private val shareDialog: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "FormationRowAdapter"

    interface OnClick {
        fun onPlayerClicked(playerPair: Pair<String, Player?>)
    }

    inner class ItemViewHolder(val binding: LineupPredictorFormationRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playerPair: Pair<String, Player?>) {
            // Handle placeholder case
            if(playerPair.first == "-"){
                // INVISIBLE rather than GONE, so the cell keeps its space and the other slots stay
                // in their columns.
                binding.root.visibility = View.INVISIBLE
            } else {
                binding.root.visibility = View.VISIBLE
                val container = binding.container
                // Gives every visible slot the same fixed height, supplied by the parent adapter.
                container.layoutParams.height = rowHeight
                playerPair.second?.let {
                    binding.name.text = it.displayName
                    binding.number.text = it.shirtNumber
                    binding.nameContainer.visibility = View.VISIBLE
                    // The remove control appears only when a player is assigned.
                    binding.remove.visibility = View.VISIBLE
                } ?: {
                    binding.name.text = "Player"
                    binding.number.text = "00"
                    binding.nameContainer.visibility = View.VISIBLE
                    binding.remove.visibility = View.GONE
                }()
                // Add image
                getImageUrl(playerPair.second)?.let {
                    Glide.with(context).load(it)
                        .placeholder(R.drawable.ic_lineup_empty)
                        .into(binding.image)
                }
                    ?: binding.image.setImageResource(R.drawable.ic_lineup_empty)
                binding.root.setOnClickListener {
                    this@LineupPredictorFormationRowAdapter.callback.onPlayerClicked(playerPair)
                }
            }
            // Runs for placeholder slots as well as visible ones.
            setShareDialog(shareDialog)
        }

        private fun setShareDialog(shareDialog: Boolean) {
            // Set text colors to dark if needed..
            if (shareDialog) {
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.lineup_predictor_item_name_dark))
                binding.number.setTextColor(ContextCompat.getColor(context, R.color.lineup_predictor_item_number_dark))
                binding.remove.visibility = View.GONE
            }
        }

        /**
         * Prefers the headshot key over the squad image key and appends the chosen key to
         * IMAGE_HANDLER_URL; a headshot key "abc" gives IMAGE_HANDLER_URL + "abc". A null player,
         * or both keys null, gives null.
         */
        fun getImageUrl(player: Player?):String?{
            return when {
                player?.playerProfileData?.playerHeadshotKey != null -> {
                    "${GcApiUrlsJvm.IMAGE_HANDLER_URL}${player.playerProfileData?.playerHeadshotKey}"
                }
                player?.playerProfileData?.squadImageKey != null -> {
                    "${GcApiUrlsJvm.IMAGE_HANDLER_URL}${player.playerProfileData?.squadImageKey}"
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Override methods for the/a FormationRowAdapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent's context, unlike the other adapters, which use the context
        // passed to their constructors.
        val inflater = LayoutInflater.from(parent.context)
        val binding = LineupPredictorFormationRowItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ItemViewHolder
        val pairItem = mData[position]
        holder.bind(pairItem)
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
