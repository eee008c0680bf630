/*
 * Has no properties, so an instance holds no values of its own.
 */
package com.cysanix.football.data.results.model

class OptaResultsResponse
