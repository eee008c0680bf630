package com.zalbetia.mxo.internal.activitylifecycle

/**
 * Activities are keyed by hashCode() rather than by reference, so state does not retain them.
 */
internal typealias HashCode = Int
