/*
 * Shows a formation as a vertical list of rows, with each row bound to its own nested grid of
 * player slots. Callers append rows through addRow, which also records the row's index as a
 * row-type position. onBindViewHolder binds only positions whose view type equals TYPE_ROW. Each
 * row holder builds a LineupPredictorFormationRowAdapter over the row's (label, player-or-null)
 * pairs and relays that adapter's player clicks to the optional outer callback.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.LineupPredictorFormationRowBinding
import io.velbetia.gamechanger.models.Player
import java.util.ArrayList
import java.util.TreeSet
import kotlin.Pair

class LineupPredictorFormationAdapter(
    val context: Context,
    private val callback: OnClick?,
    private val rowHeight: Int,
    private val shareDialog: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "FormationAdapter"
    /**
     * Each inner list is one row, and its size sets that row's column count in bind.
     */
    private val mData = ArrayList<ArrayList<Pair<String, Player?>>>()
    /**
     * Holds the indices of positions that hold a row. addRow adds every new index, so each
     * position from 0 to size-1 is present and getItemViewType returns TYPE_ROW for it.
     */
    private val TYPE_ROW_SET = TreeSet<Int>()
    private var TYPE_ROW: Int = 0

    /**
     * Methods to populate lists
     */
    fun addRow(rowPlayers: ArrayList<Pair<String, Player?>>) {
        Log.d(TAG, "Adding row to formation - ${rowPlayers.size}")
        mData.add(rowPlayers)
        // The new row is now the last element, so its index is size-1; adding a third row records
        // 2.
        TYPE_ROW_SET.add(mData.size - 1)
    }

    inner class ItemViewHolder(val binding: LineupPredictorFormationRowBinding) : RecyclerView.ViewHolder(binding.root),
        LineupPredictorFormationRowAdapter.OnClick {
        fun bind(playerPairs: ArrayList<Pair<String, Player?>>) {
            // One grid column per pair, so a row of 4 pairs lays out as 4 equal columns.
            binding.recycler.layoutManager = GridLayoutManager(context, playerPairs.size)
            val adapter = LineupPredictorFormationRowAdapter(
                context,
                playerPairs,
                this,
                rowHeight,
                shareDialog
            )
            // Keeps the inner grid from taking part in nested scrolling with the outer list.
            binding.recycler.isNestedScrollingEnabled = false
            binding.recycler.adapter = adapter
        }

        /**
         * Receives clicks from the row adapter and forwards them unchanged; when callback is null
         * the click is only logged.
         */
        override fun onPlayerClicked(playerPair: Pair<String, Player?>) {
            Log.d(TAG, "onPlayerClicked: ")
            callback?.onPlayerClicked(playerPair)
        }
    }

    interface OnClick {
        fun onPlayerClicked(playerPair: Pair<String, Player?>)
    }

    /**
     * Override methods for the/a FormationAdapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LineupPredictorFormationRowBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder: $position")
        // A position whose view type is -1 is left unbound.
        when (viewHolder.itemViewType == TYPE_ROW) {
            true -> {
                val holder = viewHolder as ItemViewHolder
                val pairs = mData[position]
                holder.bind(pairs)
            }
            false -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (TYPE_ROW_SET.contains(position)) TYPE_ROW
        else -1
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
