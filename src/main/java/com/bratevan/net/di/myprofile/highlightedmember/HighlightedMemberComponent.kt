/*
 * Subcomponent that injects the three BoldMember screens (info, dialog and confirm) from
 * HighlightedMemberModule. The argument type chooses each inject overload, and missing bindings
 * come from the parent.
 */
package com.bratevan.net.di.myprofile.highlightedmember

import belrevia.feature.highlight_profile.impl.presentation.BoldMemberConfirmFragment
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberInfoFragment

import dagger.Subcomponent

@Subcomponent(modules = [HighlightedMemberModule::class])
interface HighlightedMemberComponent {
    fun inject(fragment: BoldMemberInfoFragment)

    fun inject(dialogFragment: BoldMemberDialogFragment)

    fun inject(fragment: BoldMemberConfirmFragment)
}
