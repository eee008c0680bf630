/*
 * Selector list of audio streams. onAudioStreamsLoaded takes the stream list and the selected
 * stream id, runs them through an optional filter, and refreshes the selection and list only when
 * either one changed. Item titles come from a format string (stream id, name) or from the name,
 * falling back to the language. A click selects the item and reports its stream to the change
 * listener.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.core.DataType.IdLanguage;

import java.util.List;

public class CommonAudioStreamSelector extends CommonListSelector implements VideoController.AudioStreamSelector {

    private String mTitleFormat;

    private List<IdLanguage> mAudioStreams;

    /**
     * Id of the selected stream, which is 0 until a load sets it.
     */
    private int mId;

    private OnAudioStreamsFilter mAudioFilter;

    private OnAudioStreamChangeListener mOnAudioStreamChangeListener;

    public CommonAudioStreamSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonAudioStreamSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        initStyleable(context, attrs);
        setEnabled(false);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonAudioStreamSelector, 0, 0);
        // Only the presence of the attribute counts: any value switches the title format to the
        // string PlayerTextProvider returns for the fixed key.
        if (a.getString(R.styleable.M_CommonAudioStreamSelector_m_titleFormat) != null) {
            mTitleFormat = PlayerTextProvider.getString(getContext(), "nl.player.selectoraudiostreamtitleformat");
        }
        a.recycle();
    }

    @Override
    public void onReset() {
        // Passes a null list with the current id, so only the list change triggers the refresh.
        onAudioStreamsLoaded(null, mId);
    }

    @Override
    public void onAudioStreamsLoaded(List<IdLanguage> audios, int id) {
        // The filter is applied only to non-null lists, and its returned list is stored in place
        // of the input.
        if (mAudioFilter != null && audios != null) {
            audios = mAudioFilter.onFilter(audios);
        }

        boolean dataSetChanged = false;

        // This compares references, so a new list with the same contents still counts as a change.
        if (mAudioStreams != audios) {
            mAudioStreams = audios;
            dataSetChanged = true;
        }

        if (mId != id) {
            mId = id;
            dataSetChanged = true;
        }

        if (dataSetChanged) {
            // With a null list, findPosition returns 0; with an id not in the list, it returns -1.
            setSelection(findPosition(id));
            notifyDataSetChanged();
        }
    }

    public void setAudioStreamsFilter(OnAudioStreamsFilter filter) {
        mAudioFilter = filter;
    }

    @Override
    public void setOnAudioStreamChangeListener(OnAudioStreamChangeListener l) {
        mOnAudioStreamChangeListener = l;
    }

    @Override
    protected int getCount() {
        List<IdLanguage> audios = mAudioStreams;
        return audios != null ? audios.size() : 0;
    }

    @Override
    protected CharSequence getTitle(int pos) {
        IdLanguage audio = findAudioStream(pos);

        String format = mTitleFormat;
        if (format != null) {
            // The format gets the stream id first and the name second.
            return String.format(format, audio.id, audio.name);
        } else {
            String name = audio.name;
            // An empty or null name falls back to the language.
            return TextUtils.isEmpty(name) ? audio.language : name;
        }
    }

    @Override
    protected void onItemClick(int pos) {
        super.onItemClick(pos);

        // The selection is shown before the listener hears about it.
        setSelection(pos);
        notifyDataSetChanged();

        if (mAudioStreams != null) {
            IdLanguage audio = findAudioStream(pos);
            if (audio != null) {
                mOnAudioStreamChangeListener.onAudioStreamSelected(audio);
            }
        }
    }

    public void setTitleFormat(String titleFormat) {
        mTitleFormat = titleFormat;
        notifyDataSetChanged();
    }

    /**
     * With no list this returns 0; an unknown id returns -1, so no item is selected.
     */
    protected int findPosition(int id) {
        if (mAudioStreams == null) {
            return 0;
        }

        // Positions follow list order, and with duplicate ids the first match wins.
        int i = 0;
        for (IdLanguage audio : mAudioStreams) {
            if (audio.id == id) {
                return i;
            }
            i++;
        }

        return -1;
    }

    protected IdLanguage findAudioStream(int pos) {
        List<IdLanguage> audios = mAudioStreams;
        // pos must lie in 0..getCount()-1 when a list is set, or List.get throws.
        return audios != null ? audios.get(pos) : null;
    }

    @Override
    protected CharSequence getDescription(int pos) {
        // No item has a description line.
        return null;
    }

    /**
     * The returned list replaces the loaded one for display, selection and click lookup.
     */
    public interface OnAudioStreamsFilter {

        List<IdLanguage> onFilter(List<IdLanguage> audios);

    }

}
