/*
 * Stand-in for ICAuth's provider list (com.cysanix.auth.providers), not the real library.
 */
package com.cysanix.auth.providers

enum class ICAuthProvider { SPORTS_ALLIANCE, FANSCORE }
