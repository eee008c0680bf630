/*
 * Stand-in for InCrowd's in-house icutils library (com.incrowd.icutils.utils), not the real
 * library: no registry serves it. Only the members the older version's code calls.
 */
package com.incrowd.icutils.utils

import android.content.Context
import android.widget.Toast
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object DateUtils {
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String? = date?.let { format(it, pattern) }
}

/** A per-install id kept in a file under the given folder. */
object UuidUtils {
    @JvmStatic
    fun getUuid(dir: File): String {
        val file = File(dir, "uuid")
        if (!file.exists()) file.writeText(UUID.randomUUID().toString())
        return file.readText()
    }
}

object ConfigLoader {
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}

fun Date.toFormattedString(pattern: String): String = DateUtils.format(this, pattern)

fun Date.formatDateTime(pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/** Reads an ISO-8601 UTC time ("yyyy-MM-dd'T'HH:mm:ss'Z'", with or without milliseconds). */
fun String.toDate(): Date? {
    for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
        try {
            return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
        } catch (e: ParseException) {
        }
    }
    return null
}

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
