/*
 * Builds the Retrofit instances the app's HTTP services run on. All of them share one OkHttp
 * client and one Gson converter, and each posts its callbacks to the main looper. The catalogue
 * service is created once, on first use, and then reused. Streamline instances are built afresh on
 * every call from a string resource.
 */
package io.velbetia.gamechanger.retrofit

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit services. Every GamechangerApi call carries its full URL, so the base URL is
 * only the catalogue's host. Kotlin callers use gamechangerApi or getGamechangerApi(); Java callers
 * use INSTANCE.getGamechangerApi().
 */
object RetrofitApiManager {

    private val client = OkHttpClient()

    /**
     * The JVM getter is renamed so it does not clash with the explicit getGamechangerApi() below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("gamechangerApiProperty")
    val gamechangerApi: GamechangerApi by lazy {
        build("https://" + GcApiUrls.GC_API_BASE_URL + "/").create(GamechangerApi::class.java)
    }

    fun getGamechangerApi(): GamechangerApi = gamechangerApi

    /**
     * Retrofit for the Streamline endpoints, whose paths are relative to the streamline_base_api
     * string; null when that string is empty.
     */
    fun getStreamlineAPI(resources: Resources): Retrofit? {
        val baseUrl = resources.getString(R.string.streamline_base_api)
        if (baseUrl.isBlank()) return null
        return build(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
    }

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        // Retrofit posts callbacks to the main thread by itself only on Dalvik
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
