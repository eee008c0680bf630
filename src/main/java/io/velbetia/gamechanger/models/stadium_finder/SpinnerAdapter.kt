/*
 * Both the closed spinner and its open list get their rows from row, which inflates a fresh
 * binding for the given position on every call.
 */
package io.velbetia.gamechanger.models.stadium_finder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import io.velbetia.gamechanger.databinding.TransportMethodSpinnerItemBinding

/**
 * The transport modes of the stadium finder's spinner, each shown as a transport_method_spinner_item row.
 */
class SpinnerAdapter(context: Context, resource: Int, private val methods: List<String>) :
    ArrayAdapter<String>(context, resource, methods) {

    /**
     * convertView is not reused, so every call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = row(position, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = row(position, parent)

    private fun row(position: Int, parent: ViewGroup): View {
        val binding = TransportMethodSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // methods is the same list passed to ArrayAdapter, so position indexes it directly:
        // position 1 shows the second mode.
        binding.transportMethodTitle.text = methods[position]
        return binding.root
    }
}
