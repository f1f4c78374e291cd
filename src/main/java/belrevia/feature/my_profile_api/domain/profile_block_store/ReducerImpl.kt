package belrevia.feature.my_profile_api.domain.profile_block_store

import com.arkivanov.mvikotlin.core.store.Reducer
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.State

/**
 * A property stays in loadingProperties from its StartOfLoading to its EndOfLoading; overlapping
 * saves of one property each add and remove their own entry.
 */
internal object ReducerImpl : Reducer<State, Msg> {
    override fun State.reduce(msg: Msg): State =
        when (msg) {
            is Msg.StartOfLoading -> copy(loadingProperties = loadingProperties + msg.propertyId)
            is Msg.EndOfLoading -> copy(loadingProperties = loadingProperties - msg.propertyId)
            is Msg.UpdateProperties -> copy(
                properties = msg.properties,
                dictionaryProperties = msg.dictionaryProperties,
            )
            Msg.Error -> this
        }
}
