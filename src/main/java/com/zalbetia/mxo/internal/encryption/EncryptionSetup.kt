/*
 * Makes sure, during construction, that an RSA key pair exists in the platform key store under a
 * fixed alias. It also makes sure that a random 16-byte AES key is saved in preferences, encrypted
 * with that pair's public key and Base64 encoded. Setup runs in a fixed order: the key pair comes
 * first because rsaEncrypt reads its certificate, and the AES key comes second. Any exception
 * during setup is only logged, and construction still completes. Encrypt and decrypt calls go
 * straight to the wrapped Encryption; this class only prepares key material.
 */
package com.zalbetia.mxo.internal.encryption

import android.content.Context
import android.security.KeyPairGeneratorSpec

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ANDROID_KEY_STORE
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ENCRYPTED_KEY
import com.zalbetia.mxo.internal.constants.ENCRYPTION_KEY_ALIAS
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeEncryption.ERROR_INIT_HASH_UTIL

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

import kotlinx.coroutines.runBlocking

// Acts as a Decorator to provide an encryption key if there isn't one available already.
// Uses the device's system Key Store to generate an RSA key pair, which protects the stored AES key.
internal class EncryptionSetup(
    private val decoratee: Encryption,
    context: Context,
    private val base64: Base64,
    private val preferences: Preferences,
    logger: Logger
) : Encryption {

    /**
     * Set by generateKeyPair and then reused by rsaEncrypt, which creates its own instance only
     * while this is still null.
     */
    private var keyStore: KeyStore? = null

    init {
        try {
            generateKeyPair(context = context)
            // runBlocking lets the suspending preferences work finish inside the constructor, so
            // the key is stored before the object is returned.
            runBlocking {
                generateAndStoreAESKey()
            }
        } catch (initKeystore: Exception) {
            // A setup failure is only logged; every later call is still passed to the wrapped
            // Encryption.
            logger.log(ERROR_INIT_HASH_UTIL, error = initKeystore)
        }
    }

    override suspend fun encrypt(data: String?): MXOResult<String?, MXOException> = decoratee.encrypt(data = data)

    override suspend fun decrypt(data: String?): MXOResult<String?, MXOException> = decoratee.decrypt(data = data)

    private fun generateKeyPair(context: Context) {
        keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))

        keyStore?.let {
            // The key store must be loaded before it can be queried. A pair is generated only when
            // the alias is absent, so an existing key pair is never replaced.
            it.load(null)
            if (it.containsAlias(String(ENCRYPTION_KEY_ALIAS)).not()) {
                val start = Calendar.getInstance()
                val end = Calendar.getInstance().apply {
                    // The certificate is valid from now until 30 years from now.
                    add(Calendar.YEAR, 30)
                }

                val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(String(ENCRYPTION_KEY_ALIAS))
                    .setSubject(X500Principal("CN=$ENCRYPTION_KEY_ALIAS"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
                KeyPairGenerator.getInstance("RSA", String(ENCRYPTION_ANDROID_KEY_STORE))
                    .also { generator ->
                        generator.initialize(spec)
                        // Generating through the key store provider saves the pair under the
                        // alias, so the returned pair does not need to be kept.
                        generator.generateKeyPair()
                    }

                it.load(null)
            }
        }
    }

    private suspend fun generateAndStoreAESKey() {
        // Only generate the encryption key once per MXO.
        if (preferences.getString(String(ENCRYPTION_ENCRYPTED_KEY)).isNullOrEmpty().not()) {
            return
        }

        // 16 random bytes give a 128-bit AES key.
        val secret = ByteArray(16)
        SecureRandom().also { random ->
            random.nextBytes(secret)
        }

        // Only the RSA-encrypted form of the secret is stored, Base64 encoded so it fits in a
        // string preference.
        val encrypted = rsaEncrypt(secret = secret)
        val encoded = base64.encodeToString(bytes = encrypted)

        preferences.commitString(key = String(ENCRYPTION_ENCRYPTED_KEY), value = encoded!!)
    }

    private fun rsaEncrypt(secret: ByteArray): ByteArray {
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))
        }
        // Encryption needs only the public key from the alias's certificate. If no certificate is
        // found, an empty array is returned instead.
        val certificate = keyStore?.getCertificate(String(ENCRYPTION_KEY_ALIAS))
        return certificate?.let {
            val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            inputCipher.init(Cipher.ENCRYPT_MODE, it.publicKey)

            ByteArrayOutputStream().use { stream ->
                CipherOutputStream(stream, inputCipher).use { it.write(secret) }
                stream.toByteArray()
            }
        } ?: ByteArray(0)
    }
}
