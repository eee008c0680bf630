/*
 * Shows activity types as checkable rows in a RecyclerView and reports taps to a callback. The
 * adapter keeps a copied list, the current selection and the holder clicked last. Each bind checks
 * a row only when its item equals the selection. A click updates the selection and rebinds the
 * previously clicked row so its check clears.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.ui

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.ui.inflateWithSdkTheme
import com.zalbetia.mxo.internal.ui.viewholders.ListItemCheckable

/**
 * Activity Type list adapter.
 */
internal class ActivityTypeListAdapter(
    private val onActivityTypeSelected: (ActivityType) -> Unit = {},
) : RecyclerView.Adapter<ListItemCheckable>() {
    private var selectedActivityType: ActivityType? = null
    // Backing list, only ever replaced by a copy made in the activityTypes setter.
    private var _activityTypes: List<ActivityType> = listOf()
    private var lastHolder: ListItemCheckable? = null

    var activityTypes: List<ActivityType>
        get() {
            // Returns a fresh copy each time, so callers cannot change the backing list through
            // it.
            return _activityTypes.toList()
        }
        set(value) {
            // Copying the input keeps later changes to the caller's list from altering rows
            // without a notify call.
            _activityTypes = value.toList()
            // Old holders may be rebound to other positions after a full reset, so the
            // last-clicked holder is forgotten.
            lastHolder = null
            notifyDataSetChanged()
        }

    fun setSelectedType(activityType: ActivityType) {
        // Rebinds every row so only the row equal to this type shows as checked.
        selectedActivityType = activityType
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // There is one row type, and its layout id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.th_view_list_item_checkable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemCheckable {
        val context = parent.context
        // The RecyclerView attaches the row itself, so the inflated view must not be attached
        // here.
        val layout = context.inflateWithSdkTheme(viewType, parent, attachToRoot = false)

        return ListItemCheckable(layout)
    }

    override fun getItemCount(): Int {
        return activityTypes.size
    }

    override fun onBindViewHolder(holder: ListItemCheckable, position: Int) {
        try {
            val activityType = activityTypes[position]
            // Items with no name or an empty name are shown blank and unchecked with no listeners,
            // so a reused holder keeps nothing from its previous item.
            val activityTypeName = activityType.name?.value

            if (activityTypeName.isNullOrEmpty()) {
                holder.checkable.text = ""
                holder.checkable.isChecked = false
                holder.checkable.setOnTouchListener(null)
                holder.checkable.setOnClickListener(null)
                return
            }

            holder.checkable.text = activityTypeName
            // Compares with ActivityType's equals, so the selected row is found by value, not by
            // position.
            holder.checkable.isChecked = selectedActivityType == activityType

            // Touches are turned into clicks on release, and returning true consumes the touch, so
            // performClick is the only click for a tap.
            holder.checkable.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }

                true
            }

            holder.checkable.setOnClickListener {
                try {
                    // Example: tap A, then B. After B's click, A's row rebinds against selection B
                    // and unchecks, and B becomes lastHolder.
                    selectedActivityType = activityType
                    onActivityTypeSelected(activityType)

                    lastHolder?.let {
                        notifyItemChanged(it.adapterPosition)
                    }

                    lastHolder = holder
                } catch (exception: Exception) {
                    // The locator's logger is used when present and of the right type; otherwise
                    // the Logger fallback logs the error.
                    val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
                        ?: Logger
                    logger.error(exception)
                }
            }
        } catch (exception: Exception) {
            val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
                ?: Logger
            logger.error(exception)
        }
    }
}
