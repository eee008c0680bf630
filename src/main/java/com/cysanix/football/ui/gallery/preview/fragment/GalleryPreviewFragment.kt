/*
 * Loads one image URL into an ImageView with Picasso. imageUrl comes from arguments read in
 * onCreate, before onCreateView uses it, and reading the lateinit property earlier throws
 * UninitializedPropertyAccessException. Picasso loads asynchronously, so the view is returned
 * before the image appears.
 */
package com.cysanix.football.ui.gallery.preview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import uk.co.tallevel.fli.huddersfield.R

/** One image of the gallery preview. */
@FragmentWithArgs
class GalleryPreviewFragment : Fragment() {

    @Arg
    lateinit var imageUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GalleryPreviewFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_gallery_preview, container, false)
        Picasso.with(context).load(imageUrl).into(view.findViewById<ImageView>(R.id.gallery_preview_image))
        return view
    }
}
