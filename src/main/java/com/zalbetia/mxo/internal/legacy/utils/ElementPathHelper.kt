/*
 * Matches, finds and rewrites paths in the legacy element tree. Each element's path is its
 * segments joined by "/", and list or tab items carry their position in their segment. A "*" in a
 * group path stands for any position, so one group path names the same place in every item.
 */
package com.zalbetia.mxo.internal.legacy.utils

import android.view.View

/**
 * Path operations on the legacy element tree.
 */
internal object ElementPathHelper {

    /**
     * Joins path segments with "/"; no segments give an empty path.
     */
    @JvmStatic
    fun buildPath(pathParts: Array<String>): String = pathParts.joinToString("/")

    /**
     * Adds to [groupElementsPath] the path of every element under [interactionRootNode] (itself
     * included) that [groupPath] names: a group path stands for every list item, each `*` standing
     * for an item position, so a segment "LI*" names the segments "LI0", "LI1" and so on.
     */
    @JvmStatic
    fun setGroupTrackersAndCaptures(
        interactionRootNode: ElementItem,
        groupElementsPath: ArrayList<String>,
        groupPath: String
    ) {
        val pattern = Regex(groupPath.split("*").joinToString("\\d+") { Regex.escape(it) })
        // Breadth first over the whole tree, so paths are added level by level.
        val elements = ArrayDeque(listOf(interactionRootNode))
        while (elements.isNotEmpty()) {
            val element = elements.removeFirst()
            // Paths already in the list are not added twice, even across calls.
            if (pattern.matches(element.path) && !groupElementsPath.contains(element.path)) {
                groupElementsPath.add(element.path)
            }
            elements.addAll(element.children)
        }
    }

    /**
     * True when [groupPath], whose `*` stands for any item position, names the list item at
     * [itemPath] or one of its ancestors.
     */
    @JvmStatic
    fun isGroupPathForListItem(groupPath: String, itemPath: String): Boolean {
        // The optional tail lets the pattern also match paths below the item: "LV0/LI*" matches
        // "LV0/LI3" and "LV0/LI3/TV0", but not "LV0/LI3X".
        val pattern = Regex(groupPath.split("*").joinToString("\\d+") { Regex.escape(it) } + "(/.*)?")
        return pattern.matches(itemPath)
    }

    /**
     * The path segment name of an element of the given short name: paths are built from short
     * names ("LV0/LI3").
     */
    @JvmStatic
    fun getViewName(shortName: String): String = shortName

    /**
     * The readable name of the view a short name stands for, or the short name when it has none.
     */
    @JvmStatic
    fun getViewNameFromShortName(shortName: String): String = when (shortName) {
        "LV" -> "ListView"
        "LI" -> "ListItem"
        "RG" -> "RadioGroup"
        "RB" -> "RatingBar"
        "SP" -> "Spinner"
        "NV" -> "NavigationView"
        else -> shortName
    }

    /**
     * The element of [view] in the tree under [root] (itself included), or null.
     */
    @JvmStatic
    fun findElementByView(root: ElementItem, view: View?): ElementItem? {
        // Views are compared by identity; the tree is searched depth first, and the first element
        // in pre-order wins.
        if (root.elementView === view) {
            return root
        }
        return root.children.firstNotNullOfOrNull { findElementByView(it, view) }
    }

    /**
     * The element under [collectionChild] (a list or tab item) at the path [selectedPathItems]
     * (split at "/") with its item segment, at [groupIndex], replaced by that of [collectionChild].
     */
    @JvmStatic
    fun findGroupElementInCollectionChildElement(
        collectionChild: ElementItem,
        selectedPathItems: Array<String>,
        groupIndex: Int
    ): ElementItem? {
        // Copied so that the caller's array stays unchanged.
        val pathItems = selectedPathItems.copyOf()
        // For example, "LV0/LI0/TV1" in segments with groupIndex 1 and a child at "LV0/LI4" gives
        // the path "LV0/LI4/TV1"; groupIndex must be a valid index into both paths.
        pathItems[groupIndex] = collectionChild.path.split("/")[groupIndex]
        val path = pathItems.joinToString("/")
        val elements = ArrayDeque(listOf(collectionChild))
        while (elements.isNotEmpty()) {
            val element = elements.removeFirst()
            if (element.path == path) {
                return element
            }
            elements.addAll(element.children)
        }
        return null
    }

    /**
     * The position of the innermost list or tab item in [path] ("LV0/LI3/TV0" gives 3), or -1
     * when the path is in no item.
     */
    @JvmStatic
    fun getGroupItemPosition(path: String): Int =
        Regex("(?:^|/)(?:LI|STI|TI)(\\d+)(?=/|$)").findAll(path).lastOrNull()?.groupValues?.get(1)?.toInt() ?: -1
}
