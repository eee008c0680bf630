package com.zalbetia.mxo.internal

/**
 * Adds a string to the end of the receiver.
 *
 * @param postfix the string to add to the end of the receiver.
 *
 * @return a new concatenated string
 */
internal fun String?.postFix(postfix: String?): String {
    // String templates of null give the text "null", so null.postFix("x") returns "nullx", never
    // an empty prefix.
    return this + postfix
}

/**
 * Adds a string to the beginning of the receiver.
 *
 * @param prefix the string to add to the beginning of the receiver.
 *
 * @return a new concatenated string
 */
internal fun String?.preFix(prefix: String?): String {
    return prefix + this
}

/**
 * Adds a string to the beginning of the receiver and end of the receiver.
 *
 * @param prefix the string to add to the beginning of the receiver
 * @param postfix the string to add to the end of the receiver.
 *
 * @return a new concatenated string
 */
internal fun String?.preFixAndPostFix(prefix: String?, postfix: String?): String {
    // Either side being null inserts "null", e.g. "a".preFixAndPostFix(null, "b") is "nullab".
    return prefix + this + postfix
}
