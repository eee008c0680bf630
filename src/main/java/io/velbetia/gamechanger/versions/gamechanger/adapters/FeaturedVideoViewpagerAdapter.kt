/*
 * Supplies a ViewPager2 with one FeaturedVideoFragment page per video, and each page's video is
 * passed as a fragment argument.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData
import io.velbetia.gamechanger.versions.ffc.fragments.FeaturedVideoFragment

/**
 * Pager of featured video pages; each page gets its video serialized into the fragment arguments,
 * so BrivoLixVideoData must stay Serializable.
 */
class FeaturedVideoViewpagerAdapter(
    fragment: Fragment,
    val context: Context,
    val videos: List<BrivoLixVideoData>,
    private val isFeatured: Boolean
):
    FragmentStateAdapter(fragment) {

    /**
     * Featured pagers show every video; other pagers are capped at the video_max_horizontal
     * integer resource. For example, with 12 videos and a cap of 5, there are 5 pages.
     */
    override fun getItemCount(): Int {
        return videos?.run {
            if (isFeatured) videos.size
            else if (videos.size < context.getResources().getInteger(R.integer.video_max_horizontal)) {
                videos.size
            } else context.getResources().getInteger(R.integer.video_max_horizontal)
        }?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = FeaturedVideoFragment()
        val bundle = Bundle()
        // The position is always below getItemCount, which never exceeds videos.size, so the index
        // is in range.
        bundle.putSerializable("VIDEO", videos[position])
        fragment.arguments = bundle
        return fragment
    }
}
