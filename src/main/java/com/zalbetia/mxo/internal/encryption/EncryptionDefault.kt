/*
 * Encrypts and decrypts strings with AES in ECB mode, using a secret key that is stored
 * RSA-encrypted and Base64-encoded in preferences. Each call loads the key store named by a
 * constant, reads the stored key through getSecretKey, and unwraps it in rsaDecrypt with the
 * private key under the configured alias. Encrypted output is Base64 text, and decrypt expects
 * that same form. All three paths share the lazily created keyStore field and reload it on every
 * call. Nothing throws to the caller: missing input and any caught exception become an
 * MXOResult.Failure, and exceptions are also logged.
 */
package com.zalbetia.mxo.internal.encryption

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ANDROID_KEY_STORE
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ENCRYPTED_KEY
import com.zalbetia.mxo.internal.constants.ENCRYPTION_KEY_ALIAS
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication
import com.zalbetia.mxo.internal.systemcodes.SystemCodeEncryption
import com.zalbetia.mxo.internal.toMxoException

import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec

/**
 * An implementation of an encryption and decryption of data.
 *
 * This implementation reads the encrypted secret key used to encrypt/decrypt the data from
 * preferences.
 */
internal class EncryptionDefault(
    private val preferences: Preferences,
    private val base64: Base64,
    private val logger: Logger,
) : Encryption {

    /**
     * The instance of the [KeyStore]
     */
    private var keyStore: KeyStore? = null

    /**
     * Returns null when the stored preference is empty or its Base64 cannot be decoded. Otherwise
     * the decoded bytes are RSA-decrypted and wrapped in a SecretKeySpec for the AES cipher.
     */
    private suspend fun getSecretKey(): Key? {
        val encodedEncryptedKey = preferences.getString(String(ENCRYPTION_ENCRYPTED_KEY))
        // An empty preference value short-circuits to null, so no decoding or RSA work is
        // attempted.
        return if (encodedEncryptedKey.isEmpty()) {
            null
        } else {
            base64.decodeToByteArray(encodedEncryptedKey)?.let { key ->
                SecretKeySpec(rsaDecrypt(key), "RSA")
            }
        }
    }

    /**
     * Encrypts the data received using AES algorithm in ECB Mode.
     *
     * @param data The data to be encrypted.
     */
    override suspend fun encrypt(data: String?): MXOResult<String?, MXOException> {
        // Null or empty input fails fast, before the key store is touched, so nothing is logged
        // for it.
        if (data.isNullOrEmpty()) return MXOResult.Failure(
            MXOException(
                systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                messageParams = *arrayOf("Missing data"),
            )
        )

        return try {
            // The KeyStore instance is created once and reused, but load(null, null) still runs on
            // every call before any key is read.
            if (keyStore == null) {
                keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))
            }
            keyStore?.load(null, null)

            val input = data.toByteArray(Charset.forName("utf-8"))
            // With PKCS7 padding, a 5-byte input becomes one 16-byte block, which Base64-encodes
            // to 24 characters. An input of exactly 16 bytes gains a whole padding block: 32
            // bytes, or 44 characters.
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
            val result = cipher.doFinal(input)
            // The Base64 encoder can return null on error, so Success may carry a null value.
            MXOResult.Success(base64.encodeToString(result))
        } catch (exception: Exception) {
            logger.log(systemCode = SystemCodeEncryption.ERROR_ENCRYPTING_VALUE, error = exception)
            // Any exception from the key store, key unwrapping, cipher setup or doFinal ends up
            // here and is logged with the encrypting code.
            MXOResult.Failure(exception.toMxoException())
        }
    }

    /**
     * Decrypts the data received using AES algorithm in ECB Mode.
     *
     * @param data The data to be decrypted.
     */
    override suspend fun decrypt(data: String?): MXOResult<String?, MXOException> {
        if (data.isNullOrEmpty()) return MXOResult.Failure(
            MXOException(
                systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                messageParams = *arrayOf("Missing data"),
            )
        )

        return try {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))
            }
            keyStore?.load(null, null)

            // The input must be the Base64 text that encrypt produces; decoding it yields the raw
            // AES ciphertext.
            val encrypted = base64.decodeToByteArray(data)
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey())
            val result = cipher.doFinal(encrypted)
            // The plaintext bytes are read back as UTF-8, the same charset encrypt used to produce
            // them.
            MXOResult.Success(String(result, Charset.forName("utf-8")))
        } catch (exception: Exception) {
            // Key, padding and decoding errors all land here and are logged with the decrypting
            // code.
            logger.log(systemCode = SystemCodeEncryption.ERROR_DECRYPTING_VALUE, error = exception)
            MXOResult.Failure(exception.toMxoException())
        }
    }

    /**
     * Decrypts the data received using RSA Algorithm in PKCS1Padding.
     *
     * @param encrypted The data to be decrypted.
     *
     * @return The decrypted bytes, or an empty array if no private key is available.
     */
    private fun rsaDecrypt(encrypted: ByteArray): ByteArray {
        // Creates and loads the key store itself, so this method does not depend on its caller
        // having done so.
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))
        }
        keyStore?.load(null, null)
        val entry = keyStore?.getKey(String(ENCRYPTION_KEY_ALIAS), null)
        // When the alias has no entry or the entry is not a private key, an empty array is
        // returned. SecretKeySpec then rejects the empty key with IllegalArgumentException, and
        // the caller's catch turns that into a Failure.
        val privateKey = entry as? PrivateKey ?: return ByteArray(0)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val inputStream = ByteArrayInputStream(encrypted)
        // The use block closes the stream. Reading through CipherInputStream to the end finalizes
        // the cipher, so the whole RSA-decrypted key is returned at once.
        return inputStream.use { CipherInputStream(it, cipher).readBytes() }
    }
}
