/*
 * Fills a list with one tile per FormationEnum in the given list, showing the formation's icon.
 * Tapping a tile reports that formation through OnClick. Each bind sets the formation on the
 * binding, loads its icon, and replaces the tile's click listener, so a recycled holder reports
 * the formation it currently shows.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.constants.FormationEnum
import io.velbetia.gamechanger.databinding.LineupPredictorFormationPickerItemBinding

class LineupPredictorFormationPickerAdapter(
    private val context: Context,
    private val mData: List<FormationEnum>,
    private val callback: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "FormationPickerAdapter"

    /**
     * Click interface
     */
    interface OnClick {
        fun onFormationSelected(formation: FormationEnum)
    }

    inner class ItemViewHolder(val binding: LineupPredictorFormationPickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(formation: FormationEnum) {
            // Exposes the formation to the layout's binding expressions.
            binding.formation = formation
            Log.d(TAG, "bind: ${formation.icon}")
            // formation.icon is used as a drawable resource id.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, formation.icon))
            binding.root.setOnClickListener {
                this@LineupPredictorFormationPickerAdapter.callback.onFormationSelected(formation)
            }
        }
    }

    /**
     * Override methods for the/a FormationPickerAdapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LineupPredictorFormationPickerItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ItemViewHolder, so the cast on the next line always
        // holds.
        Log.d(TAG, "onBindViewHolder: $position")
        (viewHolder as ItemViewHolder).bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
