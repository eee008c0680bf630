/*
 * Attribute value types; CustomerAttribute and its Builder default to BOOLEAN.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

enum class CustomerAttributeType {
    NUMERIC,
    SYMBOLIC,
    BOOLEAN,
    DATETIME,
    STRUCTURE,
    LIST,
    ANY,
}
