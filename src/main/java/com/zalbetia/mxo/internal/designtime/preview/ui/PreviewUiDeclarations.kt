/*
 * Formats a date as day and full month, then a lowercase 12-hour time, such as "05 March, 03:07
 * pm". A null date gives an empty string.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.text.format.DateFormat
import java.util.Date
import java.util.Locale

internal fun Date?.toPreviewPanelDate(): String = (if (this == null) "" else "${DateFormat.format("dd MMMM, ", this)}${
    (DateFormat.format(
        "hh:mm a",
        this
    ) as? String)?.lowercase(Locale.getDefault())
}")
