/*
 * Binds propositions to checkable rows, and each row shows a chevron only when its proposition has
 * children. Setting propositions forgets the remembered holder and refreshes all rows, and
 * setSelectedProposition changes the checked row from outside. A tap on a row's text records that
 * proposition as selected, calls onPropositionSelected, rebinds the previously tapped row so it
 * unchecks, and remembers the new holder. A tap on the chevron calls onChildPropositionSelected
 * instead. Exceptions thrown while binding or clicking are logged through the service locator's
 * logger, or through the Logger object when the locator gives none.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui

import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.ui.inflateWithSdkTheme
import com.zalbetia.mxo.internal.ui.viewholders.ListItemCheckableWithChild

internal class PropositionListAdapter(
    private val onPropositionSelected: (proposition: Proposition) -> Unit = {},
    private val onChildPropositionSelected: (proposition: Proposition) -> Unit = { _ -> }
) : RecyclerView.Adapter<ListItemCheckableWithChild>() {

    private var selectedProposition: Proposition? = null
    // The setter and getter both copy the list, so neither the caller's list nor a returned list
    // shares storage with the adapter's items.
    private var _propositions: List<Proposition> = emptyList()
    var propositions: List<Proposition>
        get() = _propositions.toList()
        set(value) {
            _propositions = value.toList()
            // The remembered holder belongs to the old items, so it is dropped before the full
            // refresh.
            lastHolder = null
            notifyDataSetChanged()
        }
    // Holder of the row tapped last; the next tap rebinds its position so its checkmark follows
    // the new selection.
    private var lastHolder: ListItemCheckableWithChild? = null

    fun setSelectedProposition(proposition: Proposition?) {
        selectedProposition = proposition
        notifyDataSetChanged()
    }

    // Every row uses one layout, and its id doubles as the view type that onCreateViewHolder
    // inflates.
    override fun getItemViewType(position: Int): Int {
        return R.layout.th_view_list_item_checkable_expandable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemCheckableWithChild {
        val inflater =
            parent.context.inflateWithSdkTheme(viewType, parent, false)
        return ListItemCheckableWithChild(inflater)
    }

    override fun getItemCount(): Int {
        return propositions.size
    }

    override fun onBindViewHolder(holder: ListItemCheckableWithChild, position: Int) {
        try {
            val proposition = propositions[position]
            // Items with a null or empty name are cleared and left without listeners, so a
            // recycled holder keeps nothing from its previous item.
            if (proposition.name?.value.isNullOrEmpty()) {
                holder.checkable.text = ""
                holder.checkable.isChecked = false
                holder.checkable.setOnTouchListener(null)
                holder.checkable.setOnClickListener(null)
                holder.chevron.visibility = View.GONE
                return
            }

            holder.checkable.text = proposition.name?.value.orEmpty()

            if (proposition.children.isNotEmpty()) {
                holder.chevron.visibility = View.VISIBLE
                holder.chevron.setOnClickListener { onChildPropositionSelected(proposition) }
                // Returning true consumes the touch, so a tap calls onChildPropositionSelected
                // once; the click listener serves other click sources.
                holder.chevron.setOnTouchListener { _, motionEvent ->
                    run {
                        if (motionEvent.action == ACTION_UP) {
                            onChildPropositionSelected(proposition)
                        }
                        return@setOnTouchListener true
                    }
                }
            } else {
                holder.chevron.visibility = View.GONE
            }

            // Selection is matched with equals, so a proposition equal to the selected one is
            // checked even when it is a different instance.
            holder.checkable.isChecked = selectedProposition == proposition
            // Returning true consumes the touch, so performClick is the only click for a tap,
            // matching the chevron's touch handling.
            holder.checkable.setOnTouchListener { v, motionEvent ->
                run {
                    if (motionEvent.action == ACTION_UP) {
                        v.performClick()
                    }
                    return@setOnTouchListener true
                }
            }
            holder.checkable.setOnClickListener {
                try {
                    selectedProposition = proposition
                    onPropositionSelected(proposition)
                    // Rebinding the previous row runs onBindViewHolder again with the new
                    // selectedProposition, which clears that row's check without refreshing the
                    // whole list.
                    lastHolder?.apply { notifyItemChanged(adapterPosition) }
                    lastHolder = holder
                } catch (e: Exception) {
                    val logger = ServiceLocator.getInstance()
                        ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                    logger.error(e)
                }
            }
        } catch (e: Exception) {
            val logger = ServiceLocator.getInstance()
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(e)
        }
    }
}
