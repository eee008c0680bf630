/*
 * Shows one row per notification category, each row a vertical LinearLayout built in code that
 * holds a title, a description, a category switch and a container of per-topic switches. bind
 * reads every switch state from CustomNotificationsManager and writes each change back through it,
 * so the manager, not the adapter, holds the on/off state. A row's branch is chosen first by mode,
 * then by whether the category is match events, has a topic list, or has a single topic. Cases the
 * adapter does not finish itself go to the optional TopicCategoryListener.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.helpers.CustomNotificationsManager;
import io.velbetia.gamechanger.models.notifications.NotificationTopic;
import io.velbetia.gamechanger.models.notifications.NotificationTopicCategory;

import java.util.List;

/**
 * Rows of push-topic categories with their switches, kept through CustomNotificationsManager.
 * Mode 1 (the category list): a match-events category opens through the listener, a category with
 * topics gets a category switch over its topic switches, and a single-topic category gets one
 * switch (vendor categories go to the listener). Mode 3 (one category's screen): the topic switches
 * of each category, without a category switch.
 */
public class TopicCategoryAdapter extends RecyclerView.Adapter<TopicCategoryAdapter.ViewHolder> {

    /**
     * Only this value is tested; any other mode, such as 1, takes the category-list branches in
     * bind.
     */
    private static final int MODE_TOPICS = 3;

    private final List<NotificationTopicCategory> mData;
    private final TopicCategoryListener mListener;
    private final int mode;
    private final CustomNotificationsManager notificationsManager;

    /**
     * Receives what the adapter passes on: a tap on a match-events row, and a vendor topic switch
     * after its preference is stored.
     */
    public interface TopicCategoryListener {
        void onMatchEventsClicked(NotificationTopicCategory category);

        void onVendorAction(NotificationTopicCategory category, boolean enabled);
    }

    public TopicCategoryAdapter(Context context, List<NotificationTopicCategory> data, TopicCategoryListener listener, int mode) {
        mData = data;
        mListener = listener;
        this.mode = mode;
        notificationsManager = CustomNotificationsManager.getInstance(context);
    }

    /**
     * Without a listener, match-events taps do nothing and vendor switches only store the
     * preference.
     */
    public TopicCategoryAdapter(Context context, List<NotificationTopicCategory> data, int mode) {
        this(context, data, null, mode);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView title;
        AppCompatTextView description;
        SwitchCompat categorySwitch;
        LinearLayout topics;

        ViewHolder(LinearLayout itemView) {
            super(itemView);
            Context context = itemView.getContext();
            title = new AppCompatTextView(context);
            description = new AppCompatTextView(context);
            categorySwitch = new SwitchCompat(context);
            topics = new LinearLayout(context);
            topics.setOrientation(LinearLayout.VERTICAL);
            itemView.addView(title);
            itemView.addView(description);
            itemView.addView(categorySwitch);
            itemView.addView(topics);
        }

        void bind(NotificationTopicCategory category) {
            title.setText(category.getName());
            description.setText(category.getDescription());
            description.setVisibility(category.getDescription() != null ? View.VISIBLE : View.GONE);
            // A recycled holder still carries the previous category's listeners, so they are
            // cleared before any setChecked below. Otherwise checking the switch for this row
            // would fire the old category's handler.
            itemView.setOnClickListener(null);
            categorySwitch.setOnCheckedChangeListener(null);
            // Removes topic switches left from an earlier bind, so a row never shows another
            // category's topics.
            topics.removeAllViews();

            List<NotificationTopic> topicList = category.getNotificationTopics();
            // Mode is checked before the category's kind. After that, a null isMatchEvents counts
            // as false through Boolean.TRUE.equals.
            if (mode == MODE_TOPICS) {
                categorySwitch.setVisibility(View.GONE);
                addTopicSwitches(topicList);
            } else if (Boolean.TRUE.equals(category.isMatchEvents())) {
                categorySwitch.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    if (mListener != null) mListener.onMatchEventsClicked(category);
                });
            } else if (topicList != null) {
                categorySwitch.setVisibility(View.VISIBLE);
                // The new listener is attached after setChecked, so restoring the stored state
                // does not call the manager.
                boolean on = notificationsManager.getCategorySwitchState(category);
                categorySwitch.setChecked(on);
                addTopicSwitches(topicList);
                topics.setVisibility(on ? View.VISIBLE : View.GONE);
                categorySwitch.setOnCheckedChangeListener((button, isChecked) -> {
                    notificationsManager.handleCategorySwitch(category, isChecked);
                    // Rebinding the row rereads the category state, shows or hides the topic
                    // container, and rebuilds the topic switches with their new states. For
                    // example, turning the category on redraws its topics as visible.
                    notifyItemChanged(getBindingAdapterPosition());
                });
            } else if (category.getTopic() != null) {
                categorySwitch.setVisibility(View.VISIBLE);
                categorySwitch.setChecked(notificationsManager.getTopicSwitchState(category.getTopic()));
                categorySwitch.setOnCheckedChangeListener((button, isChecked) -> {
                    // A vendor topic only has its preference stored and is passed to the listener
                    // with the new state, instead of going through handleTopicSwitch.
                    if (category.getVendor() != null) {
                        notificationsManager.storeTopicPreference(category.getTopic(), isChecked);
                        if (mListener != null) mListener.onVendorAction(category, isChecked);
                    } else {
                        notificationsManager.handleTopicSwitch(category.getTopic(), isChecked);
                    }
                });
            } else {
                categorySwitch.setVisibility(View.GONE);
            }
        }

        /**
         * Always makes the container visible; the topic-list branch in bind hides it afterwards
         * when the category is off. A null list adds no switches.
         */
        private void addTopicSwitches(List<NotificationTopic> topicList) {
            topics.setVisibility(View.VISIBLE);
            if (topicList == null) return;
            for (NotificationTopic topic : topicList) {
                SwitchCompat topicSwitch = new SwitchCompat(topics.getContext());
                topicSwitch.setText(topic.getTopic());
                // Each switch's state is set before its listener is attached, so creating the
                // switch does not report a change.
                topicSwitch.setChecked(notificationsManager.getTopicSwitchState(topic.getTopic()));
                topicSwitch.setOnCheckedChangeListener((button, isChecked) -> notificationsManager.handleTopicSwitch(topic.getTopic(), isChecked));
                topics.addView(topicSwitch);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code, not inflated. MATCH_PARENT width with WRAP_CONTENT height lets the row
        // grow with its topic switches.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
