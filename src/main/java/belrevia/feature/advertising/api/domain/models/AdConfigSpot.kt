/*
 * Lists nine ad placements as singleton cases of a sealed class, so a `when` over a spot can cover
 * every case without an else branch.
 */
package belrevia.feature.advertising.api.domain.models

sealed class AdConfigSpot {
    data object Search : AdConfigSpot()
    data object TransitionSearch : AdConfigSpot()
    data object Likes : AdConfigSpot()
    data object Contacts : AdConfigSpot()
    data object Guests : AdConfigSpot()
    data object LikeOrNot : AdConfigSpot()
    data object ProfileTop : AdConfigSpot()
    data object ProfileBottom : AdConfigSpot()
    data object OpenApp : AdConfigSpot()
}
