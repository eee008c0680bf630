/*
 * Lists the three activities whose members are filled from one ActivityModule; each inject call
 * builds fresh objects, since nothing here is scoped.
 */
package com.cysanix.football.di

import com.cysanix.football.ui.gallery.preview.GalleryPreviewActivity
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoActivity
import com.cysanix.football.ui.videos.view.VideoActivity
import dagger.Component

@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    fun inject(activity: GalleryPreviewActivity)

    fun inject(activity: VideoActivity)

    fun inject(activity: GarlavoVideoActivity)
}
