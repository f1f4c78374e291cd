/*
 * Sealed message variants: loading start and end tagged with a property id, an update carrying two
 * untyped property lists, and a detail-free error.
 */
package belrevia.feature.my_profile_api.domain.profile_block_store

import belrevia.core.profile.api.domain.models.PropertyId

sealed class Msg {

    data class StartOfLoading(
        val propertyId: PropertyId
    ) : Msg()

    data class EndOfLoading(
        val propertyId: PropertyId
    ) : Msg()

    data class UpdateProperties(
        val properties: List<Any>,
        val dictionaryProperties: List<Any>
    ) : Msg()

    /**
     * Error is a single shared instance that carries no cause.
     */
    data object Error : Msg()
}
