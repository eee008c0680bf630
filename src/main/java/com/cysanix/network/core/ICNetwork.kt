/*
 * Shared networking setup for the app. init stores the application and options, updates the
 * security provider, then builds one OkHttp client with a disk cache and the given interceptors.
 * getService builds Retrofit instances with Gson and RxJava2 support and caches them per base URL.
 * getImageLoader lazily builds a single Picasso that downloads through that same client. init must
 * run first, and both public getters throw if it has not.
 */
package com.cysanix.network.core

import android.annotation.SuppressLint
import android.app.Application

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.squareup.picasso.Picasso

import com.jakewharton.picasso.OkHttp3Downloader

import java.io.File

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object ICNetwork {

    private lateinit var app: Application
    private lateinit var defaultClient: OkHttpClient

    /**
     * Passed to Picasso to turn on its debug indicators on loaded images.
     */
    private var imageIndicatorEnabled: Boolean = false

    private lateinit var interceptors: List<Interceptor>

    @SuppressLint("StaticFieldLeak")
    private var picasso: Picasso? = null
    /**
     * Keyed by base URL; entries are never removed, so each URL keeps its first Retrofit for the
     * object's lifetime.
     */
    private val retrofits = mutableMapOf<String, Retrofit>()

    fun init(app: Application, imageIndicatorEnabled: Boolean = false, interceptors: List<Interceptor> = emptyList()) {
        this.app = app
        this.imageIndicatorEnabled = imageIndicatorEnabled
        this.interceptors = interceptors

        // Runs before the default client is built, so the client's TLS setup comes from the
        // updated provider; a provider failure is logged and never stops init.
        disableSSLV3ForPreAndroid5Devices(app)
        this.defaultClient = getDefaultClient()
    }

    private fun disableSSLV3ForPreAndroid5Devices(application: Application) {
        try {
            ProviderInstaller.installIfNeeded(application)
        } catch (e: GooglePlayServicesRepairableException) {
            Timber.e("Google Play Services not installed up-to-date, or enabled.")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Timber.e("Google Play Services not available.")
        }
    }

    fun <T> getService(
        url: String,
        clazz: Class<T>,
        client: OkHttpClient? = null
    ): T {
        applyPreconditions()

        // A null client falls back to the shared default client, with its cache and interceptors.
        val actualClient = client ?: defaultClient

        var retrofit = retrofits[url]
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(actualClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            retrofits[url] = retrofit
        }

        // Each call creates a new service proxy from the cached Retrofit.
        return retrofit.create(clazz)
    }

    fun getImageLoader(): Picasso {
        applyPreconditions()

        // Built on first use, it downloads through defaultClient, so images share its HTTP cache
        // and interceptors.
        if (picasso == null) {
            picasso = Picasso.Builder(app.applicationContext)
                .downloader(OkHttp3Downloader(defaultClient))
                .indicatorsEnabled(imageIndicatorEnabled)
                .build()
        }

        return picasso!!
    }

    private fun getDefaultClient(): OkHttpClient {
        val cacheDirectory = File(app.cacheDir, "OkHttpCache")
        // 50 × 1024 × 1024 gives 52,428,800 bytes, and the L suffix makes the size a Long, which
        // Cache expects.
        val cacheSize = 50 * 1024 * 1024L // 50MB

        val cache = Cache(cacheDirectory, cacheSize)

        val builder = OkHttpClient.Builder().cache(cache)

        // Interceptors are added in list order, which is the order in which they see each request.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        return builder.build()
    }

    private fun applyPreconditions() {
        // Throws IllegalArgumentException when init has not been called.
        require(::app.isInitialized) { "Must call ICNetwork.init() to perform any network operations" }
    }
}
