/*
 * Opens FileWriters behind an interface whose companion is the default; append true writes after
 * existing content instead of truncating it.
 */
package com.zalbetia.mxo.internal.io

import java.io.File
import java.io.FileWriter

/**
 * Opens [FileWriter]s, so tests can swap in fakes through the service locator.
 */
interface FileWriterFactory {
    fun create(file: File, append: Boolean): FileWriter

    /**
     * The default factory, opening plain file writers.
     */
    companion object : FileWriterFactory {
        override fun create(file: File, append: Boolean): FileWriter = FileWriter(file, append)
    }
}
