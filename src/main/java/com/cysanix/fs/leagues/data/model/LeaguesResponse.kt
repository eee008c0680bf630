/*
 * Generic wrapper holding one payload of type T in data.
 */
package com.cysanix.fs.leagues.data.model

internal class LeaguesResponse<out T>(val data: T)
