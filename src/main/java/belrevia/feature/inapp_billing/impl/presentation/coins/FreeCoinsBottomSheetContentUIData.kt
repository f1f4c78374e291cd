/*
 * Holds a sheet's state, hidden by default or shown with a private title, an integer reward and a
 * balance string.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

data class FreeCoinsBottomSheetContentUIData(
    val mode: Mode = Mode.WhenHide,
) {
    sealed class Mode {
        data object WhenHide : Mode()
        data class WhenShow(
            private val title: String,
            val reward: Int,
            val balance: String,
        ) : Mode()
    }
}
