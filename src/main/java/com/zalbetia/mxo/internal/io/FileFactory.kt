/*
 * Builds File handles behind an interface. The companion is the default implementation, so
 * FileFactory itself can be passed where a factory is needed.
 */
package com.zalbetia.mxo.internal.io

import java.io.File

/**
 * Creates [File] handles, so tests can swap in fakes through the service locator.
 */
interface FileFactory {
    fun create(parent: File, child: String): File
    fun create(parent: String, child: String): File

    /**
     * The default factory, creating plain files.
     */
    companion object : FileFactory {
        override fun create(parent: File, child: String): File = File(parent, child)
        override fun create(parent: String, child: String): File = File(parent, child)
    }
}
