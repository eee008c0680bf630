package com.zalbetia.mxo.internal.designtime.objects

/**
 * Response object for requests to retrieve a single workspace.
 */
@kotlinx.serialization.Serializable
internal data class WorkspaceSingleResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: List<WorkspaceViewObject>? = null,
) : ResponseObject<List<WorkspaceViewObject>>()
