package com.zalbetia.mxo.internal.network.http

// Allows wrapping a platform specific URL representation.
public interface HttpURL
