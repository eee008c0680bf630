package com.zalbetia.mxo.internal.legacy.utils

object ElementPathHelperUtil {
    // Use this to update a element path with a list position.
    // The last path segment containing a * is replaced with LI followed by the list position.
    // For example, LI*/l3 becomes LI3/l3
    fun getGroupPathForListItemPosition(path : String, listItemPosition : Int): String {
        // Splitting keeps empty segments, so leading, trailing or doubled slashes survive the
        // rebuild.
        val pathExploded = path.split("/").toTypedArray()

        for (index in pathExploded.indices.reversed()) {
            if (! pathExploded[index].contains("*")) {
                continue
            }
            pathExploded[index] = "LI$listItemPosition"
            break
        }

        return buildPath(pathExploded)
    }

    private fun buildPath(pathParts: Array<String>): String {
        // Unreachable through getGroupPathForListItemPosition, since split always yields at least
        // one part.
        if (pathParts.isEmpty()) {
            return ""
        }

        val path = StringBuilder(pathParts[0])
        for (index in 1 until pathParts.size) {
            path.append("/").append(pathParts[index])
        }

        return path.toString()
    }

}
