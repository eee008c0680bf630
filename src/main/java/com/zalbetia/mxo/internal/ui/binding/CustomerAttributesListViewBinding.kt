/*
 * Binds the customer attributes list layout. A create button, an empty-list text and the list
 * itself are found by id under root through lazyUnsafe, while the search container is kept only as
 * an id.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatButton
import com.zalbetia.mxo.internal.ui.views.ThunderheadRecyclerView

internal class CustomerAttributesListViewBinding constructor(context: Context) :
    ViewBinding(context, R.layout.th_view_customer_attributes_list) {
    val viewCreateCustomerAttribute: TTFAppCompatButton by lazyUnsafe {
        root.findViewById(R.id.th_view_customer_attributes_list_create)
    }

    val viewEmptyList: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_view_customer_attributes_list_no_results)
    }

    val viewCustomerAttributesList: ThunderheadRecyclerView by lazyUnsafe {
        root.findViewById(R.id.th_view_customer_attributes_list)
    }

    /**
     * A plain Int resource id, so no view lookup runs for it.
     */
    val viewSearchContainerId = R.id.th_view_customer_attributes_list_search_container
}
