/*
 * Runs one Single and reports it on an Observable emitter as Resource states: loading with
 * previousData, then success or error, then completion. All of this starts in the init block, so
 * constructing a subclass at once subscribes to its getData().
 */
package com.cysanix.network.core.resource

import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

abstract class SimpleResource<T>(
        private val previousData: T?,
        private val emitter: ObservableEmitter<Resource<T>>,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) {

        private val disposables = CompositeDisposable()

        private fun fetchData(): Single<Resource<T>> {
                // Failures become an error Resource holding previousData, so the emitter never
                // receives onError.
                return getData()
                        .map { Resource.success<T>(it) }
                        .onErrorReturn { Resource.error(previousData, it) }
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
        }

        abstract fun getData(): Single<T>

        init {
                disposables.add(
                        fetchData()
                                .doOnSubscribe { emitter.onNext(Resource.loading(previousData)) }
                                .doOnSuccess { resource ->
                                        emitter.onNext(resource)
                                        emitter.onComplete()
                                }
                                .subscribe()
                )

                // Disposing the Observable also disposes the pending fetch.
                emitter.setCancellable(disposables::dispose)
        }
}
