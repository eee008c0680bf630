/*
 * Wraps the news list widget's preview layout, a RelativeLayout root with five children found by
 * ID. It mirrors AppWidgetNewsListBinding, except that a LinearLayout named list takes the
 * ListView's place and a content LinearLayout is added. widgetContainer is not looked up: it is
 * the root itself, so it and getRoot return the same object. Both inflate overloads end in bind,
 * which builds the binding only after all five lookups succeed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetNewsListPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton appWidgetRefresh;

    @NonNull
    public final ImageView background;

    @NonNull
    public final LinearLayout content;

    /**
     * A plain LinearLayout rather than a ListView, found by R.id.list.
     */
    @NonNull
    public final LinearLayout list;

    @NonNull
    public final TextView title;

    /**
     * The same object as rootView; bind assigns it by casting the root, not by ID.
     */
    @NonNull
    public final RelativeLayout widgetContainer;

    /**
     * Private; only bind calls it, after every lookup returned a view, so no field is null.
     */
    private AppWidgetNewsListPreviewBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageButton appWidgetRefresh, @NonNull ImageView background,
                                            @NonNull LinearLayout content, @NonNull LinearLayout list, @NonNull TextView title,
                                            @NonNull RelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.appWidgetRefresh = appWidgetRefresh;
        this.background = background;
        this.content = content;
        this.list = list;
        this.title = title;
        this.widgetContainer = widgetContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetNewsListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetNewsListPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching yields the layout root for bind; the attachToParent case
        // adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.app_widget_news_list_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetNewsListPreviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.app_widget_refresh;
            ImageButton appWidgetRefresh = ViewBindings.findChildViewById(rootView, id);
            if (appWidgetRefresh == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // list is checked after content and before title, so with list and title both absent
            // the message names list.
            id = R.id.list;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The container is the root view itself.
            RelativeLayout widgetContainer = (RelativeLayout) rootView;

            // The root is cast first when assigning widgetContainer, so a root that is not a
            // RelativeLayout fails with ClassCastException before this call.
            return new AppWidgetNewsListPreviewBinding((RelativeLayout) rootView, appWidgetRefresh,
                    background, content, list, title, widgetContainer);
        }
        // The message carries the resource name of the failed ID, for example one ending in
        // id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
