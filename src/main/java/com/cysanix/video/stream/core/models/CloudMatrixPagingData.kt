/*
 * An empty class with no constructor parameters, properties or methods.
 */
package com.cysanix.video.stream.core.models

class CloudMatrixPagingData
