/*
 * Lists database codes: four INFO ones report create and migrate progress, and six ERROR ones
 * report failures. Numbers are fixed in code, so reordering the constants does not change them.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the database, numbered from 63001; the constant name is the i18n key.
 */
enum class SystemCodeDatabase(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * The names sort alphabetically, so the finished create (63001) is numbered before the start
     * of create (63002).
     */
    CREATE_COMPLETE_SQLITE_MXO_DB("Created the MXO database.", 63001, Level.INFO, Components.DATABASE),
    CREATE_SQLITE_MXO_DB("Creating the MXO database.", 63002, Level.INFO, Components.DATABASE),
    ERROR_PERFORMING_INSERT("Error performing a database insert.", 63003, Level.ERROR, Components.DATABASE),
    /**
     * START and STOP bracket one migration, and each has one %s slot.
     */
    MIGRATE_DATABASE_START("Migrating the database: %s", 63004, Level.INFO, Components.DATABASE),
    MIGRATE_DATABASE_STOP("Migrated the database: %s", 63005, Level.INFO, Components.DATABASE),
    MIGRATION_STRATEGY_FAILURE("Database migration strategy failed.", 63006, Level.ERROR, Components.DATABASE),
    NULL_SQLITE_MXO_DB_ONCREATE("The MXO database is null on create.", 63007, Level.ERROR, Components.DATABASE),
    NULL_SQLITE_MXO_DB_UPGRADE("The MXO database is null on upgrade.", 63008, Level.ERROR, Components.DATABASE),
    SQLITE_MXO_DB_ONCREATE_ERROR("Error creating the MXO database.", 63009, Level.ERROR, Components.DATABASE),
    UNANTICIPATED_MIGRATION_STRATEGIES_FOUND("Unanticipated database migration strategies found.", 63010, Level.ERROR, Components.DATABASE);

    /**
     * The key is the name, so renaming, for example, CREATE_SQLITE_MXO_DB changes the key for
     * 63002.
     */
    override fun geti18nKey(): String = name
}
