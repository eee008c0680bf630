/*
 * Encodes and decodes Base64 through the migbase64 library, and turns every thrown exception into
 * a logged null result. Callers can depend on the Base64 interface or use its companion object,
 * which is itself the implementation. Each decoder first tries the strict decode and falls back to
 * decodeFast only when decode returns null.
 */
package com.zalbetia.mxo.internal.encoding

import com.zalbetia.mxo.internal.logging.Logger

internal interface Base64 {

    /**
     * Decodes data from a Base64 [string] to an unencrypted UTF-8 string.
     *
     * @param string The Base64 encoded [String] data to be decoded.
     *
     * @return The [String] with decoded data or null if a problem occurred.
     */
    fun decodeToString(string: String): String?

    /**
     * Encodes [bytes] to a Base64 encoded string.
     *
     * @param bytes The bytes to be encoded.
     *
     * @return The [String] with encoded data or null if a problem occurred.
     */
    fun encodeToString(bytes: ByteArray): String?

    /**
     * Decodes data from a Base64 [bytes] to an unencrypted UTF-8 string.
     *
     * @param bytes The [ByteArray] to be decoded.
     *
     * @return The [String] with decoded data or null if a problem occurred.
     */
    fun decodeToString(bytes: ByteArray): String?

    /**
     * Decodes a Base64 [string] to a [ByteArray] instance.
     *
     * @param string The string to be decoded.
     *
     * @return The bytes or null if a problem occurred.
     */
    fun decodeToByteArray(string: String): ByteArray?

    companion object : Base64 {
        // The Elvis fallback runs only when decode returns null. If either decoder throws, the
        // fallback is skipped and the exception reaches the catch.
        override fun decodeToString(string: String): String? = try {
            com.migcomponents.migbase64.Base64.decode(string)?.toString(Charsets.UTF_8)
                ?: com.migcomponents.migbase64.Base64.decodeFast(string)?.toString(Charsets.UTF_8)
        } catch (exception: Exception) {
            // Logs through the static Logger, because a companion object cannot receive an
            // injected one.
            Logger.error(exception)
            null
        }

        override fun encodeToString(bytes: ByteArray): String? = try {
            // The false argument is migbase64's line-separator flag, so the output is one unbroken
            // line.
            com.migcomponents.migbase64.Base64.encodeToString(bytes, false)
        } catch (exception: Exception) {
            Logger.error(exception)
            null
        }

        override fun decodeToString(bytes: ByteArray): String? = try {
            // Follows the same decode-then-decodeFast order as the String overload, but applied to
            // raw Base64 bytes.
            com.migcomponents.migbase64.Base64.decode(bytes)?.toString(Charsets.UTF_8)
                ?: com.migcomponents.migbase64.Base64.decodeFast(bytes)?.toString(Charsets.UTF_8)
        } catch (exception: Exception) {
            Logger.error(exception)
            null
        }

        // Returns raw bytes with no charset step, so binary payloads such as ciphertext pass
        // through unchanged.
        override fun decodeToByteArray(string: String): ByteArray? = try {
            com.migcomponents.migbase64.Base64.decode(string)
                ?: com.migcomponents.migbase64.Base64.decodeFast(string)
        } catch (exception: Exception) {
            Logger.error(exception)
            null
        }
    }
}
