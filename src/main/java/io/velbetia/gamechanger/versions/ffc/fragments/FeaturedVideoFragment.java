/*
 * Builds the whole page in onCreateView from a serialized BrivoLixVideoData in its arguments. The
 * title and duration come from the metadata and the date from the publication data. The thumbnail
 * loads through Glide, and a click handler starts VideoPlayerActivity with the same object under
 * "VIDEO_DATA". The binding stays local to that call, so the fragment keeps no fields.
 */
package io.velbetia.gamechanger.versions.ffc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.databinding.VideoFeaturedViewpagerItemBinding;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;

/**
 * One page of the featured videos pager: the video ("VIDEO" argument) with its title, date and
 * duration; a tap opens the video player.
 */
public class FeaturedVideoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VideoFeaturedViewpagerItemBinding binding = VideoFeaturedViewpagerItemBinding.inflate(inflater, container, false);
        // requireArguments throws when no arguments were set, so whoever creates the page must
        // always supply the bundle; the cast expects a BrivoLixVideoData under "VIDEO".
        BrivoLixVideoData video = (BrivoLixVideoData) requireArguments().getSerializable("VIDEO");
        binding.videoItemTitle.setText(video.getMetaData().getTitle());
        // Duration is optional; when it is null, the duration view keeps whatever text the layout
        // gives it.
        if (video.getMetaData().getVideoDuration() != null) {
            binding.videoItemDuration.setText(DateUtil.formatDuration(video.getMetaData().getVideoDuration().intValue()));
        }
        binding.videoItemDate.setText(DateUtil.formatVideoDate(requireContext(), video.getPublicationData().getReleaseFrom(), null));
        // The URL is the thumbnail URL with "/width/1200" appended, and centerCrop fills the image
        // view and trims any overflow.
        Glide.with(this)
                .load(video.getMediaData().getThumbnailUrl() + "/width/1200")
                .centerCrop()
                .into(binding.videoItemImage);
        // The lambda captures video, so the player receives the same object that filled this page.
        binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("VIDEO_DATA", video);
            startActivity(intent);
        });
        return binding.getRoot();
    }
}
