/*
 * Lazily builds one shared OkHttp client with an on-disk response cache, then reuses it for
 * Retrofit services and a Picasso image loader, all kept in process-wide companion state.
 * Interceptors must be registered before the first call that reaches initialiseClient, because
 * they are copied into the builder only when the client is first built. Retrofit instances are
 * cached per base URL.
 */
package com.cysanix.network.core

import android.content.Context
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Network {

    companion object {

        /**
         * Read only when the Picasso loader is first built, so changing it afterwards has no
         * effect on logging.
         */
        var debug: Boolean = false
        private var client: OkHttpClient? = null
        private var picasso: Picasso? = null

        private val retrofits = mutableMapOf<String, Retrofit>()

        private val interceptors = mutableListOf<Interceptor>()

        fun addInterceptor(interceptor: Interceptor) {
            interceptors.add(interceptor)
        }

        fun <T> getService(context: Context, url: String, clazz: Class<T>): T {
            initialiseClient(context)
            // Keyed by the exact url string, so each distinct base URL gets its own Retrofit. A
            // new service proxy is still created on every call.
            val retrofit = retrofits.getOrPut(url) {
                Retrofit.Builder()
                        .baseUrl(url)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
            }
            return retrofit.create(clazz)
        }

        fun getImageLoader(context: Context): Picasso {
            initialiseClient(context)
            if (picasso == null) {
                picasso = Picasso.Builder(context)
                        .downloader(OkHttp3Downloader(client))
                        .loggingEnabled(debug)
                        .build()
            }
            return picasso as Picasso
        }

        fun initialiseClient(context: Context): OkHttpClient {
            if (client == null) {
                // 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an Int before widening.
                val cacheSize = (50 * 1024 * 1024).toLong()
                val cache = Cache(File(context.cacheDir, "OkHttpCache"), cacheSize)
                val builder = OkHttpClient.Builder().cache(cache)
                // Interceptors added after this point never reach the client.
                interceptors.forEach({ builder.addInterceptor(it) })
                client = builder.build()
            }
            return client as OkHttpClient
        }

    }

}
