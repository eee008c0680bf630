/*
 * Provides an abstract selector whose items appear in a ListView popup, while subclasses supply
 * the item count and each position's title and description. The selector fills its own title and
 * description views from the selected position. Items are inflated from a configured layout or,
 * when none is set, shown as a plain TextView. Subclasses must call notifyDataSetChanged or
 * notifyDataSetInvalidated after their data changes. Those calls cache the count and clamp the
 * selection before the adapter refreshes, and the adapter reads only that cached count. By default
 * a click on an item just dismisses the popup.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.garlavo.media.R;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CommonListSelector extends CommonBaseSelector {

    protected LayoutInflater mLayoutInflater;

    /**
     * Cached, never-negative item count, updated only in onDataSetChanged; a new getCount result
     * is invisible to the list until a notify call.
     */
    private int mCount;
    /**
     * -1 means nothing is selected.
     */
    private int mSelection;

    private int mTitleId;
    private int mDescriptionId;

    private int mItemsLayout;
    private int mItemsTitleId;
    private int mItemsDescriptionId;
    private int mItemsMaximumVisibleCount;

    /**
     * Item views created from the current items layout.
     */
    private final Set<View> mCurrentLayoutItems =
            Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private CommonListAdapter mAdapter;
    private OnListItemClickListener mOnListItemClickListener;

    public CommonListSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonListSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Every id starts at -1 so that attributes left unset keep meaning "none".
     */
    private void initialize(Context context, AttributeSet attrs) {
        mSelection = -1;

        mTitleId = -1;
        mDescriptionId = -1;

        mItemsLayout = -1;
        mItemsTitleId = -1;
        mItemsDescriptionId = -1;
        mItemsMaximumVisibleCount = -1;

        mLayoutInflater = LayoutInflater.from(context);

        initStyleable(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.M_CommonListSelector, 0, 0);
        mTitleId =
                typedArray.getResourceId(R.styleable.M_CommonListSelector_m_titleId, mTitleId);
        mDescriptionId =
                typedArray.getResourceId(R.styleable.M_CommonListSelector_m_descriptionId, mDescriptionId);

        mItemsLayout = typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsLayout, mItemsLayout);
        mItemsTitleId =
                typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsTitleId, mItemsTitleId);
        mItemsDescriptionId =
                typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsDescriptionId, mItemsDescriptionId);
        mItemsMaximumVisibleCount =
                typedArray.getResourceId(R.styleable.M_CommonListSelector_m_itemsMaximumVisibleCount, mItemsMaximumVisibleCount);
        typedArray.recycle();

        // Item views fall back to the selector's own ids, e.g. with only m_titleId set, item
        // titles are looked up by that same id.
        if (mItemsTitleId == -1) {
            mItemsTitleId = mTitleId;
        }
        if (mItemsDescriptionId == -1) {
            mItemsDescriptionId = mDescriptionId;
        }
    }

    @Override
    protected View createPopupContent() {
        return new ListView(getContext());
    }

    @Override
    protected void onPopupContentChanged(View content) {
        super.onPopupContentChanged(content);

        // Both the adapter and the click listener need a ListView, so any other content is
        // rejected here rather than failing later.
        if (!(content instanceof ListView)) {
            throw new IllegalStateException("Content must extents list view.");
        }

        ListView listView = (ListView) content;
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(getOnItemClickListener());
    }

    public void setItemsLayout(int layoutId) {
        mItemsLayout = layoutId;
        // Emptying the set makes getView reject recycled views from the previous layout, so the
        // refresh below inflates fresh ones.
        mCurrentLayoutItems.clear();
        getAdapter().notifyDataSetChanged();
    }

    public void setIds(int titleId, int descriptionId) {
        mTitleId = titleId;
        mDescriptionId = descriptionId;
        // Refreshes the selector's own text right away for the current selection, if it is in
        // range.
        updateSelector();
    }

    public void setItemsIds(int titleId, int descriptionId) {
        mItemsTitleId = titleId;
        mItemsDescriptionId = descriptionId;
        // Invalidated rather than changed, so the list rebinds every item with the new ids.
        getAdapter().notifyDataSetInvalidated();
    }

    public void setItemsMaximumVisibleCount(int count) {
        mItemsMaximumVisibleCount = count;
    }

    public void setSelection(int selection) {
        // Only stores the value; the selector text and the checked item state catch up on the next
        // notify call or rebind.
        mSelection = selection;
    }

    public int getSelection() {
        return mSelection;
    }

    public void notifyDataSetChanged() {
        onDataSetChanged();
        getAdapter().notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated() {
        onDataSetChanged();
        getAdapter().notifyDataSetInvalidated();
    }

    protected void onDataSetChanged() {
        // Example: getCount 3 with selection 5 gives count 3 and selection 2; getCount 0 gives
        // count 0 and selection -1; a selection of -1 stays -1.
        mCount = (Math.max(getCount(), 0));
        mSelection = Math.min(mSelection, mCount - 1);
        updateSelector();
    }

    protected abstract int getCount();

    protected abstract CharSequence getTitle(int position);

    protected abstract CharSequence getDescription(int position);

    /**
     * The selection is not changed here; subclasses that override this decide what a click does.
     */
    protected void onItemClick(int position) {
        dismissPopup();
    }

    protected View createItem(ViewGroup parent) {
        // Inflated without attaching, because the ListView attaches the returned view itself.
        if (mItemsLayout > 0) {
            return mLayoutInflater.inflate(mItemsLayout, parent, false);
        } else {
            return new SimpleItemLayout(getContext());
        }
    }

    protected void updateSelector(int position) {
        // Fills the selector's own title and description views, using the same lookup the item
        // views use.
        update(this, mTitleId, mDescriptionId, position);
    }

    protected void updateItem(View view, int position) {
        // The fallback TextView gets title and description combined and never shows a checked
        // state.
        if (view instanceof SimpleItemLayout) {
            CharSequence title = getTitle(position);
            CharSequence description = getDescription(position);
            ((SimpleItemLayout) view).update(title, description);
        } else {
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(position == getSelection());
            }
            update(view, mItemsTitleId, mItemsDescriptionId, position);
        }
    }

    private void updateSelector() {
        int selection = getSelection();
        // The range check keeps getTitle and getDescription from receiving -1 or a position past
        // the cached count.
        if (selection >= 0 && selection < mCount) {
            updateSelector(selection);
        }
    }

    private void update(View view, int titleId, int descriptionId, int position) {
        // An id of -1 skips that text, and a found view that isn't a TextView is left alone.
        if (titleId != -1) {
            View title = view.findViewById(titleId);
            if (title instanceof TextView) {
                ((TextView) title).setText(getTitle(position));
            }
        }
        if (descriptionId != -1) {
            View description = view.findViewById(descriptionId);
            if (description instanceof TextView) {
                ((TextView) description).setText(getDescription(position));
            }
        }
    }

    private CommonListAdapter getAdapter() {
        // One lazily created adapter serves both the setters and the ListView, so notifications
        // sent before the popup content exists reach the same adapter that gets attached later.
        if (mAdapter == null) {
            mAdapter = new CommonListAdapter();
        }

        return mAdapter;
    }

    private OnListItemClickListener getOnItemClickListener() {
        if (mOnListItemClickListener == null) {
            mOnListItemClickListener = new OnListItemClickListener();
        }

        return mOnListItemClickListener;
    }

    private class CommonListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            // Items are not exposed as objects, and item ids are simply positions.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = convertView;
            // Recycled views not created from the current layout are discarded because they may
            // come from an old layout.
            if (result == null || !mCurrentLayoutItems.contains(result)) {
                result = createItem(parent);
                // Registered so that later getView calls can reuse the view; weak keys let views
                // the list has dropped be collected.
                mCurrentLayoutItems.add(result);
            }
            updateItem(result, position);

            return result;
        }
    }

    private class OnListItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommonListSelector.this.onItemClick(position);
        }
    }

    private static class SimpleItemLayout extends TextView {

        SimpleItemLayout(Context context) {
            super(context);
        }

        void update(CharSequence title, CharSequence description) {
            // Example: title "Eng" and description "Stereo" give "Eng Stereo"; a null title shows
            // only the description.
            if (title != null) {
                setText(title);
                if (description != null) {
                    append(" ");
                    append(description);
                }
            } else {
                setText(description);
            }
        }
    }
}
