package com.cysanix.fs.navigator

/**
 * A request to move to another FanScore screen.
 */
class NavigationEvent
