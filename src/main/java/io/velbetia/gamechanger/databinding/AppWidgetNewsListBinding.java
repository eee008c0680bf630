/*
 * Wraps the news list widget layout, a RelativeLayout root holding an image button, a background
 * image, a ListView and a title text, all found by ID. Four of the five public view fields come
 * from lookups. widgetContainer is the root itself, so it and getRoot refer to the same object.
 * Both inflate overloads end in bind, which constructs the binding only after the four lookups
 * succeed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetNewsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton appWidgetRefresh;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ListView listViewWidget;

    @NonNull
    public final TextView title;

    /**
     * Same object as rootView, exposed under its own field name; it is not looked up by ID.
     */
    @NonNull
    public final RelativeLayout widgetContainer;

    /**
     * Private; bind passes the root twice, once as rootView and once as widgetContainer.
     */
    private AppWidgetNewsListBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageButton appWidgetRefresh, @NonNull ImageView background,
                                     @NonNull ListView listViewWidget, @NonNull TextView title,
                                     @NonNull RelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.appWidgetRefresh = appWidgetRefresh;
        this.background = background;
        this.listViewWidget = listViewWidget;
        this.title = title;
        this.widgetContainer = widgetContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation makes the inflater return the layout root rather than
        // parent, which is what bind must receive; addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.app_widget_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetNewsListBinding bind(@NonNull View rootView) {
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

            // The lookup order app_widget_refresh, background, listViewWidget, title decides which
            // ID is reported when several are missing.
            id = R.id.listViewWidget;
            ListView listViewWidget = ViewBindings.findChildViewById(rootView, id);
            if (listViewWidget == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The container is the root view itself.
            RelativeLayout widgetContainer = (RelativeLayout) rootView;

            // A root that is not a RelativeLayout already fails the widgetContainer cast above
            // with ClassCastException, before this constructor call.
            return new AppWidgetNewsListBinding((RelativeLayout) rootView, appWidgetRefresh,
                    background, listViewWidget, title, widgetContainer);
        }
        // id holds the ID of the lookup that failed; widgetContainer involves no lookup, so it can
        // never be the ID reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
