/*
 * Keeps the standard header's logo and button binding but overrides only the click hook, so
 * pressing the button sends CloseFullScreen instead of GoFullScreen.
 */
package io.velbetia.gamechanger.versions.av.view_holders.table;

import android.content.Context;
import android.view.View;

import io.velbetia.gamechanger.versions.av.adapters.AV_TableAdapter;

/**
 * The full-screen table header; its button asks the listener to close the full screen.
 */
public class TableHeaderFullViewHolder extends TableHeaderViewHolder {

    public TableHeaderFullViewHolder(Context context, View itemView, AV_TableAdapter.OnClickListener callback, int viewType) {
        super(context, itemView, callback, viewType);
    }

    @Override
    void onButtonClicked() {
        mCallback.CloseFullScreen();
    }
}
