/*
 * Builds and keeps element trees for on-screen interactions. parseInteractionElements walks a
 * region view recursively through parseChildren and addElement. It fills the path and view maps
 * the caller supplies and stores the root and the path map per interaction in the one shared
 * instance, which later lookups read. Adding or removing a collection item patches both the tree
 * and the path map. handleElementItemTrackingPointsOnAdd sends matching on-load trackers for new
 * elements. The companion's checks over view trees stop at WebViews and at views defined for
 * another interaction.
 */
package com.zalbetia.mxo.internal.legacy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.zalbetia.mxo.internal.legacy.utils.ElementItem
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelperUtil
import com.zalbetia.mxo.internal.legacy.utils.ViewInformation
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.interactionsRuntimeWebCache
import com.zalbetia.mxo.internal.services.store
import java.net.URI

/**
 * The element trees of the interactions on screen. An interaction's region view is its root
 * element, whose path is the interaction path; every view under it (up to a view of another
 * interaction) is an element whose path is the chain of its parents' segments, a segment being the
 * view's short name and its index among its siblings ("VG0/B2"), or for a list item "LI" and the
 * item's position ("RV1/LI3").
 */
internal class OneInteractionElementsPath private constructor() {

    /**
     * Root element per interaction path; it is replaced each time that interaction is parsed
     * again.
     */
    private val interactionElements = ArrayMap<String, ElementItem>()
    /**
     * Path-to-element map per interaction path. It holds the caller's elementMap object itself, so
     * the caller's later changes to that map show here too.
     */
    private val pathElementItemMappings = ArrayMap<String, ArrayMap<String, ElementItem>>()

    /**
     * Parses the region view of the interaction into [interactionsMap] (its root element),
     * [elementMap] (path to element) and [elementByViewMap] (view to element), and keeps them as the
     * interaction's current tree.
     */
    @Synchronized
    fun parseInteractionElements(
        interactionPath: String,
        regionView: View,
        elementMap: ArrayMap<String, ElementItem>,
        elementByViewMap: ArrayMap<View, ElementItem>,
        interactionsMap: ArrayMap<String, ElementItem>
    ) {
        // The root's path and interaction name are both the interaction path. Its children start
        // from an empty parent path, so a first child is "VG0", not "/Main/VG0".
        val root = ElementItem(regionView, interactionPath, interactionPath)
        root.viewInformation = viewInformation(regionView)
        parseChildren(interactionPath, root, regionView, "", elementMap, elementByViewMap)
        // The three stores happen only after the whole tree is parsed; Synchronized keeps two
        // parses from interleaving them.
        interactionsMap[interactionPath] = root
        interactionElements[interactionPath] = root
        pathElementItemMappings[interactionPath] = elementMap
    }

    /**
     * Parses [view] and its children as a child element of [parent]; with [addToParent] the new
     * element is also added to the parent's children.
     */
    fun parseElements(
        interactionPath: String,
        parent: ElementItem,
        view: View,
        elementMap: ArrayMap<String, ElementItem>,
        elementByViewMap: ArrayMap<View, ElementItem>,
        addToParent: Boolean
    ): ElementItem {
        val information = viewInformation(view)
        // The index is the parent's child count before this element is added, so a parent that
        // already has two children gives "B2" for a button.
        val segment = information.shortName + parent.children.size
        // childPath drops the parent path when the parent is the root, so children of the root get
        // one-segment paths.
        val element = addElement(interactionPath, parent, view, childPath(parent, interactionPath, segment), information, elementMap, elementByViewMap)
        if (addToParent) {
            parent.addChildElement(element)
        }
        parseChildren(interactionPath, element, view, element.path, elementMap, elementByViewMap)
        return element
    }

    /**
     * A null or unknown id gives null, since stored keys are never null.
     */
    fun getPathElementItemMapping(interactionId: String?): ArrayMap<String, ElementItem>? =
        pathElementItemMappings[interactionId]

    fun getInteractionElementItem(interactionName: String?): ElementItem? =
        interactionElements[interactionName]

    fun getElementByPath(interactionName: String?, path: String?): ElementItem? =
        pathElementItemMappings[interactionName]?.get(path)

    /** The element at [path] under whichever interaction holds it. */
    fun getElementByPath(path: String?): ElementItem? =
        pathElementItemMappings.values.firstNotNullOfOrNull { it[path] }

    /**
     * Adds the list item at [itemPosition] of a collection view to the collection's element and to
     * [elementsPathArray], with its children.
     */
    fun parseNewCollectionViewItem(
        collectionViewElement: ElementItem,
        interactionPath: String,
        collectionChildView: View,
        itemPosition: Int,
        elementsPathArray: ArrayMap<String, ElementItem>,
        elementByViewMap: ArrayMap<View, ElementItem>?,
        elementShortName: String,
        viewName: String
    ): ElementItem {
        // Without a view map, the view entries go into a map that is then dropped, so only
        // elementsPathArray records the item.
        val byView = elementByViewMap ?: ArrayMap()
        // Uses the same fixed flags that parseChildren gives a list item, instead of inspecting
        // the view.
        val information = ViewInformation(elementShortName, true, true, true, false)
        // For example, a short name of LI and position 4 give "LI4" under the collection's path.
        val path = childPath(collectionViewElement, interactionPath, elementShortName + itemPosition)
        val item = addElement(interactionPath, collectionViewElement, collectionChildView, path, information, elementsPathArray, byView)
        item.isCollectionViewTrackableElement = true
        collectionViewElement.addChildElement(item)
        parseChildren(interactionPath, item, collectionChildView, path, elementsPathArray, byView)
        return item
    }

    /**
     * Sends the on-load tracking points of the cached answer that match the new element or an
     * element under it.
     */
    fun handleElementItemTrackingPointsOnAdd(newItem: ElementItem?) {
        // Nothing is sent without an interaction name or a cached response for it.
        val interactionName = newItem?.interactionName ?: return
        val trackers = ServiceLocator.instance.interactionsRuntimeWebCache
            ?.getCachedTrackInteractionResponse(interactionName)?.trackers ?: return
        val ids = ArrayMap<String, String>()
        // Walks the new element and all its descendants. Matching tracker ids are collected as
        // keys with empty values, so a tracker matched by several elements is sent once.
        forEachElement(newItem) { element ->
            if (element.viewInformation?.canBeTrackedOnLoad() == true) {
                // matches requires the pattern to cover the whole element path, not just a part of
                // it.
                trackers.filter { it.pattern?.matcher(element.path)?.matches() == true }.forEach { ids[it.id] = "" }
            }
        }
        if (ids.isNotEmpty()) {
            ServiceLocator.instance.store.dispatch(
                InteractionAction.InteractionSendProperties(Interaction(URI.create(interactionName)), Properties(ids))
            )
        }
    }

    fun removeCollectionViewItem(
        collectionViewElement: ElementItem,
        removedElementItem: ElementItem,
        interactionPath: String,
        elementsPathArray: ArrayMap<String, ElementItem>
    ) {
        // Detaches the item from the tree, then removes the item and every descendant from the
        // given map and from the interaction's stored map.
        collectionViewElement.removeChild(removedElementItem)
        forEachElement(removedElementItem) { element ->
            elementsPathArray.remove(element.path)
            // takeIf skips the stored map when it is the same object as elementsPathArray, so each
            // path is removed only once.
            pathElementItemMappings[interactionPath]?.takeIf { it !== elementsPathArray }?.remove(element.path)
        }
    }

    fun findCollectionViewChildElement(
        collectionViewElement: ElementItem,
        itemPosition: Int,
        elementsPathArray: ArrayMap<String, ElementItem>
    ): ElementItem? {
        // Only the last segment of each child is tested: letters followed by exactly the position.
        // Position 3 matches "LI3" but not "LI13". A hit that elementsPathArray lacks gives null.
        val position = Regex("[A-Za-z]*$itemPosition")
        return collectionViewElement.children.firstOrNull { position.matches(it.path.substringAfterLast('/')) }
            ?.let { elementsPathArray[it.path] }
    }

    private fun parseChildren(
        interactionPath: String,
        parent: ElementItem,
        view: View,
        parentPath: String,
        elementMap: ArrayMap<String, ElementItem>,
        elementByViewMap: ArrayMap<View, ElementItem>
    ) {
        // WebViews are not descended into even though they are ViewGroups, so their content never
        // gets elements.
        if (view !is ViewGroup || view is WebView) {
            return
        }
        val isCollection = isCollectionView(view)
        // addElement reads this flag, so every element below a collection gets isGroupPoint.
        parent.isGroup = isCollection
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            // A child whose defined path names another interaction is skipped with its subtree.
            // Children without a defined path, or with this interaction's path, are included.
            if (isOtherInteraction(child, interactionPath)) {
                continue
            }
            if (isCollection) {
                // Rows are named by adapter position, not child index, so the third visible row
                // showing position 12 becomes "LI12". A child with no position gives -1 and so
                // "LI-1".
                val position = collectionPosition(view, child)
                val path = join(parentPath, "LI$position")
                val item = addElement(interactionPath, parent, child, path, ViewInformation("LI", true, true, true, false), elementMap, elementByViewMap)
                item.isCollectionViewTrackableElement = true
                parent.addChildElement(item)
                parseChildren(interactionPath, item, child, path, elementMap, elementByViewMap)
            } else {
                val information = viewInformation(child)
                // The index counts all children, skipped ones included, so indices can have gaps.
                val path = join(parentPath, information.shortName + index)
                val element = addElement(interactionPath, parent, child, path, information, elementMap, elementByViewMap)
                parent.addChildElement(element)
                parseChildren(interactionPath, element, child, path, elementMap, elementByViewMap)
            }
        }
    }

    private fun addElement(
        interactionPath: String,
        parent: ElementItem,
        view: View,
        path: String,
        information: ViewInformation,
        elementMap: ArrayMap<String, ElementItem>,
        elementByViewMap: ArrayMap<View, ElementItem>
    ): ElementItem {
        // Each element records its parent; the caller decides whether it also joins the parent's
        // children.
        val element = ElementItem(view, path, interactionPath, parent)
        element.viewInformation = information
        // Copied down from the parent, so this is true for children of a collection and everything
        // below them.
        element.isGroupPoint = parent.isGroup || parent.isGroupPoint
        // A repeated path or view replaces the earlier entry in these maps.
        elementMap[path] = element
        elementByViewMap[view] = element
        return element
    }

    private fun childPath(parent: ElementItem, interactionPath: String, segment: String): String =
        join(if (parent.path == interactionPath) "" else parent.path, segment)

    companion object {
        // One shared instance holds the stored trees for the whole process.
        private val instance = OneInteractionElementsPath()

        @JvmStatic
        fun getInstance(): OneInteractionElementsPath = instance

        /**
         * An activity's own interaction has a one-segment path ("/MainActivity").
         */
        @JvmStatic
        fun isActivityInteraction(interactionId: String?): Boolean =
            interactionId != null && Regex("/[^/]+").matches(interactionId)

        @JvmStatic
        fun isActivityInteraction(activity: Activity?, interactionId: String?): Boolean =
            interactionId != null && interactionId == InteractionIdHelper.generateInteractionPathForView(activity, null)

        /**
         * Whether a view under [view] (and in its interaction) can hold a tracking or capture point.
         */
        @JvmStatic
        fun interactionContainsTrackableElements(interactionId: String?, view: View?): Boolean =
            anyView(view, interactionId) { it !== view && viewInformation(it).canHaveTrackingOrCapturePoint() }

        // The interaction path is read from the starting view, so children defined for another
        // interaction are not searched.
        @JvmStatic
        fun interactionContainsCollectionViewElements(view: View?): Boolean =
            anyView(view, InteractionIdHelper.getDefinedInteractionPath(view)) { isCollectionView(it) }

        // The starting view is tested too, so a WebView itself answers true.
        @JvmStatic
        fun viewContainsWebViewElements(view: View?): Boolean =
            anyView(view, InteractionIdHelper.getDefinedInteractionPath(view)) { it is WebView }

        /**
         * The element at [path] in the tree of [elementItem]'s interaction. In a group path (a `*`
         * for the item position) the position is that of the list item holding [elementItem].
         */
        @JvmStatic
        fun findMatchingElement(path: String?, elementItem: ElementItem): ElementItem? {
            path ?: return null
            // Climbs to the root element so the search covers the whole tree of the element's
            // interaction.
            var root = elementItem
            while (root.parentElement != null) {
                root = root.parentElement!!
            }
            val target = if (path.contains("*")) {
                // The position is the last LI number in the element's path, so "LV1/LI5/TV0" gives
                // 5. A path with no LI segment finds nothing for a group path.
                val position = Regex("LI(\\d+)").findAll(elementItem.path).lastOrNull() ?: return null
                ElementPathHelperUtil.getGroupPathForListItemPosition(path, position.groupValues[1].toInt())
            } else {
                path
            }
            var found: ElementItem? = null
            // Depth-first from the root; the first element with exactly the target path wins.
            forEachElement(root) { if (found == null && it.path == target) found = it }
            return found
        }

        // Pre-order: the element, then each child's subtree in child order.
        private fun forEachElement(element: ElementItem, action: (ElementItem) -> Unit) {
            action(element)
            element.children.forEach { forEachElement(it, action) }
        }

        // Tests the view first, then searches its children depth-first, stopping at the first
        // match and not entering WebViews.
        private fun anyView(view: View?, interactionPath: String?, test: (View) -> Boolean): Boolean {
            view ?: return false
            if (test(view)) {
                return true
            }
            if (view !is ViewGroup || view is WebView) {
                return false
            }
            return (0 until view.childCount).map { view.getChildAt(it) }
                .any { !isOtherInteraction(it, interactionPath) && anyView(it, interactionPath, test) }
        }

        private fun isOtherInteraction(view: View, interactionPath: String?): Boolean =
            InteractionIdHelper.getDefinedInteractionPath(view).let { it != null && it != interactionPath }

        private fun isCollectionView(view: View): Boolean = view is AbsListView || view is RecyclerView

        // The fallback to the child index is not reached from parseChildren, which calls this only
        // for the two collection types.
        private fun collectionPosition(collection: ViewGroup, child: View): Int =
            when (collection) {
                is AbsListView -> collection.getPositionForView(child)
                is RecyclerView -> collection.getChildAdapterPosition(child)
                else -> collection.indexOfChild(child)
            }

        // join("", "VG0") is "VG0", and join("VG0", "B2") is "VG0/B2".
        private fun join(parentPath: String, segment: String): String =
            if (parentPath.isEmpty()) segment else "$parentPath/$segment"

        /**
         * The short name of a view and the points it can hold: taps are tracked on what the user
         * taps, loads on what shows content, and values are captured from inputs and displays.
         */
        private fun viewInformation(view: View): ViewInformation {
            val tappable = view.isClickable
            // The first matching branch wins, so subclasses come before their bases: RatingBar
            // before AbsSeekBar, CompoundButton before Button before TextView, and
            // FloatingActionButton before ImageView. TextView, ImageView, plain groups and other
            // views take their tap flag from isClickable at the time of parsing.
            return when (view) {
                is WebView -> ViewInformation("WV", false, false, false, false)
                is DrawerLayout -> ViewInformation("DL", false, false, false, false)
                is NavigationView -> ViewInformation("NV", true, false, true, false)
                is FloatingActionButton -> ViewInformation("FAB", true, false, true, false)
                is AbsListView, is RecyclerView -> ViewInformation("LV", true, true, false, false)
                is RadioGroup -> ViewInformation("RG", true, false, false, true, CaptureElementType.CHECKBOX_RADIO.name)
                is CompoundButton -> ViewInformation("CB", true, false, true, true, CaptureElementType.CHECKBOX_RADIO.name)
                is Spinner -> ViewInformation("SP", true, false, true, true, CaptureElementType.DROP_DOWN.name)
                is RatingBar -> ViewInformation("RB", true, false, false, true, CaptureElementType.DISPLAY_ELEM.name)
                is AbsSeekBar -> ViewInformation("SB", true, false, false, true, CaptureElementType.DISPLAY_ELEM.name)
                is EditText -> ViewInformation("ET", true, false, false, true, CaptureElementType.TEXT_FIELD.name)
                is Button -> ViewInformation("B", true, true, true, false)
                is TextView -> ViewInformation("TV", true, true, tappable, true, CaptureElementType.DISPLAY_ELEM.name)
                is ImageView -> ViewInformation("IV", true, true, tappable, false)
                is ViewGroup -> ViewInformation("VG", tappable, false, tappable, false)
                else -> ViewInformation("V", tappable, false, tappable, false)
            }
        }
    }
}
