/*
 * Wraps the login prompt card. The constructor finds the locked container and its text view, and a
 * tap on the container calls the adapter's ClickListener.StreamLocked. There is no bind step, so
 * the card takes no per-item data. In StreamPlayFragment that callback opens either the account
 * tab or the packages dialog.
 */
package io.velbetia.gamechanger.streamplay.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.streamplay.StreamPlayAdapter;

public class LoginBoxViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LoginBoxViewHolder";

    Context mContext;
    View view;
    private RelativeLayout lockedButton;
    private AppCompatTextView lockedButtonText;

    private StreamPlayAdapter.ClickListener mCallback;

    public LoginBoxViewHolder(Context context, View itemView, StreamPlayAdapter.ClickListener callback) {
        super(itemView);
        this.mContext = context;
        this.mCallback = callback;

        lockedButton = itemView.findViewById(R.id.stream_play_locked_container);
        lockedButtonText = itemView.findViewById(R.id.stream_play_locked_text);

        // The holder only forwards the tap; whether the user is logged in is decided by the
        // callback's owner.
        lockedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.StreamLocked();
            }
        });
    }
}
