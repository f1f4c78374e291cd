/*
 * Subcomponent that fills InviteFriendsDialogFragment's injected members from InviteFriendsModule
 * and from bindings inherited from the parent component.
 */
package com.bratevan.net.di.invitefriends

import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment

import dagger.Subcomponent

@Subcomponent(modules = [InviteFriendsModule::class])
interface InviteFriendsComponent {
    fun inject(dialogFragment: InviteFriendsDialogFragment)
}
