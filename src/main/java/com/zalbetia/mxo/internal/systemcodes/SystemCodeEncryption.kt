/*
 * Lists encryption and hashing errors, all ERROR level and filed under the ANY component rather
 * than one of their own.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the encryption, numbered from 64001; the constant name is the i18n key.
 */
enum class SystemCodeEncryption(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    ERROR_DECRYPTING_VALUE("Error decrypting a value.", 64001, Level.ERROR, Components.ANY),
    ERROR_ENCRYPTING_VALUE("Error encrypting a value.", 64002, Level.ERROR, Components.ANY),
    /**
     * 64003 concerns the setup of the hash utility, not a single value as 64001 and 64002 do.
     */
    ERROR_INIT_HASH_UTIL("Error initialising the hash utility.", 64003, Level.ERROR, Components.ANY);

    override fun geti18nKey(): String = name
}
