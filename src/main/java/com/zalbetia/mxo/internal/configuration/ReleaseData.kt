package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Represents a Release object in service configuration
 *
 * @param id The id of the release
 * @param releaseType The type of the release
 * @param lastModifiedDate The date the release was last modified
 * @param name The name of the release
 * @param lastModifiedByName The name of whoever last modified the release
 */
@Serializable
internal data class ReleaseData internal constructor(
    override val id: Value?,
    val releaseType: ReleaseType,
    @Serializable(DateSerializer::class) val lastModifiedDate: Date?,
    val name: Name?,
    val lastModifiedByName: Name?
) : Entity {
    @Serializable
    internal data class ReleaseId(val value: String) : Value {
        /**
         * Renders as the raw string, so the id prints without any data class wrapper.
         */
        override fun toString(): String = value
    }

    /**
     * Copies every field from the given release, or starts empty when it is null, so a release can
     * be rebuilt with only some values changed.
     */
    class Builder(other: ReleaseData?) {
        var id: Value? = other?.id
        /**
         * A null source, or one without a type, falls back to IN_THE_WORKS, so releaseType is
         * never null.
         */
        var releaseType: ReleaseType = other?.releaseType ?: ReleaseType.IN_THE_WORKS
        var lastModifiedDate: Date? = other?.lastModifiedDate
        var lastModifiedByName: Name? = other?.lastModifiedByName
        var name: Name? = other?.name

        fun withId(id: String?): Builder {
            // A null string clears the id rather than keeping the copied one; other strings are
            // wrapped as a ReleaseId.
            this.id = id?.let(ReleaseData.Companion::id)
            return this
        }

        fun withReleaseType(releaseType: ReleaseType?): Builder {
            // Passing null resets the type to IN_THE_WORKS instead of leaving the current value.
            this.releaseType = releaseType ?: ReleaseType.IN_THE_WORKS
            return this
        }

        fun withLastModifiedDate(lastModifiedDate: Date?): Builder {
            this.lastModifiedDate = lastModifiedDate
            return this
        }

        fun withLastModifiedByName(name: String?): Builder {
            this.lastModifiedByName = name?.let(::Name)
            return this
        }

        fun withName(name: String?): Builder {
            this.name = name?.let(::Name)
            return this
        }

        fun build(): ReleaseData = ReleaseData(
            id,
            releaseType,
            lastModifiedDate,
            name,
            lastModifiedByName
        )
    }

    companion object {
        @JvmStatic
        fun id(stringId: String?): Value? = stringId?.let(::ReleaseId)

        /**
         * JvmOverloads also gives Java callers a no-argument builder().
         */
        @JvmStatic
        @JvmOverloads
        fun builder(other: ReleaseData? = null) = Builder(other)
    }
}
