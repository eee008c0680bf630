/*
 * Generic wrapper whose single data field holds a payload of type T.
 */
package com.cysanix.fs.motm.data.motm.network.model

class MotmResponse<T>(val data: T)
