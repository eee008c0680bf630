/*
 * Shows a swipeable full-screen gallery of image strings passed in the intent, opening at a given
 * index and showing a position counter. In landscape the system bars are hidden after a delay and
 * a tap toggles them; in portrait they stay shown. Hide and show share one Handler, and each
 * cancels the other's pending runnable so the last request wins.
 */
package com.cysanix.football.ui.gallery.preview

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cysanix.football.databinding.ActivityGalleryPreviewBinding
import com.cysanix.football.di.ActivityComponent
import com.cysanix.football.ui.common.view.BaseActivity
import com.cysanix.football.ui.gallery.preview.fragment.GalleryPreviewFragmentBuilder
import uk.co.tallevel.fli.huddersfield.R

class GalleryPreviewActivity : BaseActivity() {
    /**
     * Filled from the intent in onCreate; the adapter and counter read it, so neither may run
     * earlier.
     */
    lateinit var galleryImages: List<String>
    var index = 0

    /**
     * Tracks whether the system UI is shown; toggle() chooses hide or show from it.
     */
    private var visible: Boolean = false
    private var binding: ActivityGalleryPreviewBinding? = null
    private var contentView: View? = null

    private val hideHandler = Handler()
    /**
     * Immersive sticky flags hide the status and navigation bars, and swiping brings them back
     * only for a while.
     */
    private val hidePart2Runnable = Runnable {
        contentView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    private val showPart2Runnable = Runnable {
        supportActionBar?.show()
    }


    override fun doInjections(activityComponent: ActivityComponent) {
        // The binding is created here, and onCreate's contentView!! throws if this has not run
        // before it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_preview)
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visible = true
        contentView = binding?.content
        contentView!!.setOnClickListener { toggle() }

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        index = intent.getIntExtra(GalleryPreviewIntent.index, 0)
        // The !! throws if the gallery extra is missing.
        galleryImages = intent.getStringArrayListExtra(GalleryPreviewIntent.gallery)!!

        // The counter for a start index of 0 is set here. For other start indexes the listener
        // registered below sets it once currentItem changes, e.g. start index 2 of 5 images passes
        // 3 and 5.
        if(index == 0) {
            binding?.setGalleryCount(getString(R.string.gallery_count, 1, galleryImages.size))
        }

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding?.setGalleryCount(getString(R.string.gallery_count, position + 1, galleryImages.size))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The listener is added before the adapter and currentItem are set, so a non-zero start
        // position reaches onPageSelected.
        binding?.viewPager?.adapter = PreviewAdapter()
        binding?.viewPager?.currentItem = index
        binding?.viewPager?.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        changeConfig(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeConfig(newConfig)
    }

    /**
     * Runs on resume and on every configuration change, so bar visibility always follows the
     * current orientation.
     */
    fun changeConfig(configuration: Configuration?) {
        if (configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.coordinatorLayout?.fitsSystemWindows = false
            hide()
        } else {
            binding?.coordinatorLayout?.fitsSystemWindows = true
            show()
        }
    }

    private fun toggle() {
        if (visible) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Acts only in landscape, so a tap in portrait leaves the bars shown.
     */
    private fun hide() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            visible = false

            // Cancels a pending show so the action bar cannot reappear after the bars are hidden.
            hideHandler.removeCallbacks(showPart2Runnable)
            hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
        }
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Replaces the flags with layout-only ones, so the bars reappear while content stays laid
        // out beneath them.
        contentView!!.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        visible = true

        hideHandler.removeCallbacks(hidePart2Runnable)
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Builds one fragment per image string; the page count equals the list size.
     */
    inner class PreviewAdapter : FragmentStatePagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return GalleryPreviewFragmentBuilder(galleryImages[position]).build()
        }

        override fun getCount(): Int {
            return galleryImages.size
        }
    }

    companion object {

        /**
         * Milliseconds, as postDelayed expects.
         */
        private const val UI_ANIMATION_DELAY = 300
    }
}
