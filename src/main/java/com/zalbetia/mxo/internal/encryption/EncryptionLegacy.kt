/*
 * Wraps another Encryption so that a Failure from its encrypt or decrypt is retried with a
 * password-based cipher whose salt is the device's Android ID. Both public methods reject null or
 * empty input first, then call the delegate, and use the legacy path only when the delegate
 * returns a Failure. Any exception from the delegate or the legacy cipher is logged and returned
 * as a Failure. The legacy encrypt and decrypt build the key, cipher and salt the same way, so the
 * legacy decrypt reverses the legacy encrypt as long as the Android ID stays the same.
 */
package com.zalbetia.mxo.internal.encryption

import android.content.Context
import android.provider.Settings

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ALGORITHM
import com.zalbetia.mxo.internal.constants.ENCRYPTION_SECRET
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
import com.zalbetia.mxo.internal.systemcodes.SystemCodeEncryption.ERROR_DECRYPTING_VALUE
import com.zalbetia.mxo.internal.systemcodes.SystemCodeEncryption.ERROR_ENCRYPTING_VALUE

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

// Acts as a Decorator for the encryption logic. When the decoratee fails, it falls back to the legacy
// encryption and decryption method.
internal class EncryptionLegacy(
    private val decoratee: Encryption,
    private val context: Context,
    private val base64: Base64,
    private val logger: Logger
) : Encryption {

    override suspend fun encrypt(data: String?): MXOResult<String?, MXOException> =
        if (data.isNullOrEmpty()) {
            // Null and empty input are both rejected here with the login-failure code, before the
            // delegate is ever called.
            MXOResult.Failure(MXOException(systemCode = PERFORM_LOGIN_FAILURE, messageParams = *arrayOf("Missing data")))
        } else {
            try {
                // A Success from the delegate is returned unchanged. Only a Failure result starts
                // the legacy path, and the delegate's own exception in that Failure is dropped.
                when (val result = decoratee.encrypt(data = data)) {
                    is MXOResult.Success -> result
                    is MXOResult.Failure -> MXOResult.Success(value = performLegacyEncryption(context = context, value = data))
                }
            } catch (encrypting: Exception) {
                // Exceptions from either the delegate or the legacy cipher, such as an unavailable
                // algorithm, are logged and reach callers as a Failure instead of a throw.
                logger.log(ERROR_ENCRYPTING_VALUE, error = encrypting)
                MXOResult.Failure(value = encrypting.toMxoException())
            }
        }

    // Optimistically tries to decrypt the data.
    // First attempts to perform a new encryption decrypt operation.
    // If that fails, then it tries to decrypt using the legacy method.
    override suspend fun decrypt(data: String?): MXOResult<String?, MXOException> =
        if (data.isNullOrEmpty()) {
            MXOResult.Failure(MXOException(systemCode = PERFORM_LOGIN_FAILURE, messageParams = *arrayOf("Missing data")))
        } else {
            try {
                // The delegate is tried first so values in its format decrypt normally. A Failure
                // is taken to mean the input is in the legacy format.
                when (val result = decoratee.decrypt(data = data)) {
                    is MXOResult.Success -> result
                    is MXOResult.Failure -> {
                        if (data.isNullOrEmpty().not()) {
                            MXOResult.Success(value = performLegacyDecrypt(context, data))
                        } else {
                            MXOResult.Failure(
                                MXOException(
                                    systemCode = ERROR_DECRYPTING_VALUE,
                                    messageParams = *arrayOf("Missing decryption data")
                                )
                            )
                        }
                    }
                }
            } catch (encrypting: Exception) {
                // Ciphertext that the legacy cipher cannot process makes doFinal throw, and this
                // catch turns that into a Failure.
                logger.log(ERROR_DECRYPTING_VALUE, error = encrypting)
                MXOResult.Failure(
                    value = encrypting.toMxoException()
                )
            }
        }

    // Legacy encryption: password-based cipher salted with the device's Android ID.
    private fun performLegacyEncryption(context: Context?, value: String?): String? {
        // Plaintext is turned into UTF-8 bytes, matching the UTF-8 decode at the end of
        // performLegacyDecrypt.
        val data = value?.toByteArray(Charset.forName("utf-8"))

        val factory = SecretKeyFactory.getInstance(String(ENCRYPTION_ALGORITHM))
        // The key comes from the password characters alone. The salt and iteration count are
        // supplied later through PBEParameterSpec when the cipher is initialised.
        val key = factory.generateSecret(PBEKeySpec(ENCRYPTION_SECRET))

        val pbeCipher = Cipher.getInstance(String(ENCRYPTION_ALGORITHM))
        // The salt is the Android ID as UTF-8 bytes, so the ciphertext is tied to this device. If
        // the ID changes, values stored earlier cannot be read back by this path.
        val android_id = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        val encoding = android_id.toByteArray(Charset.forName("utf-8"))
        // The salt and the iteration count of 20 must match those in performLegacyDecrypt.
        // Changing either one makes previously stored values unreadable.
        pbeCipher.init(Cipher.ENCRYPT_MODE, key, PBEParameterSpec(encoding, 20))

        // Cipher output is binary, so it is Base64 encoded to be returned and stored as a String.
        return base64.encodeToString(bytes = pbeCipher.doFinal(data))
    }

    // Legacy decryption: password-based cipher salted with the device's Android ID.
    private fun performLegacyDecrypt(context: Context?, value: String): String {
        // Reverses performLegacyEncryption step by step: Base64 decode, the same derived key, the
        // same salt and iteration count, and finally a UTF-8 decode.
        val encoded = base64.decodeToByteArray(value)

        val factory = SecretKeyFactory.getInstance(String(ENCRYPTION_ALGORITHM))
        val key = factory.generateSecret(PBEKeySpec(ENCRYPTION_SECRET))

        val pbeCipher = Cipher.getInstance(String(ENCRYPTION_ALGORITHM))
        val android_id = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        val encoding = android_id.toByteArray(Charset.forName("utf-8"))
        pbeCipher.init(Cipher.DECRYPT_MODE, key, PBEParameterSpec(encoding, 20))

        return pbeCipher.doFinal(encoded).toString(Charset.forName("utf-8"))
    }
}
