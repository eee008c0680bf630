/*
 * Private helpers that wrap a Single in an anonymous SimpleResource, and that fill empty loading
 * and error states with previous data.
 */
package com.cysanix.network.core.resource

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private inline fun <reified T> (Single<T>).toResource(
        previousData: (T)? = null
): Observable<Resource<T>> {
        return Observable.create { emitter ->
                object : SimpleResource<T>(previousData, emitter, Schedulers.io(), AndroidSchedulers.mainThread()) {
                        override fun getData(): Single<T> {
                                // this@toResource is the receiver Single, not the anonymous
                                // object.
                                return this@toResource
                        }
                }
        }
}

// Loading and error states without data fall back to the previously known data
private fun <T> (Observable<Resource<T>>).retainDataOnLoadingAndError(previousData: T?): Observable<Resource<T>> {
        return this.map { resource ->
                if ((resource.status == ResourceStatus.LOADING || resource.status == ResourceStatus.ERROR) && resource.data == null) {
                        // For example, ERROR with null data and previousData X becomes ERROR with
                        // X, while SUCCESS with null data passes through unchanged.
                        resource.copy(data = previousData)
                } else {
                        resource
                }
        }
}
