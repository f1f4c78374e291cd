/*
 * Either Allow with no data, or Lock carrying needAbonement and a price.
 */
package belrevia.feature.like_or_not.api.domain.models

sealed class AllowPreviousProfileResult {
    object Allow : AllowPreviousProfileResult()
    data class Lock(val needAbonement: Boolean, val price: Int) : AllowPreviousProfileResult()
}
