package com.zalbetia.mxo.internal.serialization

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.overwriteWith
import kotlinx.serialization.modules.plus
import kotlinx.serialization.modules.polymorphic

/**
 * ignoreUnknownKeys and isLenient let payloads with extra fields or loosely quoted values still
 * decode; encodeDefaults writes default-valued properties so readers see every field.
 */
fun commonJsonFormat() = Json {
    isLenient = true
    prettyPrint = true
    ignoreUnknownKeys = true
    encodeDefaults = true
    // Polymorphic values carry their concrete type under this key rather than the default "type"
    // key.
    classDiscriminator = "#sdkClass"
    serializersModule += SerializersModule {
        contextual(Throwable::class, ThrowableSerializer)
        contextual(Nothing::class, NothingSerializer)
        polymorphic(Value::class) {
            subclass(
                ReleaseData.ReleaseId::class,
                ReleaseData.ReleaseId.serializer(),
            )
        }
    }
}

/**
 * Returns a copy of this Json with the given module added, as a Json can't be changed. Entries in
 * the given module take precedence over same-typed entries already registered.
 */
fun Json.addSerializersModule(serializersModule: SerializersModule): Json = Json(this) {
    this.serializersModule = this.serializersModule.overwriteWith(serializersModule)
}
