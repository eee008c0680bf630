/*
 * Holds the pundit service given to it by the dependency graph.
 */
package com.cysanix.fanscore2.data.pundits

class PunditRepository(private val punditService: PunditService)
