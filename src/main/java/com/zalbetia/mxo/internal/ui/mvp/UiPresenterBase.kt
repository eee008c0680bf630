/*
 * Base presenter that holds the attached view and a lazily built coroutine scope, both guarded for
 * teardown. Callers attach a view, launch work through presenterScope, and detach to clear the
 * view and cancel the scope. reattach does nothing here, so subclasses decide how to react.
 */
package com.zalbetia.mxo.internal.ui.mvp

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public open class UiPresenterBase<T : UiView> protected constructor(
    protected val dispatchers: CoroutineDispatchers = CoroutineDispatchers,
    public val logger: Logger = Logger,
) : UiPresenter<T> {
    /**
     * Guards _uiScope and is shared by the presenterScope getter and detach.
     */
    private val uiLock = ReentrantLock()
    private var _uiScope: CoroutineScope? = null

    /**
     * Scope on the main dispatcher, created on first access and cancelled on [detach].
     */
    protected val presenterScope: CoroutineScope
        get() = uiLock.withLock {
            // When detach has nulled the field, the next access builds and caches a fresh scope.
            val scope = _uiScope ?: CoroutineScope(dispatchers.main)

            scope.also { result ->
                if (_uiScope == null) {
                    _uiScope = result
                }
            }
        }

    /**
     * Null before attach and after detach, so callers must handle null.
     */
    public var view: T? = null
        private set

    override fun attach(theView: T) {
        view = theView
    }

    override fun reattach() {
    }

    override fun detach() {
        runCatching {
            view = null
            // Taking the same lock as the getter means a scope cannot be cached while the old one
            // is being cancelled.
            uiLock.withLock {
                _uiScope?.cancel()
                _uiScope = null
            }
        }.onFailure { error ->
            logger.error(error)
        }
    }
}
