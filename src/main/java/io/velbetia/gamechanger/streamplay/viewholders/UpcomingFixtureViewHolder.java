/*
 * Shows one fixture card. The constructor looks up the image, title, date, tag and availability
 * views once, and bind fills them from a StreamFixture each time the holder is reused. The title,
 * the thumbnail (loaded through Glide) and the formatted start date come straight from the
 * fixture, while the audio and video tags and the availability line are worked out from the media
 * types of the fixture's media items.
 */
package io.velbetia.gamechanger.streamplay.viewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.streamplay.StreamPlayAdapter;
import io.velbetia.gamechanger.utils.DateUtil;

public class UpcomingFixtureViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private View view;
    private AppCompatImageView image;
    private AppCompatTextView title;
    private AppCompatTextView date;
    private AppCompatTextView audioTag;
    private AppCompatTextView videoTag;
    private AppCompatTextView availability;

    private StreamPlayAdapter.ClickListener mCallback;

    public UpcomingFixtureViewHolder(Context context, View itemView, StreamPlayAdapter.ClickListener callback) {
        super(itemView);
        this.mContext = context;
        this.mCallback = callback;
        this.view = itemView;

        image = itemView.findViewById(R.id.stream_play_image);
        title = itemView.findViewById(R.id.stream_play_title);
        date = itemView.findViewById(R.id.stream_play_date);
        audioTag = itemView.findViewById(R.id.stream_play_audio_tag);
        videoTag = itemView.findViewById(R.id.stream_play_video_tag);
        availability = itemView.findViewById(R.id.stream_play_availability);

    }

    public void bind(final StreamFixture streamFixture) {
        String displayTitle = streamFixture.getName();
        // The description is appended after " - " only when it is non-empty; for example, name
        // "Final" and description "Round 2" give "Final - Round 2", while an empty description
        // leaves just "Final".
        if (!streamFixture.getDescription().isEmpty()) {
            displayTitle += " - " + streamFixture.getDescription();
        }
        title.setText(displayTitle);
        Glide.with(mContext).load(streamFixture.getThumbnail()).into(image);
        date.setText(DateUtil.formatVideoDateTime(mContext, streamFixture.getStartDate()));
        // Both tags are hidden first because holders are recycled; the loop below shows again only
        // the tags that match this fixture's media.
        audioTag.setVisibility(View.GONE);
        videoTag.setVisibility(View.GONE);
        boolean hasAudio = false;
        boolean hasVideo = false;
        List<MediaDatum> mediaDatum = streamFixture.getMediaData();
        // Media types are compared exactly with "video" and "audio". Any other type sets neither
        // flag, and several items of the same type simply set the same flag again.
        for (MediaDatum mediaItem: mediaDatum) {
            String mediaType = mediaItem.getMediaType();
            if (mediaType.equals("video")) {
                hasVideo = true;
                videoTag.setVisibility(View.VISIBLE);
            }
            if (mediaType.equals("audio")) {
                hasAudio = true;
                audioTag.setVisibility(View.VISIBLE);
            }
        }

        // The text comes from the two flags: both set gives the combined message, one set gives
        // that one alone, and neither set leaves it empty.
        String availableText = "";
        if (hasAudio && hasVideo) {
            availableText = "Live audio and video available";
        } else if (hasAudio) {
            availableText = "Live audio available";
        } else if (hasVideo) {
            availableText = "Live video available";
        }
        // With no audio or video the availability text is cleared, so a recycled holder does not
        // keep the previous fixture's text.
        if (availableText != null) {
            availability.setText(availableText);
        }
    }
}
