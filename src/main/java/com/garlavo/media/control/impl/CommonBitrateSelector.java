/*
 * Shows the available bitrates as a list with an Auto row at position 0, followed by one row per
 * bitrate. onBitrateLoaded first passes the incoming list through applyDisplayMode, which can
 * reverse it or collapse it to one entry per resolution. The optional BitrateFilter is then
 * applied, and the row for the active id is selected. A row click selects that row and reports the
 * matching bitrate, which is BITRATE_AUTO for row 0, to the OnBitrateChangeListener. Rows show
 * bitrate / 1000 with a suffix, or a resolution alias such as "720P" with no suffix.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.core.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CommonBitrateSelector extends CommonListSelector implements VideoController.BitrateSelector {
    /**
     * Sorts ascending by bitrate, with null entries treated as Integer.MIN_VALUE so they come
     * first; it compares values directly rather than subtracting them, so extreme values cannot
     * overflow.
     */
    private static final Comparator<DataType.IdBitrate> BITRATE_COMPARATOR = new Comparator<DataType.IdBitrate>() {
        @Override
        public int compare(DataType.IdBitrate bitrate1, DataType.IdBitrate bitrate2) {
            int b1 = bitrate1 != null ? bitrate1.bitrate : Integer.MIN_VALUE;
            int b2 = bitrate2 != null ? bitrate2.bitrate : Integer.MIN_VALUE;
            return b1 < b2 ? -1 : b1 == b2 ? 0 : 1;
        }
    };

    /**
     * Id of the active bitrate as last reported, kept so onReset can reload with the same active
     * id.
     */
    private int mId;
    /**
     * 0 keeps every source entry in its given order; any other value groups the entries by
     * resolution in applyDisplayMode.
     */
    private int mDisplayMode = 0;
    private boolean mReverse = false;
    private OnBitrateChangeListener mOnBitrateChangeListener;
    private BitrateFilter mBitrateFilter;
    private CharSequence mAutoTitle;
    private CharSequence mAutoSuffix;
    private CharSequence mSuffix;

    private List<DataType.IdBitrate> mBitrates;

    public CommonBitrateSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonBitrateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mAutoTitle = "Auto";
        mAutoSuffix = null;
        mSuffix = "kbps";
        initStyleable(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.M_CommonBitrateSelector, 0, 0);

        final CharSequence autoTitle = array.getText(R.styleable.M_CommonBitrateSelector_m_autoTitle);
        // The attribute acts only as a switch: when it is present, the title comes from
        // PlayerTextProvider under this key rather than from the attribute text.
        if (autoTitle != null) mAutoTitle = PlayerTextProvider.getString(getContext(), "nl.player.selectorbitrateauto");

        final CharSequence autoSuffix = array.getText(R.styleable.M_CommonBitrateSelector_m_autoSuffix);
        if (autoSuffix != null) mAutoSuffix = autoSuffix;

        final CharSequence suffix = array.getText(R.styleable.M_CommonBitrateSelector_m_suffix);
        // As with the title, a present m_suffix attribute makes the suffix come from
        // PlayerTextProvider rather than from the attribute value.
        if (suffix != null) mSuffix = PlayerTextProvider.getString(getContext(), "nl.player.selectorbitratesuffix");

        array.recycle();
    }

    @Override
    public void onReset() {
        // A null list clears the rows; the stored id is kept, so only the list change can trigger
        // a refresh.
        onBitrateLoaded(null, mId);
    }

    @Override
    public void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int active) {
        List<DataType.IdBitrate> listHolder;

        List<DataType.IdBitrate> copy = applyDisplayMode(bitrates);
        if (copy != null) {
            // Any non-null input produces a new list object, so the identity check below always
            // sees a change; only repeated null input with the same active id skips the refresh.
            listHolder = new ArrayList<DataType.IdBitrate>(copy.size());
            if (mBitrateFilter != null) {
                for (DataType.IdBitrate value : copy) {
                    if (mBitrateFilter.onFilter(value)) listHolder.add(value);
                }
            } else listHolder.addAll(copy);
        } else listHolder = null;

        boolean needNotifyDataSetChanged = false;
        if (mBitrates != listHolder) {
            mBitrates = listHolder;
            needNotifyDataSetChanged = true;
        }
        if (mId != active) {
            mId = active;
            needNotifyDataSetChanged = true;
        }

        if (needNotifyDataSetChanged) {
            setSelection(findPosition(active));
            notifyDataSetChanged();
        }
    }

    @Override
    public void setOnBitrateChangeListener(OnBitrateChangeListener l) {
        mOnBitrateChangeListener = l;
    }

    @Override
    public void setBitrateFilter(BitrateFilter filter) {
        mBitrateFilter = filter;
    }

    @Override
    public void setBitrateDisplayMode(int mode, boolean reverse) {
        mDisplayMode = mode;
        mReverse = reverse;
    }

    @Override
    protected int getCount() {
        // The extra 1 is the Auto row, so an empty list still shows Auto alone and a null list
        // shows no rows.
        return mBitrates != null ? mBitrates.size() + 1 : 0;
    }

    @Override
    protected CharSequence getTitle(int position) {
        if (isAuto(position)) return mAutoTitle;

        final DataType.IdBitrate entity = findBitrate(position);
        // Integer division truncates: a bitrate of 2500000 shows as "2500", and 1499999 shows as
        // "1499".
        return TextUtils.isEmpty(entity.alias) ? String.valueOf(entity.bitrate / 1000) : entity.alias;
    }

    @Override
    protected CharSequence getDescription(int position) {
        if (isAuto(position)) return mAutoSuffix;
        final DataType.IdBitrate entity = findBitrate(position);
        // Rows titled with an alias such as "720P" get an empty description rather than the kbps
        // suffix.
        return TextUtils.isEmpty(entity.alias) ? mSuffix : "";
    }

    @Override
    protected void onItemClick(int position) {
        // Lets the base class handle the click first, then marks the clicked row and refreshes
        // before telling the listener.
        super.onItemClick(position);

        setSelection(position);
        notifyDataSetChanged();

        if (mOnBitrateChangeListener != null) {
            final DataType.IdBitrate value = findBitrate(position);
            if (value != null) mOnBitrateChangeListener.onBitrateSelected(value);
        }
    }

    protected int findPosition(int id) {
        if (id == -1) return 0;
        if (mBitrates == null) return 0;

        int i = 0;
        for (DataType.IdBitrate value : mBitrates) {
            // The counter runs before the check, so a match at list index k returns position k +
            // 1; an id that is not found returns 0, which is the Auto row.
            i++;
            if (value.id == id) return i;
        }

        return 0;
    }

    protected DataType.IdBitrate findBitrate(int position) {
        if (mBitrates == null) return null;
        // Position 0 maps to BITRATE_AUTO; any other position p reads list index p - 1, mirroring
        // findPosition.
        return isAuto(position) ? BITRATE_AUTO : mBitrates.get(position - 1);

    }

    protected List<DataType.IdBitrate> applyDisplayMode(List<DataType.IdBitrate> sources) {
        if (sources == null) return null;

        if (mDisplayMode == 0) {
            // In this mode the caller's list is reversed in place and returned as the same object.
            if (mReverse) Collections.reverse(sources);
            return sources;
        }

        final HashMap<String, DataType.IdBitrate> holders = new HashMap<String, DataType.IdBitrate>(sources.size() + 4);
        for (DataType.IdBitrate source : sources) {
            // Each source is given an alias from its resolution, so its row shows that alias
            // instead of a bitrate number.
            source.alias = getAliasForResolution(source.resolution);
            final DataType.IdBitrate target = holders.get(source.resolution);
            // Keeps the highest bitrate per resolution: 720 entries at 1500000 and 2500000 leave
            // only the latter. Entries with a null resolution share one key.
            if (target == null) holders.put(source.resolution, source);
            else if (target.bitrate < source.bitrate) holders.put(source.resolution, source);
        }

        final ArrayList<DataType.IdBitrate> results = new ArrayList<DataType.IdBitrate>(holders.values());
        // HashMap order is arbitrary, so the grouped results are sorted ascending by bitrate and
        // then reversed if requested.
        Collections.sort(results, BITRATE_COMPARATOR);
        if (mReverse) Collections.reverse(results);
        return results;
    }

    private String getAliasForResolution(String resolution) {
        // A missing or empty resolution, or one without an "x", gives a null alias, so that row
        // falls back to the bitrate number.
        if (TextUtils.isEmpty(resolution) || !resolution.contains("x")) return null;

        final String[] stubs = resolution.split("x");
        try {
            final int height = Integer.parseInt(stubs[1]);
            // The part after the first "x" is read as the height: "3840x2160" gives "UHD", while
            // "1280x720" falls through to "720P".
            if (height > 1080) return "UHD";
        } catch (NumberFormatException e) {
            // ignore.
        }
        // A non-numeric height such as "1920x1080i" is still used as it stands, giving "1080iP".
        return stubs[1] + "P";
    }

    protected static boolean isAuto(int position) {
        return position == 0;
    }
}
