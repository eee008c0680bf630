package com.cysanix.fanscore2.data.pundits

/**
 * An empty class standing for the pundit response.
 */
class PunditResponse
