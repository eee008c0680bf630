/*
 * Provides the audio services' dependencies from the service, which serves here as the Context for
 * preferences and resources. Every call builds new objects, so KSession receives whatever
 * StreamService, SharedPreferences and Schedulers its caller passes in. DaggerServiceComponent
 * passes one preferences instance to both the service and the session.
 */
package com.cysanix.football.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cysanix.bus.RxBus
import com.cysanix.football.data.commentary.BaseAudioService
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.data.rx.schedulers.Schedulers
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.data.videos.KSession
import com.cysanix.football.data.videos.stream.StreamService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.tallevel.fli.huddersfield.R

@Module
class ServiceInjectionModule(private val service: BaseAudioService) {

    @Provides
    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(service)

    @Provides
    fun provideRxBus(): RxBus = RxBus.getDefault()

    @Provides
    fun provideTrackingService(): TrackingService = TrackingService()

    @Provides
    fun provideGarlavoLoginRepo(sharedPreferences: SharedPreferences): GarlavoLoginRepo = GarlavoLoginRepo(sharedPreferences)

    @Provides
    fun provideSchedulers(): Schedulers = Schedulers()

    /**
     * Builds a new Retrofit client per call, with its base URL from a string resource, Gson for
     * JSON bodies and RxJava call adapters. Retrofit's baseUrl rejects a URL whose path does not
     * end in a slash, throwing IllegalArgumentException.
     */
    @Provides
    fun provideStreamService(): StreamService = Retrofit.Builder()
            .baseUrl(service.getString(R.string.stream_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(StreamService::class.java)

    @Provides
    fun provideKSession(streamService: StreamService, sharedPreferences: SharedPreferences, schedulers: Schedulers): KSession =
            KSession(streamService, sharedPreferences, schedulers)
}
