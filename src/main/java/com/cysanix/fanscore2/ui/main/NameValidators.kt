/*
 * Each validator returns null for an acceptable value or a string resource id for the error to
 * show. The input filter applies only the screen name's character rule while typing and leaves
 * length to ScreenNameValidator.
 */
package com.cysanix.fanscore2.ui.main

import android.text.InputFilter
import android.text.Spanned
import com.cysanix.fanscore2.R

/** Screen names: 3 to 20 letters, digits or underscores. */
object ScreenNameValidator : (String) -> Int? {
    /**
     * E.g. "ab" fails on length and "joe.b" on the dot; isLetterOrDigit also admits non-ASCII
     * letters.
     */
    override fun invoke(name: String): Int? =
        if (name.length in 3..20 && name.all { it.isLetterOrDigit() || it == '_' }) null else R.string.fanscore_screen_name_error
}

object FirstNameValidator : (String) -> Int? {
    override fun invoke(name: String): Int? = if (name.isBlank()) R.string.fanscore_name_error else null
}

object LastNameValidator : (String) -> Int? {
    override fun invoke(name: String): Int? = if (name.isBlank()) R.string.fanscore_name_error else null
}

/** Lets only the characters a screen name may hold be typed. */
object ScreenNameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == '_' }
        return if (kept.length == end - start) null else kept
    }
}
