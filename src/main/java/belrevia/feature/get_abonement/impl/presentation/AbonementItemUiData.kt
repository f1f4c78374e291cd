package belrevia.feature.get_abonement.impl.presentation

/**
 * One plan as the list shows it: months as the title, the base price per month as the struck
 * link text when it differs, then the current price per month as the caption.
 */
class AbonementItemUiData(
    val planId: Int,
    val productId: String,
    months: String,
    discount: String,
    pricePerMonth: String,
    val price: String,
    mostPopular: Boolean,
    mostProfitable: Boolean,
    selected: Boolean,
) {
    val title: String = months
    val linkText: String = discount
    val captionValue: String = pricePerMonth
    val isMostPopular: Boolean = mostPopular
    val isMostProfitable: Boolean = mostProfitable
    val isSelected: Boolean = selected
}
