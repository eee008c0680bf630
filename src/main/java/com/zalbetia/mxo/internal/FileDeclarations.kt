package com.zalbetia.mxo.internal

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Creates an empty zip file and then adds this directories files as zip entries. If this
 * directory is empty an empty zip file is created. All sub-directories and their contents are
 * ignored in the archive.
 */
@Throws(IOException::class)
internal fun File.zipTo(zipFile: File): File {
    // Created first so the returned file always exists, even when there are no files to archive.
    zipFile.createNewFile()
    (this.listFiles()?.filter { it.isFile } ?: emptyList())
        .let { files ->
            FileOutputStream(zipFile).use { fileStream ->
                BufferedOutputStream(fileStream).use { bufferedStream ->
                    ZipOutputStream(bufferedStream).use { zipStream ->
                        zip(zipStream, files)
                    }
                }
            }
        }
    return zipFile
}

/**
 * Entries are flat file names, so two files with the same name would collide.
 */
@Throws(IOException::class)
private fun zip(outStream: ZipOutputStream, files: List<File>) {
    // Only direct children are passed in, already filtered to files, so nested content never
    // reaches the archive.
    files.forEach { file ->
        if (!file.isDirectory) {
            // The entry must be opened before copying, or the bytes have nowhere to go in the
            // archive.
            outStream.putNextEntry(ZipEntry(file.name))
            FileInputStream(file).use { fileStream ->
                BufferedInputStream(fileStream).use { bufferedStream -> bufferedStream.copyTo(outStream) }
            }
        }
    }
}
