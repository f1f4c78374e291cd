/*
 * Navigation contract for member search: it opens the filter, a member profile or a promo target.
 */
package belrevia.feature.search_members.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

interface SearchMembersRouter {
    fun openFilter()

    fun openProfile(data: ProfileInitialData)

    fun openPromo(target: PromoTarget)
}
