/*
 * Streaming row that only offers the locked button. The constructor looks up the button and its
 * text view and wires a click to the callback's StreamLocked. There is no bind step, so the row
 * looks the same wherever the adapter places it.
 */
package io.velbetia.gamechanger.versions.av.view_holders.streaming;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.versions.av.adapters.AV_StreamPlayAdapter;

public class LoginBoxViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LoginBoxViewHolder";
    Context mContext;
    View view;
    private RelativeLayout lockedButton;
    private AppCompatTextView lockedButtonText;
    private AV_StreamPlayAdapter.ClickListener mCallback;

    public LoginBoxViewHolder(@NonNull Context context, @NonNull View v, AV_StreamPlayAdapter.ClickListener mCallback) {
        super(v);
        mContext = context;
        this.mCallback = mCallback;

        lockedButton = v.findViewById(R.id.stream_play_locked_container);
        lockedButtonText = v.findViewById(R.id.stream_play_locked_text);
        lockedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the constructor parameter, which shadows the field but holds the same
                // listener.
                mCallback.StreamLocked();
            }
        });
    }
}
