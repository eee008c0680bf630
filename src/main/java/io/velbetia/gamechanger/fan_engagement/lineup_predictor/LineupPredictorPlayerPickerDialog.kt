/*
 * Shows a dialog listing the players offered for one formation place, each row showing name, shirt
 * number and a loaded picture. The place, the player list and the listener come in through the
 * secondary constructor and are read by the inner adapter. Tapping a row sends the place and that
 * player to the listener, then dismisses the dialog. The close button only dismisses and reports
 * nothing.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.databinding.LineupPredictorPlayerPickerBinding
import io.velbetia.gamechanger.databinding.LineupPredictorPlayerPickerItemBinding
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment

/**
 * Lists the players offered for one formation place. Picking one reports the place with that
 * player and closes the dialog.
 */
class LineupPredictorPlayerPickerDialog() : BasePromptDialogFragment() {

    /**
     * Values given here live only in fields, not in the arguments bundle. An instance built
     * through the no-argument constructor therefore starts with an empty place, an empty list and
     * no listener, unless the host supplies a listener in onAttach.
     */
    constructor(listener: DialogListener, position: String, players: MutableList<Player>) : this() {
        this.listener = listener
        this.position = position
        this.players = players
    }

    private var listener: DialogListener? = null
    private var position: String = ""
    private var players: MutableList<Player> = mutableListOf()
    private lateinit var binding: LineupPredictorPlayerPickerBinding

    interface DialogListener {
        fun onPlayerSelected(playerPair: Pair<String, Player?>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no container, so the inflater and
        // container passed to this method are not used.
        binding = LineupPredictorPlayerPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = PlayerAdapter()
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As in the formation picker, a host that implements DialogListener replaces the listener
        // passed to the constructor.
        (context as? DialogListener)?.let { listener = it }
    }

    private inner class PlayerAdapter : RecyclerView.Adapter<PlayerAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: LineupPredictorPlayerPickerItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LineupPredictorPlayerPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val player = players[position]
            holder.binding.name.text = player.playerName
            holder.binding.number.text = player.shirtNumber
            /**
             * The headshot key takes priority and the squad image key is the fallback. The image
             * URL is the base handler URL followed by that key.
             */
            val key = player.playerProfileData?.playerHeadshotKey ?: player.playerProfileData?.squadImageKey
            if (key != null) {
                Glide.with(holder.binding.image).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + key).into(holder.binding.image)
            } else {
                // Rows are recycled, so when there is no key the image is cleared rather than
                // keeping the picture of a player bound earlier.
                holder.binding.image.setImageDrawable(null)
            }
            holder.binding.root.setOnClickListener {
                // Inside the adapter, position is the row index, so the dialog's place is read
                // through the qualified this. The player sent on this path is never null.
                listener?.onPlayerSelected(Pair(this@LineupPredictorPlayerPickerDialog.position, player))
                dismiss()
            }
        }

        override fun getItemCount(): Int = players.size
    }
}
