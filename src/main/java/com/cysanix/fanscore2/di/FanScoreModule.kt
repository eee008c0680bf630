/*
 * Supplies everything in FanScoreComponent's graph. Repositories come from the FanScore v3
 * providers, Retrofit services are built by ICNetwork from URLs in string resources, and
 * schedulers come from RxJava. Bindings marked @Singleton are created once per component, and the
 * rest are created again on each injection.
 */
package com.cysanix.fanscore2.di

import android.app.Application
import android.content.Context
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.data.polls.PollsService
import com.cysanix.fanscore2.data.pundits.PunditService
import com.cysanix.fanscore2.data.sponsor.SponsorService
import com.cysanix.fs.auth.AuthenticationProvider
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.betting.BettingProvider
import com.cysanix.fs.betting.data.BettingRepository
import com.cysanix.fs.common.LocationChecker
import com.cysanix.fs.navigator.Navigator
import com.cysanix.fs.navigator.NavigatorProvider
import com.cysanix.fs.predictor.PredictorRepositoryProvider
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.fs.profile.UserProfileProvider
import com.cysanix.fs.profile.data.ProfileRepository
import com.cysanix.network.core.ICNetwork
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.TrackingBroadcaster
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

/**
 * FanScore's bindings: the FanScore v3 providers' repositories (set up in FanScore.init, which
 * builds the component first, so they are read when first injected), its services and schedulers.
 */
@Module
class FanScoreModule(private val app: Application) {

    /**
     * The Context handed out is always the Application, so nothing injected holds on to an
     * activity.
     */
    @Provides fun provideContext(): Context = app

    @Provides @Singleton fun provideAuthRepo(): AuthRepository = AuthenticationProvider.authRepository()

    @Provides @Singleton fun providePredictorRepo(): PredictorRepository = PredictorRepositoryProvider.predictorRepository()

    @Provides @Singleton fun provideProfileRepo(): ProfileRepository = UserProfileProvider.profileRepository()

    @Provides @Singleton fun provideBettingRepo(): BettingRepository = BettingProvider.bettingRepository()

    /**
     * This binding has no scope, so each injection asks NavigatorProvider again.
     */
    @Provides fun provideNavigator(): Navigator = NavigatorProvider.navigator()

    /**
     * A new LocationChecker is built for every injection.
     */
    @Provides fun provideLocationChecker(): LocationChecker = LocationChecker(app)

    /**
     * The tracker is the shared ChannelPublishPointManager instance, the same one
     * ShareBroadcastReceiver logs shares to.
     */
    @Provides fun provideTrackingBroadcaster(): TrackingBroadcaster = ChannelPublishPointManager.getInstance()

    @Provides fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides fun provideUiScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * The base URL is read from a string resource, so each build variant can point at its own
     * polls server.
     */
    @Provides @Singleton fun providePollsService(): PollsService =
        ICNetwork.getService(app.getString(R.string.fanscore_polls_url), PollsService::class.java)

    /**
     * The sponsor and pundit services share the storage URL as their base, and each resolves its
     * own relative paths.
     */
    @Provides @Singleton fun provideSponsorService(): SponsorService =
        ICNetwork.getService(app.getString(R.string.fanscore_storage_url), SponsorService::class.java)

    @Provides @Singleton fun providePunditService(): PunditService =
        ICNetwork.getService(app.getString(R.string.fanscore_storage_url), PunditService::class.java)
}
