/*
 * Component that injects DialogsFragment from FragmentModule and DialogsUIModule, reaching only
 * what the supplied DialogsComponent exposes through its provision methods.
 */
package com.bratevan.net.di.main.dialogs

import com.bratevan.net.di.featuresscope.dialogs.DialogsComponent
import com.bratevan.net.presentation.main.dialogs.DialogsFragment

import belrevia.core.utils.di.general.FragmentModule

import dagger.Component

@Component(modules = [FragmentModule::class, DialogsUIModule::class], dependencies = [DialogsComponent::class])
interface DialogsUIComponent {

    fun inject(dialogsFragment: DialogsFragment)
}
