/*
 * Adapts four function arguments into an anonymous NetworkBoundResource subclass, so callers get
 * an Observable of Resource states without writing a subclass. Each override invokes its matching
 * lambda, and the IO, main-thread and computation schedulers go to the superclass constructor in
 * that order.
 */
package com.cysanix.network.core.resource

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> networkBoundResource(
        getLocal: () -> Single<T>,
        getRemote: () -> Single<T>,
        saveCallResult: (data: T?) -> Unit,
        shouldFetch: (data: T?) -> Boolean = { true }
): Observable<Resource<T>> {
        // The object is built inside create, so nothing runs until subscription, and every
        // subscriber gets its own instance tied to its own emitter.
        return Observable.create { emitter ->
                object : NetworkBoundResource<T>(
                        emitter,
                        Schedulers.io(),
                        AndroidSchedulers.mainThread(),
                        Schedulers.computation()
                ) {
                        // The overrides share their names with the parameters, so the lambdas are invoked explicitly
                        override fun getLocal(): Single<T> {
                                return getLocal.invoke()
                        }

                        override fun getRemote(): Single<T> {
                                return getRemote.invoke()
                        }

                        override fun shouldFetch(data: T?): Boolean {
                                return shouldFetch.invoke(data)
                        }

                        override fun saveCallResult(data: T?) {
                                saveCallResult.invoke(data)
                        }
                }
        }
}
