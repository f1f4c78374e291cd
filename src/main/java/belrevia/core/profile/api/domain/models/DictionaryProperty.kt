/*
 * Pairs a property id and private title with the property's typed data.
 */
package belrevia.core.profile.api.domain.models

class DictionaryProperty(
    val propertyId: PropertyId,
    private val title: String,
    val propertyData: PropertyData
)
