/*
 * Stand-in for icutils' UIEvent (a one-shot UI event holder), not the real library.
 */
package com.incrowd.icutils.utils.ui

class UIEvent<T>(val content: T)
