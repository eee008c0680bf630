/*
 * Supplies the default SharedPreferences of the held Context and a RealmConfiguration with Realm's
 * defaults, since nothing is set on the builder; each call builds a new configuration.
 */
package com.cysanix.football.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import io.realm.RealmConfiguration

@Module
class DataModule(private val context: Context) {

    @Provides
    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    fun provideRealmConfiguration(): RealmConfiguration = RealmConfiguration.Builder().build()
}
