/*
 * Supplies process-wide objects built from the application context: an image loader and the
 * analytics tracker.
 */
package com.cysanix.football.di

import com.cysanix.football.BaseContext
import com.cysanix.tracker.snowplow.SnowplowSubscriber
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import uk.co.tallevel.fli.huddersfield.R

@Module
class AppModule(private val app: BaseContext) {

    /**
     * Unscoped, so each injection request builds a new Picasso instance with default settings.
     */
    @Provides
    fun providePicasso(): Picasso = Picasso.Builder(app).build()

    /** The process's Snowplow tracker, which the Snowplow subscriber sends through. */
    @Provides
    fun provideSnowplowTracker(): Tracker = SnowplowSubscriber.tracker(app, app.getString(R.string.snowplow_emitter), app.packageName)
}
