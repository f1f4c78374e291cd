/*
 * Navigation contract for the highlight-profile domain, with one action: openBoldMember.
 */
package belrevia.feature.highlight_profile.impl.domain

interface BoldMemberRouter {

    fun openBoldMember()
}
