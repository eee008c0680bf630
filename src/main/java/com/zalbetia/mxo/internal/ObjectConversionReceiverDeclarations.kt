package com.zalbetia.mxo.internal

/**
 * Receiver form of [convertObjectToList], as the fragment locators call it.
 */
internal inline fun <reified T> Any?.convertObjectToList(): List<T> = convertObjectToList<T>(this)
