/*
 * Wraps the news widget configuration layout, a LinearLayout root holding one Button found by
 * R.id.widgetStartButton. Both inflate overloads end in bind. bind returns a binding when the
 * button exists and otherwise throws a NullPointerException naming the ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetNewsConfigureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always non-null, since the only constructor is reached after bind has found this button.
     */
    @NonNull
    public final Button widgetStartButton;

    private AppWidgetNewsConfigureBinding(@NonNull LinearLayout rootView,
                                          @NonNull Button widgetStartButton) {
        this.rootView = rootView;
        this.widgetStartButton = widgetStartButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetNewsConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetNewsConfigureBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the layout's own root; attachToParent true
        // then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_widget_news_configure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetNewsConfigureBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.widgetStartButton;
            Button widgetStartButton = ViewBindings.findChildViewById(rootView, id);
            if (widgetStartButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new AppWidgetNewsConfigureBinding((LinearLayout) rootView, widgetStartButton);
        }
        // With a single lookup, id is always R.id.widgetStartButton at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
