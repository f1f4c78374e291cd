/*
 * Subcomponent that injects EditGayBlockActivity with EditGayBlockModule bindings and whatever its
 * parent component provides.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock

import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockActivity

import dagger.Subcomponent

@Subcomponent(modules = [EditGayBlockModule::class])
interface EditGayBlockComponent {
    fun inject(activity: EditGayBlockActivity)
}
