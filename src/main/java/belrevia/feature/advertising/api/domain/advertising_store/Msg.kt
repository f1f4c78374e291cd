/*
 * Single message from executor to reducer, replacing the item and its closeable flag together.
 */
package belrevia.feature.advertising.api.domain.advertising_store

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

internal sealed class Msg {
    internal data class ChangeAdConfig(
        val item: AdGroupEntity.Item?,
        val closeable: Boolean
    ) : Msg()
}
