package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/* ---------------------------------------- Engagement ----------------------------------------*/
@Serializable
@JvmInline
internal value class CustomerKeyNameObject(val value: String)
