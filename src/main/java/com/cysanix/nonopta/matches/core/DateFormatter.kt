/*
 * Formats a date with a pattern in the default locale, or returns null for a null date.
 */
package com.cysanix.nonopta.matches.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateFormatter {
    fun format(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }
}
