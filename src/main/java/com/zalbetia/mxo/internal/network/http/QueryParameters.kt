/*
 * A mutable map from query parameter keys to values that forwards every operation to one private
 * backing map. The constructor wraps plain string pairs once, and all later reads and writes,
 * including those through the entries, keys and values views, act on that same backing map.
 */
package com.zalbetia.mxo.internal.network.http

internal class QueryParameters : MutableMap<QueryParameter, QueryParameterValue> {
    constructor(params: Map<String, String> = emptyMap()) {
        // toMutableMap builds a fresh map, so later changes here never reach the caller's map, and
        // an empty default gives an empty map.
        theParams = params.map { QueryParameter(it.key) to QueryParameterValue(it.value) }.toMap().toMutableMap()
    }

    private val theParams: MutableMap<QueryParameter, QueryParameterValue>
    override fun containsKey(key: QueryParameter): Boolean = theParams.containsKey(key)

    override fun containsValue(value: QueryParameterValue): Boolean = theParams.containsValue(value)

    override fun get(key: QueryParameter): QueryParameterValue? = theParams[key]

    override fun put(key: QueryParameter, value: QueryParameterValue): QueryParameterValue? = theParams.put(key, value)

    override fun putAll(from: Map<out QueryParameter, QueryParameterValue>) {
        theParams.putAll(from)
    }

    override fun remove(key: QueryParameter): QueryParameterValue? = theParams.remove(key)

    override fun clear() {
        theParams.clear()
    }

    override val size: Int
        get() = theParams.size
    override fun isEmpty(): Boolean = theParams.isEmpty()
    override val entries: MutableSet<MutableMap.MutableEntry<QueryParameter, QueryParameterValue>>
        get() = theParams.entries
    override val keys: MutableSet<QueryParameter>
        get() = theParams.keys
    override val values: MutableCollection<QueryParameterValue>
        get() = theParams.values
}
