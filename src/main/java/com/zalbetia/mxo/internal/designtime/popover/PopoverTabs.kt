/*
 * Names the popover's three tabs: element, group and region.
 */
package com.zalbetia.mxo.internal.designtime.popover

enum class PopoverTabs {
    ELEMENT_TAB,
    GROUP_TAB,
    REGION_TAB
}
