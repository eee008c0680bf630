/*
 * Gives a fragment a main-dispatcher coroutine scope with a supervisor job. The scope is made on
 * first access or on start, and it is cancelled and cleared on stop, so any later access makes a
 * new one.
 */
package com.zalbetia.mxo.internal.ui

import androidx.fragment.app.Fragment
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.plus

internal open class ScopeFragment protected constructor() : Fragment() {
    private var _mainScope: CoroutineScope? = null
    private val scopeLock = ReentrantReadWriteLock()
    protected val mainScope: CoroutineScope
        get() {
            // The outer check skips the lock once a scope exists, and the inner check stops two
            // threads that both saw null from each making a scope.
            if (_mainScope == null) {
                scopeLock.write {
                    if (_mainScope == null) {
                        _mainScope = CoroutineScope(mainDispatcher) + SupervisorJob()
                    }
                }
            }
            return requireNotNull(_mainScope)
        }

    override fun onStart() {
        super.onStart()
        val mainScope = _mainScope
        // Replaces a missing or cancelled scope; this replacement has a SupervisorJob, like the
        // lazy one.
        if (mainScope == null || !mainScope.isActive) {
            _mainScope?.cancel()
            _mainScope = CoroutineScope(mainDispatcher) + SupervisorJob()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any failure while cancelling is logged rather than thrown out of onStop.
        runCatching {
            _mainScope?.cancel()
            _mainScope = null
        }.onFailure { logger.error(it) }
    }
}
