package com.zalbetia.mxo.internal.designtime.objects

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes a data adapter attribute.
 */
@Serializable
internal data class DataAdapterAttributeViewObject(
    val absoluteName: NameObject? = null,
    val alias: NameObject? = null,
    val attributes: Set<DataAdapterAttributeViewObject>? = null,
    val dataType: DataAdapterAttributeTypeObject? = null,
    val defaultValue: AttributeValueObject? = null,
    val description: DescriptionObject? = null,
    val keyApiName: NameObject? = null,
    val possibleValues: Set<PossibleValueObject>? = null,
    val transformationType: TransformationTypeObject? = null,
    val type: DataAdapterAttributeTypeObject? = null,
    @SerialName("enabled") val isEnabled: EnabledObject = EnabledObject(),
    val isDynamic: DynamicObject = DynamicObject(),
    val isDeletable: DeletableObject = DeletableObject(),
    val isModifiable: ModifiableObject = ModifiableObject(),
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ReleasableResponseViewObject()
