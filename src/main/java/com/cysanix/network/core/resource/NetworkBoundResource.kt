/*
 * Construction starts the whole load, with no separate start call. Reads run on the io scheduler,
 * the save and reread on the computation scheduler, and every emission on the ui scheduler.
 * Subclasses supply the four abstract methods, and all work is held in one CompositeDisposable
 * tied to the emitter's cancellation.
 */
package com.cysanix.network.core.resource

import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Emits loading with the local data, then fetches the remote when shouldFetch says so, saves it
 * and emits success with the saved local data; a failed fetch emits error with the local data.
 */
abstract class NetworkBoundResource<T>(
        private val emitter: ObservableEmitter<Resource<T>>,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val computationScheduler: Scheduler
) {

        /**
         * Holds the local and remote subscriptions so that one dispose cancels both.
         */
        private val disposables = CompositeDisposable()

        abstract fun getLocal(): Single<T>

        abstract fun getRemote(): Single<T>

        abstract fun shouldFetch(data: T?): Boolean

        abstract fun saveCallResult(data: T?)

        /**
         * Runs in the constructor, so getLocal is called before a subclass's own property
         * initializers run; overrides must not depend on them.
         */
        init {
                emitter.setCancellable(disposables::dispose)
                disposables.add(
                        getLocal()
                                .map<Resource<T>> { Resource.success(it) }
                                .onErrorReturn { Resource.error(null, it) }
                                .subscribeOn(ioScheduler)
                                .observeOn(uiScheduler)
                                .subscribe { local ->
                                        emitter.onNext(Resource.loading(local.data))
                                        // Example: if shouldFetch(cached) is false, the emitter
                                        // gets loading(cached), then success(cached), then
                                        // complete. If it is true, fetch runs and keeps cached for
                                        // the error case.
                                        if (shouldFetch(local.data)) fetch(local.data) else {
                                                emitter.onNext(Resource.success(local.data))
                                                emitter.onComplete()
                                        }
                                }
                )
        }

        /**
         * The final success carries the local data read again after saving, not the raw remote
         * value.
         */
        private fun fetch(localData: T?) {
                disposables.add(
                        getRemote()
                                .subscribeOn(ioScheduler)
                                .observeOn(computationScheduler)
                                .doOnSuccess { saveCallResult(it) }
                                .flatMap { getLocal() }
                                .observeOn(uiScheduler)
                                .subscribe({
                                        emitter.onNext(Resource.success(it))
                                        emitter.onComplete()
                                }, {
                                        // Errors from getRemote, saveCallResult or the reread all
                                        // land here and report the local data seen before
                                        // fetching.
                                        emitter.onNext(Resource.error(localData, it))
                                        emitter.onComplete()
                                })
                )
        }
}
