/*
 * Turns a suspending resource lookup into a blocking call for code outside coroutines, collapsing
 * the retrieval result into a nullable stream.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.runtime.ResourceKey
import java.io.InputStream
import java.net.URI
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Suppress("ktlint:standard:no-empty-file")

// Blocks the calling thread while the resource is retrieved on the IO dispatcher.
@Throws(InterruptedException::class)
internal fun ReadableDataSource<InputStream, ResourceKey>.optimizationFetchResource(uri: URI): InputStream? {
    val result = runBlocking {
        withContext(CoroutineDispatchers.io) {
            // The URI is wrapped in a ResourceKey to match the data source's key type.
            retrieve(ResourceKey(uri))
        }
    }
    // A Failure collapses to null and its error is dropped, so callers only learn that no stream
    // came back.
    return when (result) {
        is MXOResult.Failure -> null
        is MXOResult.Success -> result.value
    }
}
