/*
 * Plain read-only holder for AlreadySubscribedScreen; without data-class equals, two instances
 * with equal fields still compare unequal.
 */
package belrevia.feature.top_member.impl.presentation

import belrevia.core.utils.domain.models.Gender

class AlreadySubscribedUiData(
    val position: Int,
    val country: String,
    val plan: String,
    val nextCheckTime: Long,
    val gender: Gender,
    val unsubscribeLoading: Boolean,
)
