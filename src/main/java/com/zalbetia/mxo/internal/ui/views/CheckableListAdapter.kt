/*
 * Shows header and entry rows in a RecyclerView, where ListAdapter diffs the submitted lists and
 * each row is bound from a configuration rebuilt on every bind. The nested builder collects a diff
 * callback, a function that classifies each item as HEADER or ENTRY, and one configuration block
 * per row kind, then packs them into a Configuration. For each position, getItemViewType maps the
 * classification to an int view type, onCreateViewHolder turns that into a header or entry holder,
 * and onBindViewHolder runs the matching block to build that holder's configuration for the item.
 */
package com.zalbetia.mxo.internal.ui.views

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zalbetia.mxo.internal.data.Entity

/**
 * This class manages the display of header and entry items in a checkable list. The
 * appearance of the items is determined by the configuration supplied to this class.
 */
internal class CheckableListAdapter<T> private constructor(
    private val configuration: Configuration<T>
) : ListAdapter<T, CheckableListViewHolder>(
    configuration.diffUtil
) {

    /**
     * Every setter replaces the earlier value, so calling one twice keeps only the last block.
     * Values left unset fall back to classing every item as an entry, empty configuration blocks
     * and the diff builder's defaults.
     */
    @CheckableList
    class CheckableListAdapterBuilder<T> {

        private var diff = CheckableListDiffBuilder<T>().build()
        private var listItemType: (T) -> CheckableListItemType = {
            CheckableListItemType.ENTRY
        }
        private var entryReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit = {}
        private var headerReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit = {}

        fun entryConfiguration(
            block: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit
        ) {
            entryReceiver = block
        }

        fun headerConfiguration(
            block: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit
        ) {
            headerReceiver = block
        }

        fun listItemType(
            checkableListItemType: (T) -> CheckableListItemType
        ) {
            listItemType = checkableListItemType
        }

        fun itemDiff(
            block: CheckableListDiffBuilder<T>.() -> Unit
        ) {
            diff = CheckableListDiffBuilder<T>().apply(block).build()
        }

        fun build() = CheckableListAdapter(
            Configuration(
                diffUtil = diff,
                listItemType = listItemType,
                headerConfigurationBuilderReceiver = headerReceiver,
                entryConfigurationBuilderReceiver = entryReceiver
            )
        )
    }

    @CheckableList
    data class Configuration<T>(
        val diffUtil: DiffUtil.ItemCallback<T>,
        val listItemType: (T) -> CheckableListItemType,
        val headerConfigurationBuilderReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit,
        val entryConfigurationBuilderReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit
    )

    private companion object {

        private const val HEADER = 0
        private const val ENTRY = 1
    }

    // region overrides: RecyclerView.Adapter<CheckableListViewHolder>
    override fun getItemId(position: Int): Long {
        // Only Entity items can get a stable id: the id is turned to text and parsed as a Long, so
        // an id of 42 gives 42L, while a null id, a non-numeric id or a thrown exception gives
        // null.
        val id = when (val entity = getItem(position)) {
            is Entity -> runCatching {
                entity.id?.toString()?.toLongOrNull()
            }.getOrNull()
            else -> null
        }

        // -1 is RecyclerView.NO_ID, the value returned whenever no id could be derived.
        return id ?: -1
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        val item = getItem(position)
        val itemType = configuration.listItemType(item)
        return when (itemType) {
            CheckableListItemType.HEADER -> HEADER
            CheckableListItemType.ENTRY -> ENTRY
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckableListViewHolder = when (viewType) {
        HEADER -> CheckableListViewHolder.Header(
            CheckableListViewHolder.Header.HeaderViewBinding(parent)
        )
        // Every view type other than HEADER is shown as an entry
        else -> CheckableListViewHolder.Entry(
            CheckableListViewHolder.Entry.EntryViewBinding(parent)
        )
    }

    override fun onBindViewHolder(
        holder: CheckableListViewHolder,
        position: Int
    ) {
        // The item comes from the position argument.
        val data = getItem(position)
        val configurationBuilderReceiver = when (holder) {
            is CheckableListViewHolder.Entry ->
                configuration.entryConfigurationBuilderReceiver
            is CheckableListViewHolder.Header ->
                configuration.headerConfigurationBuilderReceiver
        }
        // A new configuration is built on every bind from the block for that row kind. It then
        // gets click and long-click handlers that call notifyDataSetChanged, so a single click
        // rebinds every visible row.
        val configuration = CheckableListViewHolder.ConfigurationBuilder<T>().apply(
            configurationBuilderReceiver
        ).onClick {
            notifyDataSetChanged()
        }.onLongClick {
            notifyDataSetChanged()
        }.build(data)
        holder.bind(configuration)
    }

    override fun submitList(
        list: List<T>?
    ) {
        super.submitList(list)
    }

    enum class CheckableListItemType {
        ENTRY,
        HEADER
    }
}
