package belrevia.feature.my_profile_api.domain.profile_block_store

import belrevia.core.profile.api.domain.models.PropertyId

sealed class Msg {

    data class StartOfLoading(
        private val propertyId: PropertyId
    ) : Msg()

    data class EndOfLoading(
        private val propertyId: PropertyId
    ) : Msg()

    /**
     * Private fields cannot be read outside, yet still decide equality, hashCode and toString.
     */
    data class UpdateProperties(
        private val properties: List<*>,
        private val dictionaryProperties: List<*>
    ) : Msg()

    data object Error : Msg()
}
