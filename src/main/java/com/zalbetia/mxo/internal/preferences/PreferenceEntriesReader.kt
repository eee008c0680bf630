package com.zalbetia.mxo.internal.preferences

import android.content.Context
import android.os.Build
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.io.FileFactory
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.toMxoException
import java.io.File

internal class PreferenceEntriesReader(
    private val androidSdkInt: Int,
    private val context: Context,
    private val logger: Logger,
    private val fileFactory: FileFactory = FileFactory
) : ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key> {

    private val name: String = this::class.simpleName.toString()

    @Suppress("NewApi")
    private fun getSharedPrefsDir(): File {
        return if (androidSdkInt >= Build.VERSION_CODES.N) {
            fileFactory.create(context.dataDir, "shared_prefs")
        } else {
            fileFactory.create(context.applicationInfo.dataDir, "shared_prefs")
        }
    }

    /** Not supported. */
    override suspend fun retrieve(
        key: PreferenceEntryData.Key
    ): MXOResult<PreferenceEntryData, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieve")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "retrieve"
            )
        )
    }

    /** Retrieves all shared preference entries, skipping the SDK's own preference files. */
    override suspend fun retrieveAll(
        key: PreferenceEntryData.Key?
    ): MXOResult<List<PreferenceEntryData>, MXOException> =
        try {
            MXOResult.Success(
                if (getSharedPrefsDir().exists()) {
                    getSharedPrefsDir().listFiles()?.filter {
                        it.isFile && it.extension.contains("xml") && !it.name.contains("mxo_sdk")
                    }?.map { it.name.replace(".xml", "") }?.flatMap { getEntries(it) }
                } else {
                    emptyList()
                } ?: emptyList()
            )
        } catch (throwable: Throwable) {
            MXOResult.Failure(throwable.toMxoException())
        }

    private fun getEntries(prefName: String): List<PreferenceEntryData> =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).all.mapNotNull {
            val prefKey = it.key
            when (val prefValue = it.value) {
                is String -> PreferenceEntryData.StringEntry(
                    name = prefKey,
                    stringValue = prefValue,
                    belongsTo = prefName
                )

                is Int -> PreferenceEntryData.IntEntry(
                    name = prefKey,
                    stringValue = prefValue.toString(),
                    belongsTo = prefName
                )

                is Boolean -> PreferenceEntryData.BoolEntry(
                    name = prefKey,
                    stringValue = prefValue.toString(),
                    belongsTo = prefName
                )

                is Long -> PreferenceEntryData.LongEntry(
                    name = prefKey,
                    stringValue = prefValue.toString(),
                    belongsTo = prefName
                )

                is Float -> PreferenceEntryData.FloatEntry(
                    name = prefKey,
                    stringValue = prefValue.toString(),
                    belongsTo = prefName
                )

                else -> null
            }
        }
}
