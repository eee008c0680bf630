/*
 * Merges closed captions and subtitle tracks into one list: an Off row, then a CC row once
 * captions are detected, then one row per subtitle track. Player callbacks update the detection
 * flag, the track list and mSelectedItem, then buildItems rebuilds the rows and findSelection
 * picks the row that matches the selection. A row click turns the other source off first, then
 * reports the choice to the caption or subtitle listener. Choosing Off turns both sources off.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.core.DataType;

import java.util.ArrayList;
import java.util.List;

public class CommonCCSubtitleSelector extends CommonListSelector implements VideoController.ClosedCaptionSelector,
        VideoController.SubtitleSelector {
    private static final int TYPE_OFF = 0;
    private static final int TYPE_CC = 1;
    private static final int TYPE_SUBTITLE = 2;

    /**
     * 0 serves both as the "no subtitle" track id and as the caption channel sent by clearCC to
     * switch captions off.
     */
    private static final int SUBTITLE_ID_OFF = 0;
    private static final int CLOSED_CAPTION_CHANNEL_ON = 1;

    private boolean mHasClosedCaption;
    /**
     * Kept apart from the rows because it can outlive them: findSelection re-locates it after each
     * rebuild, by type for Off and CC and by track id for subtitles.
     */
    private SelectedItem mSelectedItem;
    private List<DataType.IdLanguage> mSubtitles;
    private List<SelectedItem> mContents = new ArrayList<SelectedItem>();

    /**
     * Field initializers run after the super constructor, so getResources() is available here.
     */
    private final SelectedItem ITEM_OFF = SelectedItem.createOFF(getResources());
    private final SelectedItem ITEM_CC = SelectedItem.createCC(getResources());

    private OnClosedCaptionChangeListener mOnClosedCaptionChangeListener;
    private OnSubtitleChangeListener mOnSubtitleChangeListener;

    public CommonCCSubtitleSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonCCSubtitleSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mSelectedItem = new SelectedItem(TYPE_OFF, null);
    }

    @Override
    protected int getCount() {
        return mContents.size();
    }

    @Override
    protected CharSequence getTitle(int position) {
        final SelectedItem item = mContents.get(position);
        return item != null ? item.title : null;
    }

    @Override
    protected CharSequence getDescription(int position) {
        return null;
    }

    @Override
    public void onReset() {
        // Channel 0 is not above 0, so a CC selection falls back to Off.
        resetClosedCaption(false, CLOSED_CAPTION_CHANNEL_ON - 1);
        // With a null list no track is found, so a selected subtitle item is kept, but
        // findSelection then maps it to row 0 because no row carries its id.
        resetSubtitles(null, SUBTITLE_ID_OFF);

        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onClosedCaptionDetected(int channel) {
        resetClosedCaption(true, channel);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onClosedCaptionSwitched(int channel) {
        // Keeps the current detection flag and only updates the selection: a channel above 0
        // selects CC, and 0 or less drops a CC selection to Off.
        resetClosedCaption(mHasClosedCaption, channel);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void setOnClosedCaptionChangeListener(OnClosedCaptionChangeListener listener) {
        mOnClosedCaptionChangeListener = listener;
    }

    @Override
    public void onSubtitlesLoaded(List<DataType.IdLanguage> subtitles, int active) {
        resetSubtitles(subtitles, active);
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void setOnSubtitleChangeListener(OnSubtitleChangeListener listener) {
        mOnSubtitleChangeListener = listener;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);

        final SelectedItem item = mContents.get(position);
        if (item == null) return;

        mSelectedItem = item;
        // Off stops both sources, while CC and subtitle each stop the other source before starting
        // their own, so at most one is reported as active.
        if (item.type == TYPE_OFF) {
            clearCC();
            clearSubtitle();
        } else if (item.type == TYPE_CC) {
            clearSubtitle();
            // CC rows always request channel 1, whatever channel was detected.
            mOnClosedCaptionChangeListener.onClosedCaptionSelected(CLOSED_CAPTION_CHANNEL_ON);
        } else if (item.type == TYPE_SUBTITLE) {
            clearCC();
            mOnSubtitleChangeListener.onSubtitleSelected(findSubtitle(item.id));
        }

        setSelection(position);
        notifyDataSetChanged();
    }

    private void resetClosedCaption(boolean hasClosedCaption, int active) {
        mHasClosedCaption = hasClosedCaption;

        // A positive channel always selects CC, even over a chosen subtitle; otherwise only a CC
        // selection is cleared.
        if (active > 0) mSelectedItem = ITEM_CC;
        else if (mSelectedItem != null && mSelectedItem.type == TYPE_CC) {
            mSelectedItem = ITEM_OFF;
        }
    }

    private void resetSubtitles(List<DataType.IdLanguage> subtitles, int active) {
        mSubtitles = subtitles;

        // A non-negative id that matches a track selects it; an unknown id leaves the selection as
        // is; a negative id clears only a subtitle selection.
        if (active >= 0) {
            final DataType.IdLanguage subtitle = findSubtitle(active);
            if (subtitle != null) {
                mSelectedItem = SelectedItem.createSubtitle(subtitle, getSubtitleName(subtitle,
                        mSubtitles.indexOf(subtitle)));
            }
        } else if (mSelectedItem != null && mSelectedItem.type == TYPE_SUBTITLE) {
            mSelectedItem = ITEM_OFF;
        }
    }

    private DataType.IdLanguage findSubtitle(int id) {
        if (mSubtitles == null || mSubtitles.isEmpty()) return null;

        for (DataType.IdLanguage subtitle : mSubtitles) {
            if (subtitle.id == id) return subtitle;
        }
        return null;
    }

    private String getSubtitleName(DataType.IdLanguage subtitle, int position) {
        String name = subtitle.name;
        if (TextUtils.isEmpty(name)) name = subtitle.language;
        // Falls back from name to language to a 1-based track label, so an unnamed third track
        // becomes "Track 3".
        if (TextUtils.isEmpty(name)) name = String.format("Track %s", position + 1);
        return name;
    }

    private List<SelectedItem> buildItems() {
        final ArrayList<SelectedItem> contents = new ArrayList<SelectedItem>();

        // Off is always row 0, and CC, when present, is always row 1; findSelection relies on this
        // layout.
        contents.add(ITEM_OFF);

        if (mHasClosedCaption) contents.add(ITEM_CC);

        if (mSubtitles != null && !mSubtitles.isEmpty()) {
            SelectedItem item;
            for (DataType.IdLanguage subtitle : mSubtitles) {
                // Row titles use the same naming as resetSubtitles, and the id links each row back
                // to its track for clicks and selection.
                item = new SelectedItem(TYPE_SUBTITLE, getSubtitleName(subtitle, mSubtitles.indexOf(subtitle)));
                item.id = subtitle.id;
                contents.add(item);
            }
        }

        mContents = contents;
        findSelection();

        return contents;
    }

    private void findSelection() {
        // Starts at the Off row, which is also the result when a CC selection has no CC row or a
        // subtitle id matches no row.
        int index = 0;
        if (mSelectedItem != null) {
            if (mSelectedItem.type == TYPE_OFF) index = 0;
            else if (mSelectedItem.type == TYPE_CC) {
                //when has cc, then cc is at position 1
                if (mHasClosedCaption) index = 1;
            } else if (mSelectedItem.type == TYPE_SUBTITLE) {
                for (SelectedItem item : mContents) {
                    if (item.type == TYPE_SUBTITLE && item.id == mSelectedItem.id) {
                        index = mContents.indexOf(item);
                        break;
                    }
                }
            }
        }
        setSelection(index);
    }

    private void clearCC() {
        // Caption channel 0 is sent to switch captions off.
        mOnClosedCaptionChangeListener.onClosedCaptionSelected(SUBTITLE_ID_OFF);
    }

    private void clearSubtitle() {
        final String title = PlayerTextProvider.getString(getContext(), "nl.player.subtitlesoff");
        // A placeholder track with id 0, built with the localized off string, tells the subtitle
        // listener that subtitles are off.
        mOnSubtitleChangeListener.onSubtitleSelected(new DataType.IdLanguage(SUBTITLE_ID_OFF, title,
                title));
    }

    /**
     * Row model shared by the list and the selection: type is one of the TYPE_ values, id is set
     * only for subtitle rows, and title is the displayed text.
     */
    private static class SelectedItem {
        int type;
        int id;
        String title;

        private SelectedItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        static SelectedItem createOFF(Resources resources) {
            return new SelectedItem(TYPE_OFF, PlayerTextProvider.getString(resources, "nl.player.subtitlesoff"));
        }

        static SelectedItem createCC(Resources resources) {
            return new SelectedItem(TYPE_CC, PlayerTextProvider.getString(resources, "nl.player.closedcaptionname"));
        }

        /**
         * Gives a selection item the same type and id as the row buildItems makes for that track,
         * so findSelection can match them.
         */
        static SelectedItem createSubtitle(DataType.IdLanguage subtitle, String title) {
            final SelectedItem item = new SelectedItem(TYPE_SUBTITLE, title);
            item.id = subtitle.id;
            return item;
        }
    }
}
