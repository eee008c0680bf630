package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.designtime.objects.StringIdObject
import com.zalbetia.mxo.internal.data.Value

/**
 * The workspace id a response's id object carries (null for none).
 */
internal fun StringIdObject?.asWorkspaceId(): Value? = Workspace.id(this?.value)
