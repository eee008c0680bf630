/*
 * Fills the live-stream banner row from a stream fixture. It sets an optional TV logo and a "Live:
 * name" label, and it gives the button text based on which media types the fixture carries. A tap
 * on the button goes to the adapter's onLiveStream callback.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;

public class LiveStreamingViewHolder extends RecyclerView.ViewHolder {


    private Context mContext;
    private View view;
    private AV_LatestAdapter.ClickListener mCallback;

    private AppCompatImageView liveLogo;
    private AppCompatTextView liveText;
    private AppCompatButton liveButton;

    public LiveStreamingViewHolder(Context context, View v, AV_LatestAdapter.ClickListener callback){
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        liveLogo = v.findViewById(R.id.latest_live_stream_tv_logo);
        liveButton = v.findViewById(R.id.latest_live_stream_button);
        liveText = v.findViewById(R.id.latest_live_stream_text);
    }

    public void bind(StreamFixture fixture){
        // Set TV logo, if a tv_logo drawable is present in the app
        int tvLogo = mContext.getResources().getIdentifier("tv_logo", "drawable", mContext.getPackageName());
        if(tvLogo > 0)
            liveLogo.setImageResource(tvLogo);

        liveText.setText("Live: " + fixture.getName());

        boolean videoAvail = false;
        boolean audioAvail = false;
        // Any entry can raise either flag. The media list and each entry's media type must be
        // non-null, or the loop throws NullPointerException.
        for(MediaDatum media : fixture.getMediaData()){
            if(media.getMediaType().equals("video"))
                videoAvail = true;
            if(media.getMediaType().equals("audio"))
                audioAvail = true;
        }

        String buttonText;
        // Both types give "Watch/Listen" and a single type gives its own verb. A list with neither
        // type, including an empty list, falls back to "Live".
        if(videoAvail && audioAvail){
            buttonText = "Watch/Listen";
        } else if(videoAvail){
            buttonText = "Watch";
        } else if(audioAvail){
            buttonText = "Listen";
        }else{
            buttonText = "Live";
        }
        liveButton.setText(buttonText);
        // The callback is called without the fixture or any media data.
        liveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onLiveStream();
            }
        });
    }
}
