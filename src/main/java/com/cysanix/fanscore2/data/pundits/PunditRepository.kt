/*
 * Injects a PunditService into a repository that exposes no members of its own.
 */
package com.cysanix.fanscore2.data.pundits

import javax.inject.Inject

class PunditRepository @Inject constructor(private val punditService: PunditService)
