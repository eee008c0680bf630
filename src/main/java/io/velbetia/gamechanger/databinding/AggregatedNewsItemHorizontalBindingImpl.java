/*
 * Fills a horizontal news card from a News model. Only the title, category and image views are
 * written; the other mapped views, such as the membership indicator and lock image, are only
 * handed to the superclass. A setter stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and rewrites the three views
 * when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class AggregatedNewsItemHorizontalBindingImpl extends AggregatedNewsItemHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six view ids to slots 1 to 6 of the bindings array. The order here must match the
        // order of the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.membership_indicator, 1);
        sViewsWithIds.put(R.id.news_item_category, 2);
        sViewsWithIds.put(R.id.news_item_date, 3);
        sViewsWithIds.put(R.id.news_item_image, 4);
        sViewsWithIds.put(R.id.news_item_lock, 5);
        sViewsWithIds.put(R.id.news_item_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AggregatedNewsItemHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AggregatedNewsItemHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, so the first pass binds even with no News set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id. The value is cast to News, not to the feed attributes
        // type the non-horizontal card uses.
        if (BR.news == variableId) {
            setNews((io.velbetia.gamechanger.models.news.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable io.velbetia.gamechanger.models.news.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setNews made during
            // this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        io.velbetia.gamechanger.models.news.News news = mNews;

        // Mask 0x3 covers the model bit and the invalidate-all bit. For example, a setNews call
        // leaves flags 0x1, and 0x1 & 0x3 is nonzero, so all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemTitle, news != null ? news.getPostTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemCategory, news != null ? news.getPostCategoryName() : null);
            // The image key is passed to the static loader on AggregatedFeedItemAttributes. It is
            // null when the News or its image data is null.
            io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes.loadImage(this.newsItemImage, news != null && news.getImageData() != null ? news.getImageData().getKey() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
