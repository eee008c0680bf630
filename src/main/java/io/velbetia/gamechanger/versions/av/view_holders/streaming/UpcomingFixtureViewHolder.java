/*
 * Shows an upcoming stream fixture. The title joins name and description with " - ", the start
 * date is formatted by DateUtil.formatVideoDateTime, and the thumbnail loads through Glide. Audio
 * and video tags mark which media types the fixture offers.
 */
package io.velbetia.gamechanger.versions.av.view_holders.streaming;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_StreamPlayAdapter;

public class UpcomingFixtureViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private View view;
    private AppCompatImageView image;
    private AppCompatTextView title;
    private AppCompatTextView date;
    private AppCompatTextView audioTag;
    private AppCompatTextView videoTag;


    private AV_StreamPlayAdapter.ClickListener mCallback;

    public UpcomingFixtureViewHolder(@NonNull Context context, @NonNull View v, AV_StreamPlayAdapter.ClickListener callback) {
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        image = v.findViewById(R.id.stream_play_image);
        title = v.findViewById(R.id.stream_play_title);
        date = v.findViewById(R.id.stream_play_date);
        audioTag = v.findViewById(R.id.stream_play_audio_tag);
        videoTag = v.findViewById(R.id.stream_play_video_tag);
    }

    public void bind(StreamFixture fixture) {
        // A null name or description appears as the text "null", because string concatenation
        // converts it that way.
        title.setText(fixture.getName()+" - "+fixture.getDescription());
        Glide.with(mContext)
                .load(fixture.getThumbnail())
                .into(image);
        date.setText(DateUtil.formatVideoDateTime(mContext, fixture.getStartDate()));

        // Both tags are hidden first so a reused holder does not keep tags from its previous
        // fixture.
        audioTag.setVisibility(View.GONE);
        videoTag.setVisibility(View.GONE);

        // Unlike the live holder, every entry counts whether or not it is live, and repeats are
        // harmless. For example, types video, video show only the video tag, while video, audio
        // show both.
        for (MediaDatum mediaDatum : fixture.getMediaData()) {
            if(mediaDatum.getMediaType().equals("video")) {
                videoTag.setVisibility(View.VISIBLE);
            }
            if(mediaDatum.getMediaType().equals("audio")) {
                audioTag.setVisibility(View.VISIBLE);
            }
        }
    }
}
