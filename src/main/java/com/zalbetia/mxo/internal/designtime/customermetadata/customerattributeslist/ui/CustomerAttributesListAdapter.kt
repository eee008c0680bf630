/*
 * Renders customer attributes as checkable rows in a RecyclerView and reports which one the user
 * picks. The list is copied on the way in and on the way out. Assigning either the list or the
 * selected attribute rebinds every row. Each bind sets the text, an optional type icon and the
 * checked state, and turns a touch release into a click. That click stores the selection, runs the
 * callback, then rebinds the previously clicked holder. Exceptions raised while binding or
 * clicking are logged and not rethrown.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.fontIconData
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.ui.inflateWithSdkTheme
import com.zalbetia.mxo.internal.ui.text.withSdkKeyIconAppended
import com.zalbetia.mxo.internal.ui.viewholders.ListItemCheckable
import com.zalbetia.mxo.internal.ui.views.FontIconPosition
import java.lang.ref.WeakReference

internal class CustomerAttributesListAdapter(
    context: Context,
    private val showCustomerAttributeTypeIcon: Boolean = true,
    private val onCustomerAttributeSelected: (CustomerAttribute) -> Unit = {},
) : RecyclerView.Adapter<ListItemCheckable>() {
    // Holding the context weakly means the adapter does not keep it alive by itself; once it is
    // cleared, key attributes are shown without the key icon.
    private val weakContext: WeakReference<Context> = WeakReference(context)

    private var _customerAttributes = listOf<CustomerAttribute>()

    // The getter hands out a copy, so callers cannot change the adapter's list. The setter also
    // copies, and it drops lastHolder because positions from the old list mean nothing in the new
    // one.
    var customerAttributes: List<CustomerAttribute>
        get() = _customerAttributes.toList()
        set(value) {
            _customerAttributes = value.toList()
            lastHolder = null
            notifyDataSetChanged()
        }

    // Each assignment rebinds all rows, so the checked marks follow the new value.
    var selectedCustomerAttribute: CustomerAttribute? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // There is one row type, and its layout resource id doubles as the view type that
    // onCreateViewHolder inflates.
    override fun getItemViewType(position: Int): Int {
        return R.layout.th_view_list_item_checkable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemCheckable {
        val context = parent.context
        val view = context.inflateWithSdkTheme(viewType, parent, false)
        return ListItemCheckable(view)
    }

    // The holder of the most recently clicked row, kept so the next click can rebind it; it is
    // null until the first click and after the list is replaced.
    private var lastHolder: ListItemCheckable? = null

    // This goes through the copying getter, so each call copies the list before counting it.
    override fun getItemCount() = customerAttributes.size

    override fun onBindViewHolder(holder: ListItemCheckable, position: Int) {
        try {
            val customerAttribute = customerAttributes[position]
            val name = customerAttribute.name
            // Rows with a null or empty name are shown blank and unchecked with no listeners, so a
            // recycled holder keeps nothing from its previous item.
            if (name?.value.isNullOrEmpty()) {
                holder.checkable.setText("")
                holder.checkable.setChecked(false)
                holder.checkable.setOnTouchListener(null)
                holder.checkable.setOnClickListener(null)
                return
            }
            if (showCustomerAttributeTypeIcon) {
                customerAttribute.type.fontIconData.let { customerAttributeIcon ->
                    holder.checkable.setFontIcon(
                        FontIconPosition.RIGHT,
                        customerAttributeIcon.first,
                        customerAttributeIcon.second,
                    )
                }
            }
            val attributeName = customerAttribute.name?.value ?: ""
            val context = weakContext.get()
            // The key icon needs a context, so when the weak reference is cleared a key attribute
            // falls back to its plain name.
            if (customerAttribute.isKey && context != null) {
                holder.checkable.setText(attributeName.withSdkKeyIconAppended(context))
            } else {
                holder.checkable.setText(attributeName)
            }
            // The match uses equals, so an equal but different instance also shows as checked.
            holder.checkable.setChecked(selectedCustomerAttribute == customerAttribute)

            // Returning true consumes the touch, so the release triggers the click below only
            // once.
            holder.checkable.setOnTouchListener { child, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Forward the touch release as a click
                    child.performClick()
                }
                return@setOnTouchListener true
            }

            // Order matters here: storing the selection rebinds rows first, then the callback
            // runs, then the old holder is rebound and replaced by this one.
            holder.checkable.setOnClickListener {
                try {
                    selectedCustomerAttribute = customerAttribute
                    onCustomerAttributeSelected(customerAttribute)

                    // deselect the last one by rebinding it
                    lastHolder?.let { notifyItemChanged(it.adapterPosition) }
                    lastHolder = holder
                } catch (e: Exception) {
                    (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
                }
            }
        } catch (e: Exception) {
            (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
        }
    }
}
