/*
 * Compile-time constant extra keys, inlined wherever they are used.
 */
package com.cysanix.football.ui.gallery.preview

/** Extras of GalleryPreviewActivity: the image to open first and the gallery's image URLs. */
object GalleryPreviewIntent {
    const val index = "index"
    const val gallery = "gallery"
}
