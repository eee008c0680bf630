/*
 * Lists a player's stats as one section per group, each with its own nested vertical list. Binding
 * a section flattens the group into rows: the key stat first when there is one, then the plain
 * stats. The nested list gets a new layout manager and a StatAdapter over those rows. The nested
 * adapter picks a circle or a simple layout by the row's class and fills it, treating missing
 * numbers as zero.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.databinding.PlayerStatCircleBinding;
import io.velbetia.gamechanger.databinding.PlayerStatSectionBinding;
import io.velbetia.gamechanger.databinding.PlayerStatSimpleBinding;
import io.velbetia.gamechanger.models.KeyStat;
import io.velbetia.gamechanger.models.Stat;
import io.velbetia.gamechanger.models.StatGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One section per stat group: its name, the season and a list made of the group's key stat (as a
 * circle) followed by its plain stats.
 */
public class PlayerStatSectionAdapter extends RecyclerView.Adapter<PlayerStatSectionAdapter.SectionViewHolder> {

    private final Context mContext;
    private final List<StatGroup> statGroups;
    private final String seasonName;

    public PlayerStatSectionAdapter(Context context, List<StatGroup> statGroups, String seasonName) {
        this.mContext = context;
        // A null group list is replaced by an empty one, so getItemCount and binding never see
        // null.
        this.statGroups = statGroups != null ? statGroups : new ArrayList<>();
        this.seasonName = seasonName;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(PlayerStatSectionBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        StatGroup group = statGroups.get(position);
        holder.binding.playerStatSectionTitle.setText(group.getGroupName());
        // A missing season name shows as an empty label rather than stale text from a recycled
        // section.
        holder.binding.playerStatSectionSeason.setText(seasonName != null ? seasonName : "");
        List<Object> rows = new ArrayList<>();
        if (group.getKeyStat() != null) rows.add(group.getKeyStat());
        if (group.getStats() != null) rows.addAll(group.getStats());
        // The layout manager and adapter are replaced on every bind, so a recycled section never
        // shows the previous group's rows.
        holder.binding.playerStatSectionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        holder.binding.playerStatSectionRecycler.setAdapter(new StatAdapter(rows));
    }

    @Override
    public int getItemCount() {
        return statGroups.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final PlayerStatSectionBinding binding;

        SectionViewHolder(PlayerStatSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * View types of the nested list, decided by whether the row is a KeyStat.
     */
    private static final int TYPE_KEY_STAT = 0;
    private static final int TYPE_STAT = 1;

    private class StatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds at most one KeyStat followed by Stat objects; any row that is not a KeyStat is
         * cast to Stat when bound.
         */
        private final List<Object> rows;

        StatAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof KeyStat ? TYPE_KEY_STAT : TYPE_STAT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (viewType == TYPE_KEY_STAT) {
                PlayerStatCircleBinding b = PlayerStatCircleBinding.inflate(inflater, parent, false);
                return new RecyclerView.ViewHolder(b.getRoot()) { };
            }
            PlayerStatSimpleBinding b = PlayerStatSimpleBinding.inflate(inflater, parent, false);
            return new RecyclerView.ViewHolder(b.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof KeyStat) {
                KeyStat keyStat = (KeyStat) row;
                PlayerStatCircleBinding b = PlayerStatCircleBinding.bind(holder.itemView);
                // A null value or total counts as 0, so the label reads "0/0" when both are
                // missing.
                int value = keyStat.getValue() != null ? keyStat.getValue() : 0;
                int total = keyStat.getTotal() != null ? keyStat.getTotal() : 0;
                b.playerStatLabel.setText(keyStat.getLabel());
                b.playerStatValues.setText(value + "/" + total);
                String percent = keyStat.getPercentage();
                // The percentage text comes from the model unchanged apart from an appended '%';
                // it is not computed from value and total.
                b.playerStatPercent.setText(percent != null ? percent + "%" : "");
                // The bar gets an integer percentage rounded down, so 7 of 9 gives 700 / 9 = 77. A
                // total of 0 leaves the bar empty instead of dividing by zero.
                b.playerStatProgress.setProgress(total > 0 ? value * 100 / total : 0);
            } else {
                Stat stat = (Stat) row;
                PlayerStatSimpleBinding b = PlayerStatSimpleBinding.bind(holder.itemView);
                b.playerStatTitle.setText(stat.getLabel());
                b.playerStatValue.setText(String.valueOf(stat.getValue() != null ? stat.getValue() : 0));
                if (stat.getIconUrl() != null) {
                    Glide.with(mContext).load(stat.getIconUrl()).into(b.playerStatIcon);
                } else {
                    // Clearing the icon keeps a recycled row from showing another stat's icon.
                    b.playerStatIcon.setImageDrawable(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
