package com.zalbetia.mxo.internal

import java.util.EnumSet

/**
 * Inlined membership test; the reified type lets it be used as an infix at call sites.
 */
@PublishedApi
@Suppress("NOTHING_TO_INLINE")
internal infix inline fun <reified T : Enum<T>> T.isIn(set: EnumSet<T>): Boolean = (this in set)

/**
 * Compares [this] and [other] and if they are NOT equal returns `EnumSet<T>([this], [other])`
 * otherwise it returns an `EnumSet<T>([this])`. Note: that the type [T] is preserved.
 */
@PublishedApi
internal infix fun <T : Enum<T>> T.and(other: T): EnumSet<T> = EnumSet.of(this, other)

/**
 * Returns a new `EnumSet<T>` containing [other] and all elements of [this]. Note: that the type
 * [T] is preserved.
 */
@PublishedApi
internal inline infix fun <reified T : Enum<T>> EnumSet<T>.and(other: T): EnumSet<T> =
    EnumSet.of(other, *this.toTypedArray())

/**
 * Compares [this] and [other] and if [this] constains all [other]s elements return `true` otherwise
 * it return `false`.
 *
 * WARNING!!! `EnumSet` is not thread safe, ensure external access is synchronized or can compensate
 * for inconsistencies due to multithreaded access.
 */
internal infix fun <T : Enum<T>> EnumSet<T>.hasAll(other: EnumSet<T>): Boolean = this.containsAll(other)

/**
 * Subtracts all elements in [other] from [this] and returns the resulting `EnumSet<T>`
 *
 * WARNING!!! `EnumSet` is not thread safe, ensure external access is synchronized or can compensate
 * for inconsistencies due to multithreaded access.
 */
internal infix fun <T : Enum<T>> EnumSet<T>.except(other: EnumSet<T>): EnumSet<T> =
    EnumSet.copyOf(this).apply { removeAll(other) }
