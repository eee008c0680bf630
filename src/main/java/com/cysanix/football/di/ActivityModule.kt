/*
 * Supplies the objects the video, gallery and Garlavo screens need, all built around the one
 * activity passed in. No method is scoped, so each request runs the method again and returns a new
 * object. Sharing happens only where a caller passes one instance into several providers, as the
 * KSession, DRM repo and GarlavoRepo providers take theirs as parameters. The stream service, DRM
 * repo and KSession together form the chain that fetches stream sessions and stream state.
 */
package com.cysanix.football.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.data.rx.schedulers.Rx2Schedulers
import com.cysanix.football.data.rx.schedulers.Schedulers
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.data.videos.GarlavoRepo
import com.cysanix.football.data.videos.KSession
import com.cysanix.football.data.videos.StreamDrmRepo
import com.cysanix.football.data.videos.stream.StreamService
import com.cysanix.football.ui.common.LinkedInTokenHandler
import com.cysanix.football.ui.common.UINavigator
import com.cysanix.football.ui.common.view.BaseActivity
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.tallevel.fli.huddersfield.R

@Module
class ActivityModule(private val activity: BaseActivity) {

    @Provides
    fun provideActivity(): BaseActivity = activity

    /**
     * Every call reads the activity's default preferences file, so separate instances see the same
     * stored values.
     */
    @Provides
    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

    @Provides
    fun provideSchedulers(): Schedulers = Schedulers()

    @Provides
    fun provideRx2Schedulers(): Rx2Schedulers = Rx2Schedulers()

    @Provides
    fun provideTrackingService(): TrackingService = TrackingService()

    @Provides
    fun provideLinkedInTokenHandler(sharedPreferences: SharedPreferences): LinkedInTokenHandler =
            LinkedInTokenHandler(activity, sharedPreferences)

    /**
     * Builds a new Retrofit client on each call, with the base URL from a string resource, Gson
     * for JSON bodies and the RxJava call adapter. That adapter is what lets service methods
     * return rx.Observable, as StreamDrmRepo expects.
     */
    @Provides
    fun provideStreamService(): StreamService = Retrofit.Builder()
            .baseUrl(activity.getString(R.string.stream_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(StreamService::class.java)

    @Provides
    fun provideKSession(streamService: StreamService, sharedPreferences: SharedPreferences, schedulers: Schedulers): KSession =
            KSession(streamService, sharedPreferences, schedulers)

    @Provides
    fun provideStreamDrmRepo(streamService: StreamService): StreamDrmRepo = StreamDrmRepo(streamService)

    @Provides
    fun provideGarlavoLoginRepo(sharedPreferences: SharedPreferences): GarlavoLoginRepo = GarlavoLoginRepo(sharedPreferences)

    @Provides
    fun provideGarlavoRepo(garlavoLoginRepo: GarlavoLoginRepo): GarlavoRepo = GarlavoRepo(garlavoLoginRepo)

    @Provides
    fun provideUINavigator(): UINavigator = UINavigator(activity)
}
