/*
 * Converts nullable strings, property entries and dates into the v2 wrapper objects. The string
 * converters pass null through as null, while the property converter returns an empty list for a
 * null receiver.
 */
package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.runtime.v2.objects.CustomerKeyNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CustomerKeyObject
import com.zalbetia.mxo.internal.runtime.v2.objects.PropertyNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.PropertyObject
import com.zalbetia.mxo.internal.runtime.v2.objects.PropertyValueObject
import com.zalbetia.mxo.internal.runtime.v2.objects.TimeStampObject
import java.util.Date

internal fun String?.toCustomerKeyObject(): CustomerKeyObject? =
  if (this != null) {
    CustomerKeyObject(value = this)
  } else {
    null
  }

internal fun String?.toCustomerKeyNameObject(): CustomerKeyNameObject? =
  if (this != null) {
    CustomerKeyNameObject(value = this)
  } else {
    null
  }

internal fun Properties?.toPropertiesList(): List<PropertyObject> =
  if (this != null) {
    // Builds one PropertyObject per entry, in the order the entries iterate, wrapping the key and
    // value separately.
    this.entries.map {
      PropertyObject(
        name = PropertyNameObject(value = it.key),
        value = PropertyValueObject(value = it.value),
      )
    }
  } else {
    // This null falls through to the elvis below, so a null receiver yields an empty list rather
    // than null.
    null
  }
    ?: listOf()

internal fun Date.toTimeStampObject(): TimeStampObject = TimeStampObject(value = this)

internal fun String?.toPointPath(): PointPath? =
  if (this != null) {
    PointPath(value = this)
  } else {
    null
  }
