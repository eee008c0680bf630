package com.zalbetia.mxo.internal.designtime.ui

/** Defines an event to an instance manager */
internal sealed class UiEventAction {
    /**
     * Identifies which registered item the event refers to.
     */
    abstract val key: String
    /**
     * Null only for ItemSelected; ItemCreated always carries an item.
     */
    abstract val item: Any?

    /** The item was created and this the original data which is registered */
    data class ItemCreated(override val key: String, override val item: Any) : UiEventAction()

    /** The item was selected. Can be `null`. */
    data class ItemSelected(override val key: String, override val item: Any?) : UiEventAction()
}
