/*
 * Inflates the customer attribute create layout through ViewBinding and exposes only its
 * RecyclerView, found by id under root through lazyUnsafe.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe

internal class CustomerAttributeCreateViewBinding constructor(context: Context) :
    ViewBinding(context, R.layout.th_view_customer_attribute_create) {
    val viewCustomerAttributesList: RecyclerView by lazyUnsafe {
        root.findViewById(R.id.th_view_customer_attribute_create_recyclerview)
    }
}
