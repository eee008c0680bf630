/*
 * The status, optional data and optional error of one load step. Only error() sets error; loading
 * and success leave it null.
 */
package com.cysanix.network.core.resource

enum class ResourceStatus { LOADING, SUCCESS, ERROR }

data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: Throwable? = null) {

    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, data)

        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data)

        fun <T> error(data: T?, error: Throwable?): Resource<T> = Resource(ResourceStatus.ERROR, data, error)
    }
}
