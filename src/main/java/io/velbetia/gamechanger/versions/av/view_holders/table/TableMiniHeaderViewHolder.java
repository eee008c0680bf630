/*
 * Loads the competition logo into the mini table's header through the image handler URL; it has no
 * button and no listener.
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

/**
 * The mini table's header: the competition logo only.
 */
public class TableMiniHeaderViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final ImageView competitionLogo;

    public TableMiniHeaderViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        competitionLogo = itemView.findViewById(R.id.table_header_logo);
    }

    public void bind(TableData tableData) {
        // Without icons nothing is loaded, cleared or hidden, so the view keeps its layout default
        // or whatever it showed before. The full header hides it instead.
        if (tableData.getCompetitionIcons() != null) {
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour())
                    .fitCenter()
                    .into(competitionLogo);
        }
    }
}
