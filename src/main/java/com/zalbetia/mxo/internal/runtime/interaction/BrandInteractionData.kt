package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPoint
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePoint
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint
import com.zalbetia.mxo.internal.serialization.ThrowableSerializer
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptOut
import kotlinx.serialization.Serializable

/**
 * Internal use of responses from Brand interaction exchanges.
 */
@Serializable
internal sealed class BrandInteractionData : Value {

    /**
     * Interaction response data indicating an error exchanging data.
     *
     * @property throwable The error responsible for the failure.
     */
    @Serializable
    internal data class FailureData(@Serializable(ThrowableSerializer::class) val throwable: Throwable? = null) : BrandInteractionData(),
                                                                                                                  SystemCode {
        /**
         * Codes run from 24300 to 24307 across this hierarchy; a new failure type needs an unused
         * number in that range so logs stay unambiguous.
         */
        override val number: Int
            get() = 24300

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.ERROR

        /**
         * The cause may be null, so the message can end in "null"; the text never throws when no
         * throwable was captured.
         */
        override val message: String
            get() = "There was an error exchanging interaction data: ${throwable?.message}"

        /**
         * Every i18n key follows "BrandInteractionData.<TypeName>", so renaming a type also means
         * updating its key and translations.
         */
        override fun geti18nKey(): String = "BrandInteractionData.FailureData"
    }

    /**
     * Interaction data indicating a communication failure occurred during a data exchange operation.
     */
    @Serializable
    internal object CommunicationFailure : BrandInteractionData(), SystemCode {
        override val number: Int
            get() = 24301

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.ERROR

        override val message: String
            get() = "There was an error exchanging interaction data with MXO. Contact Support."

        override fun geti18nKey(): String = "BrandInteractionData.CommunicationFailure"

        /**
         * Objects get an explicit toString built from hashCode because, unlike the data classes,
         * they have no generated toString that names their contents.
         */
        override fun toString(): String = "CommunicationFailure@${hashCode()}"
    }

    /**
     * Interaction data indicating a missing data failure during a data exchange operation.
     */
    @Serializable
    internal object MissingData : BrandInteractionData(), SystemCode {
        override val number: Int
            get() = 24302

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.ERROR

        override val message: String
            get() = "MXO responded to an interaction exchange with no data. Contact Support."

        override fun geti18nKey(): String = "BrandInteractionData.MissingData"

        override fun toString(): String = "MissingData@${hashCode()}"
    }

    /**
     * Interaction data indicating an unknown interaction error.
     *
     * @property interaction The interaction which is unknown to MXO.
     */
    @Serializable
    internal data class UnknownInteractionData(
        val interaction: Interaction
    ) : BrandInteractionData(),
        SystemCode {
        /**
         * Carries the interaction so the message can name it; FailureData carries a throwable
         * instead and the objects carry nothing.
         */
        override val number: Int
            get() = 24303

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.ERROR

        /**
         * The message quotes only the interaction's uri, so two interactions with the same uri
         * produce identical log text.
         */
        override val message: String
            get() = "MXO responded that it does not know interaction: ${interaction.uri}."

        override fun geti18nKey(): String = "BrandInteractionData.UnknownInteractionData"
    }

    /**
     * Interaction data indicating an unknown touchpoint error.
     *
     * @property interaction The interaction for which MXO does not know its touchpoint.
     */
    @Serializable
    internal data class UnknownTouchpointData(val interaction: Interaction) : BrandInteractionData(), SystemCode {
        override val number: Int
            get() = 24304

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.ERROR

        /**
         * Differs from UnknownInteractionData only in which part MXO did not recognise; both keep
         * the whole interaction for the caller.
         */
        override val message: String
            get() = "MXO responded that it does not know the touchpoint for interaction: ${interaction.uri}."

        override fun geti18nKey(): String = "BrandInteractionData.UnknownTouchpointData"
    }

    /**
     * Interaction data indicating an exchange operation was delayed.
     */
    @Serializable
    internal object DelayData : BrandInteractionData(), SystemCode {
        override val number: Int
            get() = 24305

        override val component: Components
            get() = Components.INTERACTION

        /**
         * Delay, not-in-map, disabled and opt-out are warnings, not errors: the exchange was
         * skipped on purpose rather than failed.
         */
        override val level: Level
            get() = Level.WARN

        override val message: String
            get() = "MXO SDK delayed sending data due to being offline or in invalid configuration."

        override fun geti18nKey(): String = "BrandInteractionData.DelayData"

        override fun toString(): String = "DelayData@${hashCode()}"
    }

    /**
     * Interaction data indicating an exchange operation was attempted against an interaction not in the interaction map.
     */
    @Serializable
    internal object NotInInteractionMapData : BrandInteractionData(), SystemCode {
        /**
         * NotInInteractionMapData and DisabledData do not override toString, so they log
         * differently from the other objects.
         */
        override val number: Int
            get() = 24306

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.WARN

        override val message: String
            get() = "Interaction is not in interaction map."

        override fun geti18nKey(): String = "BrandInteractionData.NotInInteractionMapData"
    }

    /**
     * Interaction data indicating an exchange operation was attempted but Automatic Interaction Tracking is disabled.
     */
    @Serializable
    internal object DisabledData : BrandInteractionData(), SystemCode {
        override val number: Int
            get() = 24307

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.WARN

        override val message: String
            get() = "Automatic Interaction Tracking is disabled."

        override fun geti18nKey(): String = "BrandInteractionData.DisabledData"
    }

    /**
     * Interaction data indicating the session is opted out.
     */
    @Serializable
    internal object OptOutData : BrandInteractionData(), SystemCode {
        /**
         * Number, message and i18n key are taken from SystemCodeOptOut.OPTED_OUT, so opting out
         * reports the same code here as it does elsewhere; only component and level are set
         * locally.
         */
        override fun geti18nKey(): String = SystemCodeOptOut.OPTED_OUT.geti18nKey()

        override val message: String
            get() = SystemCodeOptOut.OPTED_OUT.message

        override val number: Int
            get() = SystemCodeOptOut.OPTED_OUT.number

        override val component: Components
            get() = Components.INTERACTION

        override val level: Level
            get() = Level.WARN

        override fun toString(): String = "OptOutData@${hashCode()}"
    }

    /**
     * Interaction data indicating a successful interaction exchange.
     */
    @Serializable
    internal sealed class SuccessData : BrandInteractionData() {
        /**
         * Every success variant carries the interaction and its TID, so callers can handle any
         * SuccessData without checking which kind it is.
         */
        abstract val interaction: Interaction

        abstract val tid: TID
    }

    /**
     * Interaction response data indicating successful interaction exchange request.
     *
     * @property captureAttributePoints Set of [CaptureAttributePoint]
     * @property captureActivityPoints Set of [CaptureActivityPoint]
     * @property optimizationPoints Set of [OptimizationPoint]
     */
    @Serializable
    internal data class SuccessInteractionData(
        override val interaction: Interaction,
        override val tid: TID,
        val captureAttributePoints: Set<CaptureAttributePoint> = setOf(),
        val captureActivityPoints: Set<CaptureActivityPoint> = setOf(),
        val optimizationPoints: Set<OptimizationPoint> = setOf()
    ) : SuccessData()

    /**
     * Interaction data indicating successful delayed interaction exchange request.
     */
    @Serializable
    internal data class SuccessDelayedInteractionData(
        override val interaction: Interaction,
        override val tid: TID
    ) : SuccessData()

    /**
     * Interaction response data indicating successful attributes exchange request.
     */
    @Serializable
    internal data class SuccessPropertiesData(override val interaction: Interaction, override val tid: TID) : SuccessData()

    /**
     * Interaction response data indicating successful delayed attributes exchange request.
     */
    @Serializable
    internal data class SuccessDelayedPropertiesData(override val interaction: Interaction, override val tid: TID) : SuccessData()
}
