package belrevia.feature.top_member.api.domain

/**
 * Screens of the host app the offer leads to when coins are short.
 */
interface BounceRouter {
    /** The coins shop, opened on the search-up offer. */
    fun openCoinsSearchUp()

    /** The free coins screen. */
    fun openFreeCoins()
}
