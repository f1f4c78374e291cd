/*
 * Subcomponent that injects InvisibleMemberDialogFragment using InvisibleMemberModule, whose
 * repository and schedulers come from the parent graph.
 */
package com.bratevan.net.di.myprofile.invisiblemember

import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment

import dagger.Subcomponent

@Subcomponent(modules = [InvisibleMemberModule::class])
interface InvisibleMemberComponent {
    fun inject(dialogFragment: InvisibleMemberDialogFragment)
}
