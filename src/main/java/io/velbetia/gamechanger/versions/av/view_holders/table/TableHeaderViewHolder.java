/*
 * Binds the table header row from the table data: the competition logo through Glide, and a button
 * whose click goes through an overridable hook. Subclasses can change the action without touching
 * bind.
 */
package io.velbetia.gamechanger.versions.av.view_holders.table;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.versions.av.adapters.AV_TableAdapter;

/**
 * The table header: the competition logo and a button asking the listener to go full screen. With
 * no listener the button is hidden.
 */
public class TableHeaderViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    protected final AV_TableAdapter.OnClickListener mCallback;
    protected final int viewType;
    ImageView competitionLogo;
    View button;

    public TableHeaderViewHolder(Context context, View itemView, AV_TableAdapter.OnClickListener callback, int viewType) {
        super(itemView);
        mContext = context;
        mCallback = callback;
        this.viewType = viewType;
        competitionLogo = itemView.findViewById(R.id.table_header_logo);
        button = itemView.findViewById(R.id.table_header_button);
    }

    public void bind(TableData tableData) {
        // Without icons the logo is hidden rather than left empty, which also hides a logo left
        // over from a recycled row.
        if (tableData.getCompetitionIcons() != null) {
            competitionLogo.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour())
                    .fitCenter()
                    .into(competitionLogo);
        } else {
            competitionLogo.setVisibility(View.GONE);
        }
        button.setVisibility(mCallback == null ? View.GONE : View.VISIBLE);
        // The listener is set even when the button is hidden. A GONE view receives no clicks, so a
        // null listener is never called.
        button.setOnClickListener(v -> onButtonClicked());
    }

    /**
     * Package-private, so only holders in this package can replace the action.
     */
    void onButtonClicked() {
        mCallback.GoFullScreen();
    }
}
