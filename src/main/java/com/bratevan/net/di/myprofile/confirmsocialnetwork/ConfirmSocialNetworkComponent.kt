/*
 * Subcomponent that injects ConfirmSocialNetworkDialogFragment from ConfirmSocialNetworkModule and
 * takes other bindings from its parent component.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork

import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment

import dagger.Subcomponent

@Subcomponent(modules = [ConfirmSocialNetworkModule::class])
interface ConfirmSocialNetworkComponent {
    fun inject(dialogFragment: ConfirmSocialNetworkDialogFragment)
}
