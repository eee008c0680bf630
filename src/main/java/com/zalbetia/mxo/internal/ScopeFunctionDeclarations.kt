package com.zalbetia.mxo.internal

/**
 * Executes block if both first and second objects aren't null, otherwise returns null.
 * */
internal inline fun <T, T2, R> having(first: T?, second: T2?, block: T.(T2) -> R?): R? =
    if (first == null || second == null) null else block(first, second)
