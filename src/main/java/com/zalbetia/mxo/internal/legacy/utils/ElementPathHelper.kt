package com.zalbetia.mxo.internal.legacy.utils

/**
 * Path operations on the legacy element tree.
 */
internal object ElementPathHelper {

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
        val elements = ArrayDeque(listOf(interactionRootNode))
        while (elements.isNotEmpty()) {
            val element = elements.removeFirst()
            if (pattern.matches(element.path) && !groupElementsPath.contains(element.path)) {
                groupElementsPath.add(element.path)
            }
            elements.addAll(element.children)
        }
    }
}
