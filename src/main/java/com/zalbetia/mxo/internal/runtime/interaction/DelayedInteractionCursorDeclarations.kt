package com.zalbetia.mxo.internal.runtime.interaction

import android.content.ContentValues
import android.database.Cursor

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.constants.DelayedInteractionType
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.CustomerKey
import com.zalbetia.mxo.internal.runtime.CustomerKeyName
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.toProperties
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation

import java.net.URI
import java.util.Date

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Responsible for providing the relationship between a [Cursor] object and
 * this [DelayedCustomerInteractionEntity] class.
 *
 * This associates each property of [DelayedCustomerInteractionEntity] with a
 * column via a [ContentValues] object.  The [ContentValues] object is required
 * by the [SQLiteDatabase] to prepare the insert statement.
 *
 * @param jsonFormat Utilized for data format as Json for storing complex properties to a [TEXT] column.
 *
 * @return A [ContentValues] object containing the values for an insert.
 */
internal fun DelayedCustomerInteractionEntity.toContentValues(jsonFormat: Json): ContentValues {
  // Column names here must match the names read back by the Cursor extensions below.
  return ContentValues().also { values ->
    values.put("timestamp", timestamp.time)
    // A null URI is stored as SQL NULL; such entities are the ones isNotValid reports.
    values.put("interaction_uri", interaction.uri?.toString())
    // Properties and device information are stored as JSON text and must be decoded with a
    // compatible Json configuration.
    values.put(
        "properties",
        jsonFormat.encodeToString(properties)
    )
    // Customer key and key name are stored as NULL when missing, and an empty string also reads
    // back as null.
    values.put("customer_key", customerKey?.value)
    values.put("customer_key_name", customerKeyName?.value)
    values.put(
        "device_information",
        jsonFormat.encodeToString(deviceInformation)
    )
    // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
    values.put("is_automatic", isAutomatic.toInt())
    values.put(
        "interaction_type",
        toDelayedInteractionType().name
    )
    //
    // Missing site key, thinstance and touchpoint are stored as placeholder strings
    //
    values.put(
        "site_key",
        sitekey?.value
            ?: "~~SITEKEY~~"
    )
    // A null thinstance is written as a placeholder string, and delayedThinstance turns that same
    // string back into null, so both literals must stay identical.
    values.put(
        "thinstance_uri",
        thinstance?.value?.toString()
            ?: "~~THINSTANCE~~"
    )
    // The touchpoint placeholder must match the literal checked in delayedTouchpoint, or a missing
    // touchpoint would be parsed as a URI.
    values.put(
        "touchpoint_uri",
        touchpoint?.uri?.toString()
            ?: "~~TOUCHPOINT~~"
    )
  }
}

/**
 * Checks whether the entity lacks an interaction URI.
 *
 * @return true when the interaction has no URI.
 */
internal fun DelayedCustomerInteractionEntity.isNotValid(): Boolean {
  // Entities without an interaction URI cannot be read back, because delayedInteraction builds a
  // URI from the stored column and would fail on a null value.
  return interaction.uri == null
}

/**
 * Maps the current delayed interaction entity to its type.
 *
 * @return corresponding [DelayedInteractionType]
 */
internal fun DelayedCustomerInteractionEntity.toDelayedInteractionType(): DelayedInteractionType {
  // The when is exhaustive over the sealed entity types, so adding a subtype forces a new
  // DelayedInteractionType mapping here.
  return when (this) {
    is DelayedCustomerInteractionEntity.DelayedInteractionEntity -> DelayedInteractionType.INTERACTION
    is DelayedCustomerInteractionEntity.DelayedPropertiesEntity -> DelayedInteractionType.PROPERTIES
  }
}

/**
 * Inverts the [ContentValues] process by transforming a [SQLiteDatabase] open [Cursor] into an Entity.
 *
 * Note that this does not close the [Cursor].
 *
 * @param jsonFormat same [Json] object to instantiate the [DeviceInformation] class with.
 *
 * @return new decoded [DelayedCustomerInteractionEntity] object.
 */
internal fun Cursor.toEntity(jsonFormat: Json): DelayedCustomerInteractionEntity{
  // The stored interaction_type decides which entity subtype is rebuilt, so the column written by
  // toContentValues must keep using the enum name.
  return when(delayedInteractionType()) {
    DelayedInteractionType.INTERACTION -> toInteractionEntity(jsonFormat)
    DelayedInteractionType.PROPERTIES-> toPropertiesEntity(jsonFormat)
  }
}

/**
 * Inverts the [toContentValues] process by transforming a [SQLiteDatabase] open [Cursor] into an Entity.
 *
 * Note that this does not close the [Cursor].
 *
 * @param jsonFormat same [Json] object to instantiate the [DeviceInformation] class with.
 *
 * @return new decoded [DelayedCustomerInteractionEntity.DelayedInteractionEntity] object.
 */
internal fun Cursor.toInteractionEntity(jsonFormat: Json): DelayedCustomerInteractionEntity.DelayedInteractionEntity {
  // Both entity builders read the same columns, so a new column must be added to both and to
  // toContentValues.
  return DelayedCustomerInteractionEntity.DelayedInteractionEntity(
      id = DelayedCustomerInteractionEntityDataSourceKey.from(delayedId()),
      timestamp = delayedTimestamp(),
      interaction = delayedInteraction(),
      deviceInformation = delayedDeviceInfo(jsonFormat),
      properties = delayedProperties(jsonFormat),
      thinstance = delayedThinstance(),
      touchpoint = delayedTouchpoint(),
      sitekey = delayedSiteKey(),
      customerKey = delayedCustomerKey(),
      customerKeyName = delayedCustomerKeyName(),
      isAutomatic = delayedIsProgrammatic()
  )
}

/**
 * Inverts the [toContentValues] process by transforming a [SQLiteDatabase] open [Cursor] into an Entity.
 *
 * Note that this does not close the [Cursor].
 *
 * @param jsonFormat same [Json] object to instantiate the [DeviceInformation] class with.
 *
 * @return new decoded [DelayedCustomerInteractionEntity.DelayedPropertiesEntity] object.
 */
internal fun Cursor.toPropertiesEntity(jsonFormat: Json): DelayedCustomerInteractionEntity.DelayedPropertiesEntity {
  return DelayedCustomerInteractionEntity.DelayedPropertiesEntity(
      id = DelayedCustomerInteractionEntityDataSourceKey.from(delayedId()),
      timestamp = delayedTimestamp(),
      interaction = delayedInteraction(),
      deviceInformation = delayedDeviceInfo(jsonFormat),
      properties = delayedProperties(jsonFormat) ?: emptyMap<String, String>().toProperties(),
      thinstance = delayedThinstance(),
      touchpoint = delayedTouchpoint(),
      sitekey = delayedSiteKey(),
      customerKey = delayedCustomerKey(),
      customerKeyName = delayedCustomerKeyName(),
      isAutomatic = delayedIsProgrammatic()
  )
}

/**
 * Utility for getting the [DelayedInteractionType] of the given [Cursor].
 *
 * @return [DelayedInteractionType] of the delayed interaction.
 */
internal fun Cursor.delayedInteractionType(): DelayedInteractionType {
  // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the query
  // projection.
  val interactionType = getColumnIndexOrThrow("interaction_type").run {
    getString(this)
  }
  // valueOf throws IllegalArgumentException for any stored name that is not a
  // DelayedInteractionType constant, so renaming an enum constant breaks rows that were already
  // written.
  return DelayedInteractionType.valueOf(interactionType)
}

/**
 * Utility for [Cursor.getColumnIndexOrThrow].
 *
 * @return the row id as a String
 */
internal fun Cursor.delayedId(): String {
  // The row id is read as an Int and turned into a String for the data source key, so ids above
  // Int.MAX_VALUE would not round-trip.
  return getColumnIndexOrThrow("_id").run {
    getInt(this)
  }.toString()
}

/**
 * Grabs the [Long] returned value and converts it to a [Date] object in the [DelayedCustomerInteractionEntity].
 *
 * @return Date object representing the timestamp
 */
internal fun Cursor.delayedTimestamp(): Date {
  return getColumnIndexOrThrow("timestamp").run {
    // The column holds epoch milliseconds as written by Date.time in toContentValues.
    Date(getLong(this))
  }
}

/**
 * Parses the interaction URI column out of the Cursor.
 */
internal fun Cursor.delayedInteraction(): Interaction {
  return getColumnIndexOrThrow("interaction_uri").run {
    // A malformed stored URI makes the URI constructor throw URISyntaxException.
    Interaction(URI(getString(this)))
  }
}

/**
 * Creates a new [DeviceInformation] from the provided [Json] & [DeviceInformation] in String format.
 *
 * @param jsonFormat same [Json] object to instantiate the [DeviceInformation] class with.
 *
 * @return new instantiated [DeviceInformation]
 */
internal fun Cursor.delayedDeviceInfo(jsonFormat: Json): DeviceInformation {
  // The device information column is decoded with no null check, so a row missing this JSON makes
  // the read fail.
  return getColumnIndexOrThrow("device_information").run {
    jsonFormat.decodeFromString(getString(this))
  }
}

/**
 * Checks the [Cursor] for null or empty properties column.
 *
 * @return new [Properties] object or null if invalid
 */
internal fun Cursor.delayedProperties(jsonFormat: Json): Properties? {
  // An empty or null column yields null without calling the decoder, which would otherwise fail on
  // an empty string.
  return getColumnIndexOrThrow("properties").run {
    getString(this).let { jsonObj ->
      return@let if(jsonObj == null || jsonObj.isEmpty()) null else jsonFormat.decodeFromString<Properties?>(jsonObj)
    }
  }
}

/**
 * Checks the [Cursor] for null, empty or placeholder thinstance URI column.
 *
 * @return new [Thinstance] object or null if invalid
 */
internal fun Cursor.delayedThinstance(): Thinstance? {
  // Null, empty and placeholder values all map to null, so rows written before or after the
  // placeholder rule read back the same way.
  return getColumnIndexOrThrow("thinstance_uri").run {
    getString(this).let { thinstanceUri ->
      return@let if(
        thinstanceUri == null || thinstanceUri.isEmpty() || thinstanceUri == "~~THINSTANCE~~"
      ) {
        null
      } else {
        Thinstance(URI(thinstanceUri))
      }
    }
  }
}

/**
 * Checks the [Cursor] for null, empty or placeholder touchpoint URI column.
 *
 * @return new [Touchpoint] object or null if invalid
 */
internal fun Cursor.delayedTouchpoint(): Touchpoint? {
  return getColumnIndexOrThrow("touchpoint_uri").run {
    getString(this).let { touchpointUri ->
      return@let if(
          touchpointUri == null || touchpointUri.isEmpty() || touchpointUri == "~~TOUCHPOINT~~"
      ) {
        null
      } else {
        Touchpoint(uri = URI(touchpointUri))
      }
    }
  }
}

/**
 * Checks the [Cursor] for null, empty or placeholder site key column.
 *
 * @return [SiteKey] object or null if invalid
 */
internal fun Cursor.delayedSiteKey(): SiteKey? {
  // The site key placeholder must match the literal used in toContentValues to round-trip a
  // missing site key as null.
  return getColumnIndexOrThrow("site_key").run {
    getString(this).let { siteKey ->
      return@let if(
          siteKey == null || siteKey.isEmpty() || siteKey == "~~SITEKEY~~"
      ) {
        null
      } else {
        SiteKey(siteKey)
      }
    }
  }
}

/**
 * Checks the [Cursor] for null or empty customer key column.
 *
 * @return new [CustomerKey] object or null if invalid
 */
internal fun Cursor.delayedCustomerKey(): CustomerKey? {
  return getColumnIndexOrThrow("customer_key").run {
    getString(this).let { customerKey ->
      return@let if(customerKey == null || customerKey.isEmpty()) null else CustomerKey(customerKey)
    }
  }
}

/**
 * Checks the [Cursor] for null or empty customer key name column.
 *
 * @return new [CustomerKeyName] object or null if invalid
 */
internal fun Cursor.delayedCustomerKeyName(): CustomerKeyName? {
  return getColumnIndexOrThrow("customer_key_name").run {
    getString(this).let { customerKeyName ->
      return@let if(customerKeyName == null || customerKeyName.isEmpty()) null else CustomerKeyName(customerKeyName)
    }
  }
}

/**
 * Grabs the [Int] returned value and converts it to a [Boolean].  See [Boolean.toInt].
 *
 * @return new Boolean representing whether this interaction was programmatically invoked
 */
internal fun Cursor.delayedIsProgrammatic(): Boolean {
  return getColumnIndexOrThrow("is_automatic").run {
    // Only 1 reads as true; any other stored integer reads as false, matching the 1 or 0 written
    // by toInt.
    1 == getInt(this)
  }
}

/**
 * Stores a Boolean as 1 or 0.
 */
internal fun Boolean.toInt() = if (this) 1 else 0
