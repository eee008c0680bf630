/*
 * Sends SDK log messages to hourly text files in a directory chosen by the admin-config state, but
 * only while that state has file logging switched on. While logging is on, it also records
 * uncaught exceptions there. `log` pushes each message onto a buffered shared flow. A collector
 * started by `initialize` adds a timestamp to each message and appends it to the current file. Two
 * more collectors follow the state store: one turns logging on or off, the other moves to a new
 * directory. All three collectors serialize their file work through one mutex. `destroy` turns
 * logging off, cancels the scope and drops the flow, so a later `initialize` builds both again
 * lazily.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.adminconfig.state.selectIsLoggingToFile
import com.zalbetia.mxo.internal.designtime.adminconfig.state.selectLoggingFileDirectory
import com.zalbetia.mxo.internal.io.FileFactory
import com.zalbetia.mxo.internal.io.FileWriterFactory
import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.LoggerSDK
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminConfig

import java.io.File
import java.io.FileWriter
import java.lang.Thread.UncaughtExceptionHandler
import java.lang.Thread.setDefaultUncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.time.Duration.Companion.hours

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object AdminConfigFileLogger : LoggerSDK.BaseLogger(), Destroyable {
    private var _scope: CoroutineScope? = null
    private var _messageFlow: MutableSharedFlow<String>? = null
    private var directory: File? = null
    /**
     * Age cutoff used by clean: files last modified more than 86,400,000 ms ago are deleted.
     */
    private val twentyFourHoursInMillis: Long = 24.hours.inWholeMilliseconds
    private const val filePrefixName: String = "MXO_Log"

    private var fileWriter: FileWriter? = null
    private var defaultUEH: UncaughtExceptionHandler? = null

    // region Facilitate thread-safe, blocking initialization

    private val scopeLock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private val flowLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    /**
     * Double-checked creation: the read lock returns an existing scope cheaply, and the write lock
     * checks again because another thread may have created one between the two locks. The
     * dispatcher falls back to the companion default when the locator is absent or returns another
     * type.
     */
    private val Scope: CoroutineScope
        get() {
            scopeLock.read {
                _scope?.let { return it }
            }

            return scopeLock.write {
                _scope ?: run {
                    val dispatchers = ServiceLocator.instance
                        ?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                        ?: CoroutineDispatchers
                    CoroutineScope(dispatchers.io).also {
                        _scope = it
                    }
                }
            }
        }

    /**
     * Same lazy pattern as Scope. With no replay and extraBufferCapacity 1000, tryEmit in log
     * succeeds without suspending until 1000 messages are waiting for the collector; past that it
     * returns false.
     */
    private val MessageFlow: SharedFlow<String>
        get() {
            flowLock.read {
                _messageFlow?.let { return it }
            }

            return flowLock.write {
                _messageFlow ?: MutableSharedFlow<String>(
                    extraBufferCapacity = 1000
                ).also {
                    _messageFlow = it
                }
            }
        }

    // endregion

    // region Coroutine Jobs

    private var directoryJob: Job? = null
    private var enabledJob: Job? = null
    private var messageJob: Job? = null

    // endregion

    private val Store: FlowStore<ThunderheadState>
        get() = ServiceLocator.instance
            ?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState>
            ?: FlowStore.EMPTY_STORE

    /**
     * Looked up in the service locator on every access, like the other dependencies here, with the
     * companion object as fallback.
     */
    private val FileFactory: FileFactory
        get() = ServiceLocator.instance
            ?.locate(ServiceLocatorKeyCommon.COMMON_FILE_FACTORY) as? FileFactory
            ?: com.zalbetia.mxo.internal.io.FileFactory.Companion

    private val FileWriterFactory: FileWriterFactory
        get() = ServiceLocator.instance
            ?.locate(ServiceLocatorKeyCommon.COMMON_FILE_WRITER_FACTORY) as? FileWriterFactory
            ?: com.zalbetia.mxo.internal.io.FileWriterFactory.Companion

    private val Logger: Logger
        get() = ServiceLocator.instance
            ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
            ?: com.zalbetia.mxo.internal.logging.Logger.Companion

    /**
     * Together with CurrentHour this builds the file name, so a new file starts each hour; day 5
     * at 14:xx gives MXO_Log_5_14.
     */
    private val CurrentDay: Int
        get() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    private val CurrentHour: Int
        get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /**
     * Empty means no file is open yet; updateFile compares it with the target path to decide
     * whether to switch files, and destroy resets it.
     */
    private var currentFilePath: String = ""

    // Used to prevent concurrent writes from multiple threads to the file
    private val mutex = Mutex()

    /**
     * Read without the mutex by canLog and by the exception handler on arbitrary threads, which is
     * why it is atomic.
     */
    private val enabled: AtomicBoolean = AtomicBoolean(false)

    fun initialize() {

        // Consume log messages from the internal message shared flow,
        // and use mutex.withLock to prevent multiple messages at once
        messageJob = Scope.launch {
            // updateFile runs before each write so that an hour change rolls over to a new file
            // before the message is appended.
            MessageFlow.collect { message ->
                try {
                    mutex.withLock {
                        if (enabled.get()) {
                            updateFile()
                            saveMessageToFile(message)
                        }
                    }
                } catch (e: Exception) {
                    Logger.log(SystemCodeAdminConfig.UNHANDLED_EXCEPTION_THROWN, e)
                }
            }
        }

        // Listen for enabling/disabling the AdminConfigFileLogger with a State flow.
        enabledJob = Scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED runs this coroutine on the calling thread up to its first suspension,
            // so the subscription to the state flow begins before initialize returns.
            Store.stateFlow
                .map { selectIsLoggingToFile(it) }
                .collect { enabled ->
                    mutex.withLock(null) {
                        try {
                            if (enabled) {
                                // enable installs the handler and registers the logger; updateFile
                                // then opens the writer, since saveMessageToFile drops messages
                                // while fileWriter is null.
                                enable()
                                updateFile()
                            } else {
                                disable()
                            }
                        } catch (e: Exception) {
                            Logger.log(SystemCodeAdminConfig.UNHANDLED_EXCEPTION_THROWN, e)
                        }
                    }
                }
        }

        // Listen for changing directories with a state flow.
        directoryJob = Scope.launch {
            Store.stateFlow
                .map { selectLoggingFileDirectory(it) }
                .collect { directory ->
                    maybe {
                        mutex.withLock {
                            // On a directory change, every file in the old directory is purged,
                            // then the directory itself is deleted, which File.delete only manages
                            // when it is empty. currentFilePath still names the old file, so
                            // updateFile opens a new one in the new directory.
                            if (this@AdminConfigFileLogger.directory == null || this@AdminConfigFileLogger.directory != directory) {
                                this@AdminConfigFileLogger.directory?.let {
                                    clean(it, true) // Deletes the files in the old directory
                                }
                                this@AdminConfigFileLogger.directory?.delete() // Delete the old directory itself

                                this@AdminConfigFileLogger.directory = directory
                                if (enabled.get()) {
                                    updateFile()
                                }
                            }
                        }
                    }
                }
        }
    }

    private fun enable() {
        try {
            // Remember the existing handler so exceptions are still passed on,
            // unless that handler is this logger's own.
            if (defaultUEH == null) {
                // A handler whose class name contains this object's class name, such as one
                // installed by an earlier enable, is not saved, so the handler never passes
                // exceptions on to itself.
                if (Thread.getDefaultUncaughtExceptionHandler() != null && Thread.getDefaultUncaughtExceptionHandler()
                        ?.javaClass?.name?.contains(AdminConfigFileLogger::class.java.name) != true
                ) {
                    defaultUEH = Thread.getDefaultUncaughtExceptionHandler()
                }
            }

            // Runs on the failing thread without the mutex, and flushes at once, because the queue
            // collector may never get to it.
            setDefaultUncaughtExceptionHandler { t, e ->
                // Written and flushed on this thread, since the process may end before a queued
                // message is collected.
                maybe {
                    if (enabled.get()) {
                        saveMessageToFile(e.stackTraceToString())
                        fileWriter?.flush()
                    }
                }

                // The saved previous handler still receives every exception, whether or not the
                // write above succeeded.
                defaultUEH?.uncaughtException(t, e)
            }

            // Let this Logger listen for events.
            LoggerSDK.addInternalLogger(this@AdminConfigFileLogger)

            enabled.set(true)
        } catch (e: java.lang.Exception) {
            Logger.log(SystemCodeAdminConfig.ENABLE_LOG_TO_FILE_LOGGER_ERROR, e)

            // Disable it
            disable()
        }
    }

    private fun disable() {
        enabled.set(false)

        try {
            // The saved handler is restored only if one exists; otherwise the handler set by
            // enable stays installed, but it writes nothing because enabled is now false.
            defaultUEH?.let { setDefaultUncaughtExceptionHandler(it) }

            // finish writes an end marker before closing, so a closed file ends with "End of
            // File".
            fileWriter?.let { finish(it) }
            fileWriter = null
        } catch (e: Exception) {
            Logger.log(SystemCodeAdminConfig.UNHANDLED_EXCEPTION_THROWN, e)
        } finally {
            // This class no longer listens for events
            LoggerSDK.removeInternalLogger(this)
        }
    }

    private fun saveMessageToFile(message: String) {
        // fileWriter is null until updateFile has opened a file, for example when no directory has
        // arrived yet or it could not be created.
        if (fileWriter == null) {
            Logger.log(
                SystemCodeAdminConfig.LOG_FILE_WRITER_WAS_NULL,
                null,
                currentFilePath,
            )
            return
        } else {
            try {
                // Each entry has the form "<locale date-time>: <message> " followed by a newline.
                val dateString =
                    SimpleDateFormat.getDateTimeInstance().format(Date())

                val sb = StringBuilder()

                sb.append(dateString)
                    .append(": ")
                    .append(message)
                    .append(" ")
                    .append("\n")

                // Not flushed here: text reaches the file when the writer's buffer fills, in
                // finish, or in the exception handler.
                fileWriter?.write(sb.toString())
            } catch (e: Exception) {
                Logger.log(SystemCodeAdminConfig.PERSIST_LOG_TO_FILE_FAILURE, e)
            }
        }
    }

    private fun updateFile() {
        if (directory == null) {
            Logger.log(SystemCodeAdminConfig.LOG_FILE_DIRECTORY_ERROR)
            return
        } else if (directory?.exists() == false && directory?.mkdirs() == false) {
            Logger.log(SystemCodeAdminConfig.LOG_FILE_DIRECTORY_ERROR)
            return
        }

        // With no separator between year or month, the same name comes back on the same day and
        // hour a month later; clean usually removes that older file first.
        val fileName = filePrefixName + "_" + CurrentDay + "_" + CurrentHour
        FileFactory.create(directory!!, fileName).run {
            // Within the same hour the path is unchanged and nothing happens, so calling this
            // before every message costs only a file-name build.
            if (currentFilePath != absolutePath) {
                // Before switching files, files older than 24 hours are removed from the
                // directory; files from the last day are kept.
                clean(directory)

                fileWriter?.let { finish(it) }
                fileWriter = null

                // createNewFile does nothing if the file exists, and the writer opens in append
                // mode, so an earlier file for the same hour is extended rather than overwritten.
                createNewFile()

                fileWriter = FileWriterFactory.create(this, true)
                currentFilePath = absolutePath
            }
        }
    }

    /**
     * Exceptions from write, flush or close go to the caller; disable and updateFile run it inside
     * their own error handling.
     */
    private fun finish(fileWriter: FileWriter) {
        fileWriter.write("End of File")
        fileWriter.flush()
        fileWriter.close()
    }

    /**
     * Deletes old files in the [dir] directory that haven't been updated in one day time,
     * or all files in it when [purge] is set.
     */
    private fun clean(dir: File?, purge: Boolean = false) {
        if (dir == null) return

        // For example, at a time of 1,000,000,000 ms the cutoff is 913,600,000 ms, and any file
        // last modified before that is deleted.
        val cutoffLimit: Long = Date().time - twentyFourHoursInMillis
        // listFiles returns null when dir is not a directory or cannot be read; in that case
        // nothing is deleted.
        dir.listFiles()?.run {
            if (purge) {
                // Delete all
                forEach {
                    it.delete()
                }
            } else {
                // Delete the old ones, but leave the new
                val filesToDelete: MutableList<File> =
                    this.filter { (it.lastModified() < cutoffLimit) }.toMutableList()

                filesToDelete.forEach {
                    it.delete()
                }
            }
        }
    }

    /**
     * The level is ignored; messages tagged with the FILELOGGING component are never queued, and
     * nothing is queued while logging is off.
     */
    override fun canLog(
        level: Level,
        component: Components
    ): Boolean {
        return component != Components.FILELOGGING && enabled.get()
    }

    override fun log(
        level: Level,
        component: Components,
        message: String,
        throwable: Throwable?
    ) {
        // Reads _messageFlow directly instead of MessageFlow, so before initialize or after
        // destroy messages are dropped instead of creating a flow.
        maybe {
            if (canLog(level, component)) {
                _messageFlow?.let {
                    // tryEmit returns false once the 1000-message buffer is full; the message is
                    // lost and only that failure is logged.
                    if (!it.tryEmit(message)) {
                        Logger.log(SystemCodeAdminConfig.ERROR_OFFERING_MESSAGE)
                    }
                }
            }
        }
    }

    /**
     * disable runs first, outside the mutex; runBlocking then makes the caller wait until any
     * in-progress write releases the mutex before state is cleared.
     */
    override fun destroy() = runBlocking {
        disable()

        mutex.withLock(null) {
            maybe {
                scopeLock.write {
                    // Cancelling the scope stops all three collectors started by initialize.
                    _scope?.cancel()
                    _scope = null
                    directoryJob = null
                    enabledJob = null
                    messageJob = null
                }
            }

            maybe {
                flowLock.write {
                    _messageFlow = null
                }
            }

            directory = null
            currentFilePath = ""
        }
    }

    /**
     * Catches every Throwable and sends it to Logger, so failures inside collectors or the
     * exception handler do not escape to the caller.
     */
    private inline fun maybe(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Logger.log(SystemCodeAdminConfig.UNHANDLED_EXCEPTION_THROWN, t)
        }
    }
}
