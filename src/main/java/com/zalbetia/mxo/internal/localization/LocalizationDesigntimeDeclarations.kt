/*
 * Turns a SystemCode into user-facing text. The code's i18n key is lowercased and given the th_
 * prefix; for dialog parts it also gets a _title, _positive_text or _negative_text suffix. The
 * result is then looked up in the Localization. Each function returns null when the receiver is
 * null, the key is null, the lookup finds nothing, or an exception is thrown.
 */
package com.zalbetia.mxo.internal.localization

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.preFix
import com.zalbetia.mxo.internal.preFixAndPostFix

private const val POST_FIX_NEGATIVE_TEXT = "_negative_text"
private const val POST_FIX_POSITIVE_TEXT = "_positive_text"
private const val POST_FIX_TITLE = "_title"
private const val THUNDERHEAD_RESOURCE_PREFIX = "th_"

/**
 * Prefixes the lowercased i18n key of [systemCode] with "th_", looks it up
 * in this localization and formats the found string with [args].
 */
fun Localization?.getSystemCodeMessage(
    systemCode: SystemCode,
    vararg args: Any?
): String? {

    return try {
        // With a null receiver the safe call skips the whole block and the expression yields null
        // without reaching the catch.
        this?.let { localization ->
            systemCode.geti18nKey()?.lowercase()?.let { key ->
                localization.get(key.preFix(THUNDERHEAD_RESOURCE_PREFIX))
                    ?.format(*args)
            }
        }
    } catch (exception: Exception) {
        null
    }
}

fun Localization?.getSystemCodeTitle(
    systemCode: SystemCode,
): String? {

    return try {
        this?.let { localization ->
            systemCode.geti18nKey()?.lowercase()?.let { key ->
                localization.get(key.preFixAndPostFix(THUNDERHEAD_RESOURCE_PREFIX, POST_FIX_TITLE))
            }
        }
    } catch (exception: Exception) {
        null
    }
}

fun Localization?.getSystemCodePositiveText(
    systemCode: SystemCode,
): String? {
    return try {
        this?.let { localization ->
            systemCode.geti18nKey()?.lowercase()?.let { key ->
                localization.get(key.preFixAndPostFix(THUNDERHEAD_RESOURCE_PREFIX, POST_FIX_POSITIVE_TEXT))
            }
        }
    } catch (exception: Exception) {
        null
    }
}

fun Localization?.getSystemCodeNegativeText(
    systemCode: SystemCode,
): String? {

    return try {
        this?.let { localization ->
            systemCode.geti18nKey()?.lowercase()?.let { key ->
                localization.get(key.preFixAndPostFix(THUNDERHEAD_RESOURCE_PREFIX, POST_FIX_NEGATIVE_TEXT))
            }
        }
    } catch (exception: Exception) {
        null
    }
}
