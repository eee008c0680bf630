package com.cysanix.football.di

import com.cysanix.football.ui.gallery.preview.GalleryPreviewActivity
import dagger.Component

@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    fun inject(activity: GalleryPreviewActivity)
}
