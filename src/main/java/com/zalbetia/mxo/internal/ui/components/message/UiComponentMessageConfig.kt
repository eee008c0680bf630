/*
 * Holds the title, message and optional button texts for a message dialog and carries them through
 * a Bundle as a Parcelable. The builder methods fill the fields inside a configuration block.
 * writeToParcel flattens the fields and Creator.createFromParcel rebuilds them in the same order,
 * so the two must change together.
 */
package com.zalbetia.mxo.internal.ui.components.message

import android.os.Parcel
import android.os.Parcelable
import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title

internal data class UiComponentMessageConfig(
    var titleText: String? = null,
    var messageText: String? = null,
    var positiveButtonConfig: ButtonConfig? = null,
    var negativeButtonConfig: ButtonConfig? = null
) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeString(messageText)
        // Each button is preceded by an int flag, 0 when absent and 1 when present, so the reader
        // knows whether a ButtonConfig follows. For example, a config with only a negative button
        // writes the title, the message, 0, 1 and then that button's text.
        if (positiveButtonConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1).apply {
                positiveButtonConfig!!.writeToParcel(out, flags)
            }
        }
        if (negativeButtonConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1).apply {
                negativeButtonConfig!!.writeToParcel(out, flags)
            }
        }
    }

    /**
     * The block's result is unwrapped to its value, and a null result sets the field to null.
     */
    public fun titleText(block: () -> Title?) {
        titleText = block()?.value
    }

    public fun messageText(block: () -> Message?) {
        messageText = block()?.value
    }

    /**
     * Each call replaces any earlier button config with a fresh one built by the block.
     */
    public fun positiveButton(block: ButtonConfig.() -> Unit) {
        positiveButtonConfig = ButtonConfig().apply(block)
    }

    public fun negativeButton(block: ButtonConfig.() -> Unit) {
        negativeButtonConfig = ButtonConfig().apply(block)
    }

    public data class ButtonConfig(
        var text: String? = null
    ) : Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
        }

        /**
         * Unlike titleText, this block must return a non-null Message.
         */
        public fun text(block: () -> Message) {
            text = block().value
        }

        public class Creator : Parcelable.Creator<ButtonConfig> {

            public override fun createFromParcel(parcel: Parcel): ButtonConfig {
                return ButtonConfig(
                    parcel.readString()
                )
            }

            public override fun newArray(size: Int): Array<ButtonConfig?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<ButtonConfig> = Creator()
        }
    }

    public class Creator : Parcelable.Creator<UiComponentMessageConfig> {

        public override fun createFromParcel(parcel: Parcel): UiComponentMessageConfig {
            // Constructor arguments are evaluated left to right, so the reads take the title, the
            // message, and then each flag with its optional button, in the same order they were
            // written.
            return UiComponentMessageConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ButtonConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ButtonConfig.CREATOR.createFromParcel(parcel)
            )
        }

        public override fun newArray(size: Int): Array<UiComponentMessageConfig?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<UiComponentMessageConfig> = Creator()
    }
}
