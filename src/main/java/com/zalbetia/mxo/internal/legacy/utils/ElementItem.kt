/*
 * A tree node that pairs an optional Android View with a slash-separated path, an interaction name
 * and flags for list grouping and action bars. Children sit in a private list that callers fill
 * with addChildElement and can reorder by on-screen area, read by index, or remove by reference or
 * by path. The parent link comes from the four-argument constructor or a later assignment.
 * HighlightRectangle holds an absolute position and a size set separately by callers.
 */
package com.zalbetia.mxo.internal.legacy.utils

import android.view.View

internal class ElementItem {
    /**
     * A null raw path reads back as an empty string, so path is never null.
     */
    var path: String
        get() {
            return rawPath ?: ""
        }
        set(path) {
            rawPath = path
        }

    private val mutableChildren = ArrayList<ElementItem>()
    /**
     * Set only by the constructors, because the setter is private.
     */
    var elementView: View? = null
        private set

    val highlightRectangle = HighlightRectangle()

    var viewInformation: ViewInformation? = null
    var isInInteractionContext : Boolean = false

    var actionBarHeight = 0

    // These should only be set if the visited item contains an action bar
    var actionBarElement: ElementItem? = null
        set(value) {
            // Assigning null is ignored, so once an action bar element is set, neither it nor
            // containsActionBar can be cleared through this property.
            if ( value != null ) {
                field = value
                containsActionBar = true
            }
        }
    private var containsActionBar = false

    var isCollectionViewTrackableElement = false

    // Is this View managed by a ListView or RecyclerView.
    var isGroupPoint = false

    var parentElement: ElementItem? = null

    var isGroup = false // For ListView/RecyclerView
    private var rawPath: String?
    val interactionName : String?  // Interaction if this item is it
    private var isInteractionFlag: Boolean = false
    /**
     * Compares rawPath rather than path, so a null path only matches a null interactionName and
     * never an empty one.
     */
    var isInteraction : Boolean
        get() {
            // return true if we've been set to true, or if we match the interactionName
            return isInteractionFlag || rawPath == interactionName
        }
        set(value) { isInteractionFlag = value }

    /**
     * Returns the backing list itself as a read-only List, so later additions or removals show up
     * through this reference.
     */
    val children : List<ElementItem>
        get() = mutableChildren

    constructor(element: View?, path: String?, interactionName: String?) {
        elementView = element
        rawPath = path
        this.interactionName = interactionName
    }

    constructor(element: View?, path: String?, interactionName: String?, parentElement: ElementItem?) : this(element, path, interactionName) {
        this.parentElement = parentElement
    }

    fun containsActionBar(): Boolean {
        return containsActionBar
    }

    fun addChildElement(childElement: ElementItem) {
        mutableChildren.add(childElement)
    }

    // Biggest element (by area) first
    fun sortChildrenBySize() {
        // Returns rhs minus lhs so larger areas sort first: a 100x50 view (5000) comes before a
        // 40x40 view (1600). A child with no view counts as area 0, and ties keep their order
        // because the sort is stable.
        mutableChildren.sortWith(kotlin.Comparator { lhs: ElementItem, rhs: ElementItem ->
            val rhsSize = (rhs.elementView?.width ?: 0) * (rhs.elementView?.height ?: 0)
            val lhsSize = (lhs.elementView?.width ?: 0) * (lhs.elementView?.height ?: 0)
            (rhsSize - lhsSize)
        })
    }

    fun getChildByPosition(position: Int): ElementItem {
        // Throws IndexOutOfBoundsException unless position is in 0 until children.size.
        return mutableChildren[position]
    }

    fun removeChildren() {
        mutableChildren.clear()
    }

    fun removeChild(child: ElementItem): Boolean {
        return mutableChildren.remove(child)
    }

    fun removeChildByPath(path: String) {
        for (index in mutableChildren.indices) {
            val child: ElementItem = mutableChildren[index]
            if (child.path == path) {
                // Only the first match is removed, and the break stops the index loop from running
                // over a list that just shrank.
                removeChild(child)
                break
            }
        }
    }

    fun containsChildWithPath(path: String): Boolean {
        var doesContainChild = false
        for (index in mutableChildren.indices) {
            val child: ElementItem = mutableChildren[index]
            // Children with an empty path never match, so this returns false for an empty path
            // even though removeChildByPath("") would remove such a child.
            if (child.path.isNotEmpty() && child.path == path) {
                doesContainChild = true
                break
            }
        }
        return doesContainChild
    }

    class HighlightRectangle {
        private val absolutePosition = IntArray(2)
        private val dimensions = IntArray(2)

        val xPosition: Int
            get() = absolutePosition[0]

        val yPosition: Int
            get() = absolutePosition[1]

        var width: Int
            get() = dimensions[0]
            set(value) { dimensions[0] = value }

        var height: Int
            get() = dimensions[1]
            set(value) { dimensions[1] = value }

        fun setAbsolutePositionX(absolutePositionX: Int) {
            absolutePosition[0] = absolutePositionX
        }

        fun setAbsolutePositionY(absolutePositionY: Int) {
            absolutePosition[1] = absolutePositionY
        }

    }

}
