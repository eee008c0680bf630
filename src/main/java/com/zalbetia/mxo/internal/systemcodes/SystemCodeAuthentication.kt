/*
 * Collects authentication codes 1901 to 1929 for login, remember-me storage and credential
 * migration. Each constant fixes its own severity: the migration progress steps are DEBUG, a
 * failed auto login is WARN and the remaining failures are ERROR. Unlike the sibling enums,
 * toString prints a single line that includes the message.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The numbers are not consecutive, since the list starts at 1901 and skips 1903 and 1905, so
 * number has to come from code and cannot be computed from ordinal.
 */
enum class SystemCodeAuthentication(override val message: String, private val code: Int, override val level: Level, override val component: Components) : SystemCode {
    LOAD_REMEMBER_ME_FAILURE("There was an error loading remember me.", 1901, Level.ERROR, Components.AUTHENTICATION),
    SAVE_REMEMBER_ME_FAILURE("There was an error saving remember me.", 1902, Level.ERROR, Components.AUTHENTICATION),
    AUTO_LOGIN_FAILURE("There was an error attempting to auto login in a design time user.", 1904, Level.WARN, Components.AUTHENTICATION),
    PERFORM_LOGIN_FAILURE("There was an error attempting to perform login.", 1906, Level.ERROR, Components.AUTHENTICATION),
    ERROR_CLEARING_SAVED_CREDENTIALS_ON_FAILED_LOGIN("There was an error deleting stored credentials on failed login attempt.", 1907, Level.ERROR, Components.AUTHENTICATION),
    /**
     * Holds one %s slot for the user being migrated; the \n in the message puts that user on its
     * own line.
     */
    VERSION_4_CREDENTIALS_FOUND("Version 4 Admin Client Credentials Found. Attempting to migrate:\nUser: %s", 1908, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_4_CREDENTIALS_MIGRATED("Version 4 Credentials have been migrated version 5.", 1909, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_4_CREDENTIALS_REMOVED("Version 4 existing credentials have been removed.", 1910, Level.DEBUG, Components.AUTHENTICATION),
    /**
     * Only the message text says later migrations are skipped; the constant holds text and stops
     * nothing by itself, and the entry at 121 works the same way.
     */
    SHARED_PREFERENCES_CREDENTIALS_MIGRATION_FAILED("An error occurred while migrating shared preferences credentials.No further migrations will be run.", 1911, Level.ERROR, Components.AUTHENTICATION),
    VERSION_5_REMEMBER_ME_FOUND("Version 5 Remember Me found. Attempting to migrate: %s", 1912, Level.DEBUG, Components.AUTHENTICATION),
    /**
     * Takes two %s arguments in order, site key first and host second, each placed on its own line
     * by the \n breaks.
     */
    VERSION_6_REMEMBER_ME_FOUND("Version 6 Remember Me found for\nsitekey: %s\nhost: %s\nSkipping Migration.", 1913, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_5_REMEMBER_ME_MIGRATED("Version 5 Remember Me have been migrated to version 6", 1914, Level.DEBUG, Components.AUTHENTICATION),
    SHARED_PREFERENCES_REMEMBER_ME_MIGRATION_FAILED("An error occurred while migrating shared preferences Remember me.No further migrations will be run.", 1915, Level.ERROR, Components.AUTHENTICATION),
    VERSION_5_CREDENTIALS_FOUND("Version 5 Admin Client Credentials List Found. Attempting to migrate.", 1916, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_5_CREDENTIALS_MIGRATED("Version 5 Credentials have been migrated version 6.", 1917, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_5_CREDENTIALS_REMOVED("Version 5 existing credentials have been removed.", 1918, Level.DEBUG, Components.AUTHENTICATION),
    ERROR_UTF8_NOT_SUPPORTED("Charset UTF-8 not supported by runtime!", 1919, Level.ERROR, Components.AUTHENTICATION),
    ERROR_OPENING_LOGIN_ACTIVITY("Error opening login activity.", 1920, Level.ERROR, Components.AUTHENTICATION),
    ERROR_CLOSING_LOGIN_ACTIVITY("Error closing login activity.", 1921, Level.ERROR, Components.AUTHENTICATION),
    ERROR_MODIFYING_CREDENTIALS_IN_PREFERENCES("Error trying to modify credentials in preferences.", 1922, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_FAILURE_MISSING_TOKEN_ERROR("The Designtime authentication token is missing.", 1923, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_FAILURE_HTTP_UNEXPECTED_RETURN("An unexpected results was returned from the server.", 1924, Level.ERROR, Components.AUTHENTICATION),
    /**
     * This entry and the next give each server status its own code: a 401 maps to 1925 and a 408
     * to 1926.
     */
    PERFORM_LOGIN_ERROR_401("A 401 was returned by the server.", 1925, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_ERROR_408("A 408 was returned by the server.", 1926, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_ERROR_MISSING_USERNAME("A username was not provided.", 1927, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_ERROR_MISSING_PASSWORD("A password was not provided.", 1928, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_ERROR_CONNECTIVITY("The server could not be reached.", 1929, Level.ERROR, Components.AUTHENTICATION);

    override fun geti18nKey(): String {
        return name
    }

    override val number: Int
        get() = code

    /**
     * Builds one line from message, code and name, with the message printed raw, so
     * VERSION_5_REMEMBER_ME_FOUND shows its %s unfilled: "SystemCodeAuthentication:
     * {message='Version 5 Remember Me found. Attempting to migrate: %s', code=1912,
     * i18nKey='VERSION_5_REMEMBER_ME_FOUND'}".
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}: {message='$message', code=$code, i18nKey='$name'}"
    }
}
