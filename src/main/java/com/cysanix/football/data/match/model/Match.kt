/*
 * Holds no state; any two instances differ only by object identity.
 */
package com.cysanix.football.data.match.model

class Match
