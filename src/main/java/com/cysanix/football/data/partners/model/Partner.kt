/*
 * An instance carries nothing but its identity; the class adds no members.
 */
package com.cysanix.football.data.partners.model

class Partner
