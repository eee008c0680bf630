/*
 * With no equals override, two instances are equal only when identical.
 */
package com.cysanix.football.data.fortress.model

class FortressRequestHeader
