package belrevia.feature.inapp_billing.impl.presentation.coins

import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import java.io.Serializable

/**
 * The tab the coins screen opens on or shows; kept in the saved state, hence Serializable.
 */
sealed class GetCoinsVariant : Serializable {
    data object Buy : GetCoinsVariant()
    data object Free : GetCoinsVariant()

    fun toStoreVariant(): GetCoinsStore.State.GetCoinsVariant = when (this) {
        Buy -> GetCoinsStore.State.GetCoinsVariant.Buy
        Free -> GetCoinsStore.State.GetCoinsVariant.Free
    }
}

internal fun GetCoinsStore.State.GetCoinsVariant.toVariant(): GetCoinsVariant = when (this) {
    GetCoinsStore.State.GetCoinsVariant.Buy -> GetCoinsVariant.Buy
    GetCoinsStore.State.GetCoinsVariant.Free -> GetCoinsVariant.Free
}
